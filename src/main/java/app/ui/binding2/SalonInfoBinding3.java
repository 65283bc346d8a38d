/*
 * Binds the salon-name input screen: a next button, a name field, an error label and an included
 * toolbar binding are wired to four variables held in the parent class. Setters store a variable,
 * set its dirty bit and request a rebind, while onFieldChange sets the bits for the two observed
 * LiveData values and the include. executeBindings then takes and clears the bit mask, updates
 * only the views whose masks match, and finally flushes the toolbar include. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to toolbarBinding as well.
 */
package app.ui.binding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.data.model.ClickEventSource;
import app.ixtetia.insertsalonname.SalonNameViewModel;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * Dirty bits: 0x1 toolbar include, 0x2 enabled LiveData, 0x4 filled LiveData, 0x8 salonInputState,
 * 0x10 navigationEventProcessor, 0x20 salonEventProcessor, 0x40 ixtetiaUpdateViewModel, 0x80 full
 * rebind.
 */
public class SalonInfoBinding3 extends FragmentIxtetiaInsertSalonNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 4 is filled by inflating the included layout inside the root at slot 0,
        // rather than by a plain view lookup.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {4},
            new int[] {R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_salon_phone_title, 5);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SalonInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SalonInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable field ids handled in onFieldChange: 0 for the
        // include, 1 for enabled and 2 for filled.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (IxtetiaUpdateInfoBinding2) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.nextButton.setTag(null);
        this.salonNameInput.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.salonNameError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone is enough, because every mask tested in executeBindings
                // contains the full-rebind bit.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it has to be invalidated separately for a full
        // refresh to reach the toolbar views.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings flushes it through
        // executeBindingsOn.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns this binding has no such
        // variable. A value of the wrong type for a known id fails on the cast.
        if (57 == variableId) {
            setSalonInputState((SalonNameViewModel) variable);
        }
        else if (47 == variableId) {
            setNavigationEventProcessor((NavigationEventProcessor) variable);
        }
        else if (66 == variableId) {
            setSalonEventProcessor((SalonEventProcessor) variable);
        }
        else if (79 == variableId) {
            setIxtetiaUpdateViewModel((IxtetiaUpdateInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalonInputState(@Nullable SalonNameViewModel SalonInputState) {
        this.mSalonInputState = SalonInputState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed.
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // called in a row are applied in one pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNavigationEventProcessor(@Nullable NavigationEventProcessor NavigationEventProcessor) {
        this.mNavigationEventProcessor = NavigationEventProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSalonEventProcessor(@Nullable SalonEventProcessor SalonEventProcessor) {
        this.mSalonEventProcessor = SalonEventProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIxtetiaUpdateViewModel(@Nullable IxtetiaUpdateInfoViewModel IxtetiaUpdateViewModel) {
        this.mIxtetiaUpdateViewModel = IxtetiaUpdateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes with the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (1 and 2) or the one held
        // by the include (0). Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((IxtetiaUpdateInfoBinding2) object, fieldId);
            case 1 :
                return onChangeSalonInputStateEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSalonInputStateFilled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(IxtetiaUpdateInfoBinding2 ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; any other property id is reported as unhandled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSalonInputStateEnabled(LiveData<Boolean> SalonInputStateEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSalonInputStateFilled(LiveData<Boolean> SalonInputStateFilled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter or LiveData change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean salonInputStateEnabled = false;
        SalonNameViewModel salonInputState = this.mSalonInputState;
        NavigationEventProcessor navigationEventProcessor = this.mNavigationEventProcessor;
        SalonEventProcessor salonEventProcessor = this.mSalonEventProcessor;
        IxtetiaUpdateInfoViewModel ixtetiaUpdateViewModel = this.mIxtetiaUpdateViewModel;
        LiveData<Boolean> salonInputStateEnabledInt0 = null;
        LiveData<Boolean> salonInputStateFilled = null;
        TextWatcher salonInputStateTextWatcher = null;
        Boolean salonInputStateFilledInt0 = null;
        ClickEventSource navigationEventProcessorClickEventSource = null;

        // 0x8e combines the full-rebind bit with the three salonInputState-related bits. For
        // example, after only setSalonInputState the flags are 0x8 and all three inner tests pass;
        // after only a filled change (0x4), just the 0x8c branch runs.
        if ((dirtyFlags & 0x8eL) != 0) {
            if ((dirtyFlags & 0x8aL) != 0) {
                if (salonInputState != null) {
                    salonInputStateEnabledInt0 = salonInputState.enabled;
                }
                // Registers slot 1 again even when the value is null, so switching to a new
                // salonInputState stops listening to the old LiveData.
                updateLiveDataRegistration(1, salonInputStateEnabledInt0);
                // safeUnbox turns a null state, null LiveData or null value into false, so the
                // next button is disabled until enabled holds true.
                salonInputStateEnabled = safeUnbox(salonInputStateEnabledInt0 != null ? salonInputStateEnabledInt0.getValue() : null);
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (salonInputState != null) {
                    salonInputStateTextWatcher = salonInputState.textWatcher;
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (salonInputState != null) {
                    salonInputStateFilled = salonInputState.filled;
                }
                updateLiveDataRegistration(2, salonInputStateFilled);

                // The value stays a nullable Boolean and is passed to the error adapter as is,
                // without unboxing.
                if (salonInputStateFilled != null) {
                    salonInputStateFilledInt0 = salonInputStateFilled.getValue();
                }
            }
        }
        // With no navigation processor the click source stays null. The 0x90 branch below still
        // runs and passes null to both the button adapter and the include.
        if ((dirtyFlags & 0x90L) != 0 && navigationEventProcessor != null) {
            navigationEventProcessorClickEventSource = navigationEventProcessor.getBackEvents();
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.nextButton.setEnabled(salonInputStateEnabled);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setClickEventSource(this.nextButton, navigationEventProcessorClickEventSource);
            this.toolbarBinding.setNavigationProcessor(navigationEventProcessor);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.setTextWatcher(this.salonNameInput, salonInputStateTextWatcher);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.toolbarBinding.setSalonProcessor(salonEventProcessor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbarBinding.setViewModel(ixtetiaUpdateViewModel);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            BindingAdapters.setErrorShown(this.salonNameError, salonInputStateFilledInt0);
        }
        // Runs the include's pending bindings after its three variables were set above, so it
        // binds with this pass's values.
        executeBindingsOn(toolbarBinding);
    }
}
