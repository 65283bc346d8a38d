package app.ui.list;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import d.a0.c.Intrinsics;

import k.i.a.u.k.c;
import k.i.a.u.l.d_2;

/**
 * Shows a loaded image in a PostViewHolder and swaps the loading view for the content view.
 */
public final class BitmapTarget extends c {
    public final PostViewHolder viewHolder;

    public BitmapTarget(PostViewHolder postViewHolder) {
        super();
        this.viewHolder = postViewHolder;
    }

    @Override
    public void b(Object loaded, d_2 transition) {
        Drawable resource = (Drawable) loaded;
        Intrinsics.g(resource, "resource");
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
    public void g(Drawable drawable) {
    }
}
