/*
 * Binds one booking history list row. Its views are found through a fixed id-to-slot table and
 * handed to the parent binding, and pending work is tracked in one dirty-flag word. invalidateAll
 * sets that word and asks for a rebind, executeBindings clears it without changing any view, and
 * hasPendingBindings reports whether it is non-zero. The booking and click-listener variables are
 * accepted but not bound.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

public class BookingHistoryItemBinding extends ItemReservationBookingBinding  {

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x4. It is read and written under the binding's own lock.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.space_future, 1);
        VIEW_IDS.put(R.id.space_section, 2);
        VIEW_IDS.put(R.id.space_section_line, 3);
        VIEW_IDS.put(R.id.item_reservation_root, 4);
        VIEW_IDS.put(R.id.textViewLastFlag, 5);
        VIEW_IDS.put(R.id.customer_booking_history_img_avatar, 6);
        VIEW_IDS.put(R.id.customer_booking_history_tv_status, 7);
        VIEW_IDS.put(R.id.customer_booking_msg_message, 8);
        VIEW_IDS.put(R.id.customer_booking_marker, 9);
        VIEW_IDS.put(R.id.customer_booking_history_tv_time, 10);
        VIEW_IDS.put(R.id.customer_booking_history_tv_name, 11);
        VIEW_IDS.put(R.id.customer_booking_history_tv_salon, 12);
        VIEW_IDS.put(R.id.listMenuItem, 13);
        VIEW_IDS.put(R.id.btn_book_again, 14);
        VIEW_IDS.put(R.id.bottom_spacing, 15);
    }

    public BookingHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEW_IDS
    private BookingHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so the slots are out of sequence:
        // slot 15, bottom_spacing, comes first, and slot 0, the root, is the fourth view.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        // invalidateAll runs last, after the tags are set, so the first rebind is requested on a
        // fully built binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The values are only type-checked; nothing is bound from them
        if (39 == variableId) {
            // A value of another type makes this cast throw ClassCastException. Null passes, and
            // any id other than 39 or 6 returns false.
            BookingModel booking = (BookingModel) variable;
        }
        else if (6 == variableId) {
            View.OnClickListener onBookingItemClicked = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
