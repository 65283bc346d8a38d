package app.touch.callback;

/**
 * Receives item moves between two adapter positions and swipes at one position.
 */
public interface ItemActionListener {
    boolean onItemMoved(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
