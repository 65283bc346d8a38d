/*
 * Base RecyclerView adapter that lays out a list of items, followed by one loader row when the
 * list is non-empty and load-more is on. getItemCount and getItemViewType decide the row kinds,
 * and onCreateViewHolder and onBindViewHolder dispatch on them. Subclasses supply createItemHolder
 * and bindItem for normal rows and may override the header hooks. With a GridLayoutManager,
 * setLoadMoreEnabled installs a span lookup so loader and header rows take spanSize columns while
 * normal rows take one; with a StaggeredGridLayoutManager the loader view is marked full-span
 * instead.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.booking.data.ResourceLists;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types returned by getItemViewType; the header type is only reported for position 0
     * when headerEnabled is true.
     */
    private static final int ITEM_HEADER = 0;
    private static final int MORE_LOADER = 1;
    private static final int NORMAL_ITEM = 2;

    public LayoutInflater inflater;
    public Context context;

    public View.OnClickListener itemClickListener;
    public ArrayList<T> items;
    public RecyclerView.LayoutManager layoutManager;

    public int pageSize;
    /**
     * Columns taken by header and loader rows in the grid span lookup; the lookup reads this field
     * each time it runs, so a later change applies on the next layout.
     */
    public int spanSize;

    // Header related
    public boolean headerEnabled = false;
    // More loader related
    public boolean loadMoreEnabled;
    /**
     * Cleared by onBindViewHolder whenever the loader row is bound.
     */
    public boolean isLoading;

    public BaseListAdapter(Context context, ArrayList<T> items, RecyclerView.LayoutManager layoutManager) {
        // With a null context the constructor returns at once, leaving every field at its default,
        // including a null items list and loadMoreEnabled false.
        if (context == null) {
            return;
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // layoutManager has to be assigned before setLoadMoreEnabled runs below, because that call
        // checks it to install the grid span lookup.
        this.layoutManager = layoutManager;

         // Defaults: header and loader rows span one column, and pageSize is taken from
         // ResourceLists.screenWidth.
         spanSize = 1;
         pageSize = ResourceLists.screenWidth;

        // default support load more
        setLoadMoreEnabled(true);
    }

    public BaseListAdapter(Context context, ArrayList<T> items, RecyclerView.LayoutManager layoutManager, int spanSize, int pageSize) {
        if (context == null) {
            return;
        }

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutManager = layoutManager;

        this.spanSize = spanSize;
        this.pageSize = pageSize;

        // default support load more
        setLoadMoreEnabled(true);
    }

    public void clearItems() {
        // The count is read before clearing, since getItemCount drops to zero once items is empty;
        // for 5 items with load-more on, positions 0 to 5 are reported removed.
        int size = getItemCount();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    // 1-Header
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        // The default header hook returns no holder, so a subclass that sets headerEnabled needs
        // to override it and bindHeader.
        return null;
    }

    // 2-Item
    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    /**
     * Inflates with attachToRoot false, so the view gets layout params generated by parent but is
     * left for RecyclerView to add.
     */
    public View inflateItemView(int layoutResId, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);
    }

    public void bindHeader(RecyclerView.ViewHolder holder, int position) {

    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public void notifyItemsInserted(int positionStart, int itemCount) {
        super.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The span lookup is installed only for a GridLayoutManager and only when enabling;
        // disabling keeps any lookup already set.
        this.loadMoreEnabled = enabled;

        // for gridLayoutManager
        if(layoutManager != null
                && layoutManager instanceof GridLayoutManager
                && loadMoreEnabled) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Spans follow the row kind: with spanSize 3 and 5 items plus the loader,
                    // positions 0 to 4 take one column and position 5 takes all three.
                    int viewType = getItemViewType(position);

                    switch (viewType) {
                        case MORE_LOADER:
                        case ITEM_HEADER:
                            return spanSize;
                        case NORMAL_ITEM:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
        }
    }

    public T getItem(int position) {
        // Bounds-checked lookup: returns null for a null list or any position outside 0 to size
        // minus 1, so the loader position yields null.
        if (items!=null && position > -1 && position < items.size()) return items.get(position);
        else return null;
    }

    @Override
    public int getItemCount() {
        int c = 0;
        // A null or empty list reports zero rows, so the loader row never shows alone; otherwise
        // one extra row is added when load-more is on, e.g. 5 items give 6.
        int itemCount = items == null ? 0 : items.size();

        if (itemCount != 0) {
            itemCount += (loadMoreEnabled ? 1 : 0);
        }

        return c + itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked before the loader position, so with headerEnabled false position 0
        // is a normal row; the loader sits at position items.size(), one past the last item.
        if (position == 0) {
            return headerEnabled ? ITEM_HEADER : NORMAL_ITEM;
        }
        else if (position == items.size()) {
            return MORE_LOADER;
        }

        return NORMAL_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM_HEADER:
                bindHeader(holder, position);
                break;
            case MORE_LOADER:
                // Binding the loader row clears isLoading; the loader view itself has no data to
                // bind.
                if(isLoading) {
                    isLoading = false;
                }
                break;
            case NORMAL_ITEM:
                bindItem(holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_HEADER:
                return createHeaderHolder(parent);
            case MORE_LOADER:
                View loadView = inflateItemView(R.layout.recyclerview_loadmore, parent);

                // The cast works because inflating against the RecyclerView gives layout params
                // from its layout manager; full span stretches the loader across every staggered
                // column.
                if(layoutManager instanceof StaggeredGridLayoutManager)
                    ((StaggeredGridLayoutManager.LayoutParams)loadView.getLayoutParams()).setFullSpan(true);

                return new LoadMoreHolder(loadView);
            case NORMAL_ITEM:
                return createItemHolder(parent);
        }

        // Unknown view types get no holder.
        return null;
    }

    /**
     * Plain holder for the loader view; it keeps no fields.
     */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

}
