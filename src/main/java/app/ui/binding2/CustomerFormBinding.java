/*
 * Binds a customer-entry form: ten child views are found by view id and passed to the FormBinding
 * superclass, and the root LinearLayoutCompat is kept here. No data variable is bound. setVariable
 * ignores its input, executeBindings only clears the single dirty bit that invalidateAll sets, and
 * onFieldChange never asks for work. After the first pass, the views keep whatever other code
 * writes to them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class CustomerFormBinding extends FormBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the ids take slots 1 to 10 and the array size is 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        CustomerFormBinding.sViewsWithIds.put(R.id.ivCheckName, 1);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_et_customer_name, 2);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_detail_tv_error_fullname, 3);
        CustomerFormBinding.sViewsWithIds.put(R.id.ivCheckPhonetic, 4);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_et_phonetic, 5);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_detail_tv_error_phonetic, 6);
        CustomerFormBinding.sViewsWithIds.put(R.id.ivCheckPhone, 7);
        CustomerFormBinding.sViewsWithIds.put(R.id.textView3, 8);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_et_phone_number, 9);
        CustomerFormBinding.sViewsWithIds.put(R.id.booking_detail_tv_error_phone_number, 10);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags;

    public CustomerFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the views under root and returns an Object array indexed by those
        // slots, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts)null, CustomerFormBinding.sViewsWithIds));
    }

    private CustomerFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (AppCompatTextView)mapBindings[3], (AppCompatTextView)mapBindings[10], (TextView)mapBindings[6], (AppCompatEditText)mapBindings[2], (AppCompatEditText)mapBindings[9], (AppCompatEditText)mapBindings[5], (AppCompatImageView)mapBindings[1], (AppCompatImageView)mapBindings[7], (AppCompatImageView)mapBindings[4], (AppCompatTextView)mapBindings[8]);
        // The all-ones start value lasts only until invalidateAll, at the end of this constructor,
        // sets it to 1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayoutCompat)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled and stores nothing, so setVariable succeeds for any
        // id or value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag under the lock is all that makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so a change callback never marks anything dirty.
        return false;
    }
}
