/*
 * Concrete binding for a sales fee statement layout with no bound variables. It maps the root and
 * 26 id-tagged views into the ConstraintContainerBinding parent and keeps the root itself as
 * rootLayout. Construction maps the views, clears the root's layout tag, tags the root with this
 * binding and schedules a pass with invalidateAll. That pass carries no data, because
 * executeBindings only clears mDirtyFlags. The views therefore keep whatever the layout or callers
 * set on them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class SalesFeeBindingImpl extends ConstraintContainerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each tagged id gets a fixed slot from 1 to 26 in the array that mapBindings fills. Slot
        // 0 belongs to the root, which is why 27 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(R.id.tv_sale_day, 2);
        sViewsWithIds.put(R.id.tv_transfer_date, 3);
        sViewsWithIds.put(R.id.tv_sale_amount, 4);
        sViewsWithIds.put(R.id.llBookingFee, 5);
        sViewsWithIds.put(R.id.tv_booking_fee, 6);
        sViewsWithIds.put(R.id.llFirstBookingFee, 7);
        sViewsWithIds.put(R.id.tvFirstBookingFeePercent, 8);
        sViewsWithIds.put(R.id.tv_first_booking_fee, 9);
        sViewsWithIds.put(R.id.llRepeatedBookingFee, 10);
        sViewsWithIds.put(R.id.tvRepeatedBookingFeePercent, 11);
        sViewsWithIds.put(R.id.tv_repeated_booking_fee, 12);
        sViewsWithIds.put(R.id.llTotalBookingFee, 13);
        sViewsWithIds.put(R.id.tvTotalBookingFee, 14);
        sViewsWithIds.put(R.id.vSettlementFee, 15);
        sViewsWithIds.put(R.id.tvSettlementFee, 16);
        sViewsWithIds.put(R.id.tv_sub_total, 17);
        sViewsWithIds.put(R.id.tv_bank_transfer_fee, 18);
        sViewsWithIds.put(R.id.tvSubTotalExplain, 19);
        sViewsWithIds.put(R.id.tv_transfer_amount, 20);
        sViewsWithIds.put(R.id.ln_bank_info, 21);
        sViewsWithIds.put(R.id.tv_bank_name, 22);
        sViewsWithIds.put(R.id.tv_branch_code, 23);
        sViewsWithIds.put(R.id.tv_account_type, 24);
        sViewsWithIds.put(R.id.tv_full_name, 25);
        sViewsWithIds.put(R.id.tv_devider, 26);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public SalesFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover the root plus the 26 ids above. The null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private SalesFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 5 (llBookingFee) comes first and slot 15 (vSettlementFee) comes last. Each
        // cast must match the view class in the layout, or construction throws ClassCastException.
        // Adding an id means changing sViewsWithIds, the slot count and this list together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Slot 0 is the root view itself, kept here as a LinearLayoutCompat.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag read while mapping, before setRootTag marks the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first, empty pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because nothing is bound.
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
        // Reports any variable id as set without storing it.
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
            // Clearing the flag is the whole pass, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
