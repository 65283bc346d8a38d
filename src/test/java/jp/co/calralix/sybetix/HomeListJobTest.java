package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import app.home.HomeFragment2;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.activity.WebViewActivity;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new nailist shows in the customer's home list of nailists (HomeFragment2, MainActivity's first tab), whose header's cards open their screens: the reservations list a coming booking as such, and the points card shows the points; its banner opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static boolean listed(HomeFragment2 home, String id) {
        for (TopIxtetia t : new java.util.ArrayList<>(home.items)) if (t != null && id.equals(t.objectId)) return true;
        return false;
    }

    /** The screen that the main activity has just started. */
    private static Object opened(MainActivity main) {
        return Robolectric.buildActivity(CustomActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().currentFragment;
    }

    @Test
    public void customerHomeListsNewNailist() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object> made = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), (r, e) -> { err.set(e); made.set(r == null ? "" : r); });
        JobKit.await(made, err);
        String profile = JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONObject("profile").getString("objectId");
        ParseUser.logOut();
        try {
            // The customer has a confirmed booking with the nailist next week.
            JobKit.booking(JobKit.signUp("CUSTOMER").getObjectId(), nailist.getObjectId(), "CONFIRMED", 7, "");
            // The area tutorial's choice: the first region, then its first prefecture (Hokkaido).
            Intent next = StartRunner.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20_000);
            next = StartRunner.nextStarted(JobKit.chooseFirstArea(next), 20_000);
            JobKit.master("PUT", "/classes/Profile/" + profile, "{\"salonArea\":" + JobKit.ptr("Area", JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"函館市\"}").getString("objectId")) + "}");
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            HomeFragment2 home = (HomeFragment2) Robolectric.buildActivity(MainActivity.class, next).setup().get().getTabFragment(0);
            for (long end = System.currentTimeMillis() + 20000; !listed(home, nailist.getObjectId()) && System.currentTimeMillis() < end; ) JobKit.idle(40);
            assertTrue("home list has the new nailist of the chosen prefecture", listed(home, nailist.getObjectId()));
            // The header's cards, found by their words, open the viewing history, the reservations and the booking points.
            MainActivity main = (MainActivity) home.requireActivity();
            JobKit.click(JobKit.shown(main, main.getString(R.string.txt_recently_viewed_nailists)));
            assertTrue(opened(main) instanceof app.history.ixtetia.view.HistoryViewingIxtetiaFragment);
            JobKit.click(JobKit.shown(main, main.getString(R.string.your_reservation)));
            app.home.CustomerReservationFragment reservations = (app.home.CustomerReservationFragment) opened(main);
            // which lists the coming booking under the future heading, with its Confirm booking button
            View booked = reservations.requireActivity().getWindow().getDecorView();
            for (long end = System.currentTimeMillis() + 20000; ; JobKit.idle(100)) {
                try { JobKit.shown(booked, main.getString(R.string.customer_booking_confirm)); break; } catch (AssertionError e) { if (System.currentTimeMillis() > end) throw e; }
            }
            JobKit.shownIn(booked, main.getString(R.string.booking_in_the_future));
            // The points card shows the points figure (a new customer's 0) under its word.
            JobKit.shownIn(JobKit.shown(main, main.getString(R.string.word_current_point)), "0");
            JobKit.click(JobKit.shown(main, main.getString(R.string.word_current_point)));
            JobKit.idle(100);
            assertTrue(home.getChildFragmentManager().findFragmentByTag("CurrentPointDialog").isAdded());
            // flung up, the list scrolls the header away and fills the tab
            View tab = home.getView();
            RecyclerView list = tab.findViewById(R.id.recyclerview);
            list.fling(0, 4000);
            JobKit.idle(300);
            Rect shown = new Rect();
            list.getGlobalVisibleRect(shown);
            assertTrue("the list fills the tab below its header", shown.height() > tab.getHeight() / 2);
        } finally {
            // Out of the ward again, so later runs' nailists stay on the first page.
            JobKit.master("PUT", "/classes/Profile/" + profile, "{\"salonArea\":{\"__op\":\"Delete\"}}");
        }
    }

    /** The customer's reservations (CustomActivity CUSTOMER_RESERVATION) list the coming booking first and set the first past one below it apart (its bottom spacing shows). */
    @Test
    public void reservationsSetThePastBookingApartFromTheComingOne() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        ParseUser.logOut();
        String customer = JobKit.signUp("CUSTOMER").getObjectId();
        String coming = JobKit.booking(customer, nailist.getObjectId(), "CONFIRMED", 7, "");
        String past = JobKit.booking(customer, nailist.getObjectId(), "CONFIRMED", -7, "");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomActivity.class).putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.CUSTOMER_RESERVATION);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        app.customer.reservation.ReservationFragment reservations = BookingJobsTest.fragment(screen, app.customer.reservation.ReservationFragment.class);
        for (long end = System.currentTimeMillis() + 20000; reservations.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(coming, reservations.getAdapter().snapshot().get(0).getObjectId());
        assertEquals(past, reservations.getAdapter().snapshot().get(1).getObjectId());
        RecyclerView list = ((app.ui.binding2.FragmentReservationBinding) reservations.binding).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        app.ui.list.BookingListAdapter.BookingViewHolder first = (app.ui.list.BookingListAdapter.BookingViewHolder) list.findViewHolderForAdapterPosition(0);
        app.ui.list.BookingListAdapter.BookingViewHolder second = (app.ui.list.BookingListAdapter.BookingViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, first.binding.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, second.binding.bottomLayout.getVisibility());
    }

    /** With no nailist free on the chosen day (a past one), the home tab shows its no-nailist note, whose OK takes the customer to the second tab. */
    @Test
    public void noNailistNoteOkOpensSecondTab() throws Exception {
        JobKit.signUp("CUSTOMER");
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("selected_dates", "2000/01/01").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 20000; ; JobKit.idle(100)) {
            try { JobKit.click(JobKit.shown(main, main.getString(R.string.button_ok))); break; } catch (AssertionError e) { if (System.currentTimeMillis() > end) throw e; }
        }
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }

    /** A finger on the home tab's banner (a Banner row at position TOP_HOME that links to a page) opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void touchedHomeBannerOpensItsPage() throws Exception {
        String page = "<p>Banner " + java.util.UUID.randomUUID() + "</p>";
        String banner = JobKit.master("POST", "/classes/Banner", "{\"position\":\"TOP_HOME\",\"priority\":" + System.currentTimeMillis()
                + ",\"rectBannerImage\":\"https://example.com/b.png\",\"linkTo\":{\"type\":\"HTML\",\"location\":\"" + page + "\"}}").getString("objectId");
        try {
            JobKit.signUp("CUSTOMER");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            androidx.viewpager.widget.ViewPager pager = main.getTabFragment(0).requireView().findViewById(R.id.viewpagerBanner);
            for (long end = System.currentTimeMillis() + 20000; pager.getChildCount() == 0 && System.currentTimeMillis() < end; ) JobKit.idle(40);
            JobKit.touch(JobKit.shown(main, main.getString(R.string.word_banner)));
            Intent open = shadowOf(main).getNextStartedActivity();
            assertTrue("the banner's page opens", open != null && WebViewActivity.class.getName().equals(open.getComponent().getClassName()));
            assertEquals(page, open.getStringExtra("extra_html_content"));
        } finally {
            // The banner goes again, so other tests' home tabs stay as they were.
            JobKit.master("DELETE", "/classes/Banner/" + banner, null);
        }
    }
}
