/*
 * Shows one booking's details with a late yes/no toggle, a discount hint and customer actions, and
 * opens a payment price dialog when the treatment-done button is tapped. onCreate reads the
 * booking from the arguments. onCreateView inflates the layout, lets ButterKnife fill the bound
 * views, then fills the booking info and customer card and picks which discount hint is visible.
 * The customer card's callbacks open the client profile, dial the client, or open a chat for an
 * Ixtetia account. onClick works out the price text from the booking price or priceAddition, minus
 * a coupon or points, and hands it to the payment dialog with a WaitingDoneListener.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.ui.booking.BaseFragment;
import app.ui.booking.WaitingDoneListener;
import app.booking.data.BookingStatus;
import app.booking.data.AccountType;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.dialog.payment.PaymentPriceDialog;

/**
 * priceAddition and caption are public and never assigned in this class; when priceAddition is
 * non-empty it replaces the booking's own price in onClick, and both are passed to the
 * change-price dialog opened from the binding class.
 */
public class WaitingDoneDetailFragment extends BaseFragment {
    public BookingModel booking;
    public String priceAddition;
    public String caption;
    @BindView(R.id.waiting_done_detail_ln_menu)
    public IxtetiaBookingInfoView mMenuBookingLayout;
    @BindView(R.id.waiting_done_detail_tv_late_no)
    public TextView mTvNo;
    @BindView(R.id.waiting_done_detail_tv_late_yes)
    public TextView mTvYes;
    @BindView(R.id.waiting_done_customer_info_layout)
    public CustomerInformationView mCustomerInfoLayout;
    @BindView(R.id.tv_addition_price_hint)
    public TextView mTvAdditionPriceHint;
    @BindView(R.id.ln_coupon_explain)
    public View mLnCounponExplain;
    @BindView(R.id.tvDiscountNote)
    public AppCompatTextView mTvDiscountNote;
    public View rootView;

    public WaitingDoneDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a Serializable BookingModel under "extra_booking";
        // onCreateView dereferences booking without a null check, so a missing entry fails there.
        booking = (BookingModel) getArguments().getSerializable("extra_booking");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_waiting_done_detail, container, false);
        // Fills every @BindView field and wires the click handlers; the bound views are null
        // before this call, so all view work below must come after it.
        ButterKnife.bind(this, rootView);

        mMenuBookingLayout.bind(booking, true);
        // The late toggle starts on yes; onClick keeps exactly one of the two selected.
        mTvYes.setSelected(true);
        mTvNo.setSelected(false);

        // True when canPayment is Boolean.TRUE or the status string equals WAITING_DONE; a null
        // canPayment counts as false.
        boolean isNotUsePlan = Boolean.TRUE.equals(booking.getCanPayment()) || Objects.equals(booking.getStatus(), BookingStatus.WAITING_DONE.toString());
        // Points count only when usePoint is present and above zero, and a coupon only when its
        // value is above zero.
        boolean isUsePoint = booking.getBookingPointInfo() != null && booking.getBookingPointInfo().getUsePoint() != null && booking.getBookingPointInfo().getUsePoint().intValue() > 0;
        boolean isUseCoupon = booking.getCoupon() != null && booking.getCoupon().getValue() > 0L;

        if (isUsePoint || isUseCoupon) {
            // With a discount, isNotUsePlan picks the short discount note, otherwise the coupon
            // explanation; the view not chosen keeps its layout visibility.
            if (isNotUsePlan)
                mTvDiscountNote.setVisibility(View.VISIBLE);
            else
                mLnCounponExplain.setVisibility(View.VISIBLE);
        } else {
            mTvDiscountNote.setVisibility(View.GONE);
            mLnCounponExplain.setVisibility(View.GONE);
        }

        mCustomerInfoLayout.bindIxtetia(booking.getClient());
        mCustomerInfoLayout.setRepeatIcon(booking.getBookingIconUrl());
        mCustomerInfoLayout.setPastReservationsVisible(false);
        mCustomerInfoLayout.setOnClickListener(new CustomerInformationView.ClickListener() {

            @Override
            public void onAvatarClick() {
                // The null checks make a tap on a card with no client do nothing instead of
                // throwing.
                if (booking != null && booking.getClient() != null) {
                    BindingAdapters.openClientProfile(getActivity(), booking.getClient());
                }
            }

            @Override
            public void onCallClick() {
                if (booking != null && booking.getClient() != null) {
                    String phoneNumber = booking.getClient().getPhone();
                    AppUtils.dialPhone(phoneNumber);
                }
            }

            @Override
            public void onMessageClick() {
                // Chat opens only for a Ixtetia account. Its participant list is the current
                // user's id followed by the client's id.
                if (booking != null && ParseUser.getCurrentUser() != null) {
                    // The screen is tracked before the client null check, so it is recorded even
                    // when no chat opens.
                    if (AppUtils.getAccountType(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                        AnalyticsTracker.getInstance(getContext()).trackScreen("booking_detail", WaitingDoneDetailFragment.class);
                        TopIxtetia ixtetia = booking.getClient();
                        if (ixtetia != null) {
                            ArrayList<String> selectedClients = new ArrayList<>();
                            selectedClients.add(ParseUser.getCurrentUser().getObjectId());
                            selectedClients.add(ixtetia.getObjectId());
                            BindingAdapters.openChat(getActivity(), null, selectedClients, null, ixtetia.getUsername());
                        }
                    }
                }
            }

            @Override
            public void onPastReservationsClick() {

            }
        });
        return rootView;
    }

    @OnClick({R.id.waiting_done_detail_tv_treament_done, R.id.waiting_done_detail_tv_treament_undone, R.id.waiting_done_detail_tv_late_no, R.id.waiting_done_detail_tv_late_yes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.waiting_done_detail_tv_treament_done:
                if (!ViewUtils.allowClick(v, 300)) {
                    return;
                }
                String priceText;
                boolean hasDiscount;
                // The base price is priceAddition when non-empty, else booking.getPrice(); a
                // coupon takes precedence, and points are then ignored. priceAddition must be
                // plain digits, because Long.parseLong throws on anything else.
                if (!TextUtils.isEmpty(priceAddition)) {
                    if (booking.getCoupon() != null) {
                        // Example: priceAddition "3000" with a coupon worth 500 gives 2500, with
                        // hasDiscount true.
                        priceText = AppUtils.formatPrice(Long.parseLong(priceAddition) - booking.getCoupon().getValue());
                        hasDiscount = true;
                    } else {
                        if (booking.getBookingPointInfo() != null) {
                            long calcPrice;
                            if (booking.getBookingPointInfo().getUsePoint() != null)
                                calcPrice = Long.parseLong(priceAddition) - booking.getBookingPointInfo().getUsePoint().longValue();
                            else
                                calcPrice = Long.parseLong(priceAddition);

                            // The price after points never goes below 100
                            priceText = AppUtils.formatPrice(calcPrice < 100 ? 100 : calcPrice);
                            // Example: priceAddition "3000" with 2950 points gives 50, shown as
                            // 100; with point info but no usePoint, the base is floored the same
                            // way and hasDiscount stays false.
                            hasDiscount = booking.getBookingPointInfo().getUsePoint() != null;
                        } else {
                            priceText = AppUtils.formatPrice(Long.parseLong(priceAddition));
                            hasDiscount = false;
                        }
                    }
                } else {
                    if (booking.getCoupon() != null) {
                        // Without priceAddition, neither the coupon nor the point result is
                        // clamped to 100.
                        priceText = AppUtils.formatPrice(booking.getPrice() - booking.getCoupon().getValue());
                        hasDiscount = true;
                    } else {
                        if (booking.getBookingPointInfo() != null && booking.getBookingPointInfo().getUsePoint() != null) {
                            priceText = AppUtils.formatPrice(booking.getPrice() - booking.getBookingPointInfo().getUsePoint().intValue());
                            hasDiscount = true;
                        } else {
                            priceText = AppUtils.formatIntegerPrice(booking.getPrice());
                            hasDiscount = false;
                        }
                    }
                }

                getResources().getString(R.string.treament_done_confirm);
                // The listener is built around this fragment and set on the dialog's field,
                // outside the argument bundle that carries the price text and discount flag.
                WaitingDoneListener listener = new WaitingDoneListener(this);

                PaymentPriceDialog dialog = new PaymentPriceDialog();
                dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_price", priceText),
                        new Pair<>("extra_has_discount", hasDiscount)));
                dialog.listener = listener;
                // Shown through the hosting main activity and tagged with the dialog's simple
                // class name.
                getMainActivity().showDialogFragment(dialog, PaymentPriceDialog.class.getSimpleName(), true);
                break;

            // The two late views act as a single choice: selecting one clears the other.
            case R.id.waiting_done_detail_tv_late_no:
                mTvYes.setSelected(false);
                mTvNo.setSelected(true);
                break;

            case R.id.waiting_done_detail_tv_late_yes:
                mTvYes.setSelected(true);
                mTvNo.setSelected(false);
                break;
        }
    }

}
