/*
 * Binds a map-setting screen whose only variable is a NavigationEventProcessor. The constructor
 * locates the views and starts a full bind. setNavigationEvent records the processor and marks bit
 * 0x2. executeBindings then passes the processor's back events to mapButton and hands the
 * processor to the included IxtetiaUpdateInfoBinding2. Dirty bits live in mDirtyFlags and are
 * guarded by synchronizing on the binding: setters and change callbacks set bits, and
 * executeBindings takes and clears them under the same lock before applying only the work whose
 * mask matches.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

public class IxtetiaUpdateMapBinding extends FragmentIxtetiaSettingMapBinding {

     @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the root in slot 0 hosts layout_ixtetia_insert_info, whose binding fills slot
        // 2 and is passed on as IxtetiaUpdateInfoBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // mapBindings stores the included layout's binding object, not a View, in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {2},
            new int[] {R.layout.layout_ixtetia_insert_info});
        // Slots 3 to 5 are found by resource id; slot 1 (mapButton) has no entry here and is found
        // by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_line_title, 3);
        sViewsWithIds.put(R.id.tv_update_map_description, 4);
        sViewsWithIds.put(R.id.pin, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public IxtetiaUpdateMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a six-element array indexed by these slot numbers,
        // and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IxtetiaUpdateMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only id, 0, is the included mapBinding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (IxtetiaUpdateInfoBinding2) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // The tag was needed only so mapBindings could find the button, so it is cleared once
        // found.
        this.mapButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding. The field initializer left
        // mDirtyFlags at all ones, and invalidateAll narrows it to the full-rebind bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own dirty bit is set or if the include still has work of its own;
        // the lock is the one every writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because bit 0x4 is part of the 0x6 mask that drives all of
        // executeBindings' own work, so narrower bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mapBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 47, the id setNavigationEvent notifies with, is accepted; any other id
            // returns false and leaves state untouched.
            if (47 == variableId) {
                setNavigationEvent((NavigationEventProcessor) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationEvent(@Nullable NavigationEventProcessor NavigationEvent) {
        // The new value reaches the views only when the scheduled executeBindings pass sees bit
        // 0x2.
        this.navigationEvent = NavigationEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMapBinding((IxtetiaUpdateInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapBinding(IxtetiaUpdateInfoBinding2 MapBinding, int fieldId) {
        // Only whole-object notices (BR._all) count, and returning true lets the library schedule
        // a rebind. No mask in executeBindings tests bit 0x1, so it only keeps hasPendingBindings
        // true until the pass runs executeBindingsOn(mapBinding).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        mapBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ClickEventSource navigationEventBackEvents = null;
        NavigationEventProcessor navigationEvent = this.navigationEvent;
    
        synchronized(this) {
            // Flags are read and cleared under the lock, so bits set during the bind remain for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6 covers a navigationEvent change (0x2) or a full rebind (0x4). For example, after
        // setNavigationEvent the flags are 0x2, and 0x2 & 0x6 = 0x2, so the block runs. With a
        // null processor, backEvents stays null and null is passed on.
        if ((dirtyFlags & 0x6L) != 0) {

                if (navigationEvent != null) {
                    // read navigationEvent.backEvents
                    navigationEventBackEvents = navigationEvent.getBackEvents();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setOnSafeClick(this.mapButton, navigationEventBackEvents);
            this.mapBinding.setNavigationProcessor(navigationEvent);
        }
        // The include's pending bindings run at the end of every pass, whichever bits were set.
        executeBindingsOn(mapBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapBinding
        flag 1 (0x2L): navigationEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
