/*
 * Turns a thumbnail tap into a photo-list request. It walks the adapter's current list, keeps each
 * non-null image URL in order, and passes that list to the IxtetiaActions listener together with
 * the tapped item's index within it.
 */
package app.ui.sales.adapter;

import java.util.ArrayList;
import java.util.List;

import app.booking.data.MemoImageBookingModel;
import app.feed.thumbnail.ThumbnailAdapter;
import app.ui.list.IxtetiaActions;

public final class NameCollectingListener implements ThumbnailAdapter.Listener {
    public final ThumbnailAdapter adapter;
    public final IxtetiaActions listener;

    public NameCollectingListener(ThumbnailAdapter adapter, IxtetiaActions listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onPositionSelected(int position) {
        final List<MemoImageBookingModel> currentList = adapter.getCurrentList();
        ArrayList<String> photos = new ArrayList<>();
        int photoIndex = position;
        int index = 0;

        for (MemoImageBookingModel item: currentList) {
            // The index is recorded before the null check. For example, URLs [a, null, b, c] with
            // position 2 give photos [a, b, c] and photoIndex 1. A tapped item without a URL maps
            // to the next URL's slot. A position past the list keeps its raw value.
            if (index++ == position) {
                photoIndex = photos.size();
            }
            String imageUrl = item.imageUrl;
            if (imageUrl == null) {
                continue;
            }
            photos.add(imageUrl);
        }
        if (listener != null) {
            listener.onPhotosClicked(photos, photoIndex);
        }
    }
}
