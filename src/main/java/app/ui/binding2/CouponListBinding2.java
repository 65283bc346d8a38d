/*
 * Binds a CouponViewModel to a coupon screen by attaching four of its event holders to a title
 * text, a close button, a search input and a status layout. setCoupon stores the model, sets bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock and, if either bit is set, reads the four holders and passes them to the
 * BindingAdapters helpers. The model's fields are read once per pass and are not observed, so
 * replacing a holder inside the model takes effect only after another setCoupon or invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CouponViewModel;
import app.data.model.AfterTextWatcherHolder;
import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

public class CouponListBinding2 extends CouponListBinding {

    /**
     * Nine views are found by id at slots 5 to 13; slots 1 to 4 are the tagged views cleared in
     * the constructor, and slot 0 is the scroll root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final NestedScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llInputCouponContainer, 5);
        viewsWithIds.put(R.id.llInputCoupon, 6);
        viewsWithIds.put(R.id.tvCouponValidateError, 7);
        viewsWithIds.put(R.id.llListCoupon, 8);
        viewsWithIds.put(R.id.divider, 9);
        viewsWithIds.put(R.id.recyclerCouponList, 10);
        viewsWithIds.put(R.id.tvNoData, 11);
        viewsWithIds.put(R.id.llListCouponExpired, 12);
        viewsWithIds.put(R.id.recyclerCouponListExpired, 13);
    }

    public CouponListBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The layout has 14 bound slots, indices 0 to 13.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, viewsWithIds));
    }

    private CouponListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[4], (AppCompatImageButton) bindings[3], (View) bindings[9], (AppCompatEditText) bindings[2], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[10], (RecyclerView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.searchInput.setTag(null);
        this.statusLayout.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 2, so the first executeBindings binds all four views.
        invalidateAll();
    }

    @Override // app.ui.binding2.CouponListBinding
    public void setCoupon(@Nullable CouponViewModel couponViewModel) {
        // Assigned before the bit is set, so the pass that requestRebind triggers sees the new
        // model.
        this.coupon = couponViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 79 is the same id that setVariable accepts.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        ClickEventSource reservationResult;
        ClickEventSource bookingResult;
        AfterTextWatcherHolder requestEvents;
        ClickEventSource validationResult;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CouponViewModel couponViewModel = this.coupon;
        // Mask 3 covers both bits. With a null model, all four holders stay null, and the adapters
        // below receive null.
        if ((dirty & 3) != 0) {
            if (couponViewModel != null) {
                bookingResult = couponViewModel.bookingResult;
                reservationResult = couponViewModel.reservationResult;
                requestEvents = couponViewModel.requestEvents;
                validationResult = couponViewModel.validationResult;
            } else {
                reservationResult = null;
                bookingResult = null;
                requestEvents = null;
                validationResult = null;
            }
        } else {
            reservationResult = null;
            bookingResult = null;
            requestEvents = null;
            validationResult = null;
        }
        // Uses the same mask as the read above, so the views are touched only in a pass that
        // re-read the holders.
        if ((3 & dirty) != 0) {
            BindingAdapters.bindClickEvent(this.titleText, reservationResult);
            BindingAdapters.bindClickEvent(this.closeButton, bookingResult);
            BindingAdapters.bindAfterTextWatcher(this.searchInput, requestEvents);
            BindingAdapters.bindClickEvent(this.statusLayout, validationResult);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because every branch in executeBindings tests mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable ids other than 79 return false; a non-null value of another type throws
        // ClassCastException in the cast.
        if (79 != variableId) {
            return false;
        }
        setCoupon((CouponViewModel) obj);
        return true;
    }
}
