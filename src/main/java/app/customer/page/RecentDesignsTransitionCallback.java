/*
 * Supplies the shared-element mapping and scroll step used when a design transition returns to the
 * recent-designs list held in the fragment's recyclerThree. mapElements finds the holder laid out
 * at the current adapter position and maps the first transition name to its thumbnail view.
 * scrollTo moves the list to a position, then waits for the next pre-draw before resuming the
 * postponed enter transition of the fragment's activity. Both methods read the fragment's binding,
 * which must be non-null when they run, or checkNotNull throws.
 */
package app.customer.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.customer.design.SharedTransitionHelper;
import app.designs.list.card.PostViewHolder;
import app.ui.binding2.CustomerPageBinding;
import app.ui.binding2.ItemFavoriteDesignBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class RecentDesignsTransitionCallback implements SharedTransitionHelper.TransitionCallback {
  public RecentDesignsTransitionCallback(CustomerPageNewFragment fragment) {
    this.fragment = fragment;
  }
  
  public final CustomerPageNewFragment fragment;

  @Override public void mapElements(List<String> names,
      Map<String, View> sharedElements, int currentPosition) {
    Intrinsics.checkNotNullParameter(names, "names");
    Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
    ViewBinding binding = fragment.binding;
    Intrinsics.checkNotNull(binding);
    RecyclerView recyclerThree = ((CustomerPageBinding) binding).recyclerThree;
    Intrinsics.checkNotNullExpressionValue(recyclerThree, "binding.rvRecentDesigns");
    Intrinsics.checkNotNullParameter(recyclerThree, "view");
    // findViewHolderForAdapterPosition returns null when the item at currentPosition is not laid
    // out, for example after scrolling far away; the instanceof test then yields null and
    // sharedElements is left unchanged.
    RecyclerView.ViewHolder holder = recyclerThree.findViewHolderForAdapterPosition(currentPosition);
    PostViewHolder viewHolder =
        (PostViewHolder) (!(holder instanceof RecyclerView.ViewHolder) ? null : holder);
    if (viewHolder != null) {
      ItemFavoriteDesignBinding postBinding = (ItemFavoriteDesignBinding) viewHolder.binding;
      AppCompatImageView thumbnail = postBinding.fourthImageView;
      Intrinsics.checkNotNullExpressionValue(thumbnail, "viewHolder.binding.ivThumbnail");
      // Only names.get(0) is mapped, so when a holder is found names must hold at least one entry,
      // or get(0) throws IndexOutOfBoundsException.
      sharedElements.put(names.get(0), thumbnail);
    }

  }

  @Override public void scrollTo(int position) {
      // scrollToPosition only requests the scroll and the layout happens on a later pass, which is
      // why the transition resume below waits for a pre-draw instead of running here.
      ViewBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((CustomerPageBinding) binding).recyclerThree.scrollToPosition(position);
      ViewBinding currentBinding = fragment.binding;
      Intrinsics.checkNotNull(currentBinding);
      RecyclerView recyclerThree = ((CustomerPageBinding) currentBinding).recyclerThree;
      Intrinsics.checkNotNullExpressionValue(recyclerThree, "binding.rvRecentDesigns");
      // Resume the postponed enter transition once the list has been laid out
      Intrinsics.checkNotNullExpressionValue(
          OneShotPreDrawListener.add(recyclerThree, new RecentDesignsPostponeTransitionAction(recyclerThree, this.fragment)),
          "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
  }
}
