/*
 * Binds a booking-summary layout that may have several root views. The constructor resolves
 * fifteen view slots, hands ten of them to the superclass, keeps the rest as fields, then
 * schedules a first pass. The setters for the InfoUserBookingModel and the BookingModel store the
 * value, set one bit of mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and rewrites only the text views that depend on the flagged
 * variables; bit 0x4 stands for a full refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class BookingInfoBinding2 extends CustomerReservationInfoBinding  {

    /**
     * Maps layout view ids to slots 10 to 14 of the array built by mapBindings; slots 0 to 9 are
     * found through the views' binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.cvRanking, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvRanking, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvPaymentMethod, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvRequestedDate, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCancelledDate, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rankingWrapper;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat menuLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat couponLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bookingCodeLayout;

    public BookingInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 15 is the number of slots in the bindings array, so every index read in the private
        // constructor must stay below it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, null, sViewsWithIds));
    }
    private BookingInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate the view once mapping
        // is done.
        this.rootLayout.setTag(null);
        this.rankingWrapper = (android.widget.RelativeLayout) bindings[4];
        this.rankingWrapper.setTag(null);
        this.menuLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.menuLayout.setTag(null);
        this.couponLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.couponLayout.setTag(null);
        this.bookingCodeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.bookingCodeLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvDate.setTag(null);
        this.tvMenu.setTag(null);
        this.tvNote.setTag(null);
        this.layoutContainer.setTag(null);
        setRootTag(roots);
        // The constructor ends by requesting a full first pass, so the views get their text even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone passes both the 0x5 and 0x6 tests in
                // executeBindings, so every bound view is rewritten. Before this runs the field
                // starts with every bit set, so the binding already reads as pending.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false, which tells the caller this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (78 == variableId) {
            setInfoUserBooking((jp.co.calralix.sybetix.model.gson.InfoUserBookingModel) variable);
        }
        else if (3 == variableId) {
            setBooking((jp.co.calralix.sybetix.model.gson.BookingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoUserBooking(@Nullable jp.co.calralix.sybetix.model.gson.InfoUserBookingModel InfoUserBooking) {
        // The field is written before the dirty bit, so the executeBindings pass triggered by the
        // rebind request reads the new model.
        this.mInfoUserBooking = InfoUserBooking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setBooking(@Nullable jp.co.calralix.sybetix.model.gson.BookingModel Booking) {
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a setter that runs during this
            // pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.model.gson.InfoUserBookingModel infoUserBooking = mInfoUserBooking;
        java.lang.String tvNameJavaLangStringR1Resources = null;
        int infoUserBookingLate = 0;
        int infoUserBookingCancel = 0;
        int infoUserBookingReservation = 0;
        jp.co.calralix.sybetix.model.gson.BookingModel booking = mBooking;
        java.lang.String tvMenuJavaLangStringR2Resources = null;
        java.lang.String tvNoteBookingBookingCode = null;
        java.lang.String tvDateJavaLangStringR3Resources = null;

        // 0x5 is the infoUserBooking bit 0x1 plus the full-refresh bit 0x4. With a null model the
        // three counts stay 0, so each string resource is still formatted, with 0 as its argument.
        // For example, a reservation count of 3 becomes the format argument of
        // sybetix_reservation_time, and the result goes to tvName.
        if ((dirtyFlags & 0x5L) != 0) {


                if (infoUserBooking != null) {
                    // read infoUserBooking.getReservation()
                    infoUserBookingReservation = infoUserBooking.getReservation();
                    // read infoUserBooking.getLate()
                    infoUserBookingLate = infoUserBooking.getLate();
                    // read infoUserBooking.getCancel()
                    infoUserBookingCancel = infoUserBooking.getCancel();
                }


                // read tvName.getResources().getString(R.string.sybetix_reservation_time, infoUserBookingReservation)
                tvNameJavaLangStringR1Resources = tvName.getResources().getString(R.string.sybetix_reservation_time, infoUserBookingReservation);
                // read tvMenu.getResources().getString(R.string.late_times, infoUserBookingLate)
                tvMenuJavaLangStringR2Resources = tvMenu.getResources().getString(R.string.late_times, infoUserBookingLate);
                // read tvDate.getResources().getString(R.string.cancel_times, infoUserBookingCancel)
                tvDateJavaLangStringR3Resources = tvDate.getResources().getString(R.string.cancel_times, infoUserBookingCancel);
        }
        // 0x6 is the booking bit 0x2 plus 0x4. A null booking leaves the code null, and tvNote is
        // then set with null text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (booking != null) {
                    // read booking.getBookingCode()
                    tvNoteBookingBookingCode = booking.getBookingCode();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameJavaLangStringR1Resources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateJavaLangStringR3Resources);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenu, tvMenuJavaLangStringR2Resources);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, tvNoteBookingBookingCode);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero observable fields, so no field
        // change is tracked here.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): infoUserBooking
        flag 1 (0x2L): booking
        flag 2 (0x4L): null
    flag mapping end*/
}
