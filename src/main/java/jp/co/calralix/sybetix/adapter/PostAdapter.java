/*
 * Drives a list of posts whose first entry can be a header holding a list of recommended posts,
 * shown in a nested three-column grid. Each post row shows a thumbnail, like counter, price and an
 * optional see-more footer. A like can come from a double tap on the thumbnail or a tap on the
 * counter; both go through handleLikeTap or CloudApi.unlikePost. The adapter-wide
 * bookmarkInProgress flag lets only one like or unlike request run at a time, and onBookmarkResult
 * or onUnbookmarkResult clears it. Rows find their post through the adapter position stored as the
 * root view's tag in bindItem.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.booking.data.CloudApi;
import app.event.FilterEventBus;
import app.ui.list.BaseListAdapter;
import app.ui.list.ImageLoadAnimListener;
import app.ui.list.PostAdapterCallback;
import app.ui.list.PostBookmarkCallback;
import app.ui.list.RecommendPostAdapter;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;

public class PostAdapter extends BaseListAdapter {
    static {
        new DecelerateInterpolator();
        new AccelerateInterpolator();
    }

    /**
     * Set to true when a like or unlike request starts, and reset only in onBookmarkResult or
     * onUnbookmarkResult. While it is true, every tap that would start a request returns early.
     * One flag covers the whole list, so a pending request on one post blocks likes on all posts.
     */
    public boolean bookmarkInProgress = false;

    public boolean showLikeCount = true;
    /**
     * Only compared with zero. Any positive value shows the see-more layout on the last row, and
     * the default -1 shows it on none.
     */
    public int seeMoreIndex = -1;
    /**
     * Read once in createItemHolder, so a change affects only holders created afterwards.
     */
    public boolean allowDoubleTap = false;

    public RecommendPostAdapter.OnActionListener photoListener;
    /**
     * A new instance replaces this one on every bindHeader call.
     */
    public RecommendPostAdapter postPhotoAdapter;


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvPostPhoto)
        public RecyclerView rvPostPhoto;

        @BindView(R.id.llTopGuide)
        public LinearLayout llTopGuide;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, not static, because its listeners read the adapter's context, items and
     * bookmarkInProgress.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public AppCompatImageView thumbnailView;
        public AppCompatTextView likeCountView;
        public AppCompatImageView likeIconView;
        public LinearLayoutCompat likeCountLayout;
        public LinearLayoutCompat seeMoreLayout;
        public AppCompatImageView heartView;
        public View.OnClickListener itemClickListener;
        public AppCompatTextView priceView;
        public AppCompatImageView multipleImagesIcon;
        public AppCompatTextView checkView;
        public boolean doubleTapEnabled = false;
        /**
         * A double tap likes the post only when doubleTapEnabled is set. A single tap is confirmed
         * only after the double-tap timeout, so item clicks on the thumbnail come with a short
         * delay.
         */
        public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapEnabled) return true;
                handleLikeTap(getOuterAdapter(), rootView, heartView, true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The thumbnail's touch listener consumes every event, so the row's own click
                // listener does not fire there; the click is forwarded from here instead.
                if (itemClickListener != null) itemClickListener.onClick(rootView);
                return super.onSingleTapConfirmed(e);
            }
        };
        /**
         * Field initializers run in order, so gestureListener is already assigned when this
         * detector is built. Swapping the two declarations would hand the detector a null
         * listener.
         */
        public final GestureDetector gestureDetector = new GestureDetector(context, gestureListener);

        public PostViewHolder(View view, View.OnClickListener listener, boolean doubleTapEnabled) {
            super(view);
            rootView = view;
            itemClickListener = listener;
            this.doubleTapEnabled = doubleTapEnabled;
            thumbnailView = view.findViewById(R.id.img_hot_post_thumnail);
            likeCountView = view.findViewById(R.id.tv_hot_post_like_count);
            likeIconView = view.findViewById(R.id.img_hot_post_like_count);
            likeCountLayout = view.findViewById(R.id.ln_hot_post_like_count);
            seeMoreLayout = view.findViewById(R.id.see_more_lnl);
            heartView = view.findViewById(R.id.img_heart);
            AppCompatImageView bookmarkView = view.findViewById(R.id.img_bookmark);
            priceView = view.findViewById(R.id.post_price);
            checkView = view.findViewById(R.id.position_item_check);
            multipleImagesIcon = view.findViewById(R.id.imgHasMultipleImages);
            rootView.setOnClickListener(listener);

            thumbnailView.setOnTouchListener((v, event) -> {
                gestureDetector.onTouchEvent(event);
                return true;
            });
            // A bookmarked post is unliked here without needing a current user or showing an
            // animation. A post that is not bookmarked goes through handleLikeTap as a counter
            // tap, which checks the network and the flag again.
            likeCountLayout.setOnClickListener(v -> {
                if (!AppUtils.isNetworkAvailable(context)) return;
                if (bookmarkInProgress) return;
                // The tag is the adapter position written in bindItem. It indexes items directly,
                // header entry included.
                int index = (int) rootView.getTag();
                PostDetail post = (PostDetail) items.get(index);
                if (!post.isBookmark()) {
                    handleLikeTap(PostAdapter.this, rootView, heartView, false);
                } else {
                    bookmarkInProgress = true;
                    CloudApi.unlikePost(post.getObjectId(), new PostBookmarkCallback(this, post));
                }
            });
        }

        /**
         * Clears the flag even when the request failed. Only a successful unlike posts a
         * FilterEventBus event, with false.
         */
        public void onUnbookmarkResult(PostDetail post, Boolean bookmark, ParseException e) {
            bookmarkInProgress = false;
            if (e == null) {
                EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), false));
            }
        }

        /**
         * Gives the anonymous gesture listener access to the enclosing adapter for the static
         * handleLikeTap.
         */
        final PostAdapter getOuterAdapter() {
            return PostAdapter.this;
        }
    }

    /**
     * When a header is used, items holds an ArrayList of recommended posts at index 0 and
     * PostDetail objects after it.
     */
    public PostAdapter(Context ctx, ArrayList<Object> items, RecyclerView.LayoutManager lm, int topOffset, int bottomOffset) {
        super(ctx, items, lm, topOffset, bottomOffset);

    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return new HeaderViewHolder(inflater.inflate(R.layout.item_add_recommend_posts, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // allowDoubleTap is copied into the holder at this point.
        return new PostViewHolder(inflateItemView(R.layout.post_item, parent), itemClickListener, allowDoubleTap);
    }


    /**
     * Builds a fresh nested adapter from the list at this position, with load-more turned off.
     * rvPostPhoto must already have a layout manager, or requireNonNull throws, and it must be a
     * GridLayoutManager for the span-count cast. The list must be non-empty, because its first
     * entry chooses whether the top guide is shown.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        ArrayList<PostDetail> postDetails = (ArrayList<PostDetail>) items.get(position);
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

        postPhotoAdapter = new RecommendPostAdapter(context, postDetails, Objects.requireNonNull(viewHolder.rvPostPhoto.getLayoutManager()), photoListener);
        postPhotoAdapter.setLoadMoreEnabled(false);
        viewHolder.rvPostPhoto.setAdapter(postPhotoAdapter);
        viewHolder.rvPostPhoto.setHasFixedSize(true);
        ((GridLayoutManager) viewHolder.rvPostPhoto.getLayoutManager()).setSpanCount(3);

        // A null first entry means there are no recommended posts yet, so the guide is shown in
        // their place.
        if (postDetails.get(0) != null) {
            viewHolder.llTopGuide.setVisibility(View.GONE);
        } else {
            viewHolder.llTopGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like action shared by double tap and the like counter. With no current ParseUser the heart
     * only animates, even offline. A request starts only for a post not yet bookmarked, so tapping
     * a liked post only animates and tracks.
     */
    public static void handleLikeTap(PostAdapter adapter, View rootView, ImageView heartView, boolean isDoublTap) {
        if (ParseUser.getCurrentUser() == null) {
            adapter.animateHeart(heartView);
            return;
        }
        // Offline, a signed-in user's tap does nothing at all, not even the animation.
        if (!AppUtils.isNetworkAvailable(adapter.context)) return;

        if (adapter.bookmarkInProgress) return;
        int index = (int) rootView.getTag();
        // The animation runs before the bookmark check, so tapping an already liked post still
        // animates.
        adapter.animateHeart(heartView);
        PostDetail post = (PostDetail) adapter.items.get(index);
        // Both sources report the same "post_list" screen and differ only in the event tracked.
        if (isDoublTap) {
            AnalyticsTracker.getInstance(rootView.getContext()).trackLikePostDoubleTap("post_list");
        } else {
            AnalyticsTracker.getInstance(rootView.getContext()).trackLikePost("post_list");
        }
        if (!post.isBookmark()) {
            // The flag is set before the request starts, so a second tap arriving while it is
            // pending returns at the check above.
            adapter.bookmarkInProgress = true;
            CloudApi.setBookmark(AppUtils.getActivity(adapter.context), post.getObjectId(), new PostAdapterCallback(adapter, post));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        PostDetail postDetail = (PostDetail) items.get(position);

        ImageView thumbnailView = viewHolder.thumbnailView;
        // The header is subtracted so names count posts only. With a header, position 3 becomes
        // post index 2.
        thumbnailView.setTransitionName(thumbnailView.getContext().getString(R.string.shared_element_post_parent, position - (headerEnabled ? 1 : 0)));

        // Read back by the like handlers to find this row's post in items.
        viewHolder.rootView.setTag(position);

        String likeCount = postDetail.getBookmarkCountShorted();
        viewHolder.likeCountView.setText(likeCount);
        // The multi-image badge appears only with two or more nail images. A null list or a single
        // image hides it.
        ViewKt.setVisible(viewHolder.multipleImagesIcon, postDetail.getNailImages() != null && postDetail.getNailImages().size() > 1);

        viewHolder.likeIconView.setSelected(postDetail.isBookmark());
        ViewKt.setVisible(viewHolder.likeCountLayout, showLikeCount);

        String imageUrl = postDetail.getThumbnail();

        // Without a thumbnail, the pending Glide request and the drawable are both cleared, so a
        // recycled row does not keep the previous post's image.
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).into(viewHolder.thumbnailView);
        } else {
            Glide.with(context).clear(viewHolder.thumbnailView);
            viewHolder.thumbnailView.setImageDrawable(null);
        }
        // Example: with seeMoreIndex 1 and getItemCount() returning 10, only position 9 shows the
        // layout.
        if (seeMoreIndex > 0 && position == getItemCount() - 1) {
            viewHolder.seeMoreLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seeMoreLayout.setVisibility(View.GONE);
        }

        // A price of zero or less hides the price label instead of showing a formatted zero.
        if (postDetail.getTaggedMenuPrice() > 0) {
            viewHolder.priceView.setText(AppUtils.formatCurrency(postDetail.getTaggedMenuPrice()));
            viewHolder.priceView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.priceView.setVisibility(View.GONE);
        }
        viewHolder.checkView.setVisibility(View.GONE);
    }

    /**
     * A full rebind happens when there are no payloads or the view type is 0 or 1. Other rows look
     * only at the first payload, and a payload that is not an Integer changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {

        if (payloads.isEmpty() || getItemViewType(position) == 0 || getItemViewType(position) == 1) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // Partial update of a post item: an Integer payload of 3 hides the like counter
        if (payloads.get(0) != null
                && payloads.get(0) instanceof Integer) {
            // Any Integer other than 3 shows the counter again. setInvisible keeps the counter's
            // space in the layout, unlike GONE.
            boolean isHidden = (int) payloads.get(0) == 3;
            ViewKt.setInvisible(((PostViewHolder) holder).likeCountLayout, isHidden);
        }
    }

    /**
     * Loads the heart drawable into the given view through Glide, with an ImageLoadAnimListener
     * built from this adapter and the view attached to the load.
     */
    public final void animateHeart(ImageView view) {
        Glide.with(view.getContext())
                .load(R.drawable.ic_heart)
                .listener(new ImageLoadAnimListener(this, view))
                .into(view);
    }

    /**
     * Assumes index 0 holds the header's list. Any other entry there fails the cast.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<PostDetail> getRecommendPosts() {
        return (ArrayList<PostDetail>) items.get(0);
    }

    /**
     * Clears the flag whether or not the request failed. Only a successful like posts a
     * FilterEventBus event, with true.
     */
    public void onBookmarkResult(PostDetail post, Boolean bookmark, ParseException e) {
        bookmarkInProgress = false;
        if (e == null) {
            EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), true));
        }
    }
}
