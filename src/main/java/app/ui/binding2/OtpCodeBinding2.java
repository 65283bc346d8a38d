/*
 * Binds a row of six OTP digit text views inside a LinearLayoutCompat root. The constructor maps
 * seven slots, passes slots 1 to 6 to the parent in digit order and keeps slot 0 as otpContainer.
 * A single dirty-flag word tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. This class sets no view text.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class OtpCodeBinding2 extends SixTextViewsBinding {

    /**
     * Read and written under the binding's monitor. It holds -1 until the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvOtpCode1, 1);
        VIEW_IDS.put(R.id.tvOtpCode2, 2);
        VIEW_IDS.put(R.id.tvOtpCode3, 3);
        VIEW_IDS.put(R.id.tvOtpCode4, 4);
        VIEW_IDS.put(R.id.tvOtpCode5, 5);
        VIEW_IDS.put(R.id.tvOtpCode6, 6);
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat otpContainer;

    public OtpCodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and slots 1 to 6 for tvOtpCode1 to tvOtpCode6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null
                , VIEW_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEW_IDS
    private OtpCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches parameter order here: bindings[1] is the first digit view and
        // bindings[6] the sixth.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        this.otpContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.otpContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests finds all views in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
