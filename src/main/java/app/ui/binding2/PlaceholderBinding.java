/*
 * Wraps a layout whose only element is its root view and binds nothing. The constructor takes slot
 * 0 as rootView and clears its tag. executeBindings only clears the flag that invalidateAll sets,
 * and setVariable accepts any id without storing it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaceholderBinding extends ItemSpacingDateBinding {

    // views
    @NonNull
    public final View rootView;

    public long mDirtyFlags = -1;

    public PlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: mapBindings only has to find the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views or observed fields are passed to the superclass.
        super(bindingComponent, root, 0
        );

        // initialize fields
        rootView = (View) bindings[0];
        rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps the binding pending until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id yields true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
