/*
 * Binds the item_search_result_area layout to an Area and a click listener, and exposes no views
 * as fields. Callers reach the views only through getRoot(), while the two setters feed the
 * layout's bindings.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.sybetix.app.android.R;

public abstract class ItemSearchResultAreaBinding extends ViewDataBinding {

    @Bindable
    public Area mArea;

    /**
     * Stays null until setClickListener is first called, just as mArea stays null until setArea is
     * called.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public ItemSearchResultAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The generated subclass implements both setters, and each accepts null.
     */
    public abstract void setArea(@Nullable Area area);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ItemSearchResultAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemSearchResultAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
