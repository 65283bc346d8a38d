/*
 * Wraps the item_menu_ixtetia_page_top_pattern_c layout, which contains a single included
 * RatingItemBinding. That nested binding is exposed and registered as contained. inflate creates
 * the outer binding.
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

public abstract class ItemMenuIxtetiaPageTopPatternBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view, so its own views are reached through it.
   */
  @NonNull
  public final RatingItemBinding patternView;

  public ItemMenuIxtetiaPageTopPatternBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingItemBinding patternView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patternView = patternView;
    // Registers patternView as contained, so its rebinding is routed through this binding. It must
    // follow the assignment above.
    setContainedBinding(this.patternView);
  }

  @NonNull
  public static ItemMenuIxtetiaPageTopPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Note that the layout resource ends in _c, while the class name does not.
    return (ItemMenuIxtetiaPageTopPatternBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu_ixtetia_page_top_pattern_c, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
