package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.booking.data.CloudApi;
import app.booking.data.SerializableTwoStrings;
import jp.co.calralix.sybetix.activity.BookingDetailActivity;
import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** PayPay checkout from the booking-detail screen, on the server's PayPay stand-in. */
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

    private static String href(String html, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    @Test // Confirming with PayPay opens PayPayActivity on the stand-in's checkout for the booking's price; cancelling there books nothing.
    public void payPayCheckoutCancelledLeavesNoBooking() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        // The menu (6,000) with its option (1,000), as the menu screen records them (BookingMenuActivity.onOptionSelected).
        AtomicReference<app.booking.data.MenuGroups> groups = new AtomicReference<>();
        CloudApi.fetchMenuGroups(s.nailistId, (app.booking.data.MenuGroups g, com.parse.ParseException e) -> groups.set(g));
        app.booking.data.MenuHistoryEntry chosen = null;
        for (jp.co.calralix.sybetix.model.gson.TempMenu m : JobKit.await(groups).menus) if (m.mObjectId.equals(s.menuId)) chosen = CloudApi.toMenuBooking(m);
        for (jp.co.calralix.sybetix.model.gson.TempMenu m : groups.get().menusByCategory.get(s.menuId)) if (s.optionId.equals(m.mObjectId)) {
            chosen.subtitle = m.mMenuOptionId;
            chosen.secondaryMenu = new app.booking.data.MenuItem2(m);
        }
        ArrayList<app.booking.data.MenuHistoryEntry> menus = new ArrayList<>(java.util.List.of(chosen));
        // As BookingCalendarFragment opens the booking detail.
        SerializableTwoStrings time = new SerializableTwoStrings();
        time.value1 = "1000";
        time.value2 = BookingJobsTest.BookingServer.dayPlus(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class)
                .putExtra("extra_list_request_menu", menus).putExtra("extra_available_time", time)
                .putExtra("extra_parse_user", ParseObject.createWithoutData(ParseUser.class, s.nailistId).fetch())
                .putExtra("extra_is_request_booking", true).putExtra("extra_latest_menu_change_moment", System.currentTimeMillis());
        BookingDetailActivity screen = Robolectric.buildActivity(BookingDetailActivity.class, intent).setup().get();
        BookingDetailFragment detail = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof BookingDetailFragment) detail = (BookingDetailFragment) f;
        for (long end = System.currentTimeMillis() + 20000; detail.priceInfo == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        detail.rbPayPay.setChecked(true);
        JobKit.idle(100);
        assertEquals("PAYPAY", detail.paymentMethod);
        assertEquals(7000, ((Number) detail.priceInfo.get("totalPrice")).intValue());
        detail.confirmBooking();
        String tag = app.dialog.ConfirmDialogFragment.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 5000; detail.getChildFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        ((app.dialog.ConfirmDialogFragment) detail.getChildFragmentManager().findFragmentByTag(tag)).listener.onConfirm(null, true, new Bundle());
        ShadowActivity.IntentForResult started = null;
        for (long end = System.currentTimeMillis() + 20000; (started = shadowOf(screen).getNextStartedActivityForResult()) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(PayPayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(detail.chargeId.startsWith("ch_"));

        // PayPayActivity loads the stand-in's HTML, which opens its checkout page; its only choice is cancel.
        PayPayActivity payPay = Robolectric.buildActivity(PayPayActivity.class, started.intent).setup().get();
        WebView web = payPay.findViewById(app.databinding.ViewIds.web_view_paypay_content);
        String checkout = href(shadowOf(web).getLastLoadDataWithBaseURL().data, "url=(http://127\\.0\\.0\\.1:1337/paypay/checkout/\\w+)\"");
        String orderId = checkout.substring(checkout.lastIndexOf('/') + 1);
        String page = get(checkout);
        assertTrue(page, page.contains("7000 JPY, UNPAID") && !page.contains("success"));
        String cancel = href(page, "href=\"([^\"]+/error\\?orderId=\\w+)\"").replace("&amp;", "&");
        get(cancel);
        shadowOf(web).getWebViewClient().onPageStarted(web, cancel, null);
        assertTrue(payPay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payPay).getResultCode());

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        JobKit.idle(200);
        assertEquals("CANCELED", JobKit.master("GET", "/classes/PayPayOrder/" + orderId, null).getString("status"));
        assertNull(JobKit.firstRow("Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + "}"));
        assertTrue(detail.paypayOrderId.isEmpty());
    }
}
