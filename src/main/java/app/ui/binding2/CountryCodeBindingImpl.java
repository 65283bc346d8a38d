/*
 * Connects a phone-number entry layout to a CountryPickerViewModel: the model's text watcher and
 * click listeners go onto views, and three of its LiveData values (selected country, next-enabled
 * state, phone number) are observed and written into views. setSmsModel, or a change in one of the
 * observed LiveData values, sets a dirty bit and schedules a rebind. executeBindings then copies
 * and clears the bits under the lock and updates only the views whose masks match. The bits are
 * 0x1 country, 0x2 next-enabled, 0x4 phone number, 0x8 model and 0x10 full refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountryCodeBindingImpl extends RegisterSmsBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // dirty flag
    public long mDirtyFlags = -1L;

    public CountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots (0 to 4) and no id table, so every view is found through the tags that
        // mapBindings reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private CountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view, once the view is stored in its
        // field.
        this.codeInput.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSmsModel(@Nullable app.base.viewmodel.CountryPickerViewModel SmsModel) {
        // The field is written before the dirty bit is set, so a pass that the bit triggers reads
        // the new model.
        this.smsModel = SmsModel;
        synchronized(this) {
            // Every view mask (0x18, 0x19, 0x1a, 0x1c) contains 0x8, so a new model refreshes all
            // views and re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners on this binding that the variable changed, using the same id
        // that setVariable matches.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Copying and clearing under one lock means that a LiveData change arriving after this
            // point sets a fresh bit and causes another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.Boolean smsModelNextEnabledLiveGetValue = null;
            android.view.View.OnClickListener smsModelBackClickListenerAndroidDatabindingAdapter = null;
            android.view.View.OnClickListener smsModelCountryClickListenerAndroidDatabindingAdapter = null;
            androidx.lifecycle.LiveData<java.lang.String> smsModelPhoneNumberLive = null;
            jp.co.calralix.sybetix.model.gson.CountryCode smsModelSelectedCountryCodeLiveGetValue = null;
            android.view.View.OnClickListener smsModelNextClickListenerAndroidDatabindingAdapter = null;
            androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> smsModelSelectedCountryCodeLive = null;
            java.lang.String smsModelPhoneNumberLiveGetValue = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> smsModelNextEnabledLive = null;
            android.text.TextWatcher smsModelPhoneTextWatcherAndroidDatabindingAdapter = null;
            java.lang.String smsModelSelectedCountryCodeLiveGetValueGetFlagIcon = null;
            app.base.viewmodel.CountryPickerViewModel smsModel = this.smsModel;

            // 0x1f covers all five bits, so when nothing is dirty none of the model is read.
            if ((dirtyFlags & 0x1fL) != 0) {


                // The watcher and listeners are plain fields, so they are re-read only on a new
                // model (0x8) or a full refresh (0x10).
                if ((dirtyFlags & 0x18L) != 0) {

                    if (smsModel != null) {
                        // read smsModel.phoneTextWatcher
                        smsModelPhoneTextWatcherAndroidDatabindingAdapter = smsModel.phoneTextWatcher;
                        // read smsModel.nextClickListener
                        smsModelNextClickListenerAndroidDatabindingAdapter = smsModel.nextClickListener;
                        // read smsModel.countryClickListener
                        smsModelCountryClickListenerAndroidDatabindingAdapter = smsModel.countryClickListener;
                        // read smsModel.backClickListener
                        smsModelBackClickListenerAndroidDatabindingAdapter = smsModel.backClickListener;
                    }
                }
                // Example: the country LiveData emits, so the flags are 0x1. 0x1 & 0x19 is nonzero
                // and this block runs, while 0x1 & 0x18 is zero, so the listeners are left alone.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (smsModel != null) {
                            // read smsModel.selectedCountryCodeLive
                            smsModelSelectedCountryCodeLive = smsModel.selectedCountryCodeLive;
                        }
                        // Observes this LiveData as local field 0, so its changes come back
                        // through onFieldChange case 0 and set bit 0x1.
                        updateLiveDataRegistration(0, smsModelSelectedCountryCodeLive);


                        if (smsModelSelectedCountryCodeLive != null) {
                            // read smsModel.selectedCountryCodeLive.getValue()
                            smsModelSelectedCountryCodeLiveGetValue = smsModelSelectedCountryCodeLive.getValue();
                        }


                        // A null model, a null LiveData or a null current value each leave the
                        // flag icon null, and that null is what gets written as text.
                        if (smsModelSelectedCountryCodeLiveGetValue != null) {
                            // read smsModel.selectedCountryCodeLive.getValue().getFlagIcon()
                            smsModelSelectedCountryCodeLiveGetValueGetFlagIcon = smsModelSelectedCountryCodeLiveGetValue.getFlagIcon();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (smsModel != null) {
                            // read smsModel.nextEnabledLive
                            smsModelNextEnabledLive = smsModel.nextEnabledLive;
                        }
                        // Local field 1 pairs with onFieldChange case 1 and bit 0x2.
                        updateLiveDataRegistration(1, smsModelNextEnabledLive);


                        if (smsModelNextEnabledLive != null) {
                            // read smsModel.nextEnabledLive.getValue()
                            smsModelNextEnabledLiveGetValue = smsModelNextEnabledLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (smsModel != null) {
                            // read smsModel.phoneNumberLive
                            smsModelPhoneNumberLive = smsModel.phoneNumberLive;
                        }
                        // Local field 2 pairs with onFieldChange case 2 and bit 0x4.
                        updateLiveDataRegistration(2, smsModelPhoneNumberLive);


                        if (smsModelPhoneNumberLive != null) {
                            // read smsModel.phoneNumberLive.getValue()
                            smsModelPhoneNumberLiveGetValue = smsModelPhoneNumberLive.getValue();
                        }
                }
            }
        // The views are written after all reads, each under the same mask that guarded its read,
        // so a view is never set from a value that this pass skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, smsModelPhoneNumberLiveGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The watcher and all three listeners are reattached together; with a null model each
            // receives null.
            app.util.BindingAdapters.setTextWatcher(this.codeInput, smsModelPhoneTextWatcherAndroidDatabindingAdapter);
            this.mboundView1.setOnClickListener(smsModelBackClickListenerAndroidDatabindingAdapter);
            this.mboundView3.setOnClickListener(smsModelNextClickListenerAndroidDatabindingAdapter);
            this.statusText.setOnClickListener(smsModelCountryClickListenerAndroidDatabindingAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The flag-icon string becomes the text of mboundView1, the same view whose click runs
            // the back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, smsModelSelectedCountryCodeLiveGetValueGetFlagIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // safeUnbox maps a null Boolean to false, so statusText is disabled whenever the
                // model, the LiveData or its value is null.
                this.statusText.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(smsModelNextEnabledLiveGetValue));
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sets only the full-refresh bit, which every mask checked in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false so that the caller knows the
        // variable does not belong here.
        if (79 == variableId) {
            setSmsModel((app.base.viewmodel.CountryPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case turns it back
        // into its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSmsModelSelectedCountryCodeLive((androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode>) object, fieldId);
            case 1 :
                return onChangeSmsModelNextEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSmsModelPhoneNumberLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 2 are ignored and do not trigger a rebind.
        return false;
    }
    private boolean onChangeSmsModelSelectedCountryCodeLive(androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> SmsModelSelectedCountryCodeLive, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true asks for a rebind, and any other
        // fieldId returns false with no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsModelNextEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> SmsModelNextEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the 0x1a mask, so only the enabled state of statusText is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsModelPhoneNumberLive(androidx.lifecycle.LiveData<java.lang.String> SmsModelPhoneNumberLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the 0x1c mask, so only the text of codeInput is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
