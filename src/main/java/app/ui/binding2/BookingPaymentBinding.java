/*
 * Binds the payment information layout without any data expressions. The constructor locates ten
 * views, passes seven of them to the parent binding and keeps the three container layouts itself.
 * The dirty-flag methods only track whether a rebind is pending. executeBindings clears the flag
 * without setting any view values, and setVariable accepts every variable without storing it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class BookingPaymentBinding extends CustomerPaymentInformationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 5 to 9 are found by id; slots 0 to 4
        // are not listed here and are filled by mapBindings from the views' own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPaymentMethod, 5);
        sViewsWithIds.put(R.id.tvPaymentCard, 6);
        sViewsWithIds.put(R.id.tvReservationNumber, 7);
        sViewsWithIds.put(R.id.tvRequestedDate, 8);
        sViewsWithIds.put(R.id.tvCancellationFeeDate, 9);
    }

    /**
     * Starts at -1 so that every bit reads as dirty before the first bind. invalidateAll in the
     * constructor immediately narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat containerPaymentCard;
    @NonNull
    public final LinearLayoutCompat containerPaymentMethod;
    @NonNull
    public final LinearLayoutCompat containerReservation;

    public BookingPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks the root views and returns a ten-slot array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BookingPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0,

                (ConstraintLayout) bindings[1],
                (LinearLayoutCompat) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7]);

        // Clearing the tags removes the binding markers from the mapped views so they are not
        // matched again.
        this.layout.setTag(null);
        this.detailsRow.setTag(null);
        this.containerPaymentMethod = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.containerPaymentMethod.setTag(null);
        this.containerPaymentCard = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.containerPaymentCard.setTag(null);
        this.containerReservation = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.containerReservation.setTag(null);

        // Associates this binding with the root views so it can later be looked up from them.
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all a bind pass does here, because the layout has no expressions
        // to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id, and the value is neither checked nor kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
