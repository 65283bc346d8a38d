/*
 * Exposes the search field and its clear button, the history RecyclerView, the filter bar, the
 * empty-state text, the SwipeRefreshLayout and a no-data view of the fragment_ixtetia_history
 * layout. An IxtetiaViewModel is the layout variable. It is assigned through setViewModel, which
 * the concrete subclass implements. inflate hands its parent arguments straight to the inflater
 * and casts the result to this type.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.viewmodel.IxtetiaViewModel;

public abstract class IxtetiaHistoryFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat filterBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View viewNoData;
    // variables
    @Bindable
    public IxtetiaViewModel mViewModel;

    public IxtetiaHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText searchEdit
        , android.widget.FrameLayout searchBar
        , androidx.appcompat.widget.AppCompatImageButton clearButton
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.appcompat.widget.LinearLayoutCompat filterBar
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.view.View loadingView
        , android.view.View loadedView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        // The field names differ from the argument names: recyclerview is filled from historyList.
        this.recyclerview = historyList;
        this.filterBar = filterBar;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.viewNoData = loadingView;
    }
    /**
     * The concrete subclass supplies the body. A null argument is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable IxtetiaViewModel viewModel);

    @NonNull
    public static IxtetiaHistoryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through to inflation of fragment_ixtetia_history.
        return (IxtetiaHistoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_ixtetia_history, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
