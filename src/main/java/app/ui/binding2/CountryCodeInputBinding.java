/*
 * Connects the views of a phone-entry screen to a ForceUpdatePhoneViewModel, which supplies click
 * listeners, a text watcher and three LiveData values: the selected country code, the next-enabled
 * flag and the phone number. Each source has a bit in mDirtyFlags: 0x1 for the country code, 0x2
 * for next-enabled, 0x4 for the phone number, 0x8 for the view model itself and 0x10 for full
 * invalidation. setViewModel and the onChange handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and refreshes only the views
 * whose mask overlaps them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;

public class CountryCodeInputBinding extends ForceUpdatePhoneBinding {

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectCountry;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCountryFlag;

    public CountryCodeInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has six bound views in slots 0 to 5. No id map is passed, so each view is
        // found through its binding tag alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private CountryCodeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 matches the three local field slots, 0 to 2, that onFieldChange dispatches on.
        // Slots 2, 3 and 5 go to the superclass, and the others are kept as fields here.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[5]);
        // Once every view is held by its slot, its binding tag is no longer needed and is cleared.
        this.phoneInput.setTag(null);
        this.titleText.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.tvSelectCountry = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvSelectCountry.setTag(null);
        this.tvCountryFlag = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvCountryFlag.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is bound once even before a view model is
        // set, with null listeners and values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough, because 0x10 alone overlaps every
                // mask in executeBindings (0x18, 0x19, 0x1a and 0x1c), so any bits it overwrites
                // are still covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable does not belong here.
        if (79 == variableId) {
            setViewModel((app.forceupdate.phone.ForceUpdatePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.forceupdate.phone.ForceUpdatePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every inner mask, so the next pass rereads all listeners and
            // re-registers all three LiveData slots from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the selected country code, 1 for next-enabled and 2 for the phone number. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCountryCode((androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNextButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCountryCode(androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> ViewModelSelectedCountryCode, int fieldId) {
        // LiveData changes arrive with field id 0, so only that id sets the country bit 0x1.
        // Returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNextButtonEnabled, int fieldId) {
        // This uses the same pattern for the next-enabled flag, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // This uses the same pattern for the phone number, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that lands while the
            // views are being updated sets fresh bits and gets its own later pass. For example, a
            // new phone number alone gives 0x4, which matches only the 0x1c mask: phoneInput is
            // updated and the listeners and other views are left alone.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> viewModelSelectedCountryCode = null;
        java.lang.String viewModelSelectedCountryCodeFlagIcon = null;
        android.view.View.OnClickListener viewModelOnCountryFlagClicked = null;
        android.view.View.OnClickListener viewModelOnSubmitPhoneNumberClicked = null;
        android.view.View.OnClickListener viewModelOnSelectCountryClicked = null;
        jp.co.calralix.sybetix.model.gson.CountryCode viewModelSelectedCountryCodeGetValue = null;
        android.text.TextWatcher viewModelContryCodeInputListener = null;
        java.lang.Boolean viewModelPhoneNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneNumber1 = null;
        android.view.View.OnClickListener viewModelOnBackClicked = null;
        java.lang.String viewModelPhoneNumber1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNextButtonEnabled = null;
        app.forceupdate.phone.ForceUpdatePhoneViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners and the text watcher are reread only when the view model itself changed or
            // everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCountryFlagClicked
                        viewModelOnCountryFlagClicked = viewModel.countryClickListener;
                        // read viewModel.contryCodeInputListener
                        viewModelContryCodeInputListener = viewModel.phoneTextWatcher;
                        // read viewModel.onSubmitPhoneNumberClicked
                        viewModelOnSubmitPhoneNumberClicked = viewModel.nextClickListener;
                        // read viewModel.onSelectCountryClicked
                        viewModelOnSelectCountryClicked = viewModel.countryClickListener;
                        // read viewModel.onBackClicked
                        viewModelOnBackClicked = viewModel.backClickListener;
                    }
            }
            // This runs for a country change, a new model or a full invalidation. The LiveData is
            // registered again each time, so a swapped model's LiveData becomes the one observed.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedCountryCode
                        viewModelSelectedCountryCode = viewModel.selectedCountryCode;
                    }
                    // Slot 0 routes this LiveData's later changes to
                    // onChangeViewModelSelectedCountryCode.
                    updateLiveDataRegistration(0, viewModelSelectedCountryCode);


                    if (viewModelSelectedCountryCode != null) {
                        // read viewModel.selectedCountryCode.getValue()
                        viewModelSelectedCountryCodeGetValue = viewModelSelectedCountryCode.getValue();
                    }


                    // With no selected country the flag text stays null, and tvCountryFlag is
                    // cleared.
                    if (viewModelSelectedCountryCodeGetValue != null) {
                        // read viewModel.selectedCountryCode.getValue().flagIcon
                        viewModelSelectedCountryCodeFlagIcon = viewModelSelectedCountryCodeGetValue.getFlagIcon();
                    }
            }
            // This runs for mask 0x1a. The Boolean read here is stored in
            // viewModelPhoneNumberGetValue and later sets whether submitText is enabled.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isNextButtonEnabled
                        viewModelIsNextButtonEnabled = viewModel.nextEnabledLive;
                    }
                    updateLiveDataRegistration(1, viewModelIsNextButtonEnabled);


                    if (viewModelIsNextButtonEnabled != null) {
                        // read viewModel.isNextButtonEnabled.getValue()
                        viewModelPhoneNumberGetValue = viewModelIsNextButtonEnabled.getValue();
                    }
            }
            // This runs for mask 0x1c. Slot 2 routes later phone number changes to
            // onChangeViewModelPhoneNumber.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber1 = viewModel.phoneNumber;
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber1);


                    if (viewModelPhoneNumber1 != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumber1GetValue = viewModelPhoneNumber1.getValue();
                    }
            }
        }
        // tvSelectCountry and tvCountryFlag both receive the model's countryClickListener, so
        // tapping either one runs the same listener.
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleText.setOnClickListener(viewModelOnBackClicked);
            BindingAdapters.setTextWatcher(this.phoneInput, viewModelContryCodeInputListener);
            this.tvSelectCountry.setOnClickListener(viewModelOnSelectCountryClicked);
            this.tvCountryFlag.setOnClickListener(viewModelOnCountryFlagClicked);
            this.submitText.setOnClickListener(viewModelOnSubmitPhoneNumberClicked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // phoneInput is set from the phone number LiveData on every 0x1c pass. A null model or
            // an unset value passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumber1GetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryFlag, viewModelSelectedCountryCodeFlagIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox turns a null Boolean into false, so submitText stays disabled until
            // nextEnabledLive holds true.
            this.submitText.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberGetValue));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
