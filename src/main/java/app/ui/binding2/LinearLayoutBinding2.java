/*
 * Wraps a layout with no exposed view fields; only the root view reaches ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding2 extends ViewDataBinding {
  public LinearLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layout) {
    // The LinearLayoutCompat argument is not stored, so callers use getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
