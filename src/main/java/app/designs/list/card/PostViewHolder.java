/*
 * Holder for one post card that binds a PostDetail and turns taps into listener calls. The
 * thumbnail gets a throttled click that opens the post. When favorites are enabled, a touch
 * listener feeds its touches to a gesture detector, where a double tap plays the heart and may
 * request a bookmark, and a confirmed single tap opens the post. The favorite button requests a
 * bookmark toggle, and updateBookmark later applies the result to the item, the button and the
 * count. showCount and showFavorite decide, on each bind, whether the count and the button are
 * visible.
 */
package app.designs.list.card;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.util.BindingAdapters;
import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemFavoriteDesignBinding;
import app.util2.AnalyticsTracker;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public final class PostViewHolder extends BindingViewHolder<ItemFavoriteDesignBinding> {
  public final PostActionListener listener;
  public final boolean isFavoriteEnabled;
  public final GestureDetector gestureDetector;
  public final GestureDetector.SimpleOnGestureListener gestureListener;
  /**
   * Both default to true in the constructor; PostListAdapter overwrites them right after creation,
   * before the first bind reads them.
   */
  public boolean showCount;
  public boolean showFavorite;

  public PostViewHolder(ItemFavoriteDesignBinding binding,
      boolean isFavoriteEnabled, PostActionListener listener) {
    super(binding);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.isFavoriteEnabled = isFavoriteEnabled;
    this.listener = listener;

    // Opens the post when the thumbnail is clicked
    final class ClickAction extends Lambda implements Function1 {
      ClickAction() {
        super(1);
      }

      @Override
      public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        PostDetail detail = getPostDetail(PostViewHolder.this);
        if (detail != null) {
          PostActionListener postListener = PostViewHolder.this.listener;
          if (postListener != null) {
            // getAbsoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
            // being removed, and it is passed on as is.
            postListener.onPostClicked(detail, getAbsoluteAdapterPosition());
          }
        }
        return Unit.INSTANCE;
      }
    }

    binding.fourthImageView.setOnClickListener(BindingAdapters.throttleClick(0,
        new ClickAction(), 1));

    binding.secondImageView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
      public final void onClick(View it) {
        PostViewHolder.onFavoriteClick(PostViewHolder.this, it);
      }
    }));
    // FavoriteTouchListener returns true for every event, so with favorites enabled taps no longer
    // reach the thumbnail's click listener above. Opening the post then happens through
    // onSingleTapConfirmed instead.
    if (this.isFavoriteEnabled) {
      binding.fourthImageView.setOnTouchListener((View.OnTouchListener) (new FavoriteTouchListener(this)));
    }

    // Double tap bookmarks the post, a confirmed single tap opens it
    this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        PostDetail detail = getPostDetail(PostViewHolder.this);
        if (detail != null) {
          PostDetail post = detail;
          // The heart plays on every double tap, but a double tap never removes a bookmark. A post
          // not yet bookmarked goes to the listener with fromDoubleTap true, while an already
          // bookmarked one only records an analytics event.
          showHeartAnimation();
          if (!post.isBookmark()) {
            PostActionListener postListener = listener;
            if (postListener != null) {
              postListener.onBookmarkRequested(post, getAbsoluteAdapterPosition(), true);
            }
          } else {
            AnalyticsTracker.getInstance(SybetixApplication.getAppContext())
                .trackLikePostDoubleTap("post_list");
          }
        }

        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        PostDetail detail = getPostDetail(PostViewHolder.this);
        if (detail != null) {
          PostDetail post = detail;
          PostActionListener postListener = listener;
          if (postListener != null) {
            postListener.onPostClicked(post, getAbsoluteAdapterPosition());
          }
        }

        return false;
      }
    };
    // onSingleTapConfirmed fires only after the double-tap timeout rules out a second tap. A
    // single tap therefore opens the post with a short delay, and a double tap never also opens
    // it.
    GestureDetector detector = new GestureDetector(binding.getRoot().getContext(), gestureListener);
    detector.setOnDoubleTapListener(gestureListener);
    this.gestureDetector = detector;
    this.showCount = true;
    this.showFavorite = true;
  }

  /**
   * Unlike the double tap, every click goes to the listener with fromDoubleTap false, whether or
   * not the post is bookmarked, so this path can toggle either way. The heart plays only when
   * adding a bookmark.
   */
  public static final void onFavoriteClick(PostViewHolder viewHolder, View it) {
    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
    PostDetail detail = ((ItemFavoriteDesignBinding)viewHolder.binding).mPostDetail;
    if (detail != null) {
      PostDetail post = detail;
      if (!post.isBookmark()) {
        viewHolder.showHeartAnimation();
      }

      PostActionListener postListener = viewHolder.listener;
      if (postListener != null) {
        postListener.onBookmarkRequested(post, viewHolder.getAbsoluteAdapterPosition(), false);
      }
    }

  }

  public static final boolean handleTouch( PostViewHolder viewHolder, View view,
     MotionEvent event) {
    Intrinsics.checkNotNullParameter(viewHolder, "this$0");
    // The returned true is not used by FavoriteTouchListener, which returns true itself.
    viewHolder.gestureDetector.onTouchEvent(event);
    return true;
  }

  public static final PostDetail getPostDetail(PostViewHolder viewHolder) {
    return ((ItemFavoriteDesignBinding)viewHolder.binding).mPostDetail;
  }

  /**
   * The heart shows only once Glide finishes loading the drawable. HeartImageLoadListener then
   * makes it visible and animates it, and HeartAnimatorListener hides it at the end.
   */
  public final void showHeartAnimation() {
    AppCompatImageView heart = ((ItemFavoriteDesignBinding)this.binding).thirdImageView;
    Glide.with(heart.getContext())
        .load(R.drawable.ic_heart)
        .listener(new HeartImageLoadListener(heart))
        .into(heart);
  }

  public final void bind(PostDetail item) {
    Intrinsics.checkNotNullParameter(item, "item");
    this.binding.setPostDetail(item);
    // Applies the new PostDetail at once, so the click and gesture handlers read this item right
    // after bind instead of the previous one.
    this.binding.executePendingBindings();
    View rbFavorite = ((ItemFavoriteDesignBinding)this.binding).secondImageView;
    rbFavorite.setSelected(item.isBookmark());
    ((ItemFavoriteDesignBinding)this.binding).fourthImageView.setTransitionName(this.itemView.getContext().getString(R.string.shared_element_design_name, item.getObjectId()));
    boolean hasMultipleImages;
      View multipleImagesIcon = ((ItemFavoriteDesignBinding)this.binding).firstImageView;
      Intrinsics.checkNotNullExpressionValue(multipleImagesIcon, "binding.imgHasMultipleImages");
      List nailImages = item.getNailImages();
      if (nailImages == null) {
        nailImages = EmptyList.INSTANCE;
      }

      // Example: 2 images show the multiple-images icon; 0 or 1 images, or a null list treated as
      // empty, hide it.
      if (nailImages.size() > 1) {
        hasMultipleImages = true;
      } else {
        hasMultipleImages = false;
      }

      multipleImagesIcon.setVisibility(hasMultipleImages ? View.VISIBLE : View.GONE);

    // The flags are negated because the update methods take isHidden. For example, showFavorite
    // false makes the button INVISIBLE, which keeps its space.
    this.updateFavoriteVisibility(!this.showFavorite);
    this.updateCountVisibility(!this.showCount);
  }

  public final void bindFavoriteCount( PostDetail item) {
    Intrinsics.checkNotNullParameter(item, "item");
    ((ItemFavoriteDesignBinding)this.binding).firstTextView.setText(item.getBookmarkCountShorted());
    View tvFavoriteCount = ((ItemFavoriteDesignBinding)this.binding).firstTextView;
    Intrinsics.checkNotNullExpressionValue(tvFavoriteCount, "binding.tvFavoriteCount");
    boolean countVisible;
    // Example: unbookmarking a post whose count is 0 gives -1, which hides the count while keeping
    // its space; the text is still set first.
    if (item.getBookmarkCount() >= 0 && this.showCount) {
      countVisible = true;
    } else {
      countVisible = false;
    }

    tvFavoriteCount.setVisibility(countVisible ? View.VISIBLE : View.INVISIBLE);
    View rbFavorite = ((ItemFavoriteDesignBinding)this.binding).secondImageView;
    Intrinsics.checkNotNullExpressionValue(rbFavorite, "binding.ivFavorite");
    rbFavorite.setVisibility(this.showFavorite ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Both update methods force the frame holding the count and the button to VISIBLE, so hiding one
   * of them never hides the other.
   */
  public final void updateCountVisibility(boolean isHidden) {
    View flFavorite = ((ItemFavoriteDesignBinding)this.binding).frameLayout;
    Intrinsics.checkNotNullExpressionValue(flFavorite, "binding.flFavorite");
    flFavorite.setVisibility(View.VISIBLE);
    View tvFavoriteCount = ((ItemFavoriteDesignBinding)this.binding).firstTextView;
    Intrinsics.checkNotNullExpressionValue(tvFavoriteCount, "binding.tvFavoriteCount");
    tvFavoriteCount.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
  }

  public final void updateFavoriteVisibility(boolean isHidden) {
    View flFavorite = ((ItemFavoriteDesignBinding)this.binding).frameLayout;
    Intrinsics.checkNotNullExpressionValue(flFavorite, "binding.flFavorite");
    flFavorite.setVisibility(View.VISIBLE);
    View rbFavorite = ((ItemFavoriteDesignBinding)this.binding).secondImageView;
    Intrinsics.checkNotNullExpressionValue(rbFavorite, "binding.ivFavorite");
    rbFavorite.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Both the passed item and the bound detail get the new flag; after bind they are usually the
   * same object. The count moves by one, so count 5 becomes 6 for true and 4 for false. Calling
   * this twice with the same value moves the count twice.
   */
  public final void updateBookmark(PostDetail item, boolean isFavorite) {
    Intrinsics.checkNotNullParameter(item, "item");
    item.setBookmark(isFavorite);
    PostDetail boundDetail = ((ItemFavoriteDesignBinding)this.binding).mPostDetail;
    if (boundDetail != null) {
      boundDetail.setBookmark(isFavorite);
    }

    View rbFavorite = ((ItemFavoriteDesignBinding)this.binding).secondImageView;
    rbFavorite.setSelected(isFavorite);
    item.setBookmarkCount(item.getBookmarkCount() + (isFavorite ? 1 : -1));
    this.bindFavoriteCount(item);
  }

  /**
   * fromDoubleTap is true only from the gesture detector's double tap and false from the favorite
   * button.
   */
  public interface PostActionListener {
    void onBookmarkRequested( PostDetail post, int position, boolean fromDoubleTap);

    void onPostClicked( PostDetail post, int position);
  }
}
