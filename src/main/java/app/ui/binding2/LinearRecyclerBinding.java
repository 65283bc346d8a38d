/*
 * Binding type for a LinearLayout wrapping a RecyclerView; it stores neither view, passing only
 * the component, root and field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
  public LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
