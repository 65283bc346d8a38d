/*
 * Defines one pluggable kind of list item: it creates holders per view type, binds a holder at a
 * position for a given item type, and reports how many grid spans a view type takes out of
 * maxSpan.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHelper {
    abstract public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    abstract public void bindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType);

    public abstract int getSpanSize(int viewType, int maxSpan);
}
