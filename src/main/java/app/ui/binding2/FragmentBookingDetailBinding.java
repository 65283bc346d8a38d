/*
 * Connects a booking-detail layout to a SlideBookingInfoViewModel by wiring eight views to the
 * view model's click sources. The constructor maps the inflated view tree into a 36-slot array,
 * hands most views to the superclass, clears their tags and calls invalidateAll so the first frame
 * is bound. Setters and change callbacks record pending work as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock. It rebinds the click
 * sources when the view model or a full refresh is pending, then runs the included layout's
 * binding and, once inflated, the view stub's binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.booking.slideinfo.SlideBookingInfoViewModel;
import app.data.model.ClickEventSource;

import app.util.BindingAdapters;

public class FragmentBookingDetailBinding extends IxtetiaBookingInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the view in slot 1 (llRoot) holds an included
        // layout_coupon_code_explain whose own binding goes into slot 11; the 36 matches the slot
        // count passed in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"layout_coupon_code_explain"},
            new int[] {11},
            new int[] {jp.sybetix.app.android.R.layout.layout_coupon_code_explain});
        // Maps view ids that carry no binding expression to their slots, 10 and 12 through 35, so
        // mapBindings can still find them in the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.svRoot, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.lnCountDownTop, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCountDownTop, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_top, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vCustomerBooking, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vCustomerInfo, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vReservationInfo, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llCustomerReview, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vCustomerReview, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vCustomerMemo, 21);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvCustomerMemoTitle, 22);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.brMemo, 23);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vsInputMemo, 24);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.cvMemoContent, 25);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvMemoTime, 26);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.brMemoContent, 27);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvMemoContent, 28);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.rvMemoImages, 29);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.action_bottom_lnl, 30);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llActionConfirm, 31);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.bbChangeDateConfirm, 32);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llActionPayment, 33);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.bbChangeDatePayment, 34);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.lnConfirmDecline, 35);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llRoot;
    @NonNull
    public final android.widget.RelativeLayout rootLayout3;

    public FragmentBookingDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 36 entries indexed by slot, which
        // the private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentBookingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included
        // EmptyLayoutBinding2 handled in onFieldChange. Each cast must fit the object in its slot
        // or construction throws ClassCastException. Slot 11 holds the included layout's binding
        // rather than a view, and slot 24 is a ViewStub wrapped in a ViewStubProxy so it can be
        // inflated later.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.daasuu.bl.BubbleLayout) bindings[32]
            , (com.daasuu.bl.BubbleLayout) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (EmptyLayoutBinding2) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (jp.co.calralix.sybetix.customview.CustomExpanableTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView) bindings[16]
            , (jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (jp.co.calralix.sybetix.customview.customer.CustomerBookingReviewView) bindings[20]
            , (jp.co.calralix.sybetix.view.customview.ixtetia.CustomerReservationInfoView) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            );
        // Clears the tags that marked bound views during mapping, leaving each view's tag free for
        // other use.
        this.materialCard.setTag(null);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.llRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.llRoot.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.valueText.setTag(null);
        // Links the stub proxy to this binding so that, once the stub is inflated, its binding can
        // be run from executeBindings.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Marks every binding pending so the first frame reflects the current view model, with
        // null click sources if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. Bits used here are
                // 0x1 for an included-layout change, 0x2 for a new view model and 0x4 for a full
                // refresh; 0x4 falls inside the 0x6 mask, so all click sources are rebound.
                mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or the included layout still has unbound
            // changes; the stub's binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only id this binding accepts; a value of another type makes the cast throw.
        // Any other id returns false so the caller can tell it was not handled.
        if (79 == variableId) {
            setBookingInfo((SlideBookingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingInfo(@Nullable SlideBookingInfoViewModel BookingInfo) {
        // Null is accepted; executeBindings then passes a null click source to every wired view.
        this.mBookingInfo = BookingInfo;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced and lies inside the 0x6 mask checked in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know property 79 changed before the rebind is scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included layout's binding; other ids are ignored.
                return onChangeIncludedBinding((EmptyLayoutBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(EmptyLayoutBinding2 IncludedBinding, int fieldId) {
        // Only field id 0 counts as a change. Bit 0x1 lies outside the 0x6 mask, so it never
        // rewires click sources and only leads to the included binding being executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes data under the same lifecycle.
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change arriving during this pass
            // sets fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlideBookingInfoViewModel bookingInfo = mBookingInfo;
        ClickEventSource bookingInfoDeleteClick = null;
        ClickEventSource bookingInfoStatusClick = null;
        ClickEventSource bookingInfoCallClick = null;
        ClickEventSource bookingInfoPayment_status = null;
        ClickEventSource bookingInfoMessageClick = null;
        ClickEventSource bookingInfoPayment_detailClick = null;
        ClickEventSource bookingInfoCancelClick = null;

        // Reads only when the view model or a full refresh is dirty; with a null view model all
        // seven locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                // The local names follow the comments below, not the fields they hold; for example
                // bookingInfoCallClick holds confirmResource and ends up on noteText.
                if (bookingInfo != null) {
                    // read bookingInfo.deleteClick
                    bookingInfoDeleteClick = bookingInfo.deleteResource;
                    // read bookingInfo.statusClick
                    bookingInfoStatusClick = bookingInfo.statusResource;
                    // read bookingInfo.payment_detailClick
                    bookingInfoPayment_detailClick = bookingInfo.detailResource;
                    // read bookingInfo.messageClick
                    bookingInfoMessageClick = bookingInfo.sendResource;
                    // read bookingInfo.payment_status
                    bookingInfoPayment_status = bookingInfo.updateResource;
                    // read bookingInfo.cancelClick
                    bookingInfoCancelClick = bookingInfo.cancelResource;
                    // read bookingInfo.callClick
                    bookingInfoCallClick = bookingInfo.confirmResource;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Eight views get seven sources. nameText and dateText share sendResource, and each
            // other view takes one field; for example, materialCard gets deleteResource and
            // titleText gets cancelResource.
            BindingAdapters.bindClickEvent(this.materialCard, bookingInfoDeleteClick);
            BindingAdapters.bindClickEvent(this.titleText, bookingInfoCancelClick);
            BindingAdapters.bindClickEvent(this.nameText, bookingInfoMessageClick);
            BindingAdapters.bindClickEvent(this.dateText, bookingInfoMessageClick);
            BindingAdapters.bindClickEvent(this.timeText, bookingInfoPayment_status);
            BindingAdapters.bindClickEvent(this.statusText, bookingInfoStatusClick);
            BindingAdapters.bindClickEvent(this.noteText, bookingInfoCallClick);
            BindingAdapters.bindClickEvent(this.valueText, bookingInfoPayment_detailClick);
        }
        // Runs on every pass whatever the flags, so changes in the included layout are applied
        // together with this binding.
        executeBindingsOn(summaryBinding);
        // getBinding stays null until the stub is inflated, so the stub's binding only runs after
        // inflation.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
