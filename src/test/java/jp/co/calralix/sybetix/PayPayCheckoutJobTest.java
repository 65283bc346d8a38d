package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.booking.data.CloudApi;
import app.booking.data.MenuGroups;
import app.booking.data.MenuHistoryEntry;
import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 46: PayPay checkout as the booking-detail screen starts it, on the server's PayPay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayPayCheckoutJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static String find(String text, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    /** The chosen menu as the menu screen builds it: CloudApi.toMenuBooking of the nailist's loaded menu. */
    private static ArrayList<MenuHistoryEntry> chosenMenu(String nailistId) {
        AtomicReference<MenuGroups> groups = new AtomicReference<>();
        CloudApi.fetchMenuGroups(nailistId, (MenuGroups g, ParseException e) -> groups.set(g));
        ArrayList<MenuHistoryEntry> menus = new ArrayList<>();
        menus.add(CloudApi.toMenuBooking(JobKit.await(groups).menus.get(0)));
        return menus;
    }

    /** BookingDetailActionListener.onConfirm for PAYPAY: initPaymentPayPay with the menu ids, customer, nailist, slot and amount. */
    private static PayPayResponse initPayPay(ArrayList<MenuHistoryEntry> menus, String nailistId) {
        ArrayList<String> menuIds = new ArrayList<>();
        for (MenuHistoryEntry entry : menus) menuIds.add(entry.title);
        AtomicReference<PayPayResponse> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.initPaymentPayPay(menuIds, ParseUser.getCurrentUser().getObjectId(), nailistId, "1000", 0, null, 6000L,
                (PayPayResponse r, ParseException e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err);
    }

    @Test // 46: PayPayActivity opens the stand-in's checkout for the server-priced order; its only choice, cancel, returns "cancelled" and books nothing.
    public void payPayCheckoutCancelledBooksNothing() throws Exception {
        BookingJobsT9Test.T9Server s = BookingJobsT9Test.T9Server.nailistWithMenus();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        PayPayResponse response = initPayPay(chosenMenu(s.nailistId), s.nailistId);
        assertEquals(6000, response.getAmount());
        // BookingDetailFragment.onPayPayChargeResult opens PayPayActivity with the provider HTML.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPayActivity.class).putExtra("extra_html_content", response.getProviderHtmlContent());
        PayPayActivity payPay = Robolectric.buildActivity(PayPayActivity.class, intent).setup().get();
        WebView web = payPay.findViewById(app.databinding.ViewIds.web_view_paypay_content);
        String checkout = find(shadowOf(web).getLastLoadDataWithBaseURL().data, "url=(http://127\\.0\\.0\\.1:1337/paypay/checkout/\\w+)\"");
        String orderId = checkout.substring(checkout.lastIndexOf('/') + 1);
        JSONObject order = JobKit.master("GET", "/classes/PayPayOrder/" + orderId, null);
        assertEquals(response.getChargeId(), order.getString("chargeId"));
        // The page (opened as the WebView would) offers only to cancel.
        String page = get(checkout);
        assertTrue(page, page.contains("6000 JPY, UNPAID") && !page.contains("success"));
        String cancel = find(page, "href=\"([^\"]+/error\\?orderId=\\w+)\"");
        get(cancel);
        shadowOf(web).getWebViewClient().onPageStarted(web, cancel, null);
        assertTrue(payPay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payPay).getResultCode());
        assertEquals("CANCELED", JobKit.master("GET", "/classes/PayPayOrder/" + orderId, null).getString("status"));
        assertNull(JobKit.firstRow("Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + "}"));
    }

    @Test // 46 rule: a PayPay booking request needs its order paid, which only a master-key call sets.
    public void payPayBookingNeedsThePaidOrder() throws Exception {
        BookingJobsT9Test.T9Server s = BookingJobsT9Test.T9Server.nailistWithMenus();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ArrayList<MenuHistoryEntry> menus = chosenMenu(s.nailistId);
        PayPayResponse response = initPayPay(menus, s.nailistId);
        String orderId = find(response.getProviderHtmlContent(), "/paypay/checkout/(\\w+)\"");
        String day = BookingJobsT9Test.T9Server.dayPlus(3);
        // BookingDetailFragment.sendBookingRequest after PayPayActivity returned the order id.
        try {
            CloudApi.requestBooking(s.nailistId, day, 1000, menus, null, "Cu Stomer", "09012345678", "kasutama", "PAYPAY",
                    null, null, null, null, 0, null, System.currentTimeMillis(), response.getChargeId(), orderId);
            throw new AssertionError("booked on an unpaid PayPay order");
        } catch (ParseException e) {
            assertEquals("The PayPay payment was not completed.", e.getMessage());
        }
        assertNull(JobKit.firstRow("Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + "}"));
        JobKit.master("PUT", "/classes/PayPayOrder/" + orderId, "{\"status\":\"PAID\"}");
        com.parse.ParseObject booking = (com.parse.ParseObject) CloudApi.requestBooking(s.nailistId, day, 1000, menus, null, "Cu Stomer", "09012345678", "kasutama",
                "PAYPAY", null, null, null, null, 0, null, System.currentTimeMillis(), response.getChargeId(), orderId);
        JSONObject stored = JobKit.master("GET", "/classes/Booking/" + booking.getObjectId(), null);
        assertEquals("PAYPAY", stored.getString("paymentMethod"));
        assertEquals(orderId, stored.getString("paypayOrderId"));
        assertEquals(booking.getObjectId(), JobKit.master("GET", "/classes/PayPayOrder/" + orderId, null).getJSONObject("booking").getString("objectId"));
    }
}
