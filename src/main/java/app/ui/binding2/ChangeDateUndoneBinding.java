/*
 * Gives typed access to the views of a layout without binding any data to them: a customer info
 * view, a booking info view, a bubble, a radio group of three choices, and cancel and send texts.
 * mapBindings gathers 15 slots, with slot 0 as the root LinearLayoutCompat, and the private
 * constructor passes the rest to the parent in the order of its parameters. The remaining methods
 * only keep a pending-rebind flag, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;

import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

public class ChangeDateUndoneBinding extends TreatmentUndoneBinding {

    /**
     * Slots 1 to 14 are keyed by view id; slot 0 has no entry because the constructor takes it as
     * the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_info_layout, 1);
        sViewsWithIds.put(R.id.menu_booking_layout, 2);
        sViewsWithIds.put(R.id.tvChangeDateRequest, 3);
        sViewsWithIds.put(R.id.bbChangeDateUndone, 4);
        sViewsWithIds.put(R.id.vDividerLine, 5);
        sViewsWithIds.put(R.id.vDividerSpace, 6);
        sViewsWithIds.put(R.id.tvUndoneTitle, 7);
        sViewsWithIds.put(R.id.treament_undone_radio_group, 8);
        sViewsWithIds.put(R.id.rb_becuz_of_customer, 9);
        sViewsWithIds.put(R.id.tvNoVisitCaution, 10);
        sViewsWithIds.put(R.id.rb_becuz_of_ixtetia, 11);
        sViewsWithIds.put(R.id.rb_none_of_them, 12);
        sViewsWithIds.put(R.id.treament_undone_tv_cancel, 13);
        sViewsWithIds.put(R.id.treament_undone_tv_send, 14);
    }

    @NonNull
    public final LinearLayoutCompat mRootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll reduces it to the single 0x1 bit.
     */
    public long mDirtyFlags = -1L;

    public ChangeDateUndoneBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        // 15 slots: the root plus the 14 ids above.
        this(data, root, ViewDataBinding.mapBindings(data, root, 15, null, sViewsWithIds));
    }

    private ChangeDateUndoneBinding(@Nullable DataBindingComponent data, @NonNull View root, Object[] bindings) {

        // Each cast must match the view type in the layout, including the custom customer and
        // booking views and the BubbleLayout, or construction throws ClassCastException; the
        // argument order follows the parent constructor, not the slot numbers.
        super(data, root, 0, (BubbleLayout) bindings[4], (CustomerInformationView) bindings[1]
                , (IxtetiaBookingInfoView) bindings[2], (AppCompatRadioButton) bindings[9],
                (AppCompatRadioButton) bindings[11]
                , (AppCompatRadioButton) bindings[12], (RadioGroup) bindings[8], (AppCompatTextView)
                        bindings[13]
                , (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7], (View) bindings[5], (View) bindings[6]
        );
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so that the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in this layout; any id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
