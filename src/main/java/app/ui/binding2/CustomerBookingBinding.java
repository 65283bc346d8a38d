/*
 * Binds the customer booking screen's views for the data binding library without binding any data.
 * mapBindings fills an eleven-slot array with the root at index 0 and the ten id-mapped views at
 * indices 1 to 10. The private constructor casts each slot and passes them to the superclass in
 * that constructor's parameter order, then tags the root and marks everything dirty. The remaining
 * overrides only maintain mDirtyFlags, so executeBindings touches no views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

public class CustomerBookingBinding extends CardErrorFragmentBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.ivPaymentWarning, 2);
        sViewsWithIds.put(R.id.tvPaymentWarning, 3);
        sViewsWithIds.put(R.id.brPaymentWarning, 4);
        sViewsWithIds.put(R.id.vIxtetiaInfo, 5);
        sViewsWithIds.put(R.id.vCustomerBooking, 6);
        sViewsWithIds.put(R.id.card_fail_ln_card, 7);
        sViewsWithIds.put(R.id.vPaymentMethodSelection, 8);
        sViewsWithIds.put(R.id.card_fail_tv_retry, 9);
        // The count 11 passed to mapBindings below is one more than the highest index here, which
        // leaves index 0 for the root.
        sViewsWithIds.put(R.id.tv_cancel_reservation, 10);
    }

    public CustomerBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CustomerBookingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: for example,
        // R.id.brPaymentWarning maps to 4, so bindings[4] is cast to Barrier and passed first. A
        // layout view of another type makes the cast throw ClassCastException.
        super(bindingComponent, root, 0, (Barrier) bindings[4], (LinearLayoutCompat) bindings[7],
                (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[2], (View) bindings[1],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (CustomerBookingInfoView) bindings[6],
                (IxtetiaInformationView) bindings[5], (CustomerPaymentMethodSelectionView) bindings[8]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variable id and keeps nothing, since no binding step here reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
