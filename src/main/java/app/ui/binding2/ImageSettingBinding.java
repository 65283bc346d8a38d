/*
 * Binds a layout whose root ConstraintLayout fills slot 0 and whose title, image, setting button
 * and skip button are found by id into slots 1 to 4. No variables are declared, so the rebind
 * cycle only sets dirty bit 0x1 and clears it again, and no view is written.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class ImageSettingBinding extends FragmentGuestNotificationBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // Each value is a slot index; the 5 passed in the constructor is one more than the largest.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(jp.sybetix.app.android.R.id.img_content, 2);
    sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_setting, 3);
    sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_skip, 4);
  }

  public ImageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ImageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 3, 4, 2 and 1 in that order, so its parameter order decides
    // which field each view ends up in.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and any value and reports success without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
