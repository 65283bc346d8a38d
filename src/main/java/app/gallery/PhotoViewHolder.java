/*
 * Holds one gallery cell and routes a click on its image to the listener. The click handler does
 * not capture a photo; it reads the PhotoItem that GalleryAdapter stored as the root view's tag at
 * bind time.
 */
package app.gallery;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.booking.data.PhotoItem;
import app.data.model.BindingViewHolder;
import app.ui.binding2.GalleryItemBinding;

public final class PhotoViewHolder extends BindingViewHolder<GalleryItemBinding> {
    public PhotoViewHolder(GalleryItemBinding galleryItemBinding, Function1<? super PhotoItem, Unit> listener) {
        super(galleryItemBinding);
        Intrinsics.checkNotNullParameter(galleryItemBinding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        galleryItemBinding.image.setOnClickListener(view -> onItemClick(galleryItemBinding, listener, view));
    }

    public static final void onItemClick(GalleryItemBinding binding, Function1 listener, View view) {
        PhotoItem tag;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Object tag2 = binding.getRoot().getTag();
        // A tag that is missing or is not a PhotoItem, as on a cell not yet bound, becomes null,
        // and the click is then dropped without calling the listener.
        if (tag2 instanceof PhotoItem) {
            tag = (PhotoItem) tag2;
        } else {
            tag = null;
        }
        if (tag != null) {
            listener.invoke(tag);
        }
    }
}
