/*
 * Concrete binding for a layout whose only mapped view is a LottieAnimationView, handed to the
 * ConfettiDialogBinding base as confettiView. It has no variables or observed fields, so the dirty
 * flag only records an invalidation and executeBindings just clears it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimationBinding extends ConfettiDialogBinding {
  public long mDirtyFlags = -1;

  public LottieAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array with no id map. Slot 0 is cast to LottieAnimationView and
    // passed up; the 0 before it means no observed fields.
    super(bindingComponent, root, 0, (LottieAnimationView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    confettiView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Declares no variables: it stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply. Clearing the flag ends the pending state that hasPendingBindings
    // reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
