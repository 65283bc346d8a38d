/*
 * Binds an area-selection screen whose layout includes a nested info binding and also holds a
 * loading view, a title and a list. Its one variable, a navigation processor, is stored by
 * setProcessor and passed on to the nested binding during executeBindings. Dirty bits record what
 * changed: 0x1 for a change reported by the nested binding, 0x2 for a new processor and 0x4 for a
 * full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the
 * nested binding, so the two stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AreaSelectBinding extends IxtetiaSelectAreaFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    static {
        // Size 5 matches the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Declares that the view at slot 0 includes one layout, whose binding is placed at slot 2,
        // so viewIdsMap below skips slot 2.
        includedLayouts.setIncludes(0,
                new String[] {"layout_ixtetia_insert_info"},
                new int[] {2},
                new int[] {jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(jp.sybetix.app.android.R.id.pb_loading, 1);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_select_line_title, 3);
        viewIdsMap.put(jp.sybetix.app.android.R.id.rv_area_list, 4);
    }

    public AreaSelectBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private AreaSelectBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1
                , (IxtetiaUpdateInfoBinding2) bindings[2]
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes its own views.
        areaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (areaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted; any other id returns false and leaves the processor
        // unchanged.
        if (47 == variableId) {
            setProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor Processor) {
        // Stored before the flag is set, so the executeBindings that the rebind triggers reads the
        // new value.
        this.mProcessor = Processor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding observes data with the same lifecycle.
        areaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; changes from any other local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAreaBinding((IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAreaBinding(IxtetiaUpdateInfoBinding2 AreaBinding, int fieldId) {
        // Only field id 0 from the nested binding marks this binding dirty, using bit 0x1.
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
            // Copies and clears the flags under the lock, so changes that arrive during the bind
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor processor = this.mProcessor;
        // Mask 0x6 covers a new processor or a full invalidation. For example, setProcessor leaves
        // 0x2, and 0x2 & 0x6 is nonzero, so the processor is pushed; a nested change alone leaves
        // 0x1, which gives zero and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
                this.areaBinding.setNavigationProcessor(processor);
        }
        // Runs whatever the flags are, so the nested binding applies its own pending work in the
        // same pass.
        executeBindingsOn(areaBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaBinding
        flag 1 (0x2L): processor
        flag 2 (0x4L): null
    flag mapping end*/
}
