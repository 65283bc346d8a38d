/*
 * Abstract binding for the item_spacing_date layout with no view fields or variables; inflate
 * hands the layout id and the default component to ViewDataBinding.inflateInternal, which builds
 * the concrete binding registered for that layout.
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

public abstract class ItemSpacingDateBinding extends ViewDataBinding {
  public ItemSpacingDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSpacingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSpacingDateBinding>inflateInternal(inflater, R.layout.item_spacing_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
