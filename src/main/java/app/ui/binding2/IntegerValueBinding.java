/*
 * Binds a layout to one nullable Integer set through setValue; no views are exposed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class IntegerValueBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public java.lang.Integer value;
  
  public IntegerValueBinding(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setValue(@Nullable java.lang.Integer value);
}
