/*
 * Drives a grid of photo slots in which each entry is an image path, an empty path for a picture
 * still loading, or null for an empty slot. The constructor pads the list so the grid shows at
 * least three slots. bindItem picks one of three looks for each entry, and onItemMoved reorders
 * entries when they are dragged. Taps and removals reach the ImageGridCallback through
 * GenericViewHolder, and moves are reported to the optional moveListener after the adapter is
 * notified.
 */
package app.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

import app.util.BindingAdapters;

import app.booking.data.ResourceLists;
import app.salon.adapter.GenericViewHolder;
import app.salon.adapter.PlaceholderClickAction;
import app.salon.adapter.ValueClickAction;
import app.touch.callback.ItemActionListener;
import app.ui.binding2.ItemMemoPhotoBinding;
import app.ui.list.BaseListAdapter;
import app.util2.AppUtils;

public final class ImageGridAdapter extends BaseListAdapter<String> implements ItemActionListener {
    public final Context holderContext;
    /**
     * Optional; while it is null, moves change the list and the adapter but no one else is told.
     */
    public OnItemMoveListener moveListener;
    public final ImageGridCallback callback;

    /**
     * Handed to each GenericViewHolder built in createItemHolder.
     */
    public interface ImageGridCallback {
        void onItemClick(String path, int position);

        void onItemRemoved(int position);
    }

    public ImageGridAdapter(Context context, ArrayList<String> arrayList, GridLayoutManager gridLayoutManager, ImageGridCallback imageGridCallback) {
        super(context, arrayList, gridLayoutManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(gridLayoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(imageGridCallback, "callback");
        this.holderContext = context;
        this.callback = imageGridCallback;
        // Pad the list with empty slots up to three items
        int size = 3 - arrayList.size();
        // For example, two paths give size 1, so one null slot is appended; three or more paths
        // give zero or less and the loop adds nothing.
        int i = 0;
        while (i < size) {
            i++;
            items.add(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup) {
        ItemMemoPhotoBinding inflate = ItemMemoPhotoBinding.inflate(LayoutInflater.from(viewGroup == null ? null : viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        // Every holder shares the adapter's context and callback.
        return new GenericViewHolder(inflate, this.holderContext, this.callback);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        GenericViewHolder genericViewHolder = viewHolder instanceof GenericViewHolder ? (GenericViewHolder) viewHolder : null;
        Unit unit = null;
        if (genericViewHolder != null) {
            String item = getItem(position);
            ItemMemoPhotoBinding itemMemoPhotoBinding = genericViewHolder.binding;
            // Both click listeners are rebuilt on each bind with the current item and position, so
            // a recycled holder never acts on the entry it showed before.
            itemMemoPhotoBinding.setPrimaryClickListener(BindingAdapters.singleClickListener(0, new PlaceholderClickAction(item, genericViewHolder, position), 1));
            itemMemoPhotoBinding.setSecondaryClickListener(BindingAdapters.singleClickListener(0, new ValueClickAction(item, genericViewHolder, position), 1));
            // Row height is a third of the screen width minus 40; a screen width of 1080 gives 360
            // - 40 = 320.
            itemMemoPhotoBinding.photoContainer.getLayoutParams().height = (ResourceLists.screenWidth / 3) - 40;
            Unit unit2 = Unit.INSTANCE;
            // unit stays null only when item is null, and that selects the empty-slot branch
            // below.
            if (item != null) {
                // An empty path shows the loading state, a non-empty one shows the image
                if (item.length() != 0) {
                    View deleteIcon = itemMemoPhotoBinding.deleteIcon;
                    Intrinsics.checkNotNullExpressionValue(deleteIcon, "imgAddImage");
                    deleteIcon.setVisibility(View.VISIBLE);
                    View progressBar = itemMemoPhotoBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "loadingImage");
                    progressBar.setVisibility(View.GONE);
                    View photo = itemMemoPhotoBinding.photo;
                    Intrinsics.checkNotNullExpressionValue(photo, "btnDelete");
                    photo.setVisibility(View.VISIBLE);
                    AppUtils.loadImageWithPlaceholder(genericViewHolder.context, item, itemMemoPhotoBinding.selectIcon);
                } else {
                    View photo = itemMemoPhotoBinding.photo;
                    Intrinsics.checkNotNullExpressionValue(photo, "btnDelete");
                    photo.setVisibility(View.GONE);
                    // Clearing the drawable stops a recycled holder from still showing the
                    // previous row's picture while this one loads.
                    itemMemoPhotoBinding.selectIcon.setImageDrawable(null);
                    View deleteIcon = itemMemoPhotoBinding.deleteIcon;
                    Intrinsics.checkNotNullExpressionValue(deleteIcon, "imgAddImage");
                    deleteIcon.setVisibility(View.GONE);
                    View progressBar = itemMemoPhotoBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "loadingImage");
                    progressBar.setVisibility(View.VISIBLE);
                }
                unit = unit2;
            }
            // Null entry, an empty slot: the delete icon shows, with no picture, no photo
            // container and no spinner.
            if (unit == null) {
                View deleteIcon = itemMemoPhotoBinding.deleteIcon;
                Intrinsics.checkNotNullExpressionValue(deleteIcon, "imgAddImage");
                deleteIcon.setVisibility(View.VISIBLE);
                itemMemoPhotoBinding.selectIcon.setImageDrawable(null);
                View photo = itemMemoPhotoBinding.photo;
                Intrinsics.checkNotNullExpressionValue(photo, "btnDelete");
                photo.setVisibility(View.GONE);
                View progressBar = itemMemoPhotoBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "loadingImage");
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemSwiped(int position) {
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // A drag onto an empty slot is refused: nothing moves and no listener is told.
        if (this.items.get(toPosition) == null) {
            return false;
        }
        // Moving toward the end bubbles the item with adjacent swaps; from 0 to 2 swaps 0 and 1,
        // then 1 and 2, so the item lands at 2 and the two it passed each move back one place.
        if (fromPosition < toPosition) {
            int position = fromPosition;
            while (position < toPosition) {
                int next = position + 1;
                Collections.swap(this.items, position, next);
                position = next;
            }
        } else if (toPosition + 1 <= fromPosition) {
            int position = fromPosition;
            while (true) {
                int previous = position - 1;
                Collections.swap(this.items, position, previous);
                if (position == toPosition + 1) {
                    break;
                }
                position = previous;
            }
        }
        // The list is already reordered at this point, so the adapter and then the listener both
        // see the new order, with the positions the gesture reported.
        notifyItemMoved(fromPosition, toPosition);
        OnItemMoveListener onItemMoveListener = this.moveListener;
        if (onItemMoveListener != null) {
            onItemMoveListener.onItemMoved(fromPosition, toPosition);
        }
        // Both return statements give false, even after a move has been applied.
        return false;
    }
}
