/*
 * Binds a payment-error screen layout whose root is a RelativeLayout. Twelve child views,
 * including a Barrier, a loading view and three custom customer views, are found by id and handed
 * to the superclass in the order its constructor declares. The binding has no variables or
 * observers, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class PaymentErrorBinding extends FragmentCardErrorAfterTreatmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // The ids map to slots 1 through 12, each used once, and slot 0 is the root, which gives
        // the 13 passed to mapBindings.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.card_fail_tv_top, 2);
        viewIds.put(R.id.card_fail_ln_card, 10);
        viewIds.put(R.id.brPaymentWarning, 6);
        viewIds.put(R.id.ivPaymentWarning, 4);
        viewIds.put(R.id.tvPaymentWarning, 5);
        viewIds.put(R.id.tv_card_error, 7);
        viewIds.put(R.id.vIxtetiaInfo, 8);
        viewIds.put(R.id.vCustomerBooking, 9);
        viewIds.put(R.id.vPaymentMethodSelection, 11);
        viewIds.put(R.id.tvRetry, 12);
        viewIds.put(R.id.ln_header, 3);
        viewIds.put(R.id.pb_loading, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;

    public PaymentErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }
    private PaymentErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 6, the Barrier
        // found through brPaymentWarning, comes first, and slot 1 appears sixth. Each cast must
        // match the view type in the layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView) bindings[9]
            , (jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView) bindings[8]
            , (jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView) bindings[11]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then attaches
        // this binding to the root so it can be looked up from the view.
        this.layoutRoot.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field because nothing is registered for observation.
     */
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
