/*
 * Opens a payment screen for one booking after a card alert. The alert-type extra picks
 * BookingPaymentFragment2 for CARD_CHANGE or BookingPaymentFragment for ERROR_PAYMENT, each given
 * the booking id; any other type adds no fragment.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.booking.data.NotificationKind;
import app.ui.booking.BookingPaymentFragment;
import app.ui.booking.BookingPaymentFragment2;

public class CreditCardErrorActivity extends AppBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String bookingObjectId = getIntent().getExtras().getString("extra_booking_id");
        String alertType = getIntent().getExtras().getString("extra_alert_type");

        // After recreation the restored fragment stays, so a new one is not added.
        if (savedInstanceState != null) {
            return;
        }

        // TextUtils.equals also accepts a null alert type, which then matches neither branch.
        if (TextUtils.equals(alertType, NotificationKind.CARD_CHANGE.toString())) {

            BookingPaymentFragment2 bookingPaymentFragment = new BookingPaymentFragment2();

            Bundle bundle = new Bundle();
            bundle.putString("extra_booking_id", bookingObjectId);
            bookingPaymentFragment.setArguments(bundle);

            addFragment(R.id.fl_content, bookingPaymentFragment);

        } else if (TextUtils.equals(alertType, NotificationKind.ERROR_PAYMENT.toString())) {

            BookingPaymentFragment bookingPaymentFragment = new BookingPaymentFragment();

            Bundle bundle = new Bundle();
            bundle.putString("extra_booking_id", bookingObjectId);
            bookingPaymentFragment.setArguments(bundle);

            addFragment(R.id.fl_content, bookingPaymentFragment);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_credit_card_error;
    }

    @Override
    public String getTitleText() {
        // Returns null instead of a title text.
        return null;
    }

}
