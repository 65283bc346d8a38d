/*
 * Watches a row's horizontal tag list and requests that row's next page once the user stops
 * scrolling at its right end. The owning adapter keeps a hasMorePages flag per adapter position.
 * The flag is cleared before pendingListener is called, so a second idle event at the end does not
 * request the same page again. A missing flag counts as false.
 */
package app.ui.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.ui.binding2.IxtetiaSearchPatternBinding;

public final class IxtetiaScrollListener extends RecyclerView.OnScrollListener {
  public final TopIxtetia ixtetia;
  public final IxtetiaAdapter.IxtetiaViewHolder holder;
  public final IxtetiaAdapter owner;


  public IxtetiaScrollListener(IxtetiaAdapter.IxtetiaViewHolder holder, IxtetiaAdapter owner, TopIxtetia ixtetia) {
    this.holder = holder;
    this.owner = owner;
    this.ixtetia = ixtetia;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    int totalItems = 0;
    RecyclerView.Adapter adapter = ((IxtetiaSearchPatternBinding) holder.binding).tagList.getAdapter();

    if (adapter == null) {
      totalItems = 0;
    } else {
      totalItems = adapter.getItemCount();
    }

    if (!((IxtetiaSearchPatternBinding) holder.binding).tagList.canScrollHorizontally(1)
        && newState == RecyclerView.SCROLL_STATE_IDLE
        && Boolean.TRUE.equals(owner.hasMorePages.get(holder.getAbsoluteAdapterPosition()))) {

      owner.hasMorePages.put(holder.getAbsoluteAdapterPosition(), false);

      ResultCallback listener = owner.pendingListener;
      if (listener != null) {
        // The page index is (totalItems - 9) / 9 in integer division: 18 items give 1, 27 give 2,
        // and 9 give 0.
        listener.onResult(holder.getAbsoluteAdapterPosition(),
            ixtetia.getObjectId(),
            (totalItems - 9) / 9
        );
      }
    }
  }
}
