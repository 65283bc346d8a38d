package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseUser;


import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Payment retry from the failed-payment list, through the payment retry screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRetryScreenTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test // The failed-payment list shows the booking; its retry screen records PayPay's order id, still unpaid.
    public void paymentErrorIsListedAndRetriedWithPayPay() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        String id = JobKit.booking(customerId, nailistId, "DONE", -2, ",\"isPaymentError\":true");
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.LIST_CARD_ERROR_AFTER_TREATMENT, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.ListCardErrorAfterTreatmentFragment errors = fragment(screen, jp.co.calralix.sybetix.fragment.ListCardErrorAfterTreatmentFragment.class);
        for (long end = System.currentTimeMillis() + 20000; errors.items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        BookingModel shown = (BookingModel) errors.items.get(0);
        assertEquals(id, shown.getObjectId());
        // its status band (black for Done) says its word in white
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) JobKit.shownIn(screen.getWindow().getDecorView(), screen.getString(jp.sybetix.app.android.R.string.booking_status_DONE))).getCurrentTextColor());
        android.view.View item = new android.view.View(screen);
        item.setTag(shown);
        errors.onItemClick(item);
        Intent retry = shadowOf(screen).getNextStartedActivity();
        jp.co.calralix.sybetix.activity.CreditCardErrorActivity pay = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.CreditCardErrorActivity.class, retry).setup().get();
        app.ui.booking.BookingPaymentFragment payment = fragment(pay, app.ui.booking.BookingPaymentFragment.class);
        for (long end = System.currentTimeMillis() + 20000; payment.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // PayPay chosen; the customer's order, which the test's master-key call marks paid, comes back from PayPayActivity (request 101).
        String order = JobKit.master("POST", "/classes/PayPayOrder", "{\"user\":" + JobKit.ptr("_User", customerId) + ",\"ixtetia\":" + JobKit.ptr("_User", nailistId)
                + ",\"amount\":8000,\"status\":\"PAID\"}").getString("objectId");
        payment.paymentMethod = "PAYPAY";
        payment.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("extra_paypay_order_id", order));
        for (long end = System.currentTimeMillis() + 20000; !JobKit.bookingRow(id).has("paymentRetriedAt") && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JSONObject stored = JobKit.bookingRow(id);
        assertEquals("PAYPAY", stored.getString("paymentMethod"));
        assertEquals(order, stored.getString("paypayOrderId"));
        assertEquals(id, JobKit.master("GET", "/classes/PayPayOrder/" + order, null).getJSONObject("booking").getString("objectId"));
    }
    @Test // When the card charge of a finished treatment fails, the customer's coming booking on that card is listed for a card change.
    public void failedCardChargeListsTheComingBookingForACardChange() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        String done = JobKit.booking(customerId, nailistId, "WAITING_DONE", -1, ",\"cardId\":\"card55\"");
        String coming = JobKit.booking(customerId, nailistId, "CONFIRMED", 3, ",\"cardId\":\"card55\"");
        java.util.concurrent.atomic.AtomicReference<bolts.Task<Object>> finished = new java.util.concurrent.atomic.AtomicReference<>();
        app.booking.data.CloudApi.finishBooking(done, "DONE", "", "", "", task -> { finished.set(task); return null; });
        org.junit.Assert.assertNull(JobKit.await(finished).getError());
        assertEquals(true, JobKit.bookingRow(done).getBoolean("isPaymentError"));
        ParseUser.logOut();
        ParseUser.logIn(JobKit.master("GET", "/users/" + customerId, null).getString("username"), "job-password");
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.LIST_CARD_ERROR_BEFORE_4_DAYS, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.ListCardErrorBefore4DaysFragment list = fragment(screen, jp.co.calralix.sybetix.fragment.ListCardErrorBefore4DaysFragment.class);
        for (long end = System.currentTimeMillis() + 20000; list.items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(coming, ((BookingModel) list.items.get(0)).getObjectId());
    }
}
