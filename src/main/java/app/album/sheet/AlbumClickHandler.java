package app.album.sheet;

import app.booking.data.AlbumCustom;
import app.ui.callback.IntCallback;

/**
 * Click handler for album selection in the dialog.
 */
public final class AlbumClickHandler implements IntCallback {
    public final AlbumListDialog dialog;

    /**
     * Constructs a handler for the given dialog.
     *
     * @param dialog The parent AlbumListDialog.
     */
    public AlbumClickHandler(AlbumListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called when an album item is clicked at the specified index.
     * Notifies the listener and dismisses the dialog.
     *
     * @param index The index of the clicked album in the current list.
     */
    @Override
    public void accept(int index) {
        if (dialog.adapter != null) {
            var currentList = dialog.adapter.getCurrentList();
            if (currentList != null) {
                // index must lie within the adapter's current list, or get throws.
                AlbumCustom album = currentList.get(index);
                // A null entry does nothing and leaves the dialog open.
                if (album != null) {
                    if (dialog.listener != null) {
                        dialog.listener.onAlbumSelected(album);
                    }
                    // The dialog is dismissed even when no listener is set.
                    dialog.dismiss();
                }
            }
        }
    }
}
