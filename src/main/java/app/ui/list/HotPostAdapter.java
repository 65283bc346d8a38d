/*
 * Binds posts into list or grid items showing a thumbnail, like count, multi-image badge and
 * price, on top of BaseListAdapter. A like starts either from a tap on the like area or from a
 * double tap on the item. toggleBookmark plays a heart animation and calls CloudApi.setBookmark;
 * unliking goes through CloudApi.unlikePost. onBookmarkResult and onUnbookmarkResult post a
 * FilterEventBus event on success. Each bind stores the item's position in the item view's tag,
 * and the tap handlers read it back to find the post. Partial rebinds carrying an Integer payload
 * change only the like area's visibility.
 */
package app.ui.list;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.booking.data.CloudApi;
import app.event.FilterEventBus;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the post list
 */

public class HotPostAdapter extends BaseListAdapter<PostDetail> {

  static {
    new DecelerateInterpolator();
    new AccelerateInterpolator();
  }

  /**
   * When false, each full bind makes the like area invisible.
   */
  public boolean isHeartVisible = true;

  /**
   * flag for double tap like
   */
  public boolean doubleTapEnabled = true;

  /**
   * All arguments pass straight to BaseListAdapter, which owns items, context and
   * itemClickListener.
   */
  public HotPostAdapter(Context context, ArrayList<PostDetail> posts,
      RecyclerView.LayoutManager layoutManager,
      int gridSpanCount, int viewTypeDefault) {
    super(context, posts, layoutManager, gridSpanCount, viewTypeDefault);
  }

  @Override
  public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
    // The base adapter's click listener is handed to the holder, which delivers single taps
    // through its gesture detector.
    return new HotPostViewHolder(
        inflateItemView(jp.sybetix.app.android.R.layout.post_item, parent),
        itemClickListener);
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position) {
    HotPostViewHolder viewHolder = (HotPostViewHolder) holder;
    PostDetail item = items.get(position);
    viewHolder.likeCountText.setText(item.getBookmarkCountShorted());
    viewHolder.likeIcon.setSelected(item.isBookmark());
    // The badge shows only when there is more than one nail image; a null list hides it.
    ViewKt.setVisible(viewHolder.multipleImagesIcon, item.getNailImages() != null && item.getNailImages().size() > 1);
    ViewKt.setInvisible(viewHolder.likeLayout, !isHeartVisible);
    // Each position gets a distinct transition name, for example one formatted with 4 for position
    // 4, so a shared-element transition can find this thumbnail.
    String name = viewHolder.thumbnailView.getContext()
        .getString(R.string.shared_element_post_parent, position);
    viewHolder.thumbnailView.setTransitionName(name);
    String thumbPath = item.getThumbnail();
    if (thumbPath != null) {
      AppUtils.loadImageWithPlaceholder(context, thumbPath, viewHolder.thumbnailView);
    } else {
      // Without a thumbnail, any pending load and the old drawable are cleared so a recycled
      // holder does not show the previous post's image.
      com.bumptech.glide.Glide.with(context).clear(viewHolder.thumbnailView);
      viewHolder.thumbnailView.setImageDrawable(null);
    }
    // Must be set on every bind because holders are recycled; toggleBookmark and the like-area
    // click read it to look up the post.
    viewHolder.itemView.setTag(position);
    // A price of zero or below hides the price text.
    if (item.getTaggedMenuPrice() > 0) {
      viewHolder.priceText.setText(AppUtils.formatCurrency(item.getTaggedMenuPrice()));
      viewHolder.priceText.setVisibility(View.VISIBLE);
    } else {
      viewHolder.priceText.setVisibility(View.GONE);
    }
  }

  /**
   * Likes the post at the item's position unless it is already liked
   */
  public static void toggleBookmark(final HotPostAdapter adapter, final View itemView, ImageView heartIcon,
      final boolean doubleTap) {
    // A signed-out user still sees the heart animation, but nothing is sent.
    if (ParseUser.getCurrentUser() == null) {
      adapter.loadHeartAnimation(heartIcon);
      return;
    }
    // Offline, the method returns before any animation plays.
    if (!AppUtils.isNetworkAvailable(adapter.context)) return;
    final int position = (int) itemView.getTag();
    adapter.loadHeartAnimation(heartIcon);

    final PostDetail post = adapter.items.get(position);
    // An already liked post still gets the animation, for example on a double tap, but no request
    // or analytics event follows; this path never unlikes.
    if (post.isBookmark()) {
      return;
    }
    // The analytics event records whether the like came from a double tap or from the like area.
    if(doubleTap) {
      AnalyticsTracker.getInstance(itemView.getContext())
          .trackLikePostDoubleTap("post_list");
    } else {
      AnalyticsTracker.getInstance(itemView.getContext())
          .trackLikePost("post_list");
    }

    CloudApi.setBookmark(AppUtils.getActivity(adapter.context), post.getObjectId(), new PostDetailCallback2(post));

  }

  /**
   * Received when post like is done
   *
   * @param post association with this item, need to refresh data
   */
  public static void onBookmarkResult(final PostDetail post, Boolean liked, ParseException e) {
    // Only a successful request posts the event, with true as the new state; a failure is dropped
    // here.
    if (e == null) {
      EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), true));
    }
  }

  /**
   * view holder for hot post item
   */
  public class HotPostViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public ImageView thumbnailView;
    public ImageView heartIcon;
    public ImageView likeIcon;
    public TextView likeCountText;
    public TextView priceText;
    public LinearLayoutCompat likeLayout;
    public GestureDetector gestureDetector;
    public View.OnClickListener clickListener;
    public AppCompatImageView multipleImagesIcon;

    final HotPostAdapter outerAdapter() {
      return HotPostAdapter.this;
    }

    public HotPostViewHolder(View itemView, View.OnClickListener clickListener) {
      super(itemView);
      this.itemView = itemView;
      this.clickListener = clickListener;
      thumbnailView = (ImageView) itemView.findViewById(R.id.img_hot_post_thumnail);
      likeIcon = (ImageView) itemView.findViewById(R.id.img_hot_post_like_count);
      heartIcon = (ImageView) itemView.findViewById(R.id.img_heart);
      likeCountText = (TextView) itemView.findViewById(R.id.tv_hot_post_like_count);
      likeLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ln_hot_post_like_count);
      priceText = (TextView) itemView.findViewById(R.id.post_price);
      multipleImagesIcon = (AppCompatImageView) itemView.findViewById(R.id.imgHasMultipleImages);
      // Clicks on the item view itself do not reach this listener, because the touch listener
      // below consumes every event; single taps reach clickListener through onSingleTapConfirmed
      // instead.
      this.itemView.setOnClickListener(clickListener);
      // Field initializers run before the constructor body, so gestureListener is already set when
      // it is used here.
      gestureDetector = new GestureDetector(context, gestureListener);
      // Returning true consumes every touch event, so the detector alone decides between single
      // and double taps.
      this.itemView.setOnTouchListener((view, event) -> {
        gestureDetector.onTouchEvent(event);
        return true;
      });
      // Not liked leads to toggleBookmark with doubleTap false, which also checks sign-in. Already
      // liked calls unlikePost directly, with no sign-in check or animation.
      likeLayout.setOnClickListener(view -> {
        if (!AppUtils.isNetworkAvailable(context)) return;
        final int position = (int) itemView.getTag();
        final PostDetail post = items.get(position);
        if (!post.isBookmark()) {
          toggleBookmark(outerAdapter(), itemView, heartIcon, false);
        } else {
          CloudApi.unlikePost(post.getObjectId(), new PostDetailCallback(post));
        }
      });
    }

    /**
     * Received when post unlike is done
     */
    public static void onUnbookmarkResult(PostDetail post, Boolean liked, ParseException e) {
      // Only success posts the event, with false as the new state.
      if (e == null) {
        EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), false));
      }
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

      @Override
      public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        // This fires only once the double-tap timeout has passed with no second tap, so a double
        // tap never also opens the item.
        if (clickListener != null) {
          clickListener.onClick(itemView);
        }
        return false;
      }

      @Override
      public boolean onDoubleTap(@NonNull MotionEvent e) {
        HotPostAdapter adapter = outerAdapter();
        // With doubleTapEnabled false, a double tap does nothing except being marked as handled.
        if (adapter.doubleTapEnabled) {
          toggleBookmark(adapter, itemView, heartIcon, true);
        }
        return true;
      }
    };

  }

  /**
   * Loads the heart drawable into the view. When it is ready, the view is shown and the scale
   * animator runs on it for 250 ms with an InvisibleAnimatorListener attached. Returning false
   * from either callback leaves Glide's normal handling in place, so the drawable is still set on
   * the view.
   */
  public final void loadHeartAnimation(final ImageView imageView) {
    com.bumptech.glide.Glide.with(imageView.getContext())
        .load(R.drawable.ic_heart).listener(new RequestListener() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target imageTarget, boolean isFirstResource) {
        return false;
      }

      @Override
      public boolean onResourceReady(Object resource, Object model,
          Target imageTarget, DataSource dataSource,
          boolean isFirstResource) {
        ViewKt.setVisible(imageView, true);
        Animator setAnimator = AnimatorInflater
            .loadAnimator(imageView.getContext(),
                R.animator.animator_scale);
        setAnimator.setDuration(250);
        setAnimator.setTarget(imageView);
        setAnimator.addListener(new InvisibleAnimatorListener(imageView));
        setAnimator.start();
        return false;
      }
    }).into(imageView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Rows of view type 0 or 1, and calls without payloads, always get a full bind. Other rows
    // skip the full bind. If the first payload is an Integer, 3 makes the like area invisible and
    // any other number makes it visible; for example, [3] hides and [5] shows. A non-Integer
    // payload changes nothing.
    if (!payloads.isEmpty() && getItemViewType(position) != 0) {
      if (getItemViewType(position) != 1) {
        if (payloads.get(0) != null && payloads.get(0) instanceof Integer) {
          HotPostViewHolder viewHolder = (HotPostViewHolder) holder;
          final int type = (Integer) payloads.get(0);
          final boolean hide;
          if (type == 3) {
            hide = true;
          } else {
            hide = false;
          }
          ViewKt.setInvisible(viewHolder.likeLayout, hide);
        }
        return;
      }
    }
    // Calls the two-argument bind, which runs the full bind.
    super.onBindViewHolder(holder, position);
  }

}
