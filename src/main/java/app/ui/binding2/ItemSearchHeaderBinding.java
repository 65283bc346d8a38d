/*
 * Binding for a search section header that keeps no view fields, only a bindable header string
 * that R.layout.item_search_header can read.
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

import jp.sybetix.app.android.R;

public abstract class ItemSearchHeaderBinding extends ViewDataBinding {

    @Bindable
    public String header;

    /**
     * No views are passed in, so the constructor only forwards to the base class.
     */
    public ItemSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSearchHeaderBinding>inflateInternal(inflater, R.layout.item_search_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null is allowed for the header text.
     */
    public abstract void setHeader(@Nullable String header);
}
