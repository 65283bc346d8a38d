/*
 * Binds a line-selection layout whose root includes an info layout, and forwards a
 * NavigationEventProcessor into that included binding. The slot array has five entries: slot 0 is
 * the root, slot 1 the included binding, and slots 2 to 4 hold the title, the list and the loading
 * view. Lifecycle owner, invalidation and pending checks are all passed on to includedBinding, and
 * executeBindings runs the included binding's pending work after its own, so the two stay in step.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;

public class LineSelectBinding extends FragmentIxtetiaSelectLineBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Five slots. The included info layout goes from the root (slot 0) into slot 1, hence the
        // IxtetiaUpdateInfoBinding2 cast.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The layout name, slot and layout resource arrays are parallel, so adding an include
        // means extending all three at the same index.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {1},
            new int[] { jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info});
        // Slots 2 to 4 follow the include's slot 1; these views are found by id because they have
        // no binding expressions.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.tv_select_line_title, 2);
        sViewIds.put(jp.sybetix.app.android.R.id.rv_line_list, 3);
        sViewIds.put(jp.sybetix.app.android.R.id.pb_loading, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Passing sIncludes lets mapBindings create the included binding and place it in slot 1.
     */
    public LineSelectBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private LineSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IxtetiaUpdateInfoBinding2) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; the included binding is invalidated as well, so
                // both rebind together.
                mDirtyFlags = 0x4L;
        }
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
        // Reports pending work when either this binding or the included one still has unapplied
        // changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 47 :
                setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which makes the next pass hand the processor to the included binding.
     */
    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        this.mNavigationEventProcessor = NavigationEventProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLineInfo((IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 only marks this binding as pending; the included binding's own updates run through
     * executeBindingsOn.
     */
    private boolean onChangeLineInfo(IxtetiaUpdateInfoBinding2 LineInfo, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = mNavigationEventProcessor;

        // Mask 0x6 covers a processor change or a full refresh; after invalidateAll the flags are
        // 0x4, 0x4 & 0x6 is nonzero, and the processor is pushed even if it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            includedBinding.setNavigationProcessor(navigationEventProcessor);
        }
        // Runs every time, so pending work in the included binding is applied even when no bit of
        // this binding was set.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineInfo
        flag 1 (0x2L): navigationEventProcessor
        flag 2 (0x4L): null
    flag mapping end*/
}
