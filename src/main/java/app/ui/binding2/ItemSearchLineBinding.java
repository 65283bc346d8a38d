/*
 * Binding type for a list row that shows a StationModel and reports taps to a
 * View.OnClickListener. It has no view fields, so the row is reached through its two bindable
 * variables, set with setStation and setClickListener after inflate, or through the root view.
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

import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.sybetix.app.android.R;

public abstract class ItemSearchLineBinding extends ViewDataBinding {
  @Bindable
  public StationModel station;

  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Only the binding component, root and field count are needed, because this type keeps no views.
   */
  public ItemSearchLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStation(@Nullable StationModel station);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ItemSearchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSearchLineBinding>inflateInternal(inflater, R.layout.item_search_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
