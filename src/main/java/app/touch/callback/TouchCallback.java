/*
 * Adapts ItemTouchHelper to reorder RecyclerView items by long-press drag, reporting moves and
 * swipes to an ItemActionListener. Drags may go in all four directions but only between items of
 * the same view type. Holders that implement ItemStateCallback are told when an interaction starts
 * and when it is cleared. During a swipe the item fades as it slides, and clearView restores full
 * opacity.
 */
package app.touch.callback;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class TouchCallback extends ItemTouchHelper.Callback {

    public final ItemActionListener listener;

    public TouchCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Both layouts get drag flags for all four directions and swipe flags of 0.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is dropped; the listener only receives the adapter position.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no move happened, so items of different view
        // types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The listener's result is ignored; returning true lets the helper continue the drag from
        // the target position.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release the helper passes the idle state with a null holder, so the end of an
        // interaction is handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemStateCallback) {
            ((ItemStateCallback) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the alpha set in onChildDraw so a reused view is not left faded.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemStateCallback) {
            ((ItemStateCallback) viewHolder).onItemCleared();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Example: a 400 px wide item swiped 100 px either way gets alpha 1 - 100/400 = 0.75.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags and other states keep the default translation drawing.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
