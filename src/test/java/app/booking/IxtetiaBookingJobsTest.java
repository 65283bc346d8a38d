package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.FunctionCallback;
import com.parse.ParseUser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import app.parse.model.AppUser;
import jp.co.calralix.sybetix.model.gson.BookingModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 56 (requests list), 57 (confirm) and 58 (treatment done) through the app's CloudApi. */
@RunWith(RobolectricTestRunner.class)
public class IxtetiaBookingJobsTest {
    private static String signUp(String role) throws Exception {
        AppUser user = new AppUser();
        user.setUsername("t10" + UUID.randomUUID().toString().substring(0, 8));
        user.setPassword("t10-password");
        user.put("role", role);
        user.signUp();
        return user.getObjectId();
    }

    private static JSONObject master(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1337/parse" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "sybetix-local");
        c.setRequestProperty("X-Parse-Master-Key", "sybetix-local-master");
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.hasNext() ? s.next() : "{}");
        }
    }

    private static String ptr(String id) {
        return "{\"__type\":\"Pointer\",\"className\":\"_User\",\"objectId\":\"" + id + "\"}";
    }

    /** A customer's booking of a new nailist, who is left logged in; returns the booking id. */
    private static String bookingForNewNailist(String status, int dayOffset) throws Exception {
        String customerId = signUp("CUSTOMER");
        ParseUser.logOut();
        String nailistId = signUp("IXTETIA");
        String day = LocalDate.now().plusDays(dayOffset).toString();
        return master("POST", "/classes/Booking", "{\"client\":" + ptr(customerId) + ",\"ixtetia\":" + ptr(nailistId)
                + ",\"status\":\"" + status + "\",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + day + "T00:00:00.000Z\"}"
                + ",\"slot\":1000,\"expectedEndTime\":1100,\"spendTime\":60,\"price\":8000,\"paymentMethod\":\"BANK_TRANSFER\""
                + ",\"bookingPointInfo\":{\"usePoint\":0,\"earnPointRate\":0.01}}").getString("objectId");
    }

    private static String statusOf(String bookingId) throws Exception {
        return master("GET", "/classes/Booking/" + bookingId, null).getString("status");
    }

    private static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return ref.get();
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void requestsTabListsTheRequest() throws Exception {
        String bookingId = bookingForNewNailist("REQUESTED", 3);
        // IxtetiaRequestFragment's REQUESTED tab: page 1 of 12, newest action first.
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.getIxtetiaReservations(1, 12, "REQUESTED", "des", "actionDate", "",
                (FunctionCallback<ArrayList<BookingModel>>) (list, e) -> got.set(new Object[]{list, e}));
        Object[] result = await(got);
        assertNull(result[1]);
        @SuppressWarnings("unchecked") ArrayList<BookingModel> list = (ArrayList<BookingModel>) result[0];
        assertEquals(1, list.size());
        assertEquals(bookingId, list.get(0).getObjectId());
    }

    @Test
    public void confirmMakesTheRequestConfirmed() throws Exception {
        String bookingId = bookingForNewNailist("REQUESTED", 3);
        // BookingConfirmFragment: CloudApi.confirmBooking(bookingId, CONFIRMED, description, ...)
        AtomicReference<bolts.Task<Object>> done = new AtomicReference<>();
        CloudApi.confirmBooking(bookingId, "CONFIRMED", "See you on the day!", task -> {
            done.set(task);
            return null;
        });
        assertNull(await(done).getError());
        assertEquals("CONFIRMED", statusOf(bookingId));
    }

    @Test
    public void treatmentDoneFinishesTheBooking() throws Exception {
        String bookingId = bookingForNewNailist("CONFIRMED", -1);
        // WaitingDoneListener.onPurchase: finishBookingWithPrice(id, "DONE", "", isPurchase, price, caption, ...)
        AtomicReference<bolts.Task<Object>> done = new AtomicReference<>();
        CloudApi.finishBookingWithPrice(bookingId, "DONE", "", false, "", "", task -> {
            done.set(task);
            return null;
        });
        assertNull(await(done).getError());
        assertEquals("DONE", statusOf(bookingId));
        assertTrue(master("GET", "/classes/Booking/" + bookingId, null).has("paymentStatus"));
    }
}
