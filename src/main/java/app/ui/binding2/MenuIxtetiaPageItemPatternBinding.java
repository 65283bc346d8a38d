/*
 * Binds a menu page item whose root RelativeLayout holds an included MaterialCardBinding. It
 * declares no bindable variables, and inflate builds it from
 * R.layout.menu_ixtetia_page_item_pattern_b using the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class MenuIxtetiaPageItemPatternBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardBinding includedItem;
    @NonNull
    public final RelativeLayout rootLayout;

    public MenuIxtetiaPageItemPatternBinding(Object _bindingComponent, View _root, int _localFieldCount, View includedItemSelected, AppCompatImageView ivSelectIcon, MaterialCardBinding includedItem, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedItem = includedItem;
        // Registering the included card as a contained binding ties its pending-binding execution
        // to this parent's.
        setContainedBinding(this.includedItem);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static MenuIxtetiaPageItemPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (MenuIxtetiaPageItemPatternBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_ixtetia_page_item_pattern_b, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
