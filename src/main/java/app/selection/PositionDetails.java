package app.selection;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

/**
 * Item details for one adapter position, with the position itself as its Long selection key,
 * matching LongKeyProvider.
 */
public final class PositionDetails extends ItemDetailsLookup.ItemDetails<Long> {
    public final int position;

    public PositionDetails(int position) {
        this.position = position;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public Long getSelectionKey() {
        return Long.valueOf((long) this.position);
    }

    @Override
    public boolean inSelectionHotspot(MotionEvent motionEvent) {
        // Every touch on the item counts as inside the selection hotspot.
        return true;
    }
}
