/*
 * Binds a credit-card list row: it holds the row's views and one CreditCard2 variable, and writes
 * the card's expiry label into numberTextView. setCreditCard and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and touches
 * the view only when bit 0x1 or 0x2 was set. Every method here reads or writes mDirtyFlags only
 * inside synchronized(this), so a setter on one thread and a binding pass on another do not lose
 * bits.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CreditCardItemBinding extends ItemCreditCardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        // Maps layout ids to slots in the bindings array: ivSelected 2, tvCardNumber 3, ivDelete
        // 4. Slot 0 is the root, and slot 1 has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ivSelected, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCardNumber, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ivDelete, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CreditCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length, one more than the highest slot index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CreditCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the view in bindings[1] are located by layout tag rather than by id, so
        // their tags are cleared once the references are held.
        this.rootLayout.setTag(null);
        this.numberTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the field's all-ones initial value, set before this
                // constructor body runs, is replaced and only the invalidate-all bit remains.
                mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            // Id 4 is the only variable this binding accepts; any other id returns false.
            setCreditCard((app.booking.data.CreditCard2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCard(@Nullable app.booking.data.CreditCard2 CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.booking.data.CreditCard2 creditCard = mCreditCard;
        java.lang.String creditCardExpiryLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Bit 0x1 (card changed) or 0x2 (invalidate all) makes the 0x3 mask non-zero. For
            // example, dirty 0x2 right after construction still reads the card. A null card leaves
            // the label null, and that null is still passed on.
            creditCardExpiryLabel = ((creditCard) != (null)) ? creditCard.getExpiryLabel() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextView, creditCardExpiryLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditCard
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
