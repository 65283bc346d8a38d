/*
 * Concrete binding for an upload dialog title, extending DialogUploadFileProcessBinding. Its
 * constructor maps the root into a two-slot array, giving slot 1 to the superclass as the title
 * text and keeping slot 0 as container. With no variables or observed fields, each rebind only
 * resets the dirty flag.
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

public class UploadTitleBinding extends DialogUploadFileProcessBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes the text view cast and passed to the superclass constructor.
    sViewsWithIds.put(R.id.tv_title_upload, 1);
  }

  /**
   * Initialised to -1, with all bits set, so that the first check reports pending work.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayoutCompat container;

  public UploadTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 must cover the highest slot used, here slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private UploadTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
        );
    this.container = (LinearLayoutCompat) bindings[0];
    // Removes the binding tag from the container after it has been mapped.
    this.container.setTag(null);
    // Tags the root with this binding so that it can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // A single bit suffices, as no variables or observed fields need their own bits.
          mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so false is always returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to run; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
