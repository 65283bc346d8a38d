/*
 * Shows design insight posts in a RecyclerView, with one row per post and an optional loading
 * footer row after the last post. Post rows bind the post and its position into a data-binding
 * layout and report taps through onItemClick, while the footer row binds nothing. A row's type
 * comes from comparing its position with the current list size, so getItemViewType, getItemCount
 * and the span lookup must all agree on that extra row. New pages are appended by addPosts, which
 * submits a fresh list so ListAdapter can diff it against the old one.
 */
package app.insight.design;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.BindingListAdapter;
import app.data.model.DiffCallback;
import app.ui.binding2.ItemDesignInsightPostBinding;
import app.ui.binding2.LoadMoreBinding;
import app.util.CommonUtils;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DesignPostAdapter extends ListAdapter<InsightDesignPost, RecyclerView.ViewHolder> {

    // When set, a loading footer (view type 2) follows the last post
    public boolean showFooter;

    /**
     * Receives the tapped post and the position it was bound at; it may be left null, in which
     * case taps are ignored.
     */
    public Function2<? super InsightDesignPost, ? super Integer, Unit> onItemClick;

    public DesignPostAdapter() {
        super(new DiffCallback());
    }

    /**
     * Click body for a post row; it reads onItemClick at tap time, so a callback set after binding
     * is still used.
     */
    public static final void onItemClicked(DesignPostAdapter adapter, InsightDesignPost post, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function2 callback = adapter.onItemClick;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(post, "post");
            callback.invoke(post, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Type 1 inflates a post row and type 2 a loading footer; any other type throws
        // NotImplementedError, so getItemViewType must return only these two.
        switch (viewType) {
            case 1:
                ItemDesignInsightPostBinding binding1 = ItemDesignInsightPostBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding1, "inflate(inflater, parent, false)");
                holder = new PostViewHolder(binding1);
                break;
            case 2:
                LoadMoreBinding binding2 = LoadMoreBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding2, "inflate(inflater, parent, false)");
                holder = new FooterViewHolder(binding2);
                break;
            default:
                throw new NotImplementedError("An operation is not implemented.");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Footer rows (type 2) fall through to default and bind nothing.
        switch (this.getItemViewType(position)) {
            case 1:
                InsightDesignPost post = this.getItem(position);
                PostViewHolder viewHolder = (PostViewHolder) holder;
                Intrinsics.checkNotNullExpressionValue(post, "post");
                Intrinsics.checkNotNullParameter(post, "post");
                viewHolder.binding.setInsightPost(post);
                viewHolder.binding.setPosition(position);
                View multipleImagesIcon = viewHolder.binding.thumbImage;
                Intrinsics.checkNotNullExpressionValue(multipleImagesIcon, "binding.imgHasMultipleImages");
                // A null image list is treated as empty, so such posts get no marker.
                List nailImages = post.getNailImages();
                if (nailImages == null) {
                    nailImages = EmptyList.INSTANCE;
                }

                // The marker is only shown for posts with more than one image
                multipleImagesIcon.setVisibility(nailImages.size() > 1 ? 0 : 8);
                viewHolder.binding.executePendingBindings();
                // The listener captures this bind's position, so a row that moves without being
                // rebound reports its old position.
                holder.itemView.setOnClickListener(it -> onItemClicked(this, post, position, it));
                break;
            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last post is the footer; e.g. with 24 posts, position 24
        // is type 2 and positions 0 to 23 are type 1.
        return position == this.getCurrentList().size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows even with showFooter set, so the footer never appears alone;
        // 24 posts with the footer give 25 rows.
        int size = super.getItemCount();
        if (size == 0) {
            return 0;
        } else {
            return this.showFooter ? size + 1 : size;
        }
    }

    @Override
    public void onCurrentListChanged(List<InsightDesignPost> previousList, List<InsightDesignPost> currentList) {
        // Passes the footer flag and both lists on, so the footer row can be updated when the post
        // list changes.
        BindingListAdapter.notifyFooterRow(this, this.showFooter, previousList, currentList);
    }

    public final void addPosts(List<InsightDesignPost> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        List<InsightDesignPost> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // The shown list is copied before appending, because ListAdapter ignores a submit of the
        // same list instance and would not diff changes made in place.
        List<InsightDesignPost> posts = CollectionsKt.toMutableList(currentList);
        posts.addAll(items);
        this.submitList(posts);
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(LoadMoreBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {

        public final ItemDesignInsightPostBinding binding;

        public PostViewHolder(ItemDesignInsightPostBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
