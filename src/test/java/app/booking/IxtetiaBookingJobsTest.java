package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.parse.FunctionCallback;
import com.parse.ParseUser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.model.gson.BookingModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The requests list, confirming and treatment done through the app's CloudApi. */
@RunWith(RobolectricTestRunner.class)
public class IxtetiaBookingJobsTest {
    /** A customer's booking of a new nailist, who is left logged in; returns the booking id. */
    private static String bookingForNewNailist(String status, int dayOffset) throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        String day = LocalDate.now().plusDays(dayOffset).toString();
        return JobKit.master("POST", "/classes/Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + ",\"ixtetia\":" + JobKit.ptr("_User", nailistId)
                + ",\"status\":\"" + status + "\",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + day + "T00:00:00.000Z\"}"
                + ",\"slot\":1000,\"expectedEndTime\":1100,\"spendTime\":60,\"price\":8000,\"paymentMethod\":\"BANK_TRANSFER\""
                + ",\"bookingPointInfo\":{\"usePoint\":0,\"earnPointRate\":0.01}}").getString("objectId");
    }

    private static String statusOf(String bookingId) throws Exception {
        return JobKit.master("GET", "/classes/Booking/" + bookingId, null).getString("status");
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
        Object[] result = JobKit.await(got);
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
        assertNull(JobKit.await(done).getError());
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
        assertNull(JobKit.await(done).getError());
        assertEquals("DONE", statusOf(bookingId));
        assertTrue(JobKit.master("GET", "/classes/Booking/" + bookingId, null).has("paymentStatus"));
    }
}
