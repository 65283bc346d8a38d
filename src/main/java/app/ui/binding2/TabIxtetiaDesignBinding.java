/*
 * Wraps a tab view already inflated from R.layout.fragment_tab_ixtetia_design, keeping its
 * RecyclerView and one RelativeLayout. bind creates the binding from an existing view instead of
 * inflating a new tree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class TabIxtetiaDesignBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * The tab's list, taken from the list parameter.
     */
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * ixtetiaList is the list parameter, and containerLayout is the emptyContainer2 parameter.
     */
    public TabIxtetiaDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyTitle, View emptyIcon, TextView emptyText, RecyclerView list,
            RelativeLayout emptyContainer2, SwipeRefreshLayout refreshLayout,
            TextView emptyTitle2, View emptyIcon2, RelativeLayout emptyContainer) {
        // Only the list and one of the two RelativeLayouts are kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = list;
        this.containerLayout = emptyContainer2;
    }

    /**
     * Binds to the given, already inflated view using the default component, so no new view tree
     * is created.
     */
    public static TabIxtetiaDesignBinding bind(@NonNull View view) {
        // The view must come from R.layout.fragment_tab_ixtetia_design for this cast to hold.
        return (TabIxtetiaDesignBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_ixtetia_design);
    }
}
