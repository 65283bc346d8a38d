/*
 * Binds an OTP entry screen to a PhoneAuthViewModel and drives an included child binding,
 * otpTimer, alongside its own views. setVariable stores the model and marks it dirty, and LiveData
 * changes arrive through onFieldChange. executeBindings applies only the parts whose dirty bits
 * are set, then runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to otpTimer as well, so parent and child are refreshed, reported
 * and observed together.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PhoneEditBinding2 extends FragmentInputOtpBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // Slot 2 of the ten holds a layout with an include tagged layout_otp_code_variant_a.
        // mapBindings binds that layout into slot 8, which reaches the superclass as the
        // SixTextViewsBinding argument.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(2, 
            new String[] {"layout_otp_code_variant_a"},
            new int[] {8},
            new int[] {R.layout.layout_otp_code_variant_a});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.btnEditPhone, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.FrameLayout otpContainer;

    public PhoneEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, views not listed in viewIds, the included binding at 8 and
        // btnEditPhone at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    private PhoneEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observer slots: the two LiveData fields at 0 and 1 and otpTimer at 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (SixTextViewsBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.otpInput.setTag(null);
        this.frameContainer.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.otpContainer = (android.widget.FrameLayout) bindings[2];
        this.otpContainer.setTag(null);
        this.resendText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes the executeBindingsOn(otpTimer) call at the end of
        // the next pass refresh the included layout, not just this one.
        this.otpTimer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true, even when the parent is clean, if the included binding still has work,
        // because the parent's pass is what runs it.
        if (this.otpTimer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            // Stored directly into mOtpState without a setter; the cast throws ClassCastException
            // for a value of another type.
            this.mOtpState = (app.auth.verifyotp.PhoneAuthViewModel) variable;
            synchronized(this) {
                // Bit 0x8 lies in every view-model mask (0x18, 0x19, 0x1a), so all fields of the
                // new model, or nulls, are reapplied.
                mDirtyFlags |= 0x8L;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding's own LiveData observers get the same owner as this
        // one.
        this.otpTimer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the first argument to updateLiveDataRegistration, and
        // fieldId 0 is what those change reports carry.
        switch (localFieldId) {
            case 0 :
                return onChangeOtpStatePhoneInputData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOtpStateResendLabelData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOtpTimer((SixTextViewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpStatePhoneInputData(androidx.lifecycle.LiveData<java.lang.String> OtpStatePhoneInputData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpStateResendLabelData(androidx.lifecycle.LiveData<java.lang.String> OtpStateResendLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpTimer(SixTextViewsBinding OtpTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is outside the 0x1b outer mask, so a change in otpTimer alone recomputes
                    // nothing here and only leaves executeBindingsOn to run the child.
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
            // Taking and clearing the flags inside one lock keeps any bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String otpStatePhoneInputDataGetValue = null;
        java.lang.String otpStateResendLabelDataGetValue = null;
        app.auth.verifyotp.PhoneAuthViewModel otpState = mOtpState;
        androidx.lifecycle.LiveData<java.lang.String> otpStatePhoneInputData = null;
        app.data.model.ClickEventSource otpStatePhoneHelper = null;
        android.text.TextWatcher otpStatePhoneWatcher = null;
        android.view.View.OnClickListener otpStateBackClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> otpStateResendLabelData = null;
        android.view.View.OnClickListener otpStateSendClickListener = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (otpState != null) {
                        // read otpState.sendClickListener
                        otpStateSendClickListener = otpState.sendClickListener;
                        // read otpState.phoneWatcher
                        otpStatePhoneWatcher = otpState.phoneWatcher;
                        // read otpState.phoneHelper
                        otpStatePhoneHelper = otpState.phoneHelper;
                        // read otpState.backClickListener
                        otpStateBackClickListener = otpState.backClickListener;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (otpState != null) {
                        // read otpState.phoneInputData
                        otpStatePhoneInputData = otpState.phoneInputData;
                    }
                    // Replaces the observer at slot 0 with one on the current phoneInputData;
                    // passing null unregisters it.
                    updateLiveDataRegistration(0, otpStatePhoneInputData);


                    if (otpStatePhoneInputData != null) {
                        // read otpState.phoneInputData.getValue()
                        otpStatePhoneInputDataGetValue = otpStatePhoneInputData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (otpState != null) {
                        // read otpState.resendLabelData
                        otpStateResendLabelData = otpState.resendLabelData;
                    }
                    updateLiveDataRegistration(1, otpStateResendLabelData);


                    if (otpStateResendLabelData != null) {
                        // read otpState.resendLabelData.getValue()
                        otpStateResendLabelDataGetValue = otpStateResendLabelData.getValue();
                    }
            }
        }
        // Example: a phoneInputData emission sets 0x1. 0x1 & 0x19 is non-zero while 0x1 & 0x18 is
        // 0, so otpInput gets new text but keeps its current watcher.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpInput, otpStatePhoneInputDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.util.BindingAdapters.setTextWatcher(this.otpInput, otpStatePhoneWatcher);
            this.iconView.setOnClickListener(otpStateSendClickListener);
            app.util.BindingAdapters.setPhoneHelper(this.errorText, otpStatePhoneHelper);
            this.hintText.setOnClickListener(otpStateBackClickListener);
        }
        // Runs only on the invalidateAll bit, including the pass after construction, and never for
        // a view-model or LiveData change alone.
        if ((dirtyFlags & 0x10L) != 0) {

            app.util.BindingAdapters.bindFrame(this.frameContainer, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, otpStateResendLabelDataGetValue);
        }
        // Runs the included binding's pending work after the parent's views are set; it does
        // nothing when otpTimer has no pending bindings.
        executeBindingsOn(otpTimer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpState.phoneInputData
        flag 1 (0x2L): otpState.resendLabelData
        flag 2 (0x4L): otpTimer
        flag 3 (0x8L): otpState
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
