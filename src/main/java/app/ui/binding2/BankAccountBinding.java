/*
 * Binds the bank-account form layout by resolving its 29 id-named views and root layout into
 * fields, with no variables or observed data. The constructor maps the views and passes them to
 * the superclass. invalidateAll then marks one dirty bit, and executeBindings only clears that
 * bit, so hasPendingBindings turns false after the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.sybetix.app.android.R;

public class BankAccountBinding extends FragmentCompanyBankInfoBinding {
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Maps each view id to its slot, 1 to 29, in the bindings array; slot 0 holds the root layout.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ln_bank_name, 1);
        viewIndexes.put(R.id.tv_bank_name_title, 2);
        viewIndexes.put(R.id.tv_bank_name, 3);
        viewIndexes.put(R.id.ln_account_type, 4);
        viewIndexes.put(R.id.tv_account_type_title, 5);
        viewIndexes.put(R.id.tv_account_type, 6);
        viewIndexes.put(R.id.ln_branch_code, 7);
        viewIndexes.put(R.id.ln_branch_name, 8);
        viewIndexes.put(R.id.tv_branch_name_title, 9);
        viewIndexes.put(R.id.tv_branch_name, 10);
        viewIndexes.put(R.id.divider, 11);
        viewIndexes.put(R.id.tv_branch_code_title, 12);
        viewIndexes.put(R.id.tv_branch_code, 13);
        viewIndexes.put(R.id.img_arrow, 14);
        viewIndexes.put(R.id.tv_account_number_title, 15);
        viewIndexes.put(R.id.et_account_number, 16);
        viewIndexes.put(R.id.tv_error_account_number, 17);
        viewIndexes.put(R.id.tv_account_holder_title, 18);
        viewIndexes.put(R.id.et_account_holder, 19);
        viewIndexes.put(R.id.tv_error_account_holder, 20);
        viewIndexes.put(R.id.tv_question, 21);
        viewIndexes.put(R.id.fl_bank_photo_root, 22);
        viewIndexes.put(R.id.fl_bank_photo_holder, 23);
        viewIndexes.put(R.id.fl_bank_photo, 24);
        viewIndexes.put(R.id.img_bank_photo, 25);
        viewIndexes.put(R.id.img_bank_image_close, 26);
        viewIndexes.put(R.id.fl_progress_bar, 27);
        viewIndexes.put(R.id.tv_error_bank_photo, 28);
        viewIndexes.put(R.id.tv_next, 29);
    }

    public BankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 30 slots, covering the root at 0 plus the 29 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIndexes));
    }

    private BankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
        // Zero observable slots are reserved because nothing is observed. The casts must follow
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 0, (View) bindings[11], (AppCompatEditText) bindings[19],
                (AppCompatEditText) bindings[16], (FrameLayout) bindings[24], (FrameLayout) bindings[23],
                (FrameLayout) bindings[22], (FrameLayout) bindings[27], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[26], (RoundedImageView) bindings[25],
                (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[1], (RelativeLayout) bindings[7],
                (LinearLayoutCompat) bindings[8], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[21]);

        rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's binding tag after it is captured.
        rootLayout.setTag(null);

        setRootTag(root);

        // Turns the all-ones starting value into 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations no change can arrive, so the binding is never marked dirty this
        // way.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and does not store the value.
        return true;
    }
}
