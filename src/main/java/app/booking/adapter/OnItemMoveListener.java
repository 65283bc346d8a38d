/*
 * Callback that is told of a grid item's move, with its start and end positions.
 */
package app.booking.adapter;

public interface OnItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
