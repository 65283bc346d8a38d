/*
 * Binds a postal-code update screen to four variables (a postal-code processor, a navigation
 * processor, a salon processor and a view model) and to an included layout held as
 * containedBinding. Each setter stores its value, sets one dirty bit and schedules a rebind.
 * LiveData read from the processor is registered in observer slots 0, 2 and 3, and its changes
 * come back through onFieldChange as bits 0x1, 0x4 and 0x8. executeBindings snapshots the bits and
 * re-reads only what the set bits cover. It then updates the button, input, status and error
 * views, forwards three variables into containedBinding and finally runs the contained binding's
 * pending work.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class IxtetiaUpdateInfoBinding extends IxtetiaInsertSalonPostalCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; the include entry says slot 1, the LinearLayoutCompat, holds
        // layout_ixtetia_insert_info, whose binding goes into slot 8 and becomes containedBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"layout_ixtetia_insert_info"}
            , new int[] {8}
            , new int[] {R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id; slots 0 to 6 come from binding tags, and slot 8 comes
        // from the include entry.
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.tv_update_salon_phone_title, 9);
        sViewsWithIds.put(R.id.tv_update_map_description, 10);
        sViewsWithIds.put(R.id.img_postal_code, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mRootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mInfoContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mStatusText;

    public IxtetiaUpdateInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private IxtetiaUpdateInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the table of observed fields, matching the four localFieldId cases handled
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (IxtetiaUpdateInfoBinding2) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        // Only tagged views have their tags cleared; the views found by id in slots 7, 9, 10 and
        // 11 are left as they are.
        this.saveButton.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.postalCodeInput.setTag(null);
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mInfoContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mInfoContainer.setTag(null);
        this.mStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mStatusText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 8, which every mask in executeBindings includes, so the next pass
                // rereads and rewrites everything.
                mDirtyFlags = 0x100L;
        }
        // The included layout is invalidated too, since its views are refreshed by
        // executeBindingsOn at the end of this binding's pass.
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (containedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id goes to the matching typed setter, and a value of the wrong type
        // throws ClassCastException at the cast; an unknown id returns false with nothing stored.
        if (57 == variableId) {
            setIxtetiaInsertSalonPostalCodeProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor) variable);
        }
        else if (47 == variableId) {
            setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else if (66 == variableId) {
            setSalonEventProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor) variable);
        }
        else if (79 == variableId) {
            setIxtetiaUpdateInfoViewModel((jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIxtetiaInsertSalonPostalCodeProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor IxtetiaInsertSalonPostalCodeProcessor) {
        // Storing the processor, marking bit 0x10 and requesting a rebind is all this setter does;
        // the processor's LiveData is only observed once executeBindings reads it and registers
        // slots 0, 2 and 3.
        this.mIxtetiaInsertSalonPostalCodeProcessor = IxtetiaInsertSalonPostalCodeProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        // Example: with only bit 0x20 set, executeBindings matches just the 0x120 masks, so it
        // rereads backEvents, rebinds the save button click and passes this processor to
        // containedBinding.
        this.mNavigationEventProcessor = NavigationEventProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSalonEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor SalonEventProcessor) {
        // Bit 0x40 is tested only by the 0x140 mask, which forwards this processor to
        // containedBinding and touches no view here.
        this.mSalonEventProcessor = SalonEventProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIxtetiaUpdateInfoViewModel(@Nullable jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel IxtetiaUpdateInfoViewModel) {
        // Bit 0x80 is tested only by the 0x180 mask; the view model is not read here, only passed
        // on to containedBinding.
        this.mIxtetiaUpdateInfoViewModel = IxtetiaUpdateInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers start and stop
        // together with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        containedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: slots 0, 2 and 3 are registered by
        // updateLiveDataRegistration in executeBindings, and slot 1 carries containedBinding
        // changes; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeIxtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeContainedBinding((IxtetiaUpdateInfoBinding2) object, fieldId);
        case 2 :
            return onChangeIxtetiaInsertSalonPostalCodeProcessorInvalid((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeIxtetiaInsertSalonPostalCodeProcessorValid((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIxtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList(androidx.lifecycle.MutableLiveData IxtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit; returning true tells the
        // binding library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedBinding(IxtetiaUpdateInfoBinding2 ContainedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2; changes in the included layout are
                    // applied by the executeBindingsOn call at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIxtetiaInsertSalonPostalCodeProcessorInvalid(androidx.lifecycle.LiveData IxtetiaInsertSalonPostalCodeProcessorInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIxtetiaInsertSalonPostalCodeProcessorValid(androidx.lifecycle.LiveData IxtetiaInsertSalonPostalCodeProcessorValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the valid LiveData sets 0x8, so the next pass matches the 0x118
                    // masks and enables or disables the save button.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a change arriving during the pass
            // sets fresh bits for the next pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ixtetiaInsertSalonPostalCodeProcessorValidGetValue = false;
        java.lang.Boolean ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveListString = null;
        android.text.TextWatcher ixtetiaInsertSalonPostalCodeProcessorWatcherPostalCode = null;
        jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel ixtetiaUpdateInfoViewModel = this.mIxtetiaUpdateInfoViewModel;
        androidx.lifecycle.LiveData ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList = null;
        jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor ixtetiaInsertSalonPostalCodeProcessor = this.mIxtetiaInsertSalonPostalCodeProcessor;
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = this.mNavigationEventProcessor;
        app.data.model.ClickEventSource ixtetiaInsertSalonPostalCodeProcessorHelper = null;
        app.data.model.ClickEventSource backEvents = null;
        java.lang.Boolean ixtetiaInsertSalonPostalCodeProcessorInvalidGetValue = null;
        jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor salonEventProcessor = this.mSalonEventProcessor;
        androidx.lifecycle.LiveData<java.lang.Boolean> ixtetiaInsertSalonPostalCodeProcessorInvalid = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ixtetiaInsertSalonPostalCodeProcessorValid = null;

        // 0x111 covers the completed LiveData, the processor and invalidateAll; the same mask
        // later drives errorText.
        if ((dirtyFlags & 0x111L) != 0) {


                if (ixtetiaInsertSalonPostalCodeProcessor != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.errorWatcherLiveList
                    ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList = ixtetiaInsertSalonPostalCodeProcessor.getCompleted();
                }
                // Replacing the registration in slot 0 moves the observer to the current
                // processor's LiveData; a null processor leaves null here, which drops the old
                // observation.
                updateLiveDataRegistration(0, ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList);


                // The value is cast to Boolean and stays null when there is no processor or
                // LiveData; that null still reaches bindErrorVisibility below.
                if (ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.errorWatcherLiveList.value
                    ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveListString = (java.lang.Boolean) ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveList.getValue();
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // helper and the postal code watcher are not observed, so they are reread only
                // when the processor changes or everything is invalidated.
                if (ixtetiaInsertSalonPostalCodeProcessor != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.helper
                    ixtetiaInsertSalonPostalCodeProcessorHelper = ixtetiaInsertSalonPostalCodeProcessor.getHelper();
                    // read ixtetiaInsertSalonPostalCodeProcessor.watcherPostalCode
                    ixtetiaInsertSalonPostalCodeProcessorWatcherPostalCode = ixtetiaInsertSalonPostalCodeProcessor.getPostalCodeWatcher();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {

                if (navigationEventProcessor != null) {
                    // read navigationEventProcessor.backEvents
                    backEvents = navigationEventProcessor.getBackEvents();
                }
        }
        // The invalid LiveData is registered in slot 2, and its Boolean value is passed unchanged,
        // possibly null, to bindStatusVisibility.
        if ((dirtyFlags & 0x114L) != 0) {


                if (ixtetiaInsertSalonPostalCodeProcessor != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.invalid
                    ixtetiaInsertSalonPostalCodeProcessorInvalid = ixtetiaInsertSalonPostalCodeProcessor.getInvalid();
                }
                updateLiveDataRegistration(2, ixtetiaInsertSalonPostalCodeProcessorInvalid);


                if (ixtetiaInsertSalonPostalCodeProcessorInvalid != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.invalid.value
                    ixtetiaInsertSalonPostalCodeProcessorInvalidGetValue = ixtetiaInsertSalonPostalCodeProcessorInvalid.getValue();
                }
        }
        if ((dirtyFlags & 0x118L) != 0) {


                if (ixtetiaInsertSalonPostalCodeProcessor != null) {
                    // read ixtetiaInsertSalonPostalCodeProcessor.valid
                    ixtetiaInsertSalonPostalCodeProcessorValid = ixtetiaInsertSalonPostalCodeProcessor.getValid();
                }
                // Slot 3 tracks the valid LiveData; safeUnbox then turns a missing processor, a
                // missing LiveData or a null value into false, so the save button stays disabled
                // until valid holds true.
                updateLiveDataRegistration(3, ixtetiaInsertSalonPostalCodeProcessorValid);


                // read safeUnbox(ixtetiaInsertSalonPostalCodeProcessor.valid.value)
                ixtetiaInsertSalonPostalCodeProcessorValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ixtetiaInsertSalonPostalCodeProcessorValid != null ? ixtetiaInsertSalonPostalCodeProcessorValid.getValue() : null);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // Example: valid emits true, onFieldChange(3) sets 0x8, and 0x8 & 0x118 is nonzero, so
            // this line enables the button; 0x20 alone would skip it.
            this.saveButton.setEnabled(ixtetiaInsertSalonPostalCodeProcessorValidGetValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // The navigation processor feeds both the save button's click source and
            // containedBinding, so both update on bit 0x20.
            app.util.BindingAdapters.bindClickEvent(this.saveButton, backEvents);
            this.containedBinding.setNavigationProcessor(navigationEventProcessor);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Both views take their listeners from the postal-code processor and are rebound
            // whenever it is replaced.
            app.util.BindingAdapters.bindClickEvent(this.rootConstraintLayout, ixtetiaInsertSalonPostalCodeProcessorHelper);
            app.util.BindingAdapters.bindTextWatcher(this.postalCodeInput, ixtetiaInsertSalonPostalCodeProcessorWatcherPostalCode);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.containedBinding.setSalonProcessor(salonEventProcessor);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.containedBinding.setViewModel(ixtetiaUpdateInfoViewModel);
        }
        // Runs on 0x4, 0x10 or 0x100, the same bits that fed
        // ixtetiaInsertSalonPostalCodeProcessorInvalidGetValue above.
        if ((dirtyFlags & 0x114L) != 0) {

            app.util.BindingAdapters.bindStatusVisibility(this.mStatusText, ixtetiaInsertSalonPostalCodeProcessorInvalidGetValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            app.util.BindingAdapters.bindErrorVisibility(this.errorText, ixtetiaInsertSalonPostalCodeProcessorErrorWatcherLiveListString);
        }
        // Runs the included binding's pending bindings after this binding's variables have been
        // forwarded to it, on every pass whichever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(containedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ixtetiaInsertSalonPostalCodeProcessor.errorWatcherLiveList
        flag 1 (0x2L): containedBinding
        flag 2 (0x4L): ixtetiaInsertSalonPostalCodeProcessor.invalid
        flag 3 (0x8L): ixtetiaInsertSalonPostalCodeProcessor.valid
        flag 4 (0x10L): ixtetiaInsertSalonPostalCodeProcessor
        flag 5 (0x20L): navigationEventProcessor
        flag 6 (0x40L): salonEventProcessor
        flag 7 (0x80L): ixtetiaUpdateInfoViewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
