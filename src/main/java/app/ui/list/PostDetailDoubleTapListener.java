/*
 * Handles taps on a post in PostDetailAdapter. A double tap toggles the bookmark using the row and
 * image the adapter last recorded as touched. A confirmed single tap opens the post's detail.
 */
package app.ui.list;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.ui.booking.AdapterListener;

public final class PostDetailDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final PostDetailAdapter owner;
    public final PostDetail post;

    public PostDetailDoubleTapListener(PostDetailAdapter postAdapter, PostDetail post) {
        this.owner = postAdapter;
        this.post = post;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PostDetailAdapter postAdapter = this.owner;
        int position = postAdapter.getTouchedPosition();
        ImageView imageView = this.owner.getTouchedImage();
        // Throws NullPointerException before any toggle if no image was recorded.
        Objects.requireNonNull(imageView);
        postAdapter.toggleBookmark(position, imageView, true);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * The callback must be an AdapterListener or the cast throws; the post comes from
     * construction, while the position is read at tap time.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ((AdapterListener) this.owner.getCallback()).fragment.openPostDetail(this.post, this.owner.getTouchedPosition());
        return false;
    }
}
