/*
 * Shows a list of albums, each row with the album name, its picture count and its first picture as
 * a thumbnail. Rows are compared by a shared DiffCallback through ListAdapter, so callers hand in
 * new lists rather than change the current one. Each view holder gets the IntCallback given to the
 * constructor.
 */
package app.booking.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.booking.data.AlbumCustom;
import app.data.model.DiffCallback;
import app.salon.adapter.ServiceItemViewHolder;
import app.ui.binding2.ItemAlbumCustomBinding;
import app.ui.callback.IntCallback;
import app.util2.AppUtils;

public final class AlbumAdapter extends ListAdapter<AlbumCustom, ServiceItemViewHolder> {
    /**
     * Set once in the constructor and handed unchanged to each view holder this adapter creates.
     */
    public final IntCallback listener;

    public AlbumAdapter(IntCallback intCallback) {
        super(new DiffCallback());
        this.listener = intCallback;
    }

    @Override
    public void onBindViewHolder(ServiceItemViewHolder serviceItemViewHolder, int i) {
        ServiceItemViewHolder serviceItemViewHolder2 = serviceItemViewHolder;
        Intrinsics.checkNotNullParameter(serviceItemViewHolder2, "holder");
        AlbumCustom item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        AlbumCustom albumCustom = item;
        Intrinsics.checkNotNullParameter(albumCustom, "albumCustom");
        ItemAlbumCustomBinding itemAlbumCustomBinding = (ItemAlbumCustomBinding) serviceItemViewHolder2.binding;
        itemAlbumCustomBinding.secondTextView.setText(albumCustom.albumName);
        // The count goes through String.valueOf so setText receives text; an int passed straight
        // to setText would be taken as a string resource id.
        itemAlbumCustomBinding.firstTextView.setText(String.valueOf(albumCustom.numberOfPic));
        AppUtils.loadImageUncached(albumCustom.firstPic, itemAlbumCustomBinding.imageView);
    }

    @Override
    public ServiceItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemAlbumCustomBinding inflateBinding = ItemAlbumCustomBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // onBindViewHolder casts holder.binding back to ItemAlbumCustomBinding, so the binding
        // inflated here and that cast must stay the same type.
        return new ServiceItemViewHolder(inflateBinding, this.listener);
    }
}
