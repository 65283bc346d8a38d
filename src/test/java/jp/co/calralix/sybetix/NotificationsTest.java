package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.ui.booking.NotificationFragment;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.adapter.NotificationBookingAdapter;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking actions leave a notification for the other party, which the notification tab lists (with notices without a sender) and opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static String booking(ParseUser customer, ParseUser nailist, String status) throws Exception {
        return JobKit.master("POST", "/classes/Booking", "{\"client\":" + JobKit.ptr("_User", customer.getObjectId())
                + ",\"ixtetia\":" + JobKit.ptr("_User", nailist.getObjectId()) + ",\"status\":\"" + status + "\""
                + ",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + LocalDate.now().plusDays(5) + "T00:00:00.000Z\"}"
                + ",\"slot\":1000,\"expectedEndTime\":1100,\"spendTime\":60,\"price\":8000,\"paymentMethod\":\"BANK_TRANSFER\""
                + ",\"bookingPointInfo\":{\"usePoint\":0}}").getString("objectId");
    }

    private static void cancel(String bookingId) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingId", bookingId);
        ParseCloud.callFunction(ApiFunction.CancelBooking.toString(), params);
    }

    @Test
    public void customersCancellationsAreListedForTheNailist() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        ParseUser.logOut();
        ParseUser customer = JobKit.signUp("CUSTOMER");
        String request = booking(customer, nailist, "REQUESTED");
        String confirmed = booking(customer, nailist, "CONFIRMED");
        // A notice without a sender (a transfer checked by the service).
        JobKit.master("POST", "/classes/Timeline", "{\"owner\":" + JobKit.ptr("_User", nailist.getObjectId())
                + ",\"mentionType\":\"BOOKING\",\"status\":\"ACTIVE\",\"isRead\":false,\"content\":{\"type\":\"CHECKED_TRANSFER\"}}");
        cancel(request);
        cancel(confirmed);
        ParseUser.logOut();
        ParseUser.logIn(nailist.getUsername(), "job-password");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        NotificationFragment list = (NotificationFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_NOTIFICATION));
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 3 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        Set<String> kinds = new HashSet<>();
        for (TimelineWrapper row : list.items) kinds.add(row.getContent().getType() + " " + (row.getBooking() == null ? row.getUser().getUsername() : row.getBooking().getObjectId()));
        assertEquals(Set.of("CANCELED_REQUEST " + request, "CANCELED_RESERVATION " + confirmed, "CHECKED_TRANSFER null"), kinds);
        // The rows are drawn at the screen's size. With rows listed, the no-data message doesn't show below them.
        assertTrue(!list.getView().findViewById(jp.sybetix.app.android.R.id.tv_no_data_notification).isShown());
        // Opening the tab marks the nailist's bookings seen.
        for (long end = System.currentTimeMillis() + 20000; !JobKit.bookingRow(request).optBoolean("isReadByIxtetia") && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(JobKit.bookingRow(confirmed).optBoolean("isReadByIxtetia"));

        NotificationBookingAdapter.ViewHolder row = (NotificationBookingAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(main.getString(jp.sybetix.app.android.R.string.customer_cancel_request_notification_status), row.tvStatus.getText().toString());
        JobKit.click(row.root);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(IxtetiaBookingInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(list.items.get(0).getBooking().getObjectId(), open.getStringExtra("extra_booking_id"));
        // Scrolled down to, the notice without a sender gets the payment-flow balloon.
        list.recyclerView.scrollToPosition(2);
        JobKit.idle(300);
        assertTrue(list.paymentPopup != null);
        // The booking screen hands back the history sub tab (as its cancel does); the reservation tab opens on it.
        list.onActivityResult(100, android.app.Activity.RESULT_OK, new Intent().putExtra("extra_tab_index", 3));
        assertEquals(3, ((jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_RESERVATION))).mTabLayout.getSelectedTabPosition());
    }

    @Test
    public void confirmingARequestNotifiesTheCustomer() throws Exception {
        ParseUser customer = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String request = booking(customer, nailist, "REQUESTED");
        AtomicReference<bolts.Task<Object>> done = new AtomicReference<>();
        CloudApi.confirmBooking(request, "CONFIRMED", "", task -> {
            done.set(task);
            return null;
        });
        assertNull(JobKit.await(done).getError());
        ParseUser.logOut();
        ParseUser.logIn(customer.getUsername(), "job-password");
        AtomicReference<List<TimelineWrapper>> got = new AtomicReference<>();
        CloudApi.getNotifications("BOOKING", 1, 20, (result, e) -> got.set(result));
        List<TimelineWrapper> rows = JobKit.await(got);
        assertEquals(1, rows.size());
        assertEquals("CONFIRMED", rows.get(0).getContent().getType());
        assertEquals(request, rows.get(0).getBooking().getObjectId());
        assertTrue(rows.get(0).getContent().getDisplaySetting().isHasTreatmentDate());
    }

    @Test // The booking-point popup, opened as a booking-point notice's tap opens it, still shows its points once a rotation re-creates the screen.
    public void bookingPointPopupShowsItsPointsAfterARotation() throws Exception {
        JobKit.signUp("CUSTOMER");
        jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel earned = new jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel();
        earned.setPoint(80);
        // As NotificationFragment.showRewardPopup opens it.
        Intent popup = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.TransparentActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", jp.co.calralix.sybetix.activity.TransparentActivity.ScreenType.POPUP_EARNED_POINT)
                .putExtra("extra_booking_point_reward", new jp.co.calralix.sybetix.model.gson.notification.BookingPointReward("Thanks", "Thanks", 80, true))
                .putExtra("extra_booking_point", new java.util.ArrayList<>(List.of(earned)));
        org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.activity.TransparentActivity> screen =
                Robolectric.buildActivity(jp.co.calralix.sybetix.activity.TransparentActivity.class, popup).setup();
        screen.recreate();
        JobKit.idle(300);
        int shown = 0;
        for (androidx.fragment.app.Fragment f : screen.get().getSupportFragmentManager().getFragments())
            if (f instanceof app.dialog.BookingPointRewardDialog && ((app.dialog.BookingPointRewardDialog) f).requireDialog().isShowing()) {
                JobKit.shownIn(JobKit.drawn(((app.dialog.BookingPointRewardDialog) f).requireDialog()), screen.get().getString(jp.sybetix.app.android.R.string.earned_point_value, "80"));
                shown++;
            }
        assertEquals(1, shown);
    }
}
