/*
 * Binding with no view fields or variables; its constructor only forwards its arguments to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

public abstract class EmptyLayoutBinding2 extends androidx.databinding.ViewDataBinding {

  public EmptyLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
