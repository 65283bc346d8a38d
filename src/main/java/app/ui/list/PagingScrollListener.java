/*
 * Asks the owning adapter's pagingListener for the next page of a row's recommended posts when
 * that row's post list comes to rest at its right end. It reads and clears the owner's
 * nextPageFlags entry for the position it was created with, so at most one request is made per
 * full page until the flag is set true again.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final IxtetiaListAdapter.IxtetiaViewHolder holder;
    public final IxtetiaListAdapter owner;
    public final int position;
    public final TopIxtetia item;

    public PagingScrollListener(IxtetiaListAdapter.IxtetiaViewHolder viewHolder, IxtetiaListAdapter ixtetiaListAdapter, int position, TopIxtetia topIxtetia) {
        this.holder = viewHolder;
        this.owner = ixtetiaListAdapter;
        this.position = position;
        this.item = topIxtetia;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.Adapter adapter = this.holder.binding.tagList.getAdapter();
        // The shown post count is read before the checks and later converted into a page index.
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // canScrollHorizontally(1) is false once no more content lies to the right. The listener
        // acts only when the list is idle there and the row's flag is true.
        if (!this.holder.binding.tagList.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE && Intrinsics.areEqual(this.owner.nextPageFlags.get(Integer.valueOf(this.position)), Boolean.TRUE)) {
            // The flag is cleared before the callback, so later idle events at the end do not
            // request the same page again.
            this.owner.nextPageFlags.put(Integer.valueOf(this.position), Boolean.FALSE);
            ResultCallback pagingListener = this.owner.pagingListener;
            if (pagingListener != null) {
                int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
                String objectId = this.item == null ? null : this.item.getObjectId();
                if (objectId == null) {
                    objectId = "";
                }
                // The page index counts 9-post pages after the first: 18 posts shown gives (18 -
                // 9) / 9 = 1, and 27 gives 2. An ixtetia with no object id is sent as an empty
                // string.
                pagingListener.onResult(absoluteAdapterPosition, objectId, (itemCount - 9) / 9);
            }
        }
    }
}
