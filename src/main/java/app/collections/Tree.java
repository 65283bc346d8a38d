package app.collections;

/**
 * Positions of ranges and of the children inside each range.
 */
public abstract class Tree {
    /**
     * The range index comes first, then the child's position inside that range.
     */
    public abstract Range subrange(int rangeIndex, int childIndex);

    public abstract int size();

    public abstract Child childAt(int rangeIndex);

    public abstract static class Child extends Node {}

    public abstract static class Range extends Node {}

    public abstract static class Node {}
}
