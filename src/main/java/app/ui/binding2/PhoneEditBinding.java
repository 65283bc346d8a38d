/*
 * Binds a phone-number and code-entry screen to a PhoneAuthViewModel and to an included code
 * layout held as otpView. setVariable stores the view model. Its three LiveData fields are
 * observed through updateLiveDataRegistration with local ids 0 to 2, and case 3 of onFieldChange
 * handles the included SixTextBinding. Each change sets one dirty bit. executeBindings reads only
 * the parts whose bits are set, pushes text, listeners, a watcher and an enabled state into the
 * views, and then runs otpView's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to otpView so that parent and child stay in step.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.verifyotp.PhoneAuthViewModel;
import app.data.model.ClickEventSource;
import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

/**
 * Dirty bits: 0x1 isValidData, 0x2 phoneInputData, 0x4 resendLabelData, 0x8 otpView, 0x10
 * viewModel, 0x20 full invalidate. Each bind step runs when its own bit, 0x10 or 0x20 is set.
 */
public class PhoneEditBinding extends VerifyOtpBinding {

    /**
     * Sized 11 to match the bindings array that is passed to mapBindings below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout_otp_code include sits inside view slot 2 and fills slot 8 of the bindings
        // array, which becomes otpView.
        sIncludes.setIncludes(2
                , new String[]{"layout_otp_code"}
                , new int[]{8}
                , new int[]{R.layout.layout_otp_code});
        // Slots 9 and 10 are found by id, slots 0 to 7 are tagged views, and slot 8 is the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContactHelp, 9);
        sViewsWithIds.put(R.id.btnEditPhone, 10);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    /**
     * iconImage is slot 1 and gets sendClickListener. statusText is slot 6 and gets
     * nextClickListener, with its enabled state taken from isValidData.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.FrameLayout phoneFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    public PhoneEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PhoneEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observables and matches the four cases in onFieldChange.
        // Slot 8 arrives as the included SixTextBinding rather than as a view.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (SixTextBinding) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.codeInput.setTag(null);
        this.frame.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.phoneFrame = (android.widget.FrameLayout) bindings[2];
        this.phoneFrame.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.statusText.setTag(null);
        this.timerText.setTag(null);
        this.resendText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 satisfies every mask in executeBindings, so the pass after construction reads
            // all parts of the view model.
            mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would keep stale values.
        otpView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, because executeBindings ends by running it.
        if (otpView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            // The cast throws ClassCastException for any other type. Null is accepted, and the
            // next pass then passes null to the views and drops the LiveData observers.
            this.mServiceOption = (PhoneAuthViewModel) variable;
            synchronized(this) {
                // Bit 0x10 alone passes every view-model mask, so replacing the view model
                // re-reads all its fields and re-registers the LiveData observers.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, or 3 for the included
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValidData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneInputData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelResendLabelData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOtpCode((SixTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsValidData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsValidData, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData reports. Returning true makes the
        // library schedule a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneInputData(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhoneInputData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendLabelData(androidx.lifecycle.LiveData<java.lang.String> ViewModelResendLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpCode(SixTextBinding OtpCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        otpView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means changes that arrive mid-pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsValidDataValue = null;
        android.view.View.OnClickListener viewModelNextClickListener = null;
        java.lang.String viewModelPhoneInputDataValue = null;
        android.view.View.OnClickListener viewModelSendClickListener = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        android.text.TextWatcher viewModelPhoneWatcher = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResendLabelData = null;
        java.lang.String viewModelResendLabelDataValue = null;
        ClickEventSource viewModelPhoneHelper = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsValidData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneInputData = null;
        PhoneAuthViewModel viewModel = this.mServiceOption;

        // 0x37 leaves out 0x8, so a change inside otpView alone skips every view-model read and
        // only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x37L) != 0) {

                // The click listeners, the text watcher and phoneHelper are plain fields, not
                // LiveData. They are re-read only when the view model is replaced or everything is
                // invalidated.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    viewModelSendClickListener = viewModel.sendClickListener;
                    viewModelNextClickListener = viewModel.nextClickListener;
                    viewModelPhoneWatcher = viewModel.phoneWatcher;
                    viewModelPhoneHelper = viewModel.phoneHelper;
                    viewModelBackClickListener = viewModel.backClickListener;
                }
                // Example: if only isValidData changes, dirty is 0x1. The 0x31 test passes and the
                // 0x30, 0x32 and 0x34 tests fail, so the pass does only setButtonEnabled and
                // otpView's bindings.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isValidData
                            viewModelIsValidData = viewModel.isValidData;
                        }
                        // Called even when the LiveData is null, which drops the observer on the
                        // previous one. The value read next is whatever the LiveData holds now,
                        // and it may be null.
                        updateLiveDataRegistration(0, viewModelIsValidData);
                        if (viewModelIsValidData != null) {
                            // read viewModel.isValidData.getValue()
                            viewModelIsValidDataValue = viewModelIsValidData.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneInputData
                            viewModelPhoneInputData = viewModel.phoneInputData;
                        }
                        updateLiveDataRegistration(1, viewModelPhoneInputData);
                        if (viewModelPhoneInputData != null) {
                            // read viewModel.phoneInputData.getValue()
                            viewModelPhoneInputDataValue = viewModelPhoneInputData.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resendLabelData
                            viewModelResendLabelData = viewModel.resendLabelData;
                        }
                        updateLiveDataRegistration(2, viewModelResendLabelData);
                        if (viewModelResendLabelData != null) {
                            // read viewModel.resendLabelData.getValue()
                            viewModelResendLabelDataValue = viewModelResendLabelData.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content is unchanged, which
            // avoids resetting the field's text and cursor when phoneInputData holds what the
            // field already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneInputDataValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setTextWatcher(this.codeInput, viewModelPhoneWatcher);
            this.iconImage.setOnClickListener(viewModelSendClickListener);
            this.statusText.setOnClickListener(viewModelNextClickListener);
            BindingAdapters.setPhoneHelper(this.timerText, viewModelPhoneHelper);
            this.resendText.setOnClickListener(viewModelBackClickListener);
        }
        // This runs only on a full invalidate, since the value passed never depends on the view
        // model.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setOnCompleteListener(this.frame, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setButtonEnabled(this.statusText, viewModelIsValidDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, viewModelResendLabelDataValue);
        }
        // Runs the included binding's pending work in the same pass, after the parent's views are
        // set.
        executeBindingsOn(otpView);
    }
}
