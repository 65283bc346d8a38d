/*
 * Binds the fragment_list_search_ixtetia layout: a FrameLayout container, an empty-state view and
 * text, a result RecyclerView and an included TextFieldBinding used as the header. An
 * IxtetiaListViewModel2 is its layout variable.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ixtetia.home.IxtetiaListViewModel2;

public abstract class ListSearchIxtetiaFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    /**
     * This is an included header binding rather than a view, so its inner views are reached
     * through its own fields.
     */
    @NonNull
    public final TextFieldBinding headerBinding;
    // variables
    @Bindable
    public IxtetiaListViewModel2 mViewModel;

    public ListSearchIxtetiaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout header
        , android.view.View emptyView
        , androidx.recyclerview.widget.RecyclerView resultList
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , TextFieldBinding headerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        // recyclerview is filled from the resultList argument.
        this.recyclerview = resultList;
        this.emptyText = emptyText;
        this.headerBinding = headerBinding;
        // This registers the header binding as a child so its rebinds run through this binding. It
        // must follow the assignment above, which it reads.
        setContainedBinding(this.headerBinding);
    }
    /**
     * The concrete subclass implements this. null is permitted.
     */
    public abstract void setViewModel(@Nullable IxtetiaListViewModel2 viewModel);

    @NonNull
    public static ListSearchIxtetiaFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (ListSearchIxtetiaFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_list_search_ixtetia, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
