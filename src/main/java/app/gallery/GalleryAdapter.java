/*
 * Shows a list of PhotoItem values as image cells in a RecyclerView, and ListAdapter with
 * DiffCallback works out list changes. onCreateViewHolder inflates a GalleryItemBinding and gives
 * each PhotoViewHolder the click listener. onBindViewHolder stores the photo as the root view's
 * tag and has Glide load the photo's uri into the image view. The holder's click handler reads
 * that tag back, so a cell reports clicks only after it has been bound. The Glide options are
 * built once, on the first bind, and every cell shares them.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import app.booking.data.PhotoItem;
import app.data.model.DiffCallback;
import app.ui.binding2.GalleryItemBinding;
import kotlin.LazyKt;

public final class GalleryAdapter extends ListAdapter {
    public final Function1<PhotoItem, Unit> itemClickListener;
    public final Lazy glideOptions;

    public GalleryAdapter(Function1<? super PhotoItem, Unit> function1) {
        super(new DiffCallback<>());
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.itemClickListener = (Function1<PhotoItem, Unit>) function1;
        // Lazy, so the RequestOptions are built on the first getValue in onBindViewHolder and
        // reused on every later bind.
        this.glideOptions = LazyKt.lazy(GlideOptionsProvider.INSTANCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "photo");
        PhotoItem photo = (PhotoItem) item;
        RequestOptions requestOptions = (RequestOptions) this.glideOptions.getValue();
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(requestOptions, "glideOptions");
        GalleryItemBinding viewBinding = (GalleryItemBinding) photoViewHolder.binding;
        // PhotoViewHolder passes this tag to the listener on a click, and setting it on each bind
        // makes a recycled cell report its current photo rather than the one it showed before.
        viewBinding.getRoot().setTag(photo);
        com.bumptech.glide.Glide.with(viewBinding.getRoot().getContext()).load(photo.uri).apply(requestOptions).into(viewBinding.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        GalleryItemBinding binding = GalleryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new PhotoViewHolder(binding, this.itemClickListener);
    }
}
