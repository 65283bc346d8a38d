/*
 * Binds a bill summary layout in which five Boolean variables switch groups of rows on and off.
 * Each setter stores its value, marks its group dirty and requests a rebind; executeBindings later
 * copies and clears the flags and sends each dirty value through BindingAdapters.setVisible. The
 * constructor gathers views by slot, hands them to the superclass in its parameter order, clears
 * their tags and calls invalidateAll, so the first pass sets every group. The setters and
 * executeBindings share mDirtyFlags, and every access here holds the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

/**
 * This binding has five Boolean visibility variables, each with its own dirty bit: details 0x1,
 * notes 0x2, price 0x4, menu 0x8, earn point 0x20. executeBindings only touches the views whose
 * bit, or the full-invalidate bit 0x10, is set.
 */
public class BillSummaryBinding extends MenuBookingDetailLayoutBinding  {

    /**
     * Maps a view id to its slot in the bindings array for views found by id, slots 10 to 31. Slot
     * 0 is the root, and slots 1 to 9 are not listed here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date_time, 10);
        sViewsWithIds.put(R.id.ln_menu, 11);
        sViewsWithIds.put(R.id.ln_amount_change, 12);
        sViewsWithIds.put(R.id.tv_amount_change, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.clSummary, 15);
        sViewsWithIds.put(R.id.brValues, 16);
        sViewsWithIds.put(R.id.spValues, 17);
        sViewsWithIds.put(R.id.tvTotalDuration, 18);
        sViewsWithIds.put(R.id.tvTotalPrice, 19);
        sViewsWithIds.put(R.id.brTotalDurationPrice, 20);
        sViewsWithIds.put(R.id.tvCouponMinus, 21);
        sViewsWithIds.put(R.id.tvCouponPrice, 22);
        sViewsWithIds.put(R.id.brCoupon, 23);
        sViewsWithIds.put(R.id.tvPointPrice, 24);
        sViewsWithIds.put(R.id.brPoint, 25);
        sViewsWithIds.put(R.id.brFinalPrice, 26);
        sViewsWithIds.put(R.id.cancel_min_100yen_des_txt, 27);
        sViewsWithIds.put(R.id.ln_addition_price_memo, 28);
        sViewsWithIds.put(R.id.tv_addition_price_memo, 29);
        sViewsWithIds.put(R.id.tvEarnPointLabel, 30);
        sViewsWithIds.put(R.id.tvEarnPoint, 31);
    }
    /**
     * The view in slot 0, kept in this class because no superclass parameter takes it.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * Stores the value before setting bit 0x1, so the rebind it schedules reads the new value. Id
     * 10 here is the same id setVariable routes to this setter.
     */
    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings tests with mask 0x12 to update the divider and both
     * notes views.
     */
    @Override
    public void setShowNotes(@Nullable Boolean ShowNotes) {
        this.mShowNotes = ShowNotes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which selects the priceValue and totalTitle updates through mask 0x14.
     */
    @Override
    public void setShowPrice(@Nullable Boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which selects the menuTitle and priceTitle updates through mask 0x18.
     */
    @Override
    public void setShowMenu(@Nullable Boolean ShowMenu) {
        this.mShowMenu = ShowMenu;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, tested by the 0x30 mask. setVariable has no id that routes here, so callers
     * reach it only directly.
     */
    @Override
    public void setShowEarnPoint(@Nullable Boolean ShowEarnPoint) {
        this.mShowEarnPoint = ShowEarnPoint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * mapBindings walks root and returns 32 slots: the root at 0 plus slots up to 31, the highest
     * in sViewsWithIds. Raising that highest slot requires raising the count.
     */
    public BillSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,  32, null, sViewsWithIds));
    }

    private BillSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots are passed by position. Each one must match the superclass parameter it fills,
        // because most share AppCompatTextView and a mismatch would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (View) bindings[14]
            , (View) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.legacy.widget.Space) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        // Resets the tag on each view that executeBindings updates, along with the root layout.
        this.divider.setTag(null);
        this.detailsContainer.setTag(null);
        this.notesContainer.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsValue.setTag(null);
        this.notesValue.setTag(null);
        this.priceTitle.setTag(null);
        this.priceValue.setTag(null);
        this.menuTitle.setTag(null);
        this.totalTitle.setTag(null);
        // Links root to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, which drops any pending setter bits. No update
     * is lost, because 0x10 alone selects every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x10. Every mask in executeBindings includes it (0x11, 0x12,
                // 0x14, 0x18, 0x30), so a full invalidate refreshes all five groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flags, and again after any
     * setter runs. The read holds the same lock the setters use.
     */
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
     * Each branch casts without a check, so a non-Boolean value throws ClassCastException, while
     * null passes through. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as generated in the binding's BR class
        boolean variableSet = true;
        if (10 == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (53 == variableId) {
            setShowPrice((Boolean) variable);
        }
        else if (16 == variableId) {
            setShowMenu((Boolean) variable);
        }
        else if (23 == variableId) {
            setShowNotes((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observable is registered here and there is
     * nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside one lock. A setter that runs after the copy sets a
        // fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so every group in this pass uses one snapshot. A null
        // Boolean goes to setVisible unchanged.
        java.lang.Boolean showDetails = mShowDetails;
        java.lang.Boolean showNotes = mShowNotes;
        java.lang.Boolean showPrice = mShowPrice;
        java.lang.Boolean showMenu = mShowMenu;
        java.lang.Boolean showEarnPoint = mShowEarnPoint;

        // Example: after only setShowNotes, dirtyFlags is 0x2. Here 0x2 & 0x12 is nonzero, while
        // the 0x11, 0x18, 0x14 and 0x30 masks give 0, so those views keep their current visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            app.util.BindingAdapters.setVisible(this.divider, showNotes);
            app.util.BindingAdapters.setVisible(this.notesContainer, showNotes);
            app.util.BindingAdapters.setVisible(this.notesValue, showNotes);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            app.util.BindingAdapters.setVisible(this.detailsContainer, showDetails);
            app.util.BindingAdapters.setVisible(this.detailsValue, showDetails);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            app.util.BindingAdapters.setVisible(this.menuTitle, showMenu);
            app.util.BindingAdapters.setVisible(this.priceTitle, showMenu);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            app.util.BindingAdapters.setVisible(this.priceValue, showPrice);
            app.util.BindingAdapters.setVisible(this.totalTitle, showPrice);
        }
        // Either 0x20 from setShowEarnPoint or 0x10 from invalidateAll selects the earn-point
        // views.
        if ((dirtyFlags & 0x30L) != 0) {
            app.util.BindingAdapters.setVisible(this.tvEarnPointLabel, showEarnPoint);
            app.util.BindingAdapters.setVisible(this.tvEarnPoint, showEarnPoint);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
