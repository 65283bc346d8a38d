/*
 * Base ListAdapter for DiffItem rows that adds one load-more footer row after the items.
 * getItemCount adds the footer only for a non-empty list with hasFooter set, and getItemViewType
 * marks the row at index size as LOADMORE_ITEM. onCreateViewHolder and onBindViewHolder route by
 * type to the footer holder or the subclass's item hooks. onCurrentListChanged reports the
 * footer's own insertion or removal.
 */
package app.data.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding2.LoadMoreBinding;

public abstract class BindingListAdapter<T extends DiffItem<T>> extends
        ListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and the grid span lookup.
     */
    private static final int EMPTY = 0;
    private static final int LOADMORE_ITEM = 1;
    private static final int NORMAL_ITEM = 2;

    public final Context context;
    @Nullable
    public ItemClickListener<T> itemClickListener;
    /**
     * Starts as a LinearLayoutManager; a GridLayoutManager must be assigned before
     * setHasFooter(true) is called for the full-width footer span to be installed.
     */
    public RecyclerView.LayoutManager layoutManager;
    public final LayoutInflater inflater;
    public boolean hasFooter;
    public boolean loadingMore;

    public BindingListAdapter(Context context) {
        super(new DiffCallback<>());
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        inflater = LayoutInflater.from(this.context);
        setHasFooter(true);
    }

    public final void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
        if (layoutManager instanceof GridLayoutManager && hasFooter) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one span, while the footer spans the whole row: with a spanCount
                    // of 3 and five items, positions 0 to 4 take 1 span each and position 5 takes
                    // 3.
                    switch (getItemViewType(position)) {
                        case NORMAL_ITEM:
                            return 1;
                        case EMPTY:
                        case LOADMORE_ITEM:
                            return ((GridLayoutManager) layoutManager).getSpanCount();
                    }
                    return -1;
                }
            });
        }
    }

    @NonNull
    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    @NonNull
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    public abstract void bindItemViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            final int position
    );

    @Override
    public int getItemCount() {
        // An empty list gives 0 even with hasFooter, so the footer never shows alone; 4 items give
        // 5 with the footer and 4 without it.
        int count = 0;
        int currSize = getCurrentList().size();
        if (currSize != 0) {
            count += currSize;
            if (hasFooter) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList) {
        notifyFooterRow(this, hasFooter, previousList, currentList);
    }

    /**
     * For adapters that show their footer row only beside items: the list's diff reports the items
     * only, while the footer comes with the first item and goes with the last one, so its
     * insertion or removal is reported here.
     */
    public static void notifyFooterRow(RecyclerView.Adapter<?> adapter, boolean hasFooter,
            List<?> previousList, List<?> currentList) {
        // Acts only when emptiness flips. Going from 0 to 3 items inserts at position 3, after the
        // new items. Going from 3 to 0 removes position 0, where the footer sits once the diff has
        // removed the items.
        if (hasFooter && previousList.isEmpty() != currentList.isEmpty()) {
            if (currentList.isEmpty()) {
                adapter.notifyItemRemoved(0);
            } else {
                adapter.notifyItemInserted(currentList.size());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index equal to the list size, one past the last item, is the footer: with 4 items,
        // position 4 is LOADMORE_ITEM and positions 0 to 3 are NORMAL_ITEM.
        if (position == 0) {
            return NORMAL_ITEM;
        } else if (position == getCurrentList().size()) {
            return LOADMORE_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case LOADMORE_ITEM:
                // Binding the footer row clears loadingMore; the footer itself gets no data.
                if (loadingMore) {
                    loadingMore = false;
                }
                break;
            case NORMAL_ITEM:
                // Because the footer comes after the items, the position equals the item's index
                // in getCurrentList.
                bindItemViewHolder(holder, position);
                break;
            case EMPTY:
                return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case LOADMORE_ITEM:
                // The footer holder is built here from LoadMoreBinding rather than by the
                // subclass.
                final LoadMoreBinding binding = LoadMoreBinding.inflate(inflater, parent, false);
                holder = new LoadMoreViewHolder(binding);
                break;
            case NORMAL_ITEM:
                holder = createItemViewHolder(parent);
                break;
            case EMPTY:
                // createFooterViewHolder serves EMPTY and any unknown type.
                holder = createFooterViewHolder(parent);
                break;
            default:
                holder = createFooterViewHolder(parent);
        }
        return holder;
    }

}
