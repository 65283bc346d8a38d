package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_ixtetia_bank_info layout (base IxtetiaBankInfoBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class PaymentMethodBinding extends IxtetiaBankInfoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.contentInfoTwo, 3);
        sViewsWithIds.put(R.id.firstSection, 4);
        sViewsWithIds.put(R.id.secondSection, 5);
        sViewsWithIds.put(R.id.dividerFive, 6);
        sViewsWithIds.put(R.id.optionOneRadio, 7);
        sViewsWithIds.put(R.id.optionTwoRadio, 8);
        sViewsWithIds.put(R.id.optionThreeRadio, 9);
        sViewsWithIds.put(R.id.optionGroup, 10);
        sViewsWithIds.put(R.id.bankList, 12);
        sViewsWithIds.put(R.id.bankNameText, 13);
        sViewsWithIds.put(R.id.accountNumberText, 14);
        sViewsWithIds.put(R.id.bankNameOne, 15);
        sViewsWithIds.put(R.id.holderNameText, 16);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (LinearLayoutCompat) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (View) bindings[6]
                , (AppCompatRadioButton) bindings[7]
                , (AppCompatRadioButton) bindings[8]
                , (AppCompatRadioButton) bindings[9]
                , (RadioGroup) bindings[10]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
