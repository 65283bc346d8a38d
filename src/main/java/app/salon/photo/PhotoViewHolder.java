/*
 * Holds one inflated photo item binding so the adapter can reach its photo view when binding a
 * row.
 */
package app.salon.photo;

import androidx.annotation.NonNull;

import app.data.model.BindingViewHolder;

import app.ui.binding2.ItemViewSalonPhotoBinding;

public final class PhotoViewHolder extends BindingViewHolder<ItemViewSalonPhotoBinding> {

    public PhotoViewHolder(@NonNull ItemViewSalonPhotoBinding binding) {
        super(binding);
    }
}
