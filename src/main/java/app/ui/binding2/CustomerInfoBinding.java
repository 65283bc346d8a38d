/*
 * Binds a customer information layout of five views plus a ConstraintLayout root, with no
 * variables or observed data. mapBindings fills a six-slot array: slot 0 is the tagged root, and
 * slots 1 to 5 are found through the id table. The private constructor passes those five views to
 * the base and clears the root's tag. The dirty flag starts with every bit set, invalidateAll
 * narrows it to 0x1, and executeBindings zeroes it without writing to any view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class CustomerInfoBinding extends CustomerCancelBookingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is absent because the root
        // is located by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tvOk, 2);
        sViewsWithIds.put(R.id.vIxtetiaInfo, 3);
        sViewsWithIds.put(R.id.vCustomerBooking, 4);
        sViewsWithIds.put(R.id.vCustomerPaymentInfo, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public CustomerInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustomerInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: loading 1, ok 2, booking
        // 4, payment 5, ixtetia info 3.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView) bindings[4]
                , (jp.co.calralix.sybetix.customview.customer.CustomerPaymentInformationView) bindings[5]
                , (jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every variable id as accepted without storing it, so setting any variable on
        // this binding has no effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
