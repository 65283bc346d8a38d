/*
 * Binds a phone-number entry screen to a CountryPickerViewModel. It maps five view slots, observes
 * three LiveData fields of the view model, and copies their values into the flag text, the phone
 * field and the next button. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and refreshes only the views whose
 * mask overlaps them. Every read is null-guarded, so without a view model the views get null text,
 * no listeners and a disabled next button.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountryCodeInputBinding2 extends FragmentRegisterPhoneNumberBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvInfoPrivate is found by id, in slot 4. Slots 0 to 3 are located through the tags
        // the bound views carry, and slot 4 is passed to super but never bound here.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvInfoPrivate, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView flagIconView;

    public CountryCodeInputBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array: slot 0 root layout, 1 flag text, 2 phone edit, 3
        // next button, 4 info text. The private constructor then hands it on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CountryCodeInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 in
        // updateLiveDataRegistration and onFieldChange. Adding another observed LiveData needs
        // this count raised.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. The slot 4
        // view, found by id, keeps its tag.
        this.nextButton.setTag(null);
        this.phoneNumberEdit.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.flagIconView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.flagIconView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. It also replaces the all-ones field initializer with the
        // single bit 0x10, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x10 alone makes every section of
                // executeBindings run, so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x10 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false so the caller sees the variable was
        // not taken. A non-null object of another type throws ClassCastException at the cast.
        if (79 == variableId) {
            setRegisterPhoneInput((app.base.viewmodel.CountryPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterPhoneInput(@Nullable app.base.viewmodel.CountryPickerViewModel RegisterPhoneInput) {
        this.registerPhoneInput = RegisterPhoneInput;
        synchronized(this) {
            // Bit 0x8 is in every mask (0x19, 0x1a, 0x1c, 0x18), so swapping the view model
            // re-registers all three LiveData fields and re-reads the listeners on the next bind.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change observers of this binding that variable 79 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 country code, 1
        // next-enabled, 2 phone number. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterPhoneInputSelectedCountryCodeLive((androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode>) object, fieldId);
            case 1 :
                return onChangeRegisterPhoneInputNextEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRegisterPhoneInputPhoneNumberLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterPhoneInputSelectedCountryCodeLive(androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> RegisterPhoneInputSelectedCountryCodeLive, int fieldId) {
        // fieldId 0 means the whole value changed, which is what a LiveData emission reports. Bit
        // 0x1 then limits the next pass to the flag-icon text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneInputNextEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> RegisterPhoneInputNextEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 limits the next pass to the next button's enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneInputPhoneNumberLive(androidx.lifecycle.LiveData<java.lang.String> RegisterPhoneInputPhoneNumberLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 limits the next pass to the phone field's text.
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
            // The snapshot and reset happen under one lock. A change that arrives while views are
            // being updated sets a fresh bit and triggers another pass, instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerPhoneInputSelectedCountryCodeLiveGetFlagIcon = null;
        app.base.viewmodel.CountryPickerViewModel registerPhoneInput = this.registerPhoneInput;
        android.text.TextWatcher registerPhoneInputPhoneTextWatcher = null;
        androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> registerPhoneInputSelectedCountryCodeLive = null;
        android.view.View.OnClickListener registerPhoneInputBackClickListener = null;
        android.view.View.OnClickListener registerPhoneInputCountryClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> registerPhoneInputNextEnabledLive = null;
        java.lang.Boolean registerPhoneInputNextEnabledLiveGetValue = null;
        boolean registerPhoneInputNextEnabledLiveGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> registerPhoneInputPhoneNumberLive = null;
        jp.co.calralix.sybetix.model.gson.CountryCode registerPhoneInputSelectedCountryCodeLiveGet = null;
        java.lang.String registerPhoneInputPhoneNumberLiveGetValue = null;

        // 0x1f is the union of all five bits, and the inner blocks narrow it per LiveData.
        // Example: a nextEnabledLive emission leaves dirtyFlags at 0x2, which matches only 0x1a,
        // so only nextButton.setEnabled runs.
        if (((dirtyFlags & 0x1fL) != 0)) {


            if (((dirtyFlags & 0x19L) != 0)) {

                    if (registerPhoneInput != null) {
                        // read registerPhoneInput.selectedCountryCodeLive
                        registerPhoneInputSelectedCountryCodeLive = registerPhoneInput.selectedCountryCodeLive;
                    }
                // Registering slot 0 moves the observer to the current LiveData. A null view model
                // passes null and drops any earlier observer.
                updateLiveDataRegistration(0, registerPhoneInputSelectedCountryCodeLive);

                if (registerPhoneInputSelectedCountryCodeLive != null) {
                    // read registerPhoneInput.selectedCountryCodeLive.getValue()
                    registerPhoneInputSelectedCountryCodeLiveGet = registerPhoneInputSelectedCountryCodeLive.getValue();
                }


                // With no selected country the icon text stays null, and the flag view is given
                // null text.
                if (registerPhoneInputSelectedCountryCodeLiveGet != null) {
                    // read registerPhoneInput.selectedCountryCodeLive.getValue().getFlagIcon()
                    registerPhoneInputSelectedCountryCodeLiveGetFlagIcon = registerPhoneInputSelectedCountryCodeLiveGet.getFlagIcon();
                }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (registerPhoneInput != null) {
                        // read registerPhoneInput.nextEnabledLive
                        registerPhoneInputNextEnabledLive = registerPhoneInput.nextEnabledLive;
                    }
                updateLiveDataRegistration(1, registerPhoneInputNextEnabledLive);

                if (registerPhoneInputNextEnabledLive != null) {
                    // read registerPhoneInput.nextEnabledLive.getValue()
                    registerPhoneInputNextEnabledLiveGetValue = registerPhoneInputNextEnabledLive.getValue();
                }
                // safeUnbox turns a null Boolean into false, so the next button stays disabled
                // until nextEnabledLive holds true.
                registerPhoneInputNextEnabledLiveGetValueBoolean = safeUnbox(registerPhoneInputNextEnabledLiveGetValue);
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (registerPhoneInput != null) {
                        // read registerPhoneInput.phoneNumberLive
                        registerPhoneInputPhoneNumberLive = registerPhoneInput.phoneNumberLive;
                    }
                updateLiveDataRegistration(2, registerPhoneInputPhoneNumberLive);

                if (registerPhoneInputPhoneNumberLive != null) {
                    // read registerPhoneInput.phoneNumberLive.getValue()
                    registerPhoneInputPhoneNumberLiveGetValue = registerPhoneInputPhoneNumberLive.getValue();
                }
            }
        }
        // The listeners and the text watcher are plain fields, not LiveData. They refresh only on
        // a new view model (0x8) or a full invalidate (0x10), and replacing them inside the view
        // model later is not picked up.
        if (((dirtyFlags & 0x18L) != 0) && (registerPhoneInput != null)) {
            // read registerPhoneInput.phoneTextWatcher
            registerPhoneInputPhoneTextWatcher = registerPhoneInput.phoneTextWatcher;
            // read registerPhoneInput.countryClickListener
            registerPhoneInputCountryClickListener = registerPhoneInput.countryClickListener;
            // read registerPhoneInput.backClickListener
            registerPhoneInputBackClickListener = registerPhoneInput.backClickListener;
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when its content already
            // matches, so text typed and echoed back through phoneNumberLive does not rewrite the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEdit, registerPhoneInputPhoneNumberLiveGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.util.BindingAdapters.bindTextWatcher(this.phoneNumberEdit, registerPhoneInputPhoneTextWatcher);
            this.flagIconView.setOnClickListener(((android.view.View.OnClickListener)registerPhoneInputBackClickListener));
            this.nextButton.setOnClickListener(((android.view.View.OnClickListener)registerPhoneInputCountryClickListener));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flagIconView, registerPhoneInputSelectedCountryCodeLiveGetFlagIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.nextButton.setEnabled(registerPhoneInputNextEnabledLiveGetValueBoolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerPhoneInput.selectedCountryCodeLive
        flag 1 (0x2L): registerPhoneInput.nextEnabledLive
        flag 2 (0x4L): registerPhoneInput.phoneNumberLive
        flag 3 (0x8L): registerPhoneInput
        flag 4 (0x10L): null
    flag mapping end*/
}
