/*
 * Lets the design grid in DesignListFragment answer SharedTransitionHelper's callbacks, so a
 * return transition lands on the card the user ended on. When asked, scrollTo moves the
 * RecyclerView to the post's adapter position. It then waits for the next pre-draw before resuming
 * the activity's postponed transition. mapElements looks up that card's view holder and offers its
 * thumbnail image under the first transition name. The lookup finds nothing unless the card at
 * that position has been laid out, which is what the scroll is there to bring about.
 */
package app.customer.design;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import app.designs.list.card.PostViewHolder;
import app.data.model.BindingViewHolder;
import app.ui.binding2.CustomerListDesignsBinding;
import app.ui.binding2.ItemFavoriteDesignBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class GridTransitionHandler implements SharedTransitionHelper.TransitionCallback {
    public final DesignListFragment fragment;

    @Override
    public void mapElements(List<String> names, Map<String, View> sharedElements, int position) {
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
        RecyclerView recycler = ((CustomerListDesignsBinding) this.fragment.binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recycler, "binding.rvDesigns");
        Intrinsics.checkNotNullParameter(recycler, "view");
        // Null when no view is bound at this position, for example when the card is still off
        // screen; then the map is left as the base callback built it.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recycler.findViewHolderForAdapterPosition(position);
        BindingViewHolder postViewHolder = (PostViewHolder) (!(findViewHolderForAdapterPosition instanceof RecyclerView.ViewHolder) ? null : findViewHolderForAdapterPosition);
        if (postViewHolder != null) {
            // Only the first transition name is used; SharedElementMapper calls this only with a
            // non-empty list, so get(0) has an element.
            String name = names.get(0);
            AppCompatImageView appCompatImageView = ((ItemFavoriteDesignBinding) postViewHolder.binding).fourthImageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewHolder.binding.ivThumbnail");
            sharedElements.put(name, appCompatImageView);
        }
    }

    @Override
    public void scrollTo(int position) {
        ((CustomerListDesignsBinding) this.fragment.binding).recyclerView.scrollToPosition(position);
        RecyclerView recyclerView = ((CustomerListDesignsBinding) this.fragment.binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDesigns");
        // Resuming the postponed transition waits for the next pre-draw, after the scroll has been
        // laid out, so the card at this position exists when elements are mapped.
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(recyclerView, new StartTransitionRunnable(recyclerView, this.fragment)), "View.doOnPreDraw(\n    cr…dd(this) { action(this) }");
    }

    public GridTransitionHandler(DesignListFragment designListFragment) {
        this.fragment = designListFragment;
    }
}
