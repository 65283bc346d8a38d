/*
 * Binds a layout whose root is a ConstraintLayout and whose only slot is that root. The
 * constructor maps one slot with no id map and passes bindings[0] straight to
 * ActivityBlankBinding. No values are bound, so the dirty-flag methods only move dirtyFlags
 * between 1 and 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ConstraintLayoutBinding2 extends ActivityBlankBinding {
  /**
   * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 1 before
   * the binding is returned.
   */
  public long dirtyFlags = -1L;

  public ConstraintLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, (ConstraintLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
