package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_bank_info layout (base FragmentBankInfoBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class BankInfoBinding extends FragmentBankInfoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 1);
        sViewsWithIds.put(R.id.leftIcon, 2);
        sViewsWithIds.put(R.id.rightIcon, 3);
        sViewsWithIds.put(R.id.section1, 4);
        sViewsWithIds.put(R.id.section21, 5);
        sViewsWithIds.put(R.id.section3, 6);
        sViewsWithIds.put(R.id.thirdSection, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.value, 10);
        sViewsWithIds.put(R.id.value2, 11);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BankInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BankInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (LinearLayoutCompat) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[6]
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]);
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
