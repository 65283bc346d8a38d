/*
 * Binding for the item_menu_ixtetia_page_top layout, with a constructor that forwards to
 * ViewDataBinding and an inflate factory.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Binding for item_menu_ixtetia_page_top with no fields or variables. The layout's views are
 * reached only through getRoot().
 */
public abstract class ItemMenuIxtetiaPageTopBinding extends ViewDataBinding {
  /**
   * Passes the component, root and observed-field count straight to ViewDataBinding; nothing else
   * is stored.
   */
  public ItemMenuIxtetiaPageTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMenuIxtetiaPageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates the binding through inflateInternal with the default component. attachToRoot follows
    // LayoutInflater semantics.
    return (ItemMenuIxtetiaPageTopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_ixtetia_page_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
