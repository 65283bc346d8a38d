/*
 * Shows four display strings from a SaleInfo in four text views of a sales layout, and hands the
 * layout's views to SalesManagementBinding. Two dirty bits drive it: 0x1 when setSaleInfo stores a
 * new SaleInfo, and 0x2 for full invalidation. Either bit makes executeBindings read the four
 * getters and set the texts. The SaleInfo itself is not observed, so changes inside it reach the
 * screen only after setSaleInfo is called again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.calralix.sybetix.customview.shapeable.ShapeableConstraintLayout;
import jp.co.calralix.sybetix.model.gson.sale.SaleInfo;
import jp.sybetix.app.android.R;

public class SaleInfoBinding extends SalesManagementBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Each value is the view's index in the bindings array, so these numbers and the casts in
        // the constructor must agree.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.abSaleInfo, 7);
        viewsWithIds.put(R.id.tvSalePeriod, 8);
        viewsWithIds.put(R.id.cvSaleDetail, 9);
        viewsWithIds.put(R.id.vTreatmentSales, 10);
        viewsWithIds.put(R.id.vCancellationSales, 11);
        viewsWithIds.put(R.id.vAverageUnit, 12);
        viewsWithIds.put(R.id.cvSaleBookings, 13);
        viewsWithIds.put(R.id.rvSales, 14);
        viewsWithIds.put(R.id.tvNoData, 15);
        viewsWithIds.put(R.id.pbLoading, 16);
        viewsWithIds.put(R.id.pbSaleBookings, 17);
    }

    // views
    @NonNull
    public final CoordinatorLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public SaleInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 18 slots: 0..6 without ids plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewsWithIds));
    }

    private SaleInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots 16 and 17 are not passed to the superclass; they are assigned to pbLoading and
        // pbSaleBookings right after it returns. Slot 0 stays here as rootLayout.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[7], (CardView) bindings[13], (ShapeableConstraintLayout) bindings[9],
                (RelativeLayout) bindings[6], (FrameLayout) bindings[5], (RecyclerView) bindings[14], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (View) bindings[12], (View) bindings[11], (View) bindings[10]);
        rootLayout = (CoordinatorLayout) bindings[0];
        pbLoading = (View) bindings[16];
        pbSaleBookings = (View) bindings[17];
        // Seven views, the root and six superclass fields, have their binding tags cleared.
        rootLayout.setTag(null);
        listContainer.setTag(null);
        headerLayout.setTag(null);
        titleText.setTag(null);
        dateText.setTag(null);
        amountText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit. setSaleInfo ORs in 1, so a pass after both calls
            // sees 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;

        // 63 is the id that setSaleInfo announces. Any other id returns false.
        if (63 == variableId) {
            setSaleInfo((SaleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaleInfo(@Nullable final SaleInfo SaleInfo) {
        mSaleInfo = SaleInfo;
        synchronized (this) {
            // The OR keeps a pending full invalidation. notifyPropertyChanged then informs
            // property listeners, and requestRebind schedules the pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // SaleInfo is not observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setSaleInfo call made during the pass
            // queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        String saleInfoDisplayTreatmentSales = null;
        String saleInfoDisplayTotalSales = null;
        String saleInfoDisplayAverageUnitPrice = null;
        SaleInfo saleInfo = this.mSaleInfo;
        String saleInfoDisplayCancelledSales = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // A null SaleInfo leaves all four strings null, and the texts below are set from
                // those nulls.
                if (saleInfo != null) {
                    // read saleInfo.displayTreatmentSales
                    saleInfoDisplayTreatmentSales = saleInfo.getDisplayTreatmentSales();
                    // read saleInfo.displayTotalSales
                    saleInfoDisplayTotalSales = saleInfo.getDisplayTotalSales();
                    // read saleInfo.displayAverageUnitPrice
                    saleInfoDisplayAverageUnitPrice = saleInfo.getDisplayAverageUnitPrice();
                    // read saleInfo.displayCancelledSales
                    saleInfoDisplayCancelledSales = saleInfo.getDisplayCancelledSales();
                }
            }
        }
        // Both bits take this path, so each pass rewrites all four texts. For example, dirtyFlags
        // 0x1 after setSaleInfo still sets every text, not just the ones that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows the average unit price, dateText cancelled sales, amountText total
            // sales and countText treatment sales.
            TextViewBindingAdapter.setText(this.titleText, saleInfoDisplayAverageUnitPrice);
            TextViewBindingAdapter.setText(this.dateText, saleInfoDisplayCancelledSales);
            TextViewBindingAdapter.setText(this.amountText, saleInfoDisplayTotalSales);
            TextViewBindingAdapter.setText(this.countText, saleInfoDisplayTreatmentSales);
        }
    }
}
