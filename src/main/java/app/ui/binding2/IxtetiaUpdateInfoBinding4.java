/*
 * Binds an address-entry form to four objects: an insert-salon-address processor, a navigation
 * event processor, a salon event processor and an update-info view model. The address processor
 * supplies two text watchers, two text LiveData, two validity LiveData and a submit-enabled
 * LiveData. Those LiveData are observed through slots 1 to 5, so a posted value calls
 * onFieldChange, sets one dirty bit and schedules a rebind. executeBindings snapshots and clears
 * the bits, reads only the values whose masks match, re-registers each observed LiveData and then
 * writes the values to the button, edit texts and text views. The navigation, salon and view model
 * objects are passed on to the included layout, which is rebound last.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.sybetix.app.android.R;

public class IxtetiaUpdateInfoBinding4 extends IxtetiaInsertSalonAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 must match the count passed to mapBindings. The root (slot 0) includes
        // layout_ixtetia_insert_info, which lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0, new String[]{"layout_ixtetia_insert_info"},
                new int[]{7},
                new int[]{R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_salon_phone_title, 8);
        sViewsWithIds.put(R.id.edt_input_building, 9);
    }

    // Dirty bits: 0x1 included layout, 0x2-0x20 observed LiveData, 0x40-0x200 variables, 0x400 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public IxtetiaUpdateInfoBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IxtetiaUpdateInfoBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed slots: slot 0 is dispatched as the included layout's binding type, and slots
        // 1 to 5 hold the address processor's LiveData registered in executeBindings.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (IxtetiaUpdateInfoBinding2) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // Binding tags are cleared on the root and on the views this class writes to, after
        // mapBindings has used the tags to place them.
        this.button.setTag(null);
        this.firstEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 appears in every mask in executeBindings, so this one bit drives every read
            // and write. The LiveData bits 0x2 to 0x20 are only ever set by onFieldChange.
            mDirtyFlags = 0x400L;
        }
        // Forwarded so that the included layout is also fully rebound, and so that
        // hasPendingBindings reports its work until executeBindingsOn runs.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its setter. Any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (57 == variableId) {
            setInsertSalonAddressProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor) variable);
        } else if (47 == variableId) {
            setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        } else if (66 == variableId) {
            setSalonEventProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor) variable);
        } else if (79 == variableId) {
            setUpdateInfoViewModel((jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInsertSalonAddressProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor InsertSalonAddressProcessor) {
        // Bit 0x40 is in every address-processor mask (0x440 to 0x460). A new processor therefore
        // re-reads all of its watchers and LiveData and moves each observer slot to the new
        // object's LiveData.
        this.mInsertSalonAddressProcessor = InsertSalonAddressProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        // Bit 0x80 only reaches the 0x480 blocks, which set the button's click events and the
        // included layout's navigation processor.
        this.mNavigationEventProcessor = NavigationEventProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSalonEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor SalonEventProcessor) {
        // Bit 0x100 only reaches the 0x500 block, which passes the object on to the included
        // layout.
        this.mSalonEventProcessor = SalonEventProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setUpdateInfoViewModel(@Nullable jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel UpdateInfoViewModel) {
        // Bit 0x200 only reaches the 0x600 block, which passes the view model on to the included
        // layout.
        this.mUpdateInfoViewModel = UpdateInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData in the included layout are observed with the same owner as
        // this binding's LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one passed to updateLiveDataRegistration below. Returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfoViewModelEventTextView((IxtetiaUpdateInfoBinding2) object, fieldId);
            case 1 :
                return onChangeInsertSalonAddressProcessorEventAddressTwoTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInsertSalonAddressProcessorEventAddressOneValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInsertSalonAddressProcessorEventAddressOneTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInsertSalonAddressProcessorEventCanPreview((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeInsertSalonAddressProcessorEventAddressTwoValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler turns its slot into one bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
     * 0x10 and 5 to 0x20. Only field id 0 counts; other field ids return false.
     */
    private boolean onChangeUpdateInfoViewModelEventTextView(IxtetiaUpdateInfoBinding2 UpdateInfoViewModelEventTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertSalonAddressProcessorEventAddressTwoTextLive(androidx.lifecycle.LiveData<java.lang.String> InsertSalonAddressProcessorEventAddressTwoTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertSalonAddressProcessorEventAddressOneValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InsertSalonAddressProcessorEventAddressOneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertSalonAddressProcessorEventAddressOneTextLive(androidx.lifecycle.LiveData<java.lang.String> InsertSalonAddressProcessorEventAddressOneTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertSalonAddressProcessorEventCanPreview(androidx.lifecycle.LiveData<java.lang.Boolean> InsertSalonAddressProcessorEventCanPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertSalonAddressProcessorEventAddressTwoValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InsertSalonAddressProcessorEventAddressTwoValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a LiveData post or setter arriving
        // during this pass keeps its bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String insertSalonAddressProcessorEventAddressTwoTextLive = null;
        java.lang.String insertSalonAddressProcessorEventAddressOneTextLive = null;
        boolean insertSalonAddressProcessorEventCanPreview = false;
        java.lang.Boolean insertSalonAddressProcessorEventAddressTwoValid = null;
        java.lang.Boolean insertSalonAddressProcessorEventAddressOneValid = null;
        android.text.TextWatcher insertSalonAddressProcessorEventAddressOneWatcher = null;
        app.data.model.ClickEventSource navigationEventProcessorEventBackEvents = null;
        android.text.TextWatcher insertSalonAddressProcessorEventAddressTwoWatcher = null;
        jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor insertSalonAddressProcessor = mInsertSalonAddressProcessor;
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = mNavigationEventProcessor;
        jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor salonEventProcessor = mSalonEventProcessor;
        jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel updateInfoViewModel = mUpdateInfoViewModel;
        androidx.lifecycle.LiveData<java.lang.String> insertSalonAddressProcessorEventAddressTwoTextLive1 = null;
        androidx.lifecycle.LiveData<?> insertSalonAddressProcessorEventAddressOneValid1 = null;
        androidx.lifecycle.LiveData<java.lang.String> insertSalonAddressProcessorEventAddressOneTextLive1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> insertSalonAddressProcessorEventCanPreview1 = null;
        androidx.lifecycle.LiveData<?> insertSalonAddressProcessorEventAddressTwoValid1 = null;

        // 0x442 means a full rebind, a new processor, or a post on addressTwoTextLive. Example:
        // slot 1 posts and dirtyFlags becomes 0x2. 0x2 & 0x442 is nonzero while 0x2 & 0x448 is 0,
        // so thirdEditText is updated and firstTextView is left alone.
        if ((dirtyFlags & 0x442L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.addressTwoTextLive
                    insertSalonAddressProcessorEventAddressTwoTextLive1 = insertSalonAddressProcessor.getAddressTwoTextLive();
                }
                // Registration runs even when the processor is null. A null LiveData drops slot
                // 1's observer, so the old source stops triggering rebinds.
                updateLiveDataRegistration(1, insertSalonAddressProcessorEventAddressTwoTextLive1);


                if (insertSalonAddressProcessorEventAddressTwoTextLive1 != null) {
                    // read insertSalonAddressProcessor.addressTwoTextLive.getValue()
                    insertSalonAddressProcessorEventAddressTwoTextLive = insertSalonAddressProcessorEventAddressTwoTextLive1.getValue();
                }
        }
        // 0x440 has no LiveData bit. The watchers are plain getters and are re-read only when the
        // processor object itself changes or on a full rebind.
        if ((dirtyFlags & 0x440L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.addressOneWatcher
                    insertSalonAddressProcessorEventAddressOneWatcher = insertSalonAddressProcessor.getAddressOneWatcher();
                    // read insertSalonAddressProcessor.addressTwoWatcher
                    insertSalonAddressProcessorEventAddressTwoWatcher = insertSalonAddressProcessor.getAddressTwoWatcher();
                }
        }
        if ((dirtyFlags & 0x444L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.addressOneValid
                    insertSalonAddressProcessorEventAddressOneValid1 = insertSalonAddressProcessor.getAddressOneValid();
                }
                // The same registration step for slot 2. A null processor unregisters it, and the
                // value stays null for bindValidity below.
                updateLiveDataRegistration(2, insertSalonAddressProcessorEventAddressOneValid1);


                // The cast is needed because the slot is typed LiveData<?>.
                if (insertSalonAddressProcessorEventAddressOneValid1 != null) {
                    // read insertSalonAddressProcessor.addressOneValid.getValue()
                    insertSalonAddressProcessorEventAddressOneValid = (java.lang.Boolean) insertSalonAddressProcessorEventAddressOneValid1.getValue();
                }
        }
        if ((dirtyFlags & 0x448L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.addressOneTextLive
                    insertSalonAddressProcessorEventAddressOneTextLive1 = insertSalonAddressProcessor.getAddressOneTextLive();
                }
                // Slot 3 is re-registered on every matching pass. Registering the same LiveData
                // again keeps one observer for that slot.
                updateLiveDataRegistration(3, insertSalonAddressProcessorEventAddressOneTextLive1);


                if (insertSalonAddressProcessorEventAddressOneTextLive1 != null) {
                    // read insertSalonAddressProcessor.addressOneTextLive.getValue()
                    insertSalonAddressProcessorEventAddressOneTextLive = insertSalonAddressProcessorEventAddressOneTextLive1.getValue();
                }
        }
        if ((dirtyFlags & 0x450L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.canPreview
                    insertSalonAddressProcessorEventCanPreview1 = insertSalonAddressProcessor.getCanSubmitLive();
                }
                // A missing processor or LiveData also ends up false here, which keeps the button
                // disabled until getCanSubmitLive holds true.
                updateLiveDataRegistration(4, insertSalonAddressProcessorEventCanPreview1);


                // read insertSalonAddressProcessor.canPreview.getValue(), null counts as false
                insertSalonAddressProcessorEventCanPreview = androidx.databinding.ViewDataBinding.safeUnbox(insertSalonAddressProcessorEventCanPreview1 != null ? insertSalonAddressProcessorEventCanPreview1.getValue() : null);
        }
        if ((dirtyFlags & 0x480L) != 0) {

                // Back events are not observed; they are only re-read when the navigation
                // processor changes or on a full rebind.
                if (navigationEventProcessor != null) {
                    // read navigationEventProcessor.backEvents
                    navigationEventProcessorEventBackEvents = navigationEventProcessor.getBackEvents();
                }

        }
        if ((dirtyFlags & 0x460L) != 0) {

                if (insertSalonAddressProcessor != null) {
                    // read insertSalonAddressProcessor.addressTwoValid
                    insertSalonAddressProcessorEventAddressTwoValid1 = insertSalonAddressProcessor.getAddressTwoValid();
                }
                updateLiveDataRegistration(5, insertSalonAddressProcessorEventAddressTwoValid1);


                if (insertSalonAddressProcessorEventAddressTwoValid1 != null) {
                    // read insertSalonAddressProcessor.addressTwoValid.getValue()
                    insertSalonAddressProcessorEventAddressTwoValid = (java.lang.Boolean) insertSalonAddressProcessorEventAddressTwoValid1.getValue();
                }
        }
        // Every read above finishes before any view write, so the writes below all use values from
        // the same snapshot of dirtyFlags.
        if ((dirtyFlags & 0x450L) != 0) {

            this.button.setEnabled(insertSalonAddressProcessorEventCanPreview);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The button's click events come from the navigation back events, while its enabled
            // state comes from the address processor's submit LiveData.
            app.util.BindingAdapters.bindClickEvent(this.button, navigationEventProcessorEventBackEvents);
            this.includedBinding.setNavigationProcessor(navigationEventProcessor);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // The watchers are rebound only on 0x440, so a text post alone never re-attaches them
            // to firstEditText or thirdEditText.
            app.util.BindingAdapters.bindTextWatcher(this.firstEditText, insertSalonAddressProcessorEventAddressOneWatcher);
            app.util.BindingAdapters.bindTextWatcher(this.thirdEditText, insertSalonAddressProcessorEventAddressTwoWatcher);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            // thirdEditText shows addressTwoTextLive, while addressOneTextLive goes to
            // firstTextView under 0x448 rather than to an edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, insertSalonAddressProcessorEventAddressTwoTextLive);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The salon processor and the view model are not read here; they are only passed on,
            // each under its own bit plus 0x400.
            this.includedBinding.setSalonProcessor(salonEventProcessor);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.includedBinding.setViewModel(updateInfoViewModel);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, insertSalonAddressProcessorEventAddressOneTextLive);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            // Validity for address one goes to secondTextView and validity for address two to
            // thirdTextView, each refreshed when its own LiveData posts.
            app.util.BindingAdapters.bindValidity(this.secondTextView, insertSalonAddressProcessorEventAddressOneValid);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            app.util.BindingAdapters.bindValidity(this.thirdTextView, insertSalonAddressProcessorEventAddressTwoValid);
        }
        // Runs after the included layout has been given its navigation, salon and view model
        // objects in this pass.
        executeBindingsOn(includedBinding);
    }
}
