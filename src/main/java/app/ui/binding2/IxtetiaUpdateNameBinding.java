/*
 * Drives a name-entry form from an IxtetiaInsertNameProcessor, which supplies two text watchers
 * for the inputs and three LiveData booleans: submit enablement and the validity of each field.
 * The navigation processor supplies the click source for saveButton. Setters and LiveData
 * callbacks OR bits into mDirtyFlags. executeBindings takes those bits, recomputes only the values
 * whose mask matches, re-registers the LiveData it reads and writes the results to the views, then
 * runs the included binding. The three LiveData are observed as local fields 1 to 3 and the
 * include as field 0.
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
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * Binds the name form to a IxtetiaInsertNameProcessor, a NavigationEventProcessor and a
 * IxtetiaUpdateInfoViewModel, the last two forwarded to the included layout. Bit 7 (0x80) is in
 * every mask, so it alone reruns all blocks.
 */
public class IxtetiaUpdateNameBinding extends FragmentIxtetiaInsertNameBinding {

     @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the root in slot 0 hosts layout_ixtetia_insert_info, whose binding fills
        // slot 6 and is passed on as IxtetiaUpdateInfoBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // mapBindings puts the included layout's binding in slot 6, which the constructor casts to
        // IxtetiaUpdateInfoBinding2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {6},
            new int[] {R.layout.layout_ixtetia_insert_info});
        // Only the two title texts are found by id, in slots 7 and 8; slots 1 to 5 are found
        // through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_name_title, 7);
        sViewsWithIds.put(R.id.tv_update_name_description, 8);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public IxtetiaUpdateNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match the indices 0 through 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IxtetiaUpdateNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 in onFieldChange. The argument
        // order follows the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[5]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (IxtetiaUpdateInfoBinding2) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            );
        // These views carried binding tags only so mapBindings could find them, and the tags are
        // cleared once found.
        this.saveButton.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones; invalidateAll narrows it to 0x80,
        // which still matches every mask.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or the include still has work; the lock matches
        // the one writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops narrower bits, since 0x80 already selects
                // every block.
                mDirtyFlags = 0x80L;
        }
        inputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 57, 47 and 79 are the ids the three setters pass to notifyPropertyChanged; any
            // other id returns false and changes nothing.
            if (57 == variableId) {
                setInsertNameProcessor((IxtetiaInsertNameProcessor) variable);
            }
        else if (47 == variableId) {
                setNavigationEvent((NavigationEventProcessor) variable);
            }
        else if (79 == variableId) {
                setUpdateInfoViewModel((IxtetiaUpdateInfoViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsertNameProcessor(@Nullable IxtetiaInsertNameProcessor InsertNameProcessor) {
        // Bit 0x10 is in all four processor masks (0x92, 0x94, 0x98, 0x90). A new processor
        // therefore re-reads both watchers and all three LiveData, and moves the observers to the
        // new LiveData.
        this.insertNameProcessor = InsertNameProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNavigationEvent(@Nullable NavigationEventProcessor NavigationEvent) {
        // Bit 0x20 feeds only the 0xa0 block, which sets the click source on saveButton and hands
        // the processor to the include.
        this.navigationEvent = NavigationEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setUpdateInfoViewModel(@Nullable IxtetiaUpdateInfoViewModel UpdateInfoViewModel) {
        // Bit 0x40 feeds only the 0xc0 block, which forwards the view model to the include.
        this.updateInfoViewModel = UpdateInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 are the registration ids passed to updateLiveDataRegistration in
        // executeBindings; a value change on one of those LiveData arrives here with that id.
        switch (localFieldId) {
            case 0 :
                return onChangeInputBinding((IxtetiaUpdateInfoBinding2) object, fieldId);
            case 1 :
                return onChangeInsertNameProcessorNameValid((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInsertNameProcessorSubmitEnabledLive((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInsertNameProcessorPhoneticValid((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputBinding(IxtetiaUpdateInfoBinding2 InputBinding, int fieldId) {
        // As with every handler here, only BR._all counts, and returning true makes the library
        // schedule a rebind. No mask tests bit 0x1, so it only keeps hasPendingBindings true until
        // executeBindingsOn(inputBinding) runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertNameProcessorNameValid(MutableLiveData<java.lang.Boolean> InsertNameProcessorNameValid, int fieldId) {
        // Bit 0x2 reruns the 0x92 block, which re-reads nameValid and passes it to labelText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertNameProcessorSubmitEnabledLive(LiveData<java.lang.Boolean> InsertNameProcessorSubmitEnabledLive, int fieldId) {
        // Bit 0x4 reruns the 0x94 block, which re-reads submitEnabledLive and updates saveButton's
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertNameProcessorPhoneticValid(MutableLiveData<java.lang.Boolean> InsertNameProcessorPhoneticValid, int fieldId) {
        // Bit 0x8 reruns the 0x98 block, which re-reads phoneticValid and passes it to helperText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this owner so its LiveData follow the same lifecycle.
        inputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        TextWatcher insertNameProcessorPhoneticWatcher = null;
        TextWatcher insertNameProcessorNameWatcher = null;
        LiveData<java.lang.Boolean> insertNameProcessorNameValid = null;
        java.lang.Boolean insertNameProcessorNameValidGet = null;
        LiveData<java.lang.Boolean> insertNameProcessorSubmitEnabledLive = null;
        java.lang.Boolean insertNameProcessorSubmitEnabledLiveGet = null;
        boolean insertNameProcessorSubmitEnabledLiveGetSafeUnboxBoolean = false;
        NavigationEventProcessor navigationEvent = this.navigationEvent;
        LiveData<java.lang.Boolean> insertNameProcessorPhoneticValid = null;
        java.lang.Boolean insertNameProcessorPhoneticValidGet = null;
        ClickEventSource navigationEventBackEvents = null;
        IxtetiaInsertNameProcessor insertNameProcessor = this.insertNameProcessor;
        IxtetiaUpdateInfoViewModel updateInfoViewModel = this.updateInfoViewModel;
    
        synchronized(this) {
            // Bits set while this pass runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x9e is the union of the four processor masks below, so processor work is skipped when
        // only the navigation event, view model or include changed. For example, 0x20 & 0x9e = 0,
        // so no LiveData is touched.
        if ((dirtyFlags & 0x9eL) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {

                    if (insertNameProcessor != null) {
                        // read insertNameProcessor.nameValid
                        insertNameProcessorNameValid = insertNameProcessor.getNameValid();
                    }
                    // This is called even with null, so an observer on a previous processor's
                    // LiveData is dropped and id 1 always tracks the current one.
                    updateLiveDataRegistration(1, insertNameProcessorNameValid);

                    if (insertNameProcessorNameValid != null) {
                        // read insertNameProcessor.nameValid.getValue()
                        insertNameProcessorNameValidGet = insertNameProcessorNameValid.getValue();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (insertNameProcessor != null) {
                        // read insertNameProcessor.submitEnabledLive
                        insertNameProcessorSubmitEnabledLive = insertNameProcessor.getSubmitEnabledLive();
                    }
                    updateLiveDataRegistration(2, insertNameProcessorSubmitEnabledLive);

                    // If the processor or its LiveData is missing, the Boolean stays null.
                    if (insertNameProcessorSubmitEnabledLive != null) {
                        // read insertNameProcessor.submitEnabledLive.getValue()
                        insertNameProcessorSubmitEnabledLiveGet = insertNameProcessorSubmitEnabledLive.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(insertNameProcessor.submitEnabledLive.getValue())
                    insertNameProcessorSubmitEnabledLiveGetSafeUnboxBoolean = ViewDataBinding.safeUnbox(insertNameProcessorSubmitEnabledLiveGet);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (insertNameProcessor != null) {
                        // read insertNameProcessor.phoneticValid
                        insertNameProcessorPhoneticValid = insertNameProcessor.getPhoneticValid();
                    }
                    // As with id 1, registering null drops the previous observer under id 3.
                    updateLiveDataRegistration(3, insertNameProcessorPhoneticValid);

                    if (insertNameProcessorPhoneticValid != null) {
                        // read insertNameProcessor.phoneticValid.getValue()
                        insertNameProcessorPhoneticValidGet = insertNameProcessorPhoneticValid.getValue();
                    }
            }
            // The 0x90 mask has no LiveData bit, so the watchers are re-read only when the
            // processor itself changes or on a full rebind.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (insertNameProcessor != null) {
                        // read insertNameProcessor.phoneticWatcher
                        insertNameProcessorPhoneticWatcher = insertNameProcessor.getPhoneticWatcher();
                    }
                    if (insertNameProcessor != null) {
                        // read insertNameProcessor.nameWatcher
                        insertNameProcessorNameWatcher = insertNameProcessor.getNameWatcher();
                    }
            }
        }
        // With no navigation processor, backEvents stays null and null reaches setOnSafeClick.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (navigationEvent != null) {
                    // read navigationEvent.backEvents
                    navigationEventBackEvents = navigationEvent.getBackEvents();
                }
        }
    
        if ((dirtyFlags & 0x94L) != 0) {
            this.saveButton.setEnabled(insertNameProcessorSubmitEnabledLiveGetSafeUnboxBoolean);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setOnSafeClick(this.saveButton, navigationEventBackEvents);
            this.inputBinding.setNavigationProcessor(navigationEvent);
        }
        // Each input gets the watcher read from the current processor, or null if none is set.
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setTextWatcher(this.firstNameInput, insertNameProcessorNameWatcher);
            BindingAdapters.setTextWatcher(this.lastNameInput, insertNameProcessorPhoneticWatcher);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.inputBinding.setViewModel(updateInfoViewModel);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The Boolean is passed boxed, so a missing processor or unset value reaches
            // bindValidity as null.
            BindingAdapters.bindValidity(this.labelText, insertNameProcessorNameValidGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            BindingAdapters.bindValidity(this.helperText, insertNameProcessorPhoneticValidGet);
        }
        // The include runs last, after the navigation processor and view model have been forwarded
        // to it in this pass.
        executeBindingsOn(inputBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputBinding
        flag 1 (0x2L): insertNameProcessor.nameValid
        flag 2 (0x4L): insertNameProcessor.submitEnabledLive
        flag 3 (0x8L): insertNameProcessor.phoneticValid
        flag 4 (0x10L): insertNameProcessor
        flag 5 (0x20L): navigationEvent
        flag 6 (0x40L): updateInfoViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
