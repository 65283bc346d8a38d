/*
 * Reorders the host's photo list while an item is dragged, then refreshes the save button with the
 * trimmed memo text and the new list. The dragged item moves by swapping neighbours until it
 * reaches the target position.
 */
package app.booking.memo;

import java.util.Collections;

import app.booking.adapter.OnItemMoveListener;
import kotlin.text.StringsKt;

public final class ItemMoveCallback implements OnItemMoveListener {

    public final MemoBottomSheetFragment host;

    public ItemMoveCallback(final MemoBottomSheetFragment host) {
        this.host = host;
    }

    @Override
    public void onItemMoved(final int fromPos, final int toPos) {
        // A null entry at the target position stops the move, and the save button is not refreshed
        // either.
        if (null == host.getPhotos().get(toPos)) {
            return;
        }
        // Move the item one step at a time so the others keep their order
        if (fromPos < toPos) {
            // For fromPos 1 and toPos 3, the swaps are (1,2) and then (2,3), so the item ends at 3
            // and the old items at 2 and 3 shift down to 1 and 2.
            int i = fromPos;

            while (i < toPos) {
                Collections.swap(host.getPhotos(), i, i + 1);
                i++;
            }
        } else {
            int i = fromPos;

            while (i >= toPos + 1) {
                Collections.swap(host.getPhotos(), i, i - 1);
                i--;
            }
        }
        host.updateSaveButton(StringsKt.trim(String.valueOf(host.getBinding().memoInput.getText())).toString(), host.getPhotos());
    }
}
