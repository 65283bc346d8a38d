package app.collections;

/**
 * A sized collection whose elements are read by position.
 */
public abstract class Sequence {
    public abstract int size();

    public abstract Element get(int position);

    /**
     * Empty marker type. Subclasses define what an element holds.
     */
    public abstract static class Element {}
}
