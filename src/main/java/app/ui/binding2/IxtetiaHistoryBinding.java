/*
 * Gives the viewing-history screen its list, the SwipeRefreshLayout wrapping it and one extra
 * view, all built by inflate from R.layout.fragment_history_viewing_ixtetia. No bindable model is
 * declared, so all content comes from code that works on these views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

/**
 * Binding for the ixtetia viewing-history layout. It keeps the list, its swipe-refresh wrapper and
 * one extra view.
 */
public abstract class IxtetiaHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the view passed as actionContainer, not the binding's root; use getRoot for that.
     */
    @NonNull
    public final View rootView;

    public IxtetiaHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, View actionContainer, RecyclerView historyList,
            SwipeRefreshLayout refreshLayout, ConstraintLayout emptyContainer, View emptyIcon) {
        // The base class receives the real root view, which getRoot returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = actionContainer;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static IxtetiaHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root right away.
        return ViewDataBinding.<IxtetiaHistoryBinding>inflateInternal(inflater, R.layout.fragment_history_viewing_ixtetia, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
