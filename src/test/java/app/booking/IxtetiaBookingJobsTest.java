package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import app.booking.viewmodel.IxtetiaRequestFragment;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nailist's booking management tab (schedule, requests, confirmed, history) lists the requests. */
@RunWith(RobolectricTestRunner.class)
public class IxtetiaBookingJobsTest {
    /** A new customer's booking of the nailist (with a profile, left logged in); returns the booking id. */
    private static String booking(ParseUser nailist, String status, int dayOffset) throws Exception {
        String customerId = JobKit.master("POST", "/users", "{\"username\":\"c" + System.nanoTime() + "\",\"password\":\"p\",\"role\":\"CUSTOMER\"}").getString("objectId");
        String day = LocalDate.now().plusDays(dayOffset).toString();
        return JobKit.master("POST", "/classes/Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + ",\"ixtetia\":" + JobKit.ptr("_User", nailist.getObjectId())
                + ",\"status\":\"" + status + "\",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + day + "T00:00:00.000Z\"}"
                + ",\"slot\":1000,\"expectedEndTime\":1100,\"spendTime\":60,\"price\":8000,\"paymentMethod\":\"BANK_TRANSFER\""
                + ",\"bookingPointInfo\":{\"usePoint\":0,\"earnPointRate\":0.01}}").getString("objectId");
    }

    private static Set<String> idsOf(List<BookingModel> list) {
        Set<String> ids = new HashSet<>();
        for (BookingModel b : list) ids.add(b.getObjectId());
        return ids;
    }

    private static Set<String> awaitIds(Supplier<List<BookingModel>> rows, int count) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            List<BookingModel> list = rows.get();
            if (list != null && list.size() >= count) return idsOf(new ArrayList<>(list));
        }
        return idsOf(new ArrayList<>(rows.get()));
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void bookingManagementTabListsTheRequests() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        Set<String> requests = new HashSet<>(List.of(booking(nailist, "REQUESTED", 3), booking(nailist, "REQUESTED", 4)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Booking management: schedule, requests, confirmed, history.
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        JobKit.idle(500);
        IxtetiaBookingHistoryFragment management = (IxtetiaBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        assertEquals(4, management.mTabLayout.getTabCount());
        management.selectRequestedTab();
        IxtetiaRequestFragment requestTab = (IxtetiaRequestFragment) management.pagerAdapter.getFragment(1);
        assertEquals(requests, awaitIds(() -> requestTab.adapter == null ? null : requestTab.adapter.getCurrentList(), 2));

        // The confirmed tab lists neither.
        management.selectSecondLastTab();
        IxtetiaRequestFragment confirmedTab = (IxtetiaRequestFragment) management.pagerAdapter.getFragment(2);
        JobKit.idle(1000);
        assertTrue(confirmedTab.adapter == null || confirmedTab.adapter.getCurrentList().isEmpty());
    }
}
