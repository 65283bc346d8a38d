/*
 * Wraps a layout that holds three ViewStubs, each inside a ViewStubProxy, and binds no variables
 * of its own. Its executeBindings only clears the dirty flag and then runs the pending bindings of
 * whichever stubs have been inflated, so a stub that was never inflated costs nothing.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class MenuPatternsBinding extends ViewStubContainerBinding {

    /**
     * The three stub ids map to slots 1 to 3 of the four-slot array; slot 0 is the root container.
     */
    @Nullable
    public static final android.util.SparseIntArray patternViewIds = new android.util.SparseIntArray();
    static {
        patternViewIds.put(R.id.vsMenuPatternA, 1);
        patternViewIds.put(R.id.vsMenuPatternB, 2);
        patternViewIds.put(R.id.vsMenuPatternC, 3);
    }

    public long dirtyFlags = -1;
    public MenuPatternsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4,
                null,
                patternViewIds
        ));
    }

    private MenuPatternsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        );
        this.container.setTag(null);
        // Linking each proxy to this binding lets it attach the stub's own binding once the stub
        // inflates, so executeBindings can reach that binding.
        this.errorStub.setContainingBinding(this);
        this.searchStub.setContainingBinding(this);
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // a stub has a binding only after it was inflated
        if (errorStub.getBinding() != null) {
            // executeBindingsOn runs the child binding's pending updates within this pass.
            executeBindingsOn(errorStub.getBinding());
        }
        if (searchStub.getBinding() != null) {
            executeBindingsOn(searchStub.getBinding());
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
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
            // Setting 1 makes hasPendingBindings return true until the next executeBindings clears
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, yet every id reports true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
