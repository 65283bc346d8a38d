/*
 * Holds direct references to the views of a bank account entry form and binds no data to them. The
 * public constructor lets mapBindings walk the inflated tree once into a 25-slot array. The
 * private constructor then hands those slots to the parent class in the order of the parent's
 * parameters. After that, the dirty-flag methods only track whether a rebind is pending:
 * invalidateAll raises a flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class BankAccountFormBinding extends PersonalBankInfoBinding {

    /**
     * Maps each layout view id to its slot in the bindings array for slots 1 to 24; slot 0 has no
     * entry because it holds the root layout, as the constructor's cast of bindings[0] shows.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_bank_name, 1);
        sViewsWithIds.put(R.id.tv_bank_name_title, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.ln_account_type, 4);
        sViewsWithIds.put(R.id.tv_account_type_title, 5);
        sViewsWithIds.put(R.id.tv_account_type, 6);
        sViewsWithIds.put(R.id.ln_branch_code, 7);
        sViewsWithIds.put(R.id.ln_branch_name, 8);
        sViewsWithIds.put(R.id.tv_branch_name_title, 9);
        sViewsWithIds.put(R.id.tv_branch_name, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tv_branch_code_title, 12);
        sViewsWithIds.put(R.id.tv_branch_code, 13);
        sViewsWithIds.put(R.id.img_arrow, 14);
        sViewsWithIds.put(R.id.tv_account_number_title, 15);
        sViewsWithIds.put(R.id.et_account_number, 16);
        sViewsWithIds.put(R.id.tv_error_account_number, 17);
        sViewsWithIds.put(R.id.tv_last_name_title, 18);
        sViewsWithIds.put(R.id.et_last_name, 19);
        sViewsWithIds.put(R.id.tv_error_last_name, 20);
        sViewsWithIds.put(R.id.tv_first_name_title, 21);
        sViewsWithIds.put(R.id.et_first_name, 22);
        sViewsWithIds.put(R.id.tv_error_first_name, 23);
        sViewsWithIds.put(R.id.tv_next, 24);
    }

    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Bit set of work pending for executeBindings; it starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public BankAccountFormBinding(@Nullable androidx.databinding.DataBindingComponent data, @NonNull android.view.View root) {
        // The size 25 is one more than the highest slot used (24), so every mapped view and the
        // root at slot 0 fit in the array.
        this(data, root, ViewDataBinding.mapBindings(data, root, 25, null, sViewsWithIds));
    }

    private BankAccountFormBinding(@Nullable androidx.databinding.DataBindingComponent data, @NonNull android.view.View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor declares, not in slot order, so
        // each cast must match both the layout's view type and that parameter; a mismatch throws
        // ClassCastException when the binding is built. The third argument 0 means no observable
        // fields are registered, which is why onFieldChange has nothing to handle.
        super(data, root, 0
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag drops the marker that mapBindings read, and setRootTag then ties
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings reports true until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears during the rebind pass.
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
        // No variables belong to this layout; nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, a rebind only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so no change can mark this binding
        // dirty.
        return false;
    }
}
