/*
 * Holds the views of a checkout tutorial screen with five slots: the root LinearLayoutCompat at 0,
 * and an image, two texts and a button at 1 to 4, found by id. It binds no variables, so the
 * single dirty bit only records whether invalidateAll has run since the last executeBindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentCheckoutBinding extends FragmentTutorialCheckout04Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.imgPaymentTutorialCheckout01, 1);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCheckOut01, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCheckout02, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btnOk, 4);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public PaymentCheckoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PaymentCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: button bindings[4], image bindings[1],
        // then the texts bindings[2] and bindings[3].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so only bit 0x1 is set after
                // construction.
                mDirtyFlags = 0x1L;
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
        // No variable exists; every id and value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views take data, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
