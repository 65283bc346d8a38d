/*
 * Holds the views of a price-detail layout without binding any data to them. The constructor
 * resolves 27 slots, passes 26 views to the superclass, keeps the root LinearLayout and requests a
 * first pass. With no variables, executeBindings only clears the dirty flags. hasPendingBindings
 * therefore reports true only between invalidateAll and that pass, and nothing here writes text or
 * visibility to the price views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PriceDetailBinding extends MenuBookingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot, 1 to 26, in the bindings array; slot 0 is the root, found
        // through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_date_time, 1);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_menu, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_amount_change, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_amount_change, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.devider, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llDurationPrice, 6);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_total_duration, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_total_price, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llUpdatedPrice, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvUpdatedPrice, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_counpon_code, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_coupon_title, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_coupon_minus, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_coupon_price, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_point, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_point_title, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_point_price, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_final_price, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_final_price_title, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_final_price, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.earningPointWrapper, 21);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.earningPointTitle, 22);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.earningPoint, 23);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.cancel_min_100yen_des_txt, 24);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_addition_price_memo, 25);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_addition_price_memo, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PriceDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 id slots above; the null means the layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private PriceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the superclass by slot; each cast must match the view type in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The other views were found by id, so only the root's mapping tag needs clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; before this runs the field starts with every bit set, and
                // any non-zero value marks the binding as pending until executeBindings runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since the superclass was given zero observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout binds no variables; every id is accepted
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is the whole pass; after it,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
