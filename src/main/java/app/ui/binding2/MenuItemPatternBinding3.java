/*
 * Binds a menu card whose content is an included layout: the root MaterialCardView is slot 0 and
 * the included MaterialCardBinding is slot 1. It has no variables of its own. It passes
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings on to includedBinding.
 * It also observes that binding as local field 0, so a change there marks this binding dirty too.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class MenuItemPatternBinding3 extends ItemMenuIxtetiaPageTopPatternBBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Declares that the view in slot 0 contains one include, which mapBindings inflates from
        // the named layout into slot 1; the 2 is the bindings array length.
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_item_pattern_b"},
            new int[] {1},
            new int[] {jp.sybetix.app.android.R.layout.include_menu_item_pattern_b});
        sViewsWithIds = null;
    }
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCardView;

    public MenuItemPatternBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemPatternBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, the included binding, which arrives in
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (app.ui.binding2.MaterialCardBinding) bindings[1]
            );
        this.rootCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes its views too.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((app.ui.binding2.MaterialCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(app.ui.binding2.MaterialCardBinding ViewBinding, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // No test in executeBindings reads bit 0x1. Setting it keeps
                    // hasPendingBindings true until the next pass, and that pass always runs the
                    // included binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after the local flags are cleared.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
