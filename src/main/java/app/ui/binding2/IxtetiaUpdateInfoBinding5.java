/*
 * Binds a phone-entry layout made of a phone input, submit button and hint text, plus an included
 * form layout whose binding receives the navigation processor, salon processor and view model. The
 * setters record dirty bits 0x8 to 0x40. The completed and valid LiveData from the phone processor
 * and the included binding report changes through onFieldChange as bits 0x1, 0x4 and 0x2.
 * executeBindings reads the bits, re-registers the LiveData observers, sets the button, watcher
 * and hint state, hands values to the form binding and then runs that binding's pending work.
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
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

public class IxtetiaUpdateInfoBinding5 extends IxtetiaInsertSalonPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray viewIdsSparse;

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // data
    public long dirtyFlags = -1;

    static {
        // Slot 0, the root, includes layout_ixtetia_insert_info, and that layout's binding lands
        // in slot 4. There are seven slots in all, the same count mapBindings is given below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"layout_ixtetia_insert_info"}, new int[]{4}, new int[]{R.layout.layout_ixtetia_insert_info});
        viewIdsSparse = new SparseIntArray();
        // These ids fill slots 5 and 6; slots 1 to 3 come from tagged views and slot 4 holds the
        // included binding.
        viewIdsSparse.put(R.id.tv_update_salon_phone_title, 5);
        viewIdsSparse.put(R.id.tv_update_map_description, 6);
    }

    public IxtetiaUpdateInfoBinding5(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDES, viewIdsSparse));
    }

    private IxtetiaUpdateInfoBinding5(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which onFieldChange routes as index 0 for
        // completed LiveData, 1 for the included binding and 2 for valid LiveData.
        super(component, root, 3,
                (AppCompatButton) bindings[3],
                (AppCompatEditText) bindings[1],
                (IxtetiaUpdateInfoBinding2) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int index, Object target, int type) {
        // Each handler marks its bit and returns true only for a whole-object change; returning
        // false means the change asks for no rebind.
        switch (index) {
            case 0: {
                return onChangeCompletedLiveData((LiveData<Boolean>) target, type);
            }
            case 1: {
                return onChangeFormBinding((IxtetiaUpdateInfoBinding2) target, type);
            }
            case 2: {
                return onChangeValidLiveData((LiveData<Boolean>) target, type);
            }
            default:
                return false;
        }
    }


    private boolean onChangeCompletedLiveData(LiveData<Boolean> liveData, int type) {
        switch (type) {
            // 0 stands for a change of the whole observed object
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Marks 0x2 so hasPendingBindings reports work after the included binding changes.
     */
    private boolean onChangeFormBinding(IxtetiaUpdateInfoBinding2 binding, int type) {
        switch (type) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            default:
                return false;
        }
    }


    private boolean onChangeValidLiveData(LiveData<Boolean> liveData, int type) {
        switch (type) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
            default:
                return false;
        }
    }


    @Override
    public void setPhoneProcessor(@Nullable IxtetiaInsertSalonPhoneProcessor phoneProcessor) {
        // Each setter stores the value, sets its bit, notifies under the same id setVariable uses
        // and requests a rebind; 0x8 drives the completed, valid and watcher sections.
        this.phoneProcessor = phoneProcessor;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setNavigationProcessor(@Nullable NavigationEventProcessor navigationProcessor) {
        this.navigationProcessor = navigationProcessor;
        synchronized (this) {
            // 0x10 drives the submit click binding and the form's navigation processor.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSalonProcessor(@Nullable SalonEventProcessor salonProcessor) {
        this.salonProcessor = salonProcessor;
        synchronized (this) {
            // 0x20 only forwards the salon processor to the form binding.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IxtetiaUpdateInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 only forwards the view model to the form binding.
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change during this pass sets its bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        IxtetiaInsertSalonPhoneProcessor phoneProcessor = this.phoneProcessor;
        NavigationEventProcessor navigationProcessor = this.navigationProcessor;
        SalonEventProcessor salonProcessor = this.salonProcessor;
        IxtetiaUpdateInfoViewModel viewModel = this.viewModel;

        boolean valid = false;
        ClickEventSource backEvents = null;
        Boolean complete = null;
        TextWatcher phoneWatcher = null;

        // 0x8d is every bit the phone processor's values depend on: a full rebind, a new
        // processor, or a change in either LiveData.
        if (((dirtyFlags & 0x8d) != 0)) {
            if ((dirtyFlags & 0x89) != 0) {
                LiveData<Boolean> completedLiveData = null;
                if (phoneProcessor != null) {
                    completedLiveData = phoneProcessor.getCompleted();
                }
                // Index 0 now observes the current completed LiveData in place of any earlier one;
                // null drops the observation, so a removed processor stops causing rebinds.
                updateLiveDataRegistration(0, completedLiveData);
                if (completedLiveData != null) {
                    complete = completedLiveData.getValue();
                }
            }
            if (((dirtyFlags & 0x88) != 0)) {
                if (phoneProcessor != null) {
                    // The watcher is read only for a new processor or a full rebind.
                    phoneWatcher = phoneProcessor.getPhoneWatcher();
                }
            }
            if (((dirtyFlags & 0x8c) != 0)) {
                LiveData<Boolean> validLiveData = null;
                if (phoneProcessor != null) {
                    validLiveData = phoneProcessor.getValid();
                }
                // Same registration rule as index 0, for the valid LiveData.
                updateLiveDataRegistration(2, validLiveData);
                if (validLiveData != null) {
                    valid = ViewDataBinding.safeUnbox(validLiveData.getValue());
                }
            }
        }
        if (((dirtyFlags & 0x90) != 0)) {
            if (navigationProcessor != null) {
                backEvents = navigationProcessor.getBackEvents();
            }
        }
        if (((dirtyFlags & 0x8c) != 0)) {
            // A null processor, LiveData or value leaves valid false, which disables the submit
            // button.
            this.submitButton.setEnabled(valid);
        }
        if (((dirtyFlags & 0x90) != 0)) {
            // The submit button's clicks go to the navigation processor's back events, and the
            // form binding gets the same processor.
            BindingAdapters.bindClickEvent(this.submitButton, backEvents);
            this.formBinding.setNavigationProcessor(navigationProcessor);
        }
        if (((dirtyFlags & 0x88) != 0)) {
            BindingAdapters.addTextWatcher(this.phoneInput, phoneWatcher);
        }
        if (((dirtyFlags & 0xa0) != 0)) {
            this.formBinding.setSalonProcessor(salonProcessor);
        }
        if (((dirtyFlags & 0xc0) != 0)) {
            this.formBinding.setViewModel(viewModel);
        }
        if (((dirtyFlags & 0x89) != 0)) {
            // complete stays null when there is no processor, LiveData or value, and is passed on
            // as null.
            BindingAdapters.bindState(this.hintText, complete);
        }

        // Runs the included binding's pending work now, after its new values were set above.
        ViewDataBinding.executeBindingsOn(this.formBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observation follows the same
        // lifecycle.
        formBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Each known id goes through its setter, so the bit, notification and rebind follow the
        // same path; an unknown id returns false.
        if (57 == variableId) {
            setPhoneProcessor((IxtetiaInsertSalonPhoneProcessor) value);
        } else if (47 == variableId) {
            setNavigationProcessor((NavigationEventProcessor) value);
        } else if (66 == variableId) {
            setSalonProcessor((SalonEventProcessor) value);
        } else if (79 == variableId) {
            setViewModel((IxtetiaUpdateInfoViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (formBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask, so this rebinds everything here, and the included
            // binding is invalidated as well.
            dirtyFlags = 0x80;
        }
        formBinding.invalidateAll();
        requestRebind();
    }


}
