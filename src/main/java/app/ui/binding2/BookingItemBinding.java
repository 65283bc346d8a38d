/*
 * Binds a booking list row layout: it collects eleven views from the inflated tree into a slot
 * array, hands ten of them to the parent binding and keeps the root container itself. The
 * constructor marks the binding dirty and schedules a pass, and that pass only clears the dirty
 * flag, so no view in the row is written from data here. Dirty state is one long guarded by the
 * instance lock, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

public class BookingItemBinding extends ItemCustomerReservationBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slot 0 is kept for the
     * root view and has no entry.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single 0x4 bit.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.ivAvatar, 1);
        VIEWS_WITH_IDS.put(R.id.tvStatus, 2);
        VIEWS_WITH_IDS.put(R.id.tvDateTime, 3);
        VIEWS_WITH_IDS.put(R.id.tvIxtetiaUsername, 4);
        VIEWS_WITH_IDS.put(R.id.tvSalonName, 5);
        VIEWS_WITH_IDS.put(R.id.ivMessage, 6);
        VIEWS_WITH_IDS.put(R.id.ivMap, 7);
        VIEWS_WITH_IDS.put(R.id.brBookingInfo, 8);
        VIEWS_WITH_IDS.put(R.id.listMenuItem, 9);
        VIEWS_WITH_IDS.put(R.id.btnBookAgain, 10);
    }

    public BookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns an 11-slot array, placing each view at the slot its
        // id maps to; the private constructor then reads the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table above: tvStatus was registered as 2, so bindings[2]
        // becomes the last text view argument. Each cast must match the view type at its slot.
        super(bindingComponent, root, 0
                , (Barrier) bindings[8]
                , (AppCompatButton) bindings[10]
                , (CircleImageView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (LinearLayoutCompat) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root was found by; setRootTag then attaches this binding to the root
        // so it can be looked up from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 is the only flag this binding uses.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // both variables are accepted, but the layout binds neither; only their types are checked
        if (39 == variableId) {
            BookingModel booking = (BookingModel) variable;
        } else if (6 == variableId) {
            View.OnClickListener callback = (View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; hasPendingBindings then returns false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}
