/*
 * Binds the fragment_ixtetia_select_area layout: an included IxtetiaUpdateInfoBinding2, a divider
 * and an area RecyclerView, with a NavigationEventProcessor as the single layout variable.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IxtetiaSelectAreaFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final IxtetiaUpdateInfoBinding2 areaBinding;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView areaList;
    // variables
    @Bindable
    public jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor mProcessor;

    public IxtetiaSelectAreaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IxtetiaUpdateInfoBinding2 areaBinding
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView areaList
        , androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaBinding = areaBinding;
        // This makes the included binding a child of this one, so its rebinds are driven from
        // here. It comes right after the assignment because it reads the field.
        setContainedBinding(this.areaBinding);
        this.divider = divider;
        this.areaList = areaList;
    }
    /**
     * The concrete subclass implements this setter. null is permitted.
     */
    public abstract void setProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor processor);

    @NonNull
    public static IxtetiaSelectAreaFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go unchanged to the inflater.
        return (IxtetiaSelectAreaFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_ixtetia_select_area, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
