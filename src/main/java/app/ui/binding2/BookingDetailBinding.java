/*
 * Binds a booking-detail layout that has no data expressions of its own; its job is to locate the
 * layout's views and drive two included layout bindings. The constructor maps 37 view slots from
 * the inflated tree, passes most of them to the superclass and keeps two more containers itself.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to
 * includeHeader and includeFooter. onFieldChange turns change notifications for local fields 0 and
 * 1 into bits of dirtyFlags. Every access to dirtyFlags inside the class holds the lock on this
 * binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class BookingDetailBinding extends FragmentBookingDetailBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 37 must match the slot count passed to mapBindings. setIncludes(1, ...) says
        // the view in slot 1 contains two included layouts, whose bindings are placed in slots 6
        // and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1
            , new String[] {"include_customer_bill_info", "include_ixtetia_info"}
            , new int[] {6, 7}
            , new int[] { jp.sybetix.app.android.R.layout.include_customer_bill_info,
                                jp.sybetix.app.android.R.layout.include_ixtetia_info});
        // Views found by resource id get slots 3–5 and 8–36. That leaves slots 0–2 for views found
        // by their layout tags and slots 6–7 for the two includes, so all 37 slots are covered
        // once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_method, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.pb_loading, 5);
        sViewsWithIds.put(R.id.img_reservation_step_3, 8);
        sViewsWithIds.put(R.id.booking_detail_scroll_view, 9);
        sViewsWithIds.put(R.id.bank_info_ln_root, 10);
        sViewsWithIds.put(R.id.atoneView, 11);
        sViewsWithIds.put(R.id.paypayView, 12);
        sViewsWithIds.put(R.id.dividerInputPoint, 13);
        sViewsWithIds.put(R.id.llInputPoint, 14);
        sViewsWithIds.put(R.id.tvCurrentPoint, 15);
        sViewsWithIds.put(R.id.ivArrowPoint, 16);
        sViewsWithIds.put(R.id.switchFullPoint, 17);
        sViewsWithIds.put(R.id.tvSelectedPoint, 18);
        sViewsWithIds.put(R.id.booking_ib_delete_point, 19);
        sViewsWithIds.put(R.id.booking_ll_add_coupon, 20);
        sViewsWithIds.put(R.id.tvAddCode, 21);
        sViewsWithIds.put(R.id.booking_tv_coupon_fee, 22);
        sViewsWithIds.put(R.id.booking_ib_delete_coupon, 23);
        sViewsWithIds.put(R.id.ixtetia_info_ln_root, 24);
        sViewsWithIds.put(R.id.ixtetia_name, 25);
        sViewsWithIds.put(R.id.ixtetia_phone, 26);
        sViewsWithIds.put(R.id.booking_tv_cancelation_fee_date, 27);
        sViewsWithIds.put(R.id.llBookingPolicyStyleA, 28);
        sViewsWithIds.put(R.id.booking_detail_img_cancel_policy, 29);
        sViewsWithIds.put(R.id.booking_detail_tv_cancel_policy, 30);
        sViewsWithIds.put(R.id.llBookingPolicyStyleB, 31);
        sViewsWithIds.put(R.id.tvPolicyStyleB, 32);
        sViewsWithIds.put(R.id.booking_tv_send_request_style_B, 33);
        sViewsWithIds.put(R.id.spBookingStyleB, 34);
        sViewsWithIds.put(R.id.click_preview_mode_view, 35);
        sViewsWithIds.put(R.id.booking_tv_send_request, 36);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout5;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bookingLayout;
    // Bit 0: header include changed; bit 1: footer include changed; bit 2: full rebind.
    public long dirtyFlags = -1L;

    public BookingDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 37-element array indexed by the
        // slot numbers set up in the static block. The private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private BookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases handled in onFieldChange. Slots 6 and 7
        // hold include bindings rather than views, so they are cast to their binding classes.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (app.ui.binding2.BookingDetailMenuBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (app.ui.binding2.FormBinding) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.legacy.widget.Space) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tag that mapBindings used to find this view, so the view keeps no stale
        // marker.
        this.rootLayout.setTag(null);
        this.rootLayout5 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.bookingLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.bookingLayout.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any header or footer bits set earlier are dropped.
                // That is harmless because both includes are invalidated on the next lines.
                dirtyFlags = 0x4L;
        }
        includeHeader.invalidateAll();
        includeFooter.invalidateAll();
        // Asks the framework to run executeBindings later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding, even after its
        // own flags are cleared.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to both includes so they follow the same lifecycle as this
        // binding.
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change marked this binding dirty. Any other local field id
        // falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.ui.binding2.FormBinding) object, fieldId);
            case 1 :
                return onChangeFooter((app.ui.binding2.BookingDetailMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.ui.binding2.FormBinding Header, int fieldId) {
        // Only field id 0 counts. For example, with flags at 0, a header notification with field
        // id 0 leaves flags at 0x1; any other field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(app.ui.binding2.BookingDetailMenuBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run. A notification raised while they bind
            // therefore sets a fresh bit instead of being wiped by a later reset.
            this.dirtyFlags = 0;
        }
        // With no expressions of its own, binding this layout consists only of running each
        // include's pending bindings.
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeFooter);
    }
}
