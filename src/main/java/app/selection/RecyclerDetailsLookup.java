/*
 * Turns a touch event into selection details by finding the RecyclerView child under the touch
 * point and asking its view holder, which must implement DetailsProvider.
 */
package app.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDetailsLookup extends ItemDetailsLookup<Long> {
    public final RecyclerView recyclerView;

    public RecyclerDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemDetails<Long> getItemDetails(MotionEvent motionEvent) {
        View findChildViewUnder = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null) {
            RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(findChildViewUnder);
            if (childViewHolder instanceof DetailsProvider) {
                return ((DetailsProvider) childViewHolder).getDetails();
            }
        }
        // Null is returned for touches over empty space or over holders that are not
        // DetailsProviders, so no item is reported there.
        return null;
    }
}
