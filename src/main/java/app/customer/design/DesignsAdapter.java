/*
 * Paging adapter that shows PostDetail items as PostViewHolder cards inflated from
 * ItemFavoriteDesignBinding. Its diff treats contents as unchanged only if bookmark state,
 * thumbnail, tagged menu price and bookmark count all match. The firstLoad and animateChanges
 * flags are copied onto each holder at creation and again at bind time. A Boolean payload
 * refreshes only the bookmark, and an Integer payload toggles favorite and count visibility.
 */
package app.customer.design;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.data.model.DiffCallback;
import app.designs.list.card.PostViewHolder;
import app.ui.binding2.ItemFavoriteDesignBinding;

public final class DesignsAdapter extends PagingDataAdapter<PostDetail, RecyclerView.ViewHolder> {

    public final boolean showBookmark;
    /**
     * Copied to each holder's showFavorite; a change reaches a holder only on its next create or
     * bind.
     */
    public boolean animateChanges;
    /**
     * Copied to each holder's showCount, in the same way as animateChanges.
     */
    public boolean firstLoad;
    /**
     * Must be set before holders are created, because onCreateViewHolder passes the current value
     * and later changes do not reach existing holders.
     */
    public DesignsItemListener itemListener;

    public interface DesignsItemListener extends PostViewHolder.PostActionListener {}

    public DesignsAdapter(boolean showBookmark) {
        super(new DiffCallback<PostDetail>() {
            @Override
            public boolean areContentsTheSame(PostDetail oldItem, PostDetail newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.isBookmark() == newItem.isBookmark()
                        && Intrinsics.areEqual(oldItem.getThumbnail(), newItem.getThumbnail())
                        && oldItem.getTaggedMenuPrice() == newItem.getTaggedMenuPrice()
                        && oldItem.getBookmarkCount() == newItem.getBookmarkCount();
            }
        });
        this.showBookmark = showBookmark;
        this.animateChanges = true;
        this.firstLoad = true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PostDetail item = (PostDetail) getItem(position);
        // Paging returns null for placeholders, and those are left unbound.
        if (item != null) {
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            ((PostViewHolder) holder).showCount = this.firstLoad;
            postViewHolder.showFavorite = this.animateChanges;
            postViewHolder.bind(item);
            postViewHolder.bindFavoriteCount(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemFavoriteDesignBinding inflate = ItemFavoriteDesignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        PostViewHolder postViewHolder = new PostViewHolder(inflate, this.showBookmark, this.itemListener);
        postViewHolder.showCount = this.firstLoad;
        postViewHolder.showFavorite = this.animateChanges;
        return postViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full rebind, which the base adapter routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        Object countPayload = null;
        // Only the first payload is read; any further payloads in the same batch are ignored.
        Object q = CollectionsKt.firstOrNull(payloads);
        Boolean bookmarkPayload = q instanceof Boolean ? (Boolean) q : null;
        if (bookmarkPayload != null) {
            boolean allowBookmark = bookmarkPayload;
            PostDetail item = (PostDetail) getItem(position);
            if (item != null) {
                PostViewHolder postViewHolder = (PostViewHolder) holder;
                postViewHolder.showFavorite = this.animateChanges;
                postViewHolder.showCount = this.firstLoad;
                postViewHolder.updateBookmark(item, allowBookmark);
            }
        }
        Object q2 = CollectionsKt.firstOrNull(payloads);
        if (q2 instanceof Integer) {
            countPayload = q2;
        }
        Integer num = (Integer) countPayload;
        // Both calls get true only for the value 3; for example, a payload of 2 passes false to
        // both.
        if (num != null) {
            int intValue = num.intValue();
            ((PostViewHolder) holder).updateFavoriteVisibility(intValue == 3);
            ((PostViewHolder) holder).updateCountVisibility(intValue == 3);
        }
    }

    /** The item at the position; like the adapter's own reads, this also triggers loading nearby pages. */
    public final PostDetail itemAt(int position) {
        return getItem(position);
    }
}
