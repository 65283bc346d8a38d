/*
 * Connects the booking detail screen's layout views to fields of BookingDetailFragment and wires
 * their tap and check listeners. The constructor looks up each view by id in the given root and
 * assigns it to the fragment. For each interactive view it also keeps its own reference, so unbind
 * can later detach the listener. Click handlers either forward to fragment methods such as onClick
 * and onClickCancelPolicy, or act directly on fragment state. They clear the coupon or points, or
 * open a coupon or point picker: as a dialog when hasBooking is set, otherwise as an activity for
 * result. Coupons and points exclude each other, because each picker refuses to open while the
 * other is in use.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CouponListActivity;
import jp.co.calralix.sybetix.activity.InputPointActivity;
import jp.co.calralix.sybetix.customview.MenuBookingDetailLayout;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.dialog.CouponSelectFragment;
import app.dialog.PointInputBottomSheet;
import app.booking.data.AppConstants;
import app.booking.data.SerializableTwoStrings;
import app.util2.DesignRepository;
/**
 * Implements ButterKnife's Unbinder so the fragment can release every bound view and listener in
 * one unbind call.
 */
public class BookingDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public BookingDetailFragment target;

    /**
     * Views that got a listener are held here, apart from the fragment's fields, so unbind can
     * still detach each listener after nulling the fragment's references; the banner, add-card and
     * cancel-policy views are held only here.
     */
    public View viewSendRequest;
    public View viewImgCancelPolicy;
    public View viewDeleteCoupon;
    public View viewAddCoupon;
    public View viewPreviewMode;
    public View viewSendRequestStyleB;
    public View viewDeletePoint;
    public View viewInputPoint;
    public View viewPhoneNumber;
    public View viewOnline;
    public View viewAtone;
    public View viewPayPay;
    public View viewBannerAtone;
    public View viewAddCreditCard;
    public View viewCancelPolicy;

    /**
     * Must run on the main thread after the layout is inflated. Every lookup uses
     * findRequiredView, which throws IllegalStateException naming the field or method when an id
     * is absent from source, so a layout lacking any of these ids fails here rather than on first
     * use. Handlers read fragment fields when tapped, not now, so a field bound later in this
     * constructor is already set by then.
     */
    @UiThread
    public BookingDetailFragment_ViewBinding(final BookingDetailFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.booking_detail_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mMenuBookingLayout = Utils.findRequiredViewAsType(source, R.id.booking_ln_menu_booking_Layout, "field 'mMenuBookingLayout'", MenuBookingDetailLayout.class);
        // This view fills a field and also gets a listener, so it is found once as a plain View
        // and then cast, which checks it really is an AppCompatTextView.
        View view = Utils.findRequiredView(source, R.id.booking_tv_send_request, "field 'mTvSendRequest' and method 'onClick'");
        target.mTvSendRequest = Utils.castView(view, R.id.booking_tv_send_request, "field 'mTvSendRequest'", AppCompatTextView.class);
        viewSendRequest = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first one has been
        // handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.booking_ln_root, "field 'mLnRoot'", LinearLayoutCompat.class);
        target.mTvCancelationFeeDate = Utils.findRequiredViewAsType(source, R.id.booking_tv_cancelation_fee_date, "field 'mTvCancelationFeeDate'", AppCompatTextView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.booking_detail_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
        target.mTvIxtetiaName = Utils.findRequiredViewAsType(source, R.id.booking_detail_tv_name, "field 'mTvIxtetiaName'", AppCompatTextView.class);
        target.mTvIxtetiaSalonName = Utils.findRequiredViewAsType(source, R.id.booking_detail_salon_name, "field 'mTvIxtetiaSalonName'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.booking_detail_img_cancel_policy, "field 'mImgCancelPolicy' and method 'onClickImgCancelPolicy'");
        target.mImgCancelPolicy = Utils.castView(view, R.id.booking_detail_img_cancel_policy, "field 'mImgCancelPolicy'", ImageView.class);
        viewImgCancelPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each tap flips the icon's selected state, e.g. false becomes true and the next
                // tap makes it false again; no fragment method is called.
                target.mImgCancelPolicy.setSelected(!target.mImgCancelPolicy.isSelected());
            }
        });
        target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.booking_tv_coupon_fee, "field 'mTvCouponPrice'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.booking_ib_delete_coupon, "field 'mIbtDeleteCoupon' and method 'onClickDeleteCoupon'");
        target.mIbtDeleteCoupon = Utils.castView(view, R.id.booking_ib_delete_coupon, "field 'mIbtDeleteCoupon'", AppCompatImageButton.class);
        viewDeleteCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clearing coupon before the two rebinds means both see no coupon; a null coupon
                // also lets the point picker open again, since that picker refuses while coupon is
                // set.
                target.coupon = null;
                target.bindSummary();
                target.bindCouponSection();
            }
        });
        // The add-coupon row is found once and cast to LinearLayoutCompat so it can be both a
        // fragment field and a click target.
        view = Utils.findRequiredView(source, R.id.booking_ll_add_coupon, "field 'mLLAddCoupon' and method 'onClickAddCoupon'");
        target.mLLAddCoupon = Utils.castView(view, R.id.booking_ll_add_coupon, "field 'mLLAddCoupon'", LinearLayoutCompat.class);
        viewAddCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checks run in order and the first match wins: the viewer matching parseUser is
                // refused first, then any applied points (e.g. usedPoint 300) block adding a
                // coupon.
                if (target.getMainActivity().isCurrentUser(target.parseUser)) {
                    target.showMessageRes(R.string.can_not_tap_here);
                } else if (target.usedPoint > 0) {
                    target.showMessageRes(R.string.msg_only_use_point_or_coupon);
                } else if (target.hasBooking) {
                    // priceInfo must hold an Integer under totalPrice; a missing entry fails on
                    // unboxing with NullPointerException, and another type fails with
                    // ClassCastException.
                    int bookingPrice = (Integer) target.priceInfo.get("totalPrice");
                    String ixtetiaId = target.parseUser.getObjectId();
                    SerializableTwoStrings availableTime = target.availableTime;
                    ArrayList<Coupon> coupons = target.coupons;
                    LocationGuideListener dialogListener = target.dialogListener;
                    // The dialog's inputs are passed by writing static fields of
                    // CouponSelectFragment before show, so they stay set after the dialog closes
                    // until the next open overwrites them; the booking total is written to
                    // couponId.
                    CouponSelectFragment.couponId = bookingPrice;
                    CouponSelectFragment.mIxtetiaId = ixtetiaId;
                    CouponSelectFragment.mAvailableTime = availableTime;
                    CouponSelectFragment.listCoupon = coupons;
                    CouponSelectFragment.sListener = dialogListener;
                    CouponSelectFragment.TAG = CouponSelectFragment.class.getSimpleName();
                    new CouponSelectFragment().show(target.getParentFragmentManager(), CouponSelectFragment.class.getSimpleName());
                } else {
                    // Reads the same price and user as the dialog branch, so the same totalPrice
                    // precondition holds here.
                    int bookingPrice = (Integer) target.priceInfo.get("totalPrice");
                    String ixtetiaId = target.parseUser.getObjectId();
                    SerializableTwoStrings availableTime = target.availableTime;
                    ArrayList<Coupon> coupons = target.coupons;
                    // The same values travel as intent extras instead; extra_is_add_coupon is
                    // always true from this tap.
                    Intent intent = new Intent(target.getContext(), CouponListActivity.class);
                    intent.putExtra("BOOKING_PRICE", bookingPrice);
                    intent.putExtra("IXTETIA_ID", ixtetiaId);
                    intent.putExtra("AVAILABLE_TIME", availableTime);
                    intent.putExtra("extra_coupon_list", coupons);
                    intent.putExtra("extra_is_add_coupon", true);
                    // The activity's result comes back to the fragment's onActivityResult with
                    // request code 1005.
                    target.startActivityForResult(intent, 1005);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.click_preview_mode_view, "field 'clickPreviewModeView' and method 'onClickPreviewMode'");
        target.clickPreviewModeView = view;
        viewPreviewMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This view answers every tap with the same refusal message and forwards nothing
                // to the fragment.
                target.showMessageRes(R.string.can_not_tap_here);
            }
        });
        target.tvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoint, "field 'tvCurrentPoint'", AppCompatTextView.class);
        target.tvPolicyStyleB = Utils.findRequiredViewAsType(source, R.id.tvPolicyStyleB, "field 'tvPolicyStyleB'", AppCompatTextView.class);
        // The second send button shares the fragment's onClick with the first; the tapped view
        // itself is passed on.
        view = Utils.findRequiredView(source, R.id.booking_tv_send_request_style_B, "field 'TvSendRequestStyleB' and method 'onClick'");
        target.TvSendRequestStyleB = Utils.castView(view, R.id.booking_tv_send_request_style_B, "field 'TvSendRequestStyleB'", AppCompatTextView.class);
        viewSendRequestStyleB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBookingPolicyStyleA = Utils.findRequiredViewAsType(source, R.id.llBookingPolicyStyleA, "field 'llBookingPolicyStyleA'", LinearLayoutCompat.class);
        target.llBookingPolicyStyleB = Utils.findRequiredViewAsType(source, R.id.llBookingPolicyStyleB, "field 'llBookingPolicyStyleB'", LinearLayoutCompat.class);
        target.tvSelectedPoint = Utils.findRequiredViewAsType(source, R.id.tvSelectedPoint, "field 'tvSelectedPoint'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.booking_ib_delete_point, "field 'IbDeletePoint' and method 'onClickDeletePoint'");
        target.IbDeletePoint = Utils.castView(view, R.id.booking_ib_delete_point, "field 'IbDeletePoint'", AppCompatImageButton.class);
        viewDeletePoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Resets all point state before rebinding: pointDetail and usedPoint are cleared
                // and the full-point switch is unchecked, so bindSummary and bindPointSection both
                // see zero points; usedPoint 0 also lets the coupon picker open again.
                target.pointDetail = null;
                target.usedPoint = 0;
                target.switchFullPoint.setChecked(false);
                target.bindSummary();
                target.bindPointSection();
            }
        });
        view = Utils.findRequiredView(source, R.id.llInputPoint, "field 'llInputPoint' and method 'onClickInputPoint'");
        // The cast checks that the row is a LinearLayoutCompat; the view is kept only in
        // viewInputPoint.
        LinearLayoutCompat inputPointLayout = Utils.castView(view, R.id.llInputPoint, "field 'llInputPoint'", LinearLayoutCompat.class);
        viewInputPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Guards run in order and the first match wins. Example: with no coupon,
                // currentPoint 500 and maxPointCanUse 0, the
                // msg_can_not_use_point_boonking_under_100 message shows; with maxPointCanUse 400,
                // a picker opens instead.
                if (target.getMainActivity().isCurrentUser(target.parseUser)) {
                    target.showMessageRes(R.string.can_not_tap_here);
                } else if (target.coupon != null) {
                    target.showMessageRes(R.string.msg_only_use_point_or_coupon);
                } else if (target.currentPoint == 0) {
                    target.showMessageRes(R.string.msg_no_point);
                } else {
                    if (target.maxPointCanUse <= 0) {
                        target.showMessageRes(R.string.msg_can_not_use_point_boonking_under_100);
                    } else if (target.hasBooking) {
                        ParseUser parseUser = target.parseUser;
                        LocationGuideListener dialogListener = target.dialogListener;
                        // As with the coupon dialog, inputs go through static fields set before
                        // show; availablePoint gets the current balance and requestedPoint gets
                        // maxPointCanUse.
                        PointInputBottomSheet.user = parseUser;
                        PointInputBottomSheet.dialogListener = dialogListener;
                        PointInputBottomSheet.availablePoint = target.currentPoint;
                        PointInputBottomSheet.requestedPoint = target.maxPointCanUse;
                        PointInputBottomSheet.TAG = PointInputBottomSheet.class.getSimpleName();
                        new PointInputBottomSheet().show(target.getParentFragmentManager(), PointInputBottomSheet.class.getSimpleName());
                    } else {
                        // Boxed on purpose: the extra is stored as a Serializable
                        Integer maxPoint = target.maxPointCanUse;
                        Intent intent = new Intent(target.getContext(), InputPointActivity.class);
                        intent.putExtra("extra_booking_point", target.currentPoint);
                        intent.putExtra("extra_max_point_can_use", maxPoint);
                        // The activity's result comes back to onActivityResult with request code
                        // 104.
                        target.startActivityForResult(intent, 104);
                    }
                }
            }
        });
        // Bound after the delete-point listener that uses it, which works because that listener
        // reads the field only when tapped.
        target.switchFullPoint = Utils.findRequiredViewAsType(source, R.id.switchFullPoint, "field 'switchFullPoint'", SwitchCompat.class);
        target.ivArrowPoint = Utils.findRequiredViewAsType(source, R.id.ivArrowPoint, "field 'ivArrowPoint'", ImageView.class);
        target.ivCheckPhone = Utils.findRequiredViewAsType(source, R.id.ivCheckPhone, "field 'ivCheckPhone'", ImageView.class);
        target.mTvErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.booking_detail_tv_error_phone_number, "field 'mTvErrorPhoneNumber'", TextView.class);
        // These lookups skip the type check and keep the view as a plain View.
        target.mIxtetiaInfoView = Utils.findRequiredView(source, R.id.ixtetia_info, "field 'mIxtetiaInfoView'");
        target.mPaymentMethodView = Utils.findRequiredView(source, R.id.payment_method, "field 'mPaymentMethodView'");
        target.mIxtetiaInfoRoot = Utils.findRequiredViewAsType(source, R.id.ixtetia_info_ln_root, "field 'mIxtetiaInfoRoot'", LinearLayoutCompat.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.ixtetia_name, "field 'tvCustomerName'", AppCompatTextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ixtetia_phone, "field 'tvCustomerPhone'", AppCompatTextView.class);
        target.mDividerInputPoint = Utils.findRequiredView(source, R.id.dividerInputPoint, "field 'mDividerInputPoint'");
        target.mAtoneView = Utils.findRequiredView(source, R.id.atoneView, "field 'mAtoneView'");
        target.mCardView = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView'");
        target.mPayPayView = Utils.findRequiredView(source, R.id.paypayView, "field 'mPayPayView'");
        target.mIxtetiaBankInfoRoot = Utils.findRequiredViewAsType(source, R.id.bank_info_ln_root, "field 'mIxtetiaBankInfoRoot'", LinearLayoutCompat.class);
        target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.booking_et_customer_name, "field 'mEtCustomerName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.booking_et_phone_number, "field 'mEtPhoneNumber' and method 'onClickPhoneNumber'");
        target.mEtPhoneNumber = Utils.castView(view, R.id.booking_et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
        viewPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap shows a hint only when hasFirebaseAuth is false; otherwise this listener
                // does nothing.
                if (!target.hasFirebaseAuth()) {
                    target.showMessageRes(R.string.message_phone_number_editable_from_profile);
                }
            }
        });
        target.mEtPhonetic = Utils.findRequiredViewAsType(source, R.id.booking_et_phonetic, "field 'mEtPhonetic'", EditText.class);
        target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.booking_rv_card_list, "field 'mRvCardList'", RecyclerView.class);
        target.ivCheckName = Utils.findRequiredViewAsType(source, R.id.ivCheckName, "field 'ivCheckName'", ImageView.class);
        target.ivCheckPhonetic = Utils.findRequiredViewAsType(source, R.id.ivCheckPhonetic, "field 'ivCheckPhonetic'", ImageView.class);
        target.mTvErrorFullName = Utils.findRequiredViewAsType(source, R.id.booking_detail_tv_error_fullname, "field 'mTvErrorFullName'", TextView.class);
        target.mTvErrorPhonetic = Utils.findRequiredViewAsType(source, R.id.booking_detail_tv_error_phonetic, "field 'mTvErrorPhonetic'", TextView.class);
        target.paymentMethodRg = Utils.findRequiredViewAsType(source, R.id.booking_payment_method_rg, "field 'paymentMethodRg'", RadioGroup.class);
        target.paymentOnlineLnl = Utils.findRequiredView(source, R.id.booking_payment_online_lnl, "field 'paymentOnlineLnl'");
        target.paymentAtoneLnl = Utils.findRequiredView(source, R.id.booking_payment_atone_lnl, "field 'paymentAtoneLnl'");
        target.markIcon = Utils.findRequiredViewAsType(source, R.id.markIcon, "field 'markIcon'", AppCompatImageView.class);
        target.tvPaymentAnnotation = Utils.findRequiredViewAsType(source, R.id.tvPaymentAnnotation, "field 'tvPaymentAnnotation'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.booking_payment_online_rb, "field 'rbOnline' and method 'onRadioButtonCheckChanged'");
        target.rbOnline = Utils.castView(view, R.id.booking_payment_online_rb, "field 'rbOnline'", RadioButton.class);
        viewOnline = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onRadioButtonCheckChanged(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.booking_payment_atone_rb, "field 'rbAtone' and method 'onRadioButtonCheckChanged'");
        target.rbAtone = Utils.castView(view, R.id.booking_payment_atone_rb, "field 'rbAtone'", RadioButton.class);
        viewAtone = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onRadioButtonCheckChanged(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbPaymentPayPay, "field 'rbPayPay' and method 'onRadioButtonCheckChanged'");
        target.rbPayPay = Utils.castView(view, R.id.rbPaymentPayPay, "field 'rbPayPay'", RadioButton.class);
        viewPayPay = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onRadioButtonCheckChanged(button, isChecked);
            }
        });
        target.dividerPayPay = Utils.findRequiredView(source, R.id.dividerPayPay, "field 'dividerPayPay'");
        // The banner gets no fragment field; it is looked up only to attach a listener that opens
        // a fixed web page through DesignRepository.openUrl.
        viewBannerAtone = Utils.findRequiredView(source, R.id.ivBannerAtone, "method 'onClickBanner'");
        viewBannerAtone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String atoneNotice = "https://atone.be/lp/notice/202008_payment/";
                DesignRepository.openUrl("https://atone.be/lp/notice/202008_payment/");
            }
        });
        // Add-card and cancel-policy are listener-only as well; add-card shares the fragment's
        // onClick with both send buttons.
        viewAddCreditCard = Utils.findRequiredView(source, R.id.booking_tv_add_credit_card, "method 'onClick'");
        viewAddCreditCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewCancelPolicy = Utils.findRequiredView(source, R.id.booking_detail_tv_cancel_policy, "method 'onClickCancelPolicy'");
        viewCancelPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelPolicy();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is checked on entry and nulled
     * before anything else.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookingDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's hold on the old view tree; fragment code that
        // touches these fields after unbind will find null.
        target.mScrollView = null;
        target.mMenuBookingLayout = null;
        target.mTvSendRequest = null;
        target.mLnRoot = null;
        target.mTvCancelationFeeDate = null;
        target.mImgAvatar = null;
        target.mTvIxtetiaName = null;
        target.mTvIxtetiaSalonName = null;
        target.mImgCancelPolicy = null;
        target.mTvCouponPrice = null;
        target.mIbtDeleteCoupon = null;
        target.mLLAddCoupon = null;
        target.clickPreviewModeView = null;
        target.tvCurrentPoint = null;
        target.tvPolicyStyleB = null;
        target.TvSendRequestStyleB = null;
        target.llBookingPolicyStyleA = null;
        target.llBookingPolicyStyleB = null;
        target.tvSelectedPoint = null;
        target.IbDeletePoint = null;
        target.switchFullPoint = null;
        target.ivArrowPoint = null;
        target.ivCheckPhone = null;
        target.mTvErrorPhoneNumber = null;
        target.mIxtetiaInfoView = null;
        target.mPaymentMethodView = null;
        target.mIxtetiaInfoRoot = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.mDividerInputPoint = null;
        target.mAtoneView = null;
        target.mCardView = null;
        target.mPayPayView = null;
        target.mIxtetiaBankInfoRoot = null;
        target.mEtCustomerName = null;
        target.mEtPhoneNumber = null;
        target.mEtPhonetic = null;
        target.mRvCardList = null;
        target.ivCheckName = null;
        target.ivCheckPhonetic = null;
        target.mTvErrorFullName = null;
        target.mTvErrorPhonetic = null;
        target.paymentMethodRg = null;
        target.paymentOnlineLnl = null;
        target.paymentAtoneLnl = null;
        target.markIcon = null;
        target.tvPaymentAnnotation = null;
        target.rbOnline = null;
        target.rbAtone = null;
        target.rbPayPay = null;
        target.dividerPayPay = null;

        // Each listener is removed before its reference is dropped, because every anonymous
        // listener captures target and would otherwise keep the fragment reachable from its view.
        viewSendRequest.setOnClickListener(null);
        viewSendRequest = null;
        viewImgCancelPolicy.setOnClickListener(null);
        viewImgCancelPolicy = null;
        viewDeleteCoupon.setOnClickListener(null);
        viewDeleteCoupon = null;
        viewAddCoupon.setOnClickListener(null);
        viewAddCoupon = null;
        viewPreviewMode.setOnClickListener(null);
        viewPreviewMode = null;
        viewSendRequestStyleB.setOnClickListener(null);
        viewSendRequestStyleB = null;
        viewDeletePoint.setOnClickListener(null);
        viewDeletePoint = null;
        viewInputPoint.setOnClickListener(null);
        viewInputPoint = null;
        viewPhoneNumber.setOnClickListener(null);
        viewPhoneNumber = null;
        ((CompoundButton) viewOnline).setOnCheckedChangeListener(null);
        viewOnline = null;
        ((CompoundButton) viewAtone).setOnCheckedChangeListener(null);
        viewAtone = null;
        ((CompoundButton) viewPayPay).setOnCheckedChangeListener(null);
        viewPayPay = null;
        viewBannerAtone.setOnClickListener(null);
        viewBannerAtone = null;
        viewAddCreditCard.setOnClickListener(null);
        viewAddCreditCard = null;
        viewCancelPolicy.setOnClickListener(null);
        viewCancelPolicy = null;
    }
}
