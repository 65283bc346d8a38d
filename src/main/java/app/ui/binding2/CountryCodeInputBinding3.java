/*
 * Connects a phone or email edit screen to a ChangePhoneViewModel by pushing the view model's
 * listeners, text watchers and three LiveData values into the views. setViewModel or setVariable
 * store the model and set the view-model dirty bit, and each LiveData emission arrives through
 * onFieldChange and sets one bit. executeBindings then snapshots the bits and refreshes only the
 * views whose mask overlaps them. The mDirtyFlags field, guarded by synchronized(this), carries
 * the pending work between these calls, and invalidateAll marks everything for refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class CountryCodeInputBinding3 extends FragmentEditPhoneEmailBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvScreenTitle, 7);
        viewIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flagIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat countryLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeText;

    public CountryCodeInputBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 to 6 hold views not listed in viewIds (their
        // tags are cleared below), and slots 7 and 8 come from the two ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private CountryCodeInputBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observer slots, matching the three LiveData registrations
        // indexed 0 to 2 in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // editEmail, editPhone and phoneLabel are superclass fields filled by the super call
        // above, so they can already be used here.
        this.editEmail.setTag(null);
        this.editPhone.setTag(null);
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.flagIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.flagIcon.setTag(null);
        this.countryLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.countryLayout.setTag(null);
        this.codeText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.codeText.setTag(null);
        this.phoneLabel.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit 0x10, which every mask in executeBindings includes, so the
        // first pass computes and applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is recognised. Its value is cast to ChangePhoneViewModel, so an
        // object of another type throws ClassCastException, and any other id returns false without
        // changing anything.
        if (79 == variableId) {
            setViewModel((app.changephone.ui.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.changephone.ui.ChangePhoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every refresh mask (0x18, 0x19, 0x1a, 0x1c), so a new view model, or
            // null, rereads all of its fields and LiveData on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        // Only schedules a rebind; the views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A LiveData change reports
        // fieldId 0, and the handlers ignore any other fieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedCountryCodeLive((androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode>) object, fieldId);
            case 1 :
                return onChangeViewModelNextEnabledLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibleLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCountryCodeLive(androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> ViewModelSelectedCountryCodeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the country-code bit, so on the next pass only the blocks masked
                    // with 0x19 rerun, which updates codeText.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEnabledLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNextEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: when nextEnabledLive emits, 0x2 is set. 0x2 & 0x1a is non-zero but
                    // 0x2 & 0x18 is 0, so executeBindings reruns only setEnabled on phoneLabel and
                    // leaves the listeners in place.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibleLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A progress emission sets 0x4, which only the 0x1c blocks test, so just the
                    // two visibility calls run.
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
            // The snapshot and the reset happen together under the lock, so a bit set by another
            // thread during this pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCountryCodeLiveGetFlagIcon = null;
        java.lang.Boolean viewModelProgressVisibleLiveGetValue = null;
        java.lang.Boolean viewModelNextEnabledLiveGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabledLiveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisibleLive = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        android.view.View.OnClickListener viewModelCountryClickListener = null;
        android.text.TextWatcher viewModelPhoneTextWatcher2 = null;
        android.text.TextWatcher viewModelPhoneTextWatcher = null;
        jp.co.calralix.sybetix.model.gson.CountryCode viewModelSelectedCountryCodeLiveGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleLiveGetValue = false;
        app.changephone.ui.ChangePhoneViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<jp.co.calralix.sybetix.model.gson.CountryCode> viewModelSelectedCountryCodeLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNextEnabledLive = null;
        android.view.View.OnClickListener viewModelSendClickListener = null;
        android.view.View.OnClickListener viewModelNextClickListener = null;

        // 0x1f is the union of all five bits, so any set bit leads into the reads below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCountryCodeLive
                        viewModelSelectedCountryCodeLive = viewModel.selectedCountryCodeLive;
                    }
                    // Registers the LiveData at slot 0, replacing whatever was observed there
                    // before. A null view model passes null here, which leaves the slot with no
                    // observer.
                    updateLiveDataRegistration(0, viewModelSelectedCountryCodeLive);


                    if (viewModelSelectedCountryCodeLive != null) {
                        // read viewModel.selectedCountryCodeLive.getValue()
                        viewModelSelectedCountryCodeLiveGetValue = viewModelSelectedCountryCodeLive.getValue();
                    }


                    // A null view model, LiveData or value leaves the flag text null, so codeText
                    // is cleared rather than left showing stale text.
                    if (viewModelSelectedCountryCodeLiveGetValue != null) {
                        // read viewModel.selectedCountryCodeLive.getValue().getFlagIcon()
                        viewModelSelectedCountryCodeLiveGetFlagIcon = viewModelSelectedCountryCodeLiveGetValue.getFlagIcon();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model every listener and watcher stays null, and the click
                    // listeners below are then set to null.
                    if (viewModel != null) {
                        // read viewModel.phoneTextWatcher
                        viewModelPhoneTextWatcher = viewModel.phoneTextWatcher;
                        // read viewModel.countryClickListener
                        viewModelCountryClickListener = viewModel.countryClickListener;
                        // read viewModel.backClickListener
                        viewModelBackClickListener = viewModel.backClickListener;
                        // read viewModel.phoneTextWatcher2
                        viewModelPhoneTextWatcher2 = ((app.base.viewmodel.CountryPickerViewModel) viewModel).phoneTextWatcher;
                        // read viewModel.sendClickListener
                        viewModelSendClickListener = viewModel.sendClickListener;
                        // read viewModel.nextClickListener
                        viewModelNextClickListener = viewModel.nextClickListener;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextEnabledLive
                        viewModelNextEnabledLive = viewModel.nextEnabledLive;
                    }
                    updateLiveDataRegistration(1, viewModelNextEnabledLive);


                    if (viewModelNextEnabledLive != null) {
                        // read viewModel.nextEnabledLive.getValue()
                        viewModelNextEnabledLiveGetValue = viewModelNextEnabledLive.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nextEnabledLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabledLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextEnabledLiveGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibleLive
                        viewModelProgressVisibleLive = viewModel.progressVisibleLive;
                    }
                    updateLiveDataRegistration(2, viewModelProgressVisibleLive);


                    if (viewModelProgressVisibleLive != null) {
                        // read viewModel.progressVisibleLive.getValue()
                        viewModelProgressVisibleLiveGetValue = viewModelProgressVisibleLive.getValue();
                    }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibleLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleLiveGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleLiveGetValue);
            }
        }
        // Listeners and watchers are reassigned only when the view-model or invalidateAll bit is
        // set; LiveData bits alone skip this block.
        if ((dirtyFlags & 0x18L) != 0) {

            app.util.BindingAdapters.setTextWatcher(this.editEmail, viewModelPhoneTextWatcher2);
            app.util.BindingAdapters.setTextWatcher(this.editPhone, viewModelPhoneTextWatcher);
            this.flagIcon.setOnClickListener(viewModelSendClickListener);
            this.codeText.setOnClickListener(viewModelBackClickListener);
            this.phoneLabel.setOnClickListener(viewModelCountryClickListener);
            this.saveButton.setOnClickListener(viewModelNextClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.util.BindingAdapters.setVisible(this.editPhone, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleLiveGetValue);
            // Receives the raw Boolean, which can be null, while editPhone gets the negated
            // unboxed value from the same LiveData.
            app.util.BindingAdapters.setVisible(this.editEmail, viewModelProgressVisibleLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows the string from getFlagIcon() of the selected CountryCode as the text of
            // codeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelSelectedCountryCodeLiveGetFlagIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.phoneLabel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelNextEnabledLiveGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCountryCodeLive
        flag 1 (0x2L): viewModel.nextEnabledLive
        flag 2 (0x4L): viewModel.progressVisibleLive
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
