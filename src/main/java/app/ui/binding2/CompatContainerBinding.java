/*
 * Binds a layout whose only mapped view is its LinearLayoutCompat root. mapBindings is asked for
 * one slot with no id map, so bindings[0] is the root, and ChangeBookNowConfirmationBinding
 * receives only the component, the root and a zero observed-field count. invalidateAll only sets
 * dirtyFlags to 1 and executeBindings only resets it to 0, so hasPendingBindings is true from
 * construction until the first execution.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class CompatContainerBinding extends ChangeBookNowConfirmationBinding {
  @NonNull
  public final LinearLayoutCompat root;

  public long dirtyFlags = -1L;

  public CompatContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private CompatContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = ((LinearLayoutCompat) bindings[0]);
    this.root.setTag(null);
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
