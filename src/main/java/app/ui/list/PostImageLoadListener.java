/*
 * Glide listener for a post image. Once the image is ready, it shows the info layout with the
 * post's shortened bookmark count and selects the bookmark icon when the post is bookmarked.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.ui.binding2.ItemNailDesignBinding;

public final class PostImageLoadListener implements RequestListener<Drawable> {
    public final ItemNailDesignBinding binding;
    public final PostDetail post;

    public PostImageLoadListener(ItemNailDesignBinding binding, PostDetail post) {
        this.binding = binding;
        this.post = post;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.binding.infoLayout.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(this.post.getBookmarkCountShorted());
        this.binding.imageFour.setSelected(this.post.isBookmark());
        // Returning false lets Glide still deliver the drawable to its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load leaves the info layout as it was and lets Glide handle the failure on the
        // target.
        return false;
    }
}
