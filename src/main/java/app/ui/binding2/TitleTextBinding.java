/*
 * Concrete binding for a layout with a title text inside a linear container, extending
 * DialogColorfulDotProgressBinding. The public constructor maps the root's views into a two-slot
 * array, passes slot 1 to the superclass and keeps slot 0 as container. It declares no variables
 * and observes nothing, so a rebind only clears the dirty flag.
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

import jp.sybetix.app.android.R;

public class TitleTextBinding extends DialogColorfulDotProgressBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the tv_title view in slot 1, which the private constructor then hands to the
    // superclass.
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  /**
   * Starts as -1, with all bits set, so the binding counts as dirty before its first rebind.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat container;

  public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for two slots: slot 0 gets the tagged root container and slot 1 the title
    // view found through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TitleTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
      );
    this.container = (LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings read, so the view no longer carries binding metadata.
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one dirty bit exists, because there are no variables or observed fields.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings has run once.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so both arguments are ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The rebind has no expressions to evaluate and only clears the pending state.
        mDirtyFlags = 0;
    }
  }
}
