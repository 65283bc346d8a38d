/*
 * Binds a booking summary layout whose content may span several root views. mapBindings scans all
 * of them into 32 slots, and the first root becomes the binding's root in the superclass. The
 * constructor passes most views to the superclass by position, then assigns three more slots to
 * inherited fields. There are no variables or expressions, so the rebind cycle only sets and
 * clears mDirtyFlags under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ReservationSummaryBinding extends LayoutIxtetiaBookingInfoBinding  {

    /**
     * Slots 3 to 31 for views found by id. Slots 1 and 2 are not listed, and title and card, taken
     * from those slots, are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDateTime, 3);
        sViewsWithIds.put(R.id.tbMenus, 4);
        sViewsWithIds.put(R.id.vAmountChange, 5);
        sViewsWithIds.put(R.id.tv_amount_change, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.vPriceNormal, 8);
        sViewsWithIds.put(R.id.hsDurationTitle, 9);
        sViewsWithIds.put(R.id.tvTotalDuration, 10);
        sViewsWithIds.put(R.id.tvIxtetiaSaleTitle, 11);
        sViewsWithIds.put(R.id.tvTotalPriceTitle, 12);
        sViewsWithIds.put(R.id.tvIxtetiaSalePayment, 13);
        sViewsWithIds.put(R.id.tvTotalPrice, 14);
        sViewsWithIds.put(R.id.vUpdatedPrice, 15);
        sViewsWithIds.put(R.id.tvUpdatedPrice, 16);
        sViewsWithIds.put(R.id.vUsedCoupon, 17);
        sViewsWithIds.put(R.id.tvCouponTitle, 18);
        sViewsWithIds.put(R.id.tvCouponPrice, 19);
        sViewsWithIds.put(R.id.vUsedPoint, 20);
        sViewsWithIds.put(R.id.tvPointTitle, 21);
        sViewsWithIds.put(R.id.tvPointPrice, 22);
        sViewsWithIds.put(R.id.dividerFinalPrice, 23);
        sViewsWithIds.put(R.id.vFinalPrice, 24);
        sViewsWithIds.put(R.id.tvFinalPriceTitle, 25);
        sViewsWithIds.put(R.id.tvFinalPrice, 26);
        sViewsWithIds.put(R.id.tvTitleChangePriceMemo, 27);
        sViewsWithIds.put(R.id.tv_addition_price_memo, 28);
        sViewsWithIds.put(R.id.discountedPriceValue, 29);
        sViewsWithIds.put(R.id.cancel_min_100yen_des_txt, 30);
        sViewsWithIds.put(R.id.cvAdditionalPriceMemo, 31);
    }
    /**
     * The view in slot 0, kept here because no superclass parameter takes it.
     */
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;

    public ReservationSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 32 is the root slot plus slots 1 to 31. Raising the highest slot in the map requires
        // raising this count.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots,  32, null, sViewsWithIds));
    }

    /**
     * roots must hold at least one view, since roots[0] becomes the superclass root.
     */
    private ReservationSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Many share
        // AppCompatTextView or TableRow, so a wrong slot compiles and binds the wrong view.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (View) bindings[7]
            , (View) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.TableLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TableRow) bindings[24]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TableRow) bindings[15]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TableRow) bindings[20]
            );
        this.title.setTag(null);
        this.card.setTag(null);
        // Slot 0 must hold a CardView, or this cast throws ClassCastException during construction.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        // These three slots fill inherited fields after super returns, because the superclass
        // constructor has no parameter for them.
        this.discountedPriceValue = (androidx.appcompat.widget.AppCompatTextView) bindings[29];
        this.cancelMin100yenDesTxt = (androidx.appcompat.widget.AppCompatTextView) bindings[30];
        this.cvAdditionalPriceMemo = (View) bindings[31];
        // Registers this binding on every root, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * 0x1 is the single pending bit, and it replaces the all-ones starting value.
     */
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

    /**
     * The value is ignored because the layout declares no variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so nothing is observed and no field change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bit without touching any view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
