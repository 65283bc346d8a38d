/*
 * Inflates item_menu_ixtetia_page_top_pattern_b and hands out the nested MaterialCardBinding that
 * represents its included layout. The nested binding is linked during construction, so both
 * bindings refresh in one pass.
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
 * Binding for item_menu_ixtetia_page_top_pattern_b. It only wraps one included card layout.
 */
public abstract class ItemMenuIxtetiaPageTopPatternBBinding extends ViewDataBinding {

  /**
   * Callers set any card data through this nested binding, because this class declares no
   * variables of its own.
   */
  @NonNull
  public final MaterialCardBinding includedBinding;

  public ItemMenuIxtetiaPageTopPatternBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    // Routes the nested binding's rebind requests through this one. The call reads the field, so
    // the assignment above must come first.
    setContainedBinding(this.includedBinding);
  }

  @NonNull
  public static ItemMenuIxtetiaPageTopPatternBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller or a RecyclerView adds the returned root view.
    return ViewDataBinding.<ItemMenuIxtetiaPageTopPatternBBinding>inflateInternal(inflater, R.layout.item_menu_ixtetia_page_top_pattern_b, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
