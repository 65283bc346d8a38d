/*
 * Shows ixtetia search results in a RecyclerView. For each row, onCreateViewHolder inflates a
 * SearchIxtetiaItemBinding and wraps it in an IxtetiaViewHolder that keeps the adapter's listener.
 * onBindViewHolder hands that row's item to the holder. The holder sets the item on the binding
 * and applies it at once. It then installs a click handler that ignores rapid repeat taps and
 * otherwise reports the item through SearchIxtetiaClickListener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;

import app.data.model.DiffCallback;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.ui.binding2.SearchIxtetiaItemBinding;

/**
 * ListAdapter for ixtetia search results. Row diffing is done by DiffCallback.
 */
public final class IxtetiaListAdapter2 extends ListAdapter {
    /**
     * Given to every view holder when it is created, so all rows report clicks to this one
     * listener for the adapter's whole life.
     */
    public final IxtetiaListAdapter2.SearchIxtetiaClickListener callback;

    public IxtetiaListAdapter2(SearchIxtetiaClickListener callback) {
        super(new DiffCallback());
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns IxtetiaViewHolder.
        IxtetiaViewHolder itemHolder = (IxtetiaViewHolder) holder;
        // getItem returns the item from the current submitted list. Rows are assumed to be
        // SearchIxtetiaItem.
        SearchIxtetiaItem item = (SearchIxtetiaItem) this.getItem(position);
        itemHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        SearchIxtetiaItemBinding binding = SearchIxtetiaItemBinding.inflate(inflater, parent, false);
        IxtetiaListAdapter2.SearchIxtetiaClickListener listener = this.callback;
        return new IxtetiaViewHolder(binding, listener);
    }

    public interface SearchIxtetiaClickListener {
        void onIxtetiaClick(SearchIxtetiaItem ixtetia);
    }

    public static final class IxtetiaViewHolder extends RecyclerView.ViewHolder {
        public final SearchIxtetiaItemBinding binding;
        public final IxtetiaListAdapter2.SearchIxtetiaClickListener callback;

        public IxtetiaViewHolder(SearchIxtetiaItemBinding binding, SearchIxtetiaClickListener callback) {
            super(binding.getRoot());
            this.binding = binding;
            this.callback = callback;
        }

        /**
         * When AppUtils.isRapidClick() returns true the tap is dropped; otherwise the item
         * captured at bind time goes to this holder's listener.
         */
        public static final void onItemClick(IxtetiaViewHolder holder, SearchIxtetiaItem item, View view) {
            if (AppUtils.isRapidClick()) {
                return;
            }
            holder.callback.onIxtetiaClick(item);
        }

        /**
         * executePendingBindings pushes the new item into the views immediately, so a recycled row
         * does not briefly show the previous item's data.
         */
        private final void bind(SearchIxtetiaItem item) {
            SearchIxtetiaItemBinding binding = this.binding;
            binding.setItem(item);
            binding.executePendingBindings();
            // A new listener is made on every bind and captures the current item, so a holder
            // reused for another position reports its new item.
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IxtetiaViewHolder.onItemClick(IxtetiaViewHolder.this, item, view);
                }
            });
            // The container is hidden for every row.
            binding.container.setVisibility(View.GONE);
        }
    }
}
