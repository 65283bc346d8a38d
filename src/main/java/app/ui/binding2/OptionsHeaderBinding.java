/*
 * Binds a layout whose root LinearLayoutCompat fills slot 0 and whose header view, title and
 * options RecyclerView are found by id into slots 1 to 3. No variables are declared, so the rebind
 * cycle only sets dirty bit 0x1 and clears it again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public class OptionsHeaderBinding extends FragmentDesignInsightFilterBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  static {
    // These are slot indexes; the 4 passed in the constructor is one more than the largest.
    sViewsWithIds.put(R.id.view_header, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.rvOptions, 3);
  }

  public OptionsHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private OptionsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes slots 3, 2 and 1 in that order, which are the RecyclerView, the title
    // and the header.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[1]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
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
    // Reports success for any id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flags are cleared; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
