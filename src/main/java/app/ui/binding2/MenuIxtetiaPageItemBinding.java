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

/**
 * Binding for one menu row on the ixtetia page. Only the root RelativeLayout is exposed as a
 * field.
 */
public abstract class MenuIxtetiaPageItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  public MenuIxtetiaPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, AppCompatImageView menuIcon, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates menu_ixtetia_page_item with the default binding component. root supplies layout
   * params, and attachToRoot decides whether the row is added to it.
   */
  @NonNull
  public static MenuIxtetiaPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (MenuIxtetiaPageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_ixtetia_page_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
