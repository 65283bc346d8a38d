/*
 * Binding for a menu row layout that nests a RatingItemBinding for an included layout and keeps
 * its RelativeLayout container. The constructor registers the nested binding with this one, so
 * that the two rebind together.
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

public abstract class MenuIxtetiaPatternBinding extends ViewDataBinding {
  @NonNull
  public final RatingItemBinding itemBinding;

  @NonNull
  public final RelativeLayout container;

  /**
   * The divider and icon image come before the nested binding and the container.
   */
  public MenuIxtetiaPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView iconImage, RatingItemBinding itemBinding,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBinding = itemBinding;
    // Registers itemBinding as a child, so that its pending bindings run when this binding
    // executes, rather than on their own schedule. This must follow the assignment of the field it
    // reads.
    setContainedBinding(this.itemBinding);
    this.container = container;
  }

  @NonNull
  public static MenuIxtetiaPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates menu_ixtetia_page_item_pattern_c, whose name differs from the class name.
    return ViewDataBinding.<MenuIxtetiaPatternBinding>inflateInternal(inflater, R.layout.menu_ixtetia_page_item_pattern_c, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
