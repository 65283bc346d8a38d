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

/**
 * Photo grid of up to three slots. A null slot is empty, an empty string is an upload in progress,
 * any other string is an image path.
 */
public final class ImageGridAdapter extends BaseListAdapter<String> implements ItemActionListener {
    public final Context context3;
    /**
     * Optional. When null, moves are applied without notifying anyone.
     */
    public OnItemMoveListener moveListener;
    public final ImageGridCallback callback;

    public interface ImageGridCallback {
        void onItemClick(String str, int i);

        void onItemRemoved(int i);
    }

    public ImageGridAdapter(Context context, ArrayList<String> arrayList, GridLayoutManager gridLayoutManager, ImageGridCallback imageGridCallback) {
        super(context, arrayList, gridLayoutManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(gridLayoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(imageGridCallback, "callback");
        this.context3 = context;
        this.callback = imageGridCallback;
        // Pad the list with empty slots up to three items
        int size = 3 - arrayList.size();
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
        return new GenericViewHolder(inflate, this.context3, this.callback);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        GenericViewHolder genericViewHolder = viewHolder instanceof GenericViewHolder ? (GenericViewHolder) viewHolder : null;
        Unit unit = null;
        if (genericViewHolder != null) {
            String item = getItem(i);
            ItemMemoPhotoBinding itemMemoPhotoBinding = genericViewHolder.binding;
            itemMemoPhotoBinding.setPrimaryClickListener(BindingAdapters.singleClickListener(0, new PlaceholderClickAction(item, genericViewHolder, i), 1));
            itemMemoPhotoBinding.setSecondaryClickListener(BindingAdapters.singleClickListener(0, new ValueClickAction(item, genericViewHolder, i), 1));
            // The cell is a third of the screen width minus 40. For example, a screenWidth of 1080
            // gives 360 - 40 = 320.
            itemMemoPhotoBinding.photoContainer.getLayoutParams().height = (ResourceLists.screenWidth / 3) - 40;
            Unit unit2 = Unit.INSTANCE;
            // Three cases: null shows only deleteIcon; empty shows only progressBar; a path shows
            // deleteIcon and photo and loads the image.
            if (item != null) {
                // An empty path shows the loading state, a non-empty one shows the image
                if (item.length() != 0) {
                    View view = itemMemoPhotoBinding.deleteIcon;
                    Intrinsics.checkNotNullExpressionValue(view, "imgAddImage");
                    view.setVisibility(0);
                    View view2 = itemMemoPhotoBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view2, "loadingImage");
                    view2.setVisibility(8);
                    View view3 = itemMemoPhotoBinding.photo;
                    Intrinsics.checkNotNullExpressionValue(view3, "btnDelete");
                    view3.setVisibility(0);
                    AppUtils.loadImageWithPlaceholder(genericViewHolder.context, item, itemMemoPhotoBinding.selectIcon);
                } else {
                    View view4 = itemMemoPhotoBinding.photo;
                    Intrinsics.checkNotNullExpressionValue(view4, "btnDelete");
                    view4.setVisibility(8);
                    // The old drawable is cleared so a recycled cell does not show a previous
                    // image while loading.
                    itemMemoPhotoBinding.selectIcon.setImageDrawable(null);
                    View view5 = itemMemoPhotoBinding.deleteIcon;
                    Intrinsics.checkNotNullExpressionValue(view5, "imgAddImage");
                    view5.setVisibility(8);
                    View view6 = itemMemoPhotoBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(view6, "loadingImage");
                    view6.setVisibility(0);
                }
                unit = unit2;
            }
            // unit stays null only when item is null, so this branch handles the empty slot.
            if (unit == null) {
                View view7 = itemMemoPhotoBinding.deleteIcon;
                Intrinsics.checkNotNullExpressionValue(view7, "imgAddImage");
                view7.setVisibility(0);
                itemMemoPhotoBinding.selectIcon.setImageDrawable(null);
                View view8 = itemMemoPhotoBinding.photo;
                Intrinsics.checkNotNullExpressionValue(view8, "btnDelete");
                view8.setVisibility(8);
                View view9 = itemMemoPhotoBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(view9, "loadingImage");
                view9.setVisibility(8);
            }
        }
    }

    @Override
    public void onItemSwiped(int i) {
    }

    /**
     * Drops onto an empty (null) slot are refused, so filled photos stay ahead of empty ones.
     */
    @Override
    public boolean onItemMoved(int i, int i2) {
        if (this.items.get(i2) == null) {
            return false;
        }
        // Adjacent swaps shift the in-between items by one. For example, moving 0 to 2 swaps (0,1)
        // then (1,2), and [A,B,C] becomes [B,C,A].
        if (i < i2) {
            int i3 = i;
            while (i3 < i2) {
                int i4 = i3 + 1;
                Collections.swap(this.items, i3, i4);
                i3 = i4;
            }
        } else if (i2 + 1 <= i) {
            int i5 = i;
            while (true) {
                int i6 = i5 - 1;
                Collections.swap(this.items, i5, i6);
                if (i5 == i2 + 1) {
                    break;
                }
                i5 = i6;
            }
        }
        // The view is notified after the list has been reordered, so both agree when the listener
        // runs.
        notifyItemMoved(i, i2);
        OnItemMoveListener onItemMoveListener = this.moveListener;
        if (onItemMoveListener != null) {
            onItemMoveListener.onItemMoved(i, i2);
        }
        // Returns false in every case, including after a completed move.
        return false;
    }
}
