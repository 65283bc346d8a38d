/*
 * Binds a layout whose only mapped view is a ConstraintLayout root and which has no variables. The
 * superclass is built before mapBindings runs, so the root field is assigned afterwards in the
 * constructor. executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RootLayoutBinding extends ItemHeaderViewHolderBinding {

    public long dirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public RootLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0
        );
        // A single slot holds the root, and no id map is passed, so only the root is looked up.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                1,
                null,
                null
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 keeps hasPendingBindings true until executeBindings resets the flags to 0.
            dirtyFlags = 1;
        }
        requestRebind();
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
}
