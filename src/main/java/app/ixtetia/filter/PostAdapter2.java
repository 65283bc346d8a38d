/*
 * Shows posts as thumbnail tiles. Each tile has a marker for multi-image posts and an optional
 * price label, and when footerCount is positive the last row also holds a footer inflated from a
 * ViewStub. Every tile's frame is tagged with its adapter position, and its thumbnail gets a
 * position-based transition name for shared-element transitions. The one itemClickListener is
 * attached to each row when its holder is created.
 */
package app.ixtetia.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.ui.binding2.ItemIxtetiaPagePostBinding;

public class PostAdapter2 extends RecyclerView.Adapter<PostAdapter2.PostViewHolder> {

    /**
     * Read only in the PostViewHolder constructor, so it must be set before rows are created. A
     * later assignment does not reach existing holders.
     */
    public View.OnClickListener itemClickListener;
    public ArrayList<PostDetail> posts;
    /**
     * Starts at -1. Only whether it is above 0 matters: then the last post row shows the footer.
     * getItemCount does not add it, so the footer lives inside that last post row.
     */
    public int footerCount;

    public PostAdapter2(ArrayList<PostDetail> posts) {
        super();
        this.posts = posts;
        footerCount = -1;
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        PostDetail item = posts.get(position);
        // The tag stores the adapter position so click handling can map the frame back to its
        // post.
        holder.binding.frameLayout.setTag(Integer.valueOf(holder.getAdapterPosition()));
        AppUtils.loadImageUncached(item.getThumbnail(), holder.binding.roundedImageView);
        List nailImages = item.getNailImages();
        // The marker shows only for two or more nail images; a null list counts as empty.
        holder.binding.imageView.setVisibility((nailImages == null ? Collections.emptyList() : nailImages).size() > 1 ? View.VISIBLE : View.GONE);
        // A ViewStub can be inflated only once, so the first time inflates it and later binds just
        // make it visible again. Any other row hides an inflated footer left over from recycling.
        if (footerCount > 0 && holder.getAdapterPosition() == getItemCount() - 1) {
            ViewStubProxy stub = holder.binding.viewStub;
            if (!stub.isInflated()) {
                ViewStub viewStub = stub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            } else {
                View root = stub.getRoot();
                if (root != null) {
                    root.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ViewStubProxy stub = holder.binding.viewStub;
            if (stub.isInflated()) {
                // hide view
                View root = stub.getRoot();
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
            }
        }
        // A price of 0 or less hides the label. For example, 3000 is shown through
        // AppUtils.formatCurrency.
        if (item.getTaggedMenuPrice() > 0) {
            holder.binding.textView.setText(AppUtils.formatCurrency(Integer.valueOf(item.getTaggedMenuPrice())));
            holder.binding.textView.setVisibility(View.VISIBLE);
        } else {
            // hide price
            holder.binding.textView.setVisibility(View.GONE);
        }

        ImageView imageView = holder.binding.roundedImageView;
        // The name is built from the bind position with a string resource, so it gives each tile a
        // distinct transition name for shared-element transitions.
        imageView.setTransitionName(imageView.getContext().getString(R.string.shared_element_post_parent, Integer.valueOf(position)));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemIxtetiaPagePostBinding binding = ItemIxtetiaPagePostBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PostViewHolder(binding);
    }

    public final class PostViewHolder extends RecyclerView.ViewHolder {

        public final ItemIxtetiaPagePostBinding binding;

        public PostViewHolder(ItemIxtetiaPagePostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(itemClickListener);
        }
    }
}
