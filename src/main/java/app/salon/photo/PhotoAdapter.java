/*
 * Shows salon photos in a RecyclerView. onCreateViewHolder inflates one photo item binding per
 * holder, and onBindViewHolder loads the item's imageUrl into that binding's photo view with a
 * placeholder. When a new list is submitted, ListAdapter uses the generic DiffCallback to decide
 * which rows changed.
 */
package app.salon.photo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import app.data.model.DiffCallback;

import app.util.CommonUtils;

import app.util2.AppUtils;

import app.ui.binding2.ItemViewSalonPhotoBinding;

public final class PhotoAdapter extends ListAdapter<SalonPhotoInfo, PhotoViewHolder> {

    public PhotoAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        SalonPhotoInfo image = getItem(position);
        AppUtils.loadImageWithPlaceholder(
                holder.itemView.getContext(), image.imageUrl, holder.binding.photo);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        ItemViewSalonPhotoBinding binding = ItemViewSalonPhotoBinding.inflate(
                CommonUtils.inflaterFromGroup(parent, "parent"), parent, false);
        return new PhotoViewHolder(binding);
    }
}
