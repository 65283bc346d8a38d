package app.ui.list;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded image in a PostViewHolder and swaps the loading view for the content view.
 */
public final class BitmapTarget extends CustomTarget {
    public final PostViewHolder viewHolder;

    public BitmapTarget(PostViewHolder postViewHolder) {
        super();
        this.viewHolder = postViewHolder;
    }

    @Override
    public void onResourceReady(Object loaded, Transition transition) {
        Drawable resource = (Drawable) loaded;
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.viewHolder.binding.contentView.setVisibility(View.VISIBLE);
        this.viewHolder.binding.loadingView.setVisibility(View.GONE);
        // The loaded resource must be a BitmapDrawable; any other Drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        this.viewHolder.binding.imageView.setImageBitmap(bitmap);
    }

    /**
     * Does nothing, so the current image and visibility remain.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
