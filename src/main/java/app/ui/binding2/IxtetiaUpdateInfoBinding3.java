/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes three id-mapped views: a
 * loading view, a step progress bar and a ViewPager2. The layout has no expressions to evaluate.
 * Nothing is observed, so the dirty flags only record invalidation and executeBindings just clears
 * them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IxtetiaUpdateInfoBinding3 extends ActivityIxtetiaUpdateInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by id and slot 0 is the root, giving the four slots requested
        // from mapBindings.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 1);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_update_step, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vp_update_step, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IxtetiaUpdateInfoBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IxtetiaUpdateInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no local fields are observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // both variables are only type-checked; this layout binds neither
        if (47 == variableId) {
            // The casts still throw ClassCastException for a non-null object of the wrong type;
            // null is accepted for both ids.
            jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = (jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable;
        }
        else if (79 == variableId) {
            jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel viewModel = (jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel) variable;
        }
        else {
            // Any other id returns false so the caller sees the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so clearing the flags is the whole bind and
            // afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
