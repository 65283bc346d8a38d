/*
 * Binds a layout whose only mapped view is its LinearLayoutCompat root, and binds no variables.
 * mapBindings gets a one-slot array and no id map, so slot 0 holds the root and the superclass
 * receives no views. The dirty-flag methods only mark and clear a pending pass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class SimpleContainerBindingImpl extends ChangeRequestTypeConfirmationBinding {

    // views
    @NonNull
    public final LinearLayoutCompat layoutRoot;

    public SimpleContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map is enough because no child needs a slot; the size 1 is just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root found by its layout tag; setTag(null) clears that tag once it has
        // been read.
        this.layoutRoot = (LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single pending bit and schedules a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
