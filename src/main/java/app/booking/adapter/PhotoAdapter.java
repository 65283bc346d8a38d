/*
 * Shows gallery photos in a multi-select grid. Each row displays the photo through Glide, its
 * order number, and a check image chosen by whether it is selected. The shared RequestOptions come
 * lazily from DefaultGlideOptions on the first bind and are reused for every row. The
 * selectionMode flag and the item's own flags feed the row's data binding, and the listener goes
 * to each TypeSelectViewHolder.
 */
package app.booking.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.booking.data.PhotoItem;
import app.data.model.DiffCallback;
import app.salon.adapter.TypeSelectViewHolder;
import app.ui.binding2.ItemGalleryMultiSelectBinding;
import app.util2.AppUtils;
import kotlin.LazyKt;

public final class PhotoAdapter extends ListAdapter<PhotoItem, TypeSelectViewHolder> {
    public final Function1<PhotoItem, Unit> listener;
    /**
     * Read only while binding; a change shows only on rows bound afterwards, so the adapter has to
     * be notified for visible rows to follow it.
     */
    public boolean selectionMode;
    /**
     * Built on first access and then shared by every row.
     */
    public final Lazy glideOptions;

    public PhotoAdapter(Function1<? super PhotoItem, Unit> function1) {
        super(new DiffCallback());
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.listener = (Function1<PhotoItem, Unit>) function1;
        this.glideOptions = LazyKt.lazy(DefaultGlideOptions.INSTANCE);
    }

    @Override
    public void onBindViewHolder(TypeSelectViewHolder typeSelectViewHolder, int i) {
        TypeSelectViewHolder typeSelectViewHolder2 = typeSelectViewHolder;
        Intrinsics.checkNotNullParameter(typeSelectViewHolder2, "holder");
        PhotoItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "photo");
        PhotoItem photoItem = item;
        RequestOptions requestOptions = (RequestOptions) this.glideOptions.getValue();
        boolean selectionMode = this.selectionMode;
        Intrinsics.checkNotNullParameter(photoItem, "photo");
        Intrinsics.checkNotNullParameter(requestOptions, "glideOptions");
        ItemGalleryMultiSelectBinding itemGalleryMultiSelectBinding = (ItemGalleryMultiSelectBinding) typeSelectViewHolder2.binding;
        // The root view carries the bound PhotoItem as its tag, so code holding only the view can
        // get the item back.
        itemGalleryMultiSelectBinding.getRoot().setTag(photoItem);
        itemGalleryMultiSelectBinding.setTitle(String.valueOf(photoItem.positionOrder));
        itemGalleryMultiSelectBinding.setEnabled(photoItem.selected);
        itemGalleryMultiSelectBinding.setCheckable(photoItem.isReviewing);
        itemGalleryMultiSelectBinding.setSelected(selectionMode);
        // Both branches set a drawable, so a recycled row never keeps the previous photo's check
        // image.
        if (photoItem.selected) {
            AppUtils.loadDrawableRes(R.drawable.circle_pink_red_with_white, itemGalleryMultiSelectBinding.imageCheck);
        } else {
            AppUtils.loadDrawableRes(R.drawable.ic_deselect_normal_blue, itemGalleryMultiSelectBinding.imageCheck);
        }
        // Glide is tied to the row's context and loads the photo uri with the shared options,
        // which add the placeholder and the centre crop.
        Glide.with(itemGalleryMultiSelectBinding.getRoot().getContext()).load(photoItem.uri).apply(requestOptions).into(itemGalleryMultiSelectBinding.imageSelected);
    }

    @Override
    public TypeSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemGalleryMultiSelectBinding inflate = ItemGalleryMultiSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new TypeSelectViewHolder(inflate, this.listener);
    }
}
