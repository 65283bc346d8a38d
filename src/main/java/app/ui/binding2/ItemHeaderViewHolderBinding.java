/*
 * Binds the header item layout with no view fields and no variables, so child views are reached
 * only through the root from the base class; the static inflate is how an instance is made.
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

public abstract class ItemHeaderViewHolderBinding extends ViewDataBinding {
  public ItemHeaderViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHeaderViewHolderBinding>inflateInternal(inflater, R.layout.item_header_view_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
