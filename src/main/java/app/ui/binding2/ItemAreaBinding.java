package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.sybetix.app.android.R;

/**
 * Abstract binding for the item_area layout. The concrete subclass supplies setArea and the code
 * that pushes mArea into the views.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
    /**
     * The stubbed view is inflated only on demand, so its binding and root may not exist yet when
     * this proxy is read.
     */
    @NonNull
    public final ViewStubProxy viewStub;

    @Bindable
    public Area mArea;

    public ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ViewStubProxy viewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStub = viewStub;
    }

    public abstract void setArea(@Nullable Area area);

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param root      The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created ItemAreaBinding object.
     */
    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // The cast holds only while item_area's generated binding extends this class.
        return (ItemAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_area, root, attachRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
