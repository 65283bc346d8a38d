package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.ThanksYouActivity;
import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** After booking, through their screens or the calls they make: PayPay checkout, thanks, payment retry, no-show, customer page, histories, past bookings, profile edit. */
@RunWith(RobolectricTestRunner.class)
public class AfterBookingJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The booking as the app's screens receive it (GetReservationDetailV2). */
    private static BookingModel detail(String bookingId) {
        AtomicReference<BookingInfoModel> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getReservationDetail(bookingId, (r, e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err).getBookingDetail();
    }

    /** A nailist with a salon profile (CreateProfileForIxtetia, as the set-up screens make it), logged out again. */
    private static ParseUser nailistWithSalon(String salonName) throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        AtomicReference<Object> made = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.createIxtetiaProfile(nailist.getObjectId(), (o, e) -> { err.set(e); made.set(o); });
        JobKit.await(made, err);
        String profileId = JobKit.master("GET", "/users/" + nailist.getObjectId(), null).getJSONObject("profile").getString("objectId");
        JobKit.master("PUT", "/classes/Profile/" + profileId, "{\"salonName\":\"" + salonName + "\"}");
        ParseUser.logOut();
        return nailist;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A booking the customer requested on the booking screens (RequestBooking, bank transfer) for the day given. */
    private static String requested(BookingJobsTest.BookingServer s, String day) throws Exception {
        return ((com.parse.ParseObject) CloudApi.requestBooking(s.nailistId, day, 1400, s.menus(), null, "Cu Stomer", "09012345678", "かすたま",
                "BANK_TRANSFER", null, null, null, null, 0, null, System.currentTimeMillis(), null, null)).getObjectId();
    }

    @Test // The customer's reservation tab holds the requesting, confirmed, history and cancelled lists; each sub tab draws its two bookings, and a row opens its detail.
    public void reservationTabsListTheRequestedBooking() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        String me = JobKit.signUp("CUSTOMER").getObjectId();
        requested(s, BookingJobsTest.BookingServer.dayPlus(2));
        String id = requested(s, BookingJobsTest.BookingServer.dayPlus(3));
        for (String status : new String[]{"CONFIRMED", "CONFIRMED", "CANCELED_REQUEST", "CANCELED_RESERVATION"}) JobKit.booking(me, s.nailistId, status, 5, "");
        String nailistName = JobKit.master("GET", "/users/" + s.nailistId, null).getString("username");
        // As the request-sent screen goes back to the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.MainActivity.class).putExtra("extra_from_booking", true);
        jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class, intent).setup().get();
        JobKit.idle(500);
        int tab = main.tabNames.indexOf(jp.co.calralix.sybetix.activity.MainActivity.TAB_RESERVATION);
        assertEquals(tab, main.viewPager.getCurrentItem());
        jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment tabs = (jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment) main.getTabFragment(tab);
        assertEquals(4, tabs.mTabLayout.getTabCount());
        app.ui.booking.CustomerBookingListFragment requesting = (app.ui.booking.CustomerBookingListFragment) tabs.pagerAdapter.fragments.get(0);
        for (int sub : new int[]{0, 1, 3}) {
            tabs.mTabLayout.getTabAt(sub).select();
            app.ui.booking.CustomerBookingListFragment list = (app.ui.booking.CustomerBookingListFragment) tabs.pagerAdapter.fragments.get(sub);
            for (long end = System.currentTimeMillis() + 20000; list.adapter.getCurrentList().size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
            androidx.recyclerview.widget.RecyclerView rows = list.binding.recyclerView;
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            for (int row = 0; row < 2; row++)
                assertEquals(nailistName, ((app.ui.booking2.BookingAdapter.BookingViewHolder) rows.findViewHolderForAdapterPosition(row)).binding.priceText.getText().toString());
        }
        assertEquals(id, requesting.adapter.getCurrentList().get(0).getObjectId());
        tabs.mTabLayout.getTabAt(0).select();
        ((app.ui.booking2.BookingAdapter.BookingViewHolder) requesting.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("extra_booking_id"));
        assertEquals(2, detail.getStringArrayListExtra("extra_booking_ids").size());
    }

    @Test // The customer types a nailist's name quickly in the search of her history tab: once the whole name is typed, the first letter's answer never shows.
    public void historySearchTypedQuicklyShowsOnlyTheLastTextsMatch() throws Exception {
        ArrayList<ParseUser> nailists = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nailists.add(JobKit.signUp("IXTETIA"));
            ParseUser.logOut();
        }
        String me = JobKit.signUp("CUSTOMER").getObjectId();
        String found = JobKit.booking(me, nailists.get(0).getObjectId(), "DONE", -2, "");
        JobKit.booking(me, nailists.get(1).getObjectId(), "DONE", -3, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.MainActivity.class).putExtra("extra_from_booking", true);
        jp.co.calralix.sybetix.activity.MainActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class, intent).setup().get();
        JobKit.idle(500);
        jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment tabs = (jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(jp.co.calralix.sybetix.activity.MainActivity.TAB_RESERVATION));
        tabs.mTabLayout.getTabAt(2).select();
        jp.co.calralix.sybetix.fragment.CustomerTreamentDoneFragment history = (jp.co.calralix.sybetix.fragment.CustomerTreamentDoneFragment) tabs.pagerAdapter.fragments.get(2);
        for (long end = System.currentTimeMillis() + 20000; history.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        ArrayList<List<String>> shown = new ArrayList<>();
        history.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ArrayList<String> ids = new ArrayList<>();
                for (BookingModel b : history.items) ids.add(b.getObjectId());
                if (!ids.isEmpty()) shown.add(ids);
            }
        });
        android.widget.EditText field = JobKit.field(history.requireView(), main.getString(R.string.word_search));
        String name = nailists.get(0).getUsername();
        field.setText(name.substring(0, 1)); // both nailists' names start with it
        field.append(name.substring(1));
        for (long end = System.currentTimeMillis() + 20000; history.items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.idle(1500);
        assertEquals(List.of(List.of(found)), shown);
    }

    @Test // A treatment whose card charge failed earns nothing; once paid, the customer's own page (the my-page tab) counts her points (countDetailCustomer) and shows the rank her paid total reached.
    public void myPageCountsThePointsOncePaid() throws Exception {
        ParseUser me = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        String id = JobKit.booking(me.getObjectId(), nailistId, "WAITING_DONE", -1, ",\"additionalPrice\":12000");
        AtomicReference<bolts.Task<Object>> finished = new AtomicReference<>();
        CloudApi.finishBooking(id, "DONE", "", "", "", task -> { finished.set(task); return null; });
        assertNull(JobKit.await(finished).getError());
        assertEquals(0, JobKit.master("GET", "/users/" + me.getObjectId(), null).optInt("bookingPoint"));
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"paymentStatus\":\"PAID\"}");
        ParseUser.logOut();
        ParseUser.logIn(me.getUsername(), "job-password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.MainActivity.class)
                .putExtra("extra_main_tab_name", jp.co.calralix.sybetix.activity.MainActivity.TAB_PROFILE);
        FragmentActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class, intent).setup().get();
        app.customer.page.CustomerPageNewFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page.getViewModel().getNotificationCount() == null || page.getViewModel().getCustomer() == null) && System.currentTimeMillis() < end; JobKit.idle(100))
            for (Fragment f : fragment(main, app.ui.booking.MyCustomerPageHost.class).getChildFragmentManager().getFragments())
                if (f instanceof app.customer.page.CustomerPageNewFragment) page = (app.customer.page.CustomerPageNewFragment) f;
        assertEquals(120, page.getViewModel().getNotificationCount().guestPoint);
        // Her booking's card shows the points the server credited for it.
        TextView earned = shown(openFromRow(id, "DONE")).requireBinding().bookingInfoView.getBinding().priceText;
        assertTrue(earned.isShown() && earned.getWidth() > 0);
        assertEquals(app.util2.AppUtils.formatPoints(JobKit.bookingRow(id).getJSONObject("bookingPointInfo").getInt("earnPoint")), earned.getText().toString());
        // 12,000 yen paid reaches silver (10,000) of the rank table.
        assertEquals(main.getString(R.string.label_ranking_param, main.getString(R.string.label_ranking_silver)),
                ((TextView) page.requireView().findViewById(R.id.tvRankName)).getText().toString());

        // On her own customer page the rank opens the rank page (the rank table as the start loads it), with a bonus card per upper rank.
        app.util2.AppUtils.loadRemoteConfig();
        for (long end = System.currentTimeMillis() + 20000; app.util2.AppPreferences.getCustomerRanks().size() < 5 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        CustomerPageActivity own = Robolectric.buildActivity(CustomerPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerPageActivity.class)
                .putExtra("extra_user_object_id", me.getObjectId())).setup().get();
        jp.co.calralix.sybetix.fragment.CustomerPageFragment ownPage = fragment(own, jp.co.calralix.sybetix.fragment.CustomerPageFragment.class);
        for (long end = System.currentTimeMillis() + 20000; ownPage.customer == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.click(ownPage.tvRanking);
        Activity ranking = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.CustomerRankingActivity.class, shadowOf(own).getNextStartedActivity()).setup().get();
        TextView gold = ranking.findViewById(R.id.bonusGoldView).findViewById(R.id.rankNameTxt);
        assertEquals(ranking.getString(R.string.label_ranking_gold) + ranking.getString(R.string.label_ranking), gold.getText().toString());
        assertTrue(gold.isShown());
        // Its rank pages show, and the page scrolls down to the rank track below the cards.
        assertTrue(ranking.findViewById(R.id.rankingPager).getHeight() > 0);
        View track = ranking.findViewById(R.id.rankingStatusView);
        track.requestRectangleOnScreen(new android.graphics.Rect(0, 0, track.getWidth(), track.getHeight()), true);
        assertTrue(track.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The booking's detail as a row of the reservation list opens it (CustomerBookingListFragment.onBookingClicked). */
    private static FragmentActivity openFromRow(String id, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity.class)
                .putExtra("extra_booking_id", id).putExtra("extra_booking_ids", new ArrayList<>(List.of(id))).putExtra("extra_booking_status", status);
        return Robolectric.buildActivity(jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity.class, intent).setup().get();
    }

    /** The detail page once its booking is loaded. */
    private static app.ui.booking.BookingInfoFragment shown(FragmentActivity screen) {
        app.ui.booking.BookingInfoFragment info = null;
        for (long end = System.currentTimeMillis() + 20000; (info == null || info.bookingDetail == null) && System.currentTimeMillis() < end; JobKit.idle(100)) {
            for (Fragment f : fragment(screen, app.booking.slide.SlideBookingInfoFragment.class).getChildFragmentManager().getFragments())
                if (f instanceof app.ui.booking.BookingInfoFragment) info = (app.ui.booking.BookingInfoFragment) f;
        }
        return info;
    }

    @Test // The booking's detail, recreated as on a rotation, still shows its booking.
    public void bookingDetailKeepsItsBookingWhenRecreated() throws Exception {
        ParseUser me = JobKit.signUp("CUSTOMER");
        ParseUser.logOut();
        String id = JobKit.booking(me.getObjectId(), JobKit.signUp("IXTETIA").getObjectId(), "CONFIRMED", 3, "");
        ParseUser.logOut();
        ParseUser.logIn(me.getUsername(), "job-password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity.class)
                .putExtra("extra_booking_id", id).putExtra("extra_booking_ids", new ArrayList<>(List.of(id))).putExtra("extra_booking_status", "CONFIRMED");
        org.robolectric.android.controller.ActivityController<jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity> screen =
                Robolectric.buildActivity(jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity.class, intent).setup();
        assertEquals(id, shown(screen.get()).bookingDetail.getObjectId());
        screen.recreate();
        app.ui.booking.BookingInfoFragment info = shown(screen.get());
        assertNotNull(info);
        assertEquals(id, info.bookingDetail.getObjectId());
    }

    @Test // 52 rule: a request cancels free; the cancelled booking's detail shows no fee.
    public void requestCancelsFreeAndShowsNoFee() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = requested(s, BookingJobsTest.BookingServer.dayPlus(4));
        FragmentActivity screen = openFromRow(id, "REQUESTED");
        shown(screen).viewModel.errorEvents.clickListener.onClick(null);
        JobKit.idle(300);
        // The dialog's window, drawn, shows its title and buttons on its layout's light ground (the window itself is
        // transparent over the dimmed page); its Yes is tapped as shown.
        app.data.model.BindingDialogFragment<?> ask = (app.data.model.BindingDialogFragment<?>) screen.getSupportFragmentManager().findFragmentByTag("CancelWithoutFeeDialog");
        View window = JobKit.drawn(ask.getDialog());
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) ask.binding.getRoot().getBackground()).getColor()) > 0.8f);
        JobKit.shownIn(window, screen.getString(R.string.word_without_fee));
        JobKit.shownIn(window, screen.getString(R.string.common_no));
        JobKit.shownIn(window, screen.getString(R.string.common_yes)).performClick();
        app.ui.booking.BookingDetailFragment2 cancelled = null;
        for (long end = System.currentTimeMillis() + 20000; (cancelled == null || cancelled.booking == null) && System.currentTimeMillis() < end; JobKit.idle(100))
            cancelled = (app.ui.booking.BookingDetailFragment2) screen.getSupportFragmentManager().findFragmentByTag(app.ui.booking.BookingDetailFragment2.TAG);
        assertEquals("CANCELED_REQUEST", JobKit.bookingRow(id).getString("status"));
        assertEquals(app.util2.AppUtils.formatCurrency(0),
                ((app.ui.binding2.CustomerCancelBookingBinding) cancelled.binding).bookingInfoView.getBinding().timeText.getText().toString());
        // The page lies over the booking page on an opaque ground that takes the taps falling on it.
        assertTrue(cancelled.requireView().isClickable() && cancelled.requireView().getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    @Test // A row opens the detail with the last free-cancel day; the with-fee cancel waits for the agreement, then records the fee.
    public void confirmedBookingIsCancelledWithTheFeeAgreed() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String day = BookingJobsTest.BookingServer.dayPlus(1);
        String id = requested(s, day);
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"status\":\"CONFIRMED\"}");
        FragmentActivity screen = openFromRow(id, "CONFIRMED");
        app.ui.booking.BookingInfoFragment info = shown(screen);
        java.lang.reflect.Field field = info.requireBinding().paymentInfoView.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        String lastFreeDay = LocalDate.parse(day).minusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        assertEquals(lastFreeDay, ((app.ui.binding2.CustomerPaymentInformationBinding) field.get(info.requireBinding().paymentInfoView)).cardNumberText.getText().toString());
        info.viewModel.errorEvents.clickListener.onClick(null);
        app.booking.cancel.dialog.CancelWithFeeDialog dialog = null;
        for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; JobKit.idle(100))
            dialog = (app.booking.cancel.dialog.CancelWithFeeDialog) screen.getSupportFragmentManager().findFragmentByTag("CancelWithFeeDialog");
        JobKit.idle(200);
        // The dialog's window, drawn, shows its title with the fee's percentage, the agree box and the buttons by their words.
        View window = JobKit.drawn(dialog.getDialog());
        JobKit.shownIn(window, screen.getString(R.string.word_cancel_with_fee).replace("%s", "50%"));
        View confirm = JobKit.shownIn(window, screen.getString(R.string.word_confirm));
        assertTrue(!confirm.isEnabled());
        JobKit.shownIn(window, screen.getString(R.string.word_agree)).performClick();
        JobKit.idle(200);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        for (long end = System.currentTimeMillis() + 20000; !"CANCELED_RESERVATION".equals(JobKit.bookingRow(id).getString("status")) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(3500, JobKit.bookingRow(id).getInt("cancelFee"));
    }

    @Test // The with-fee dialog's Cancel closes it, the agreement unticked, and the booking stays confirmed.
    public void cancelOnTheFeeDialogClosesIt() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = requested(s, BookingJobsTest.BookingServer.dayPlus(1));
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"status\":\"CONFIRMED\"}");
        FragmentActivity screen = openFromRow(id, "CONFIRMED");
        shown(screen).viewModel.errorEvents.clickListener.onClick(null);
        app.booking.cancel.dialog.CancelWithFeeDialog dialog = null;
        for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; JobKit.idle(100))
            dialog = (app.booking.cancel.dialog.CancelWithFeeDialog) screen.getSupportFragmentManager().findFragmentByTag("CancelWithFeeDialog");
        JobKit.idle(200);
        View window = JobKit.drawn(dialog.getDialog());
        android.widget.CheckBox agree = (android.widget.CheckBox) JobKit.shownIn(window, screen.getString(R.string.word_agree));
        JobKit.shownIn(window, screen.getString(R.string.common_cancel)).performClick();
        JobKit.idle(300);
        assertTrue(!agree.isChecked());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("CancelWithFeeDialog"));
        assertEquals("CONFIRMED", JobKit.bookingRow(id).getString("status"));
    }

    @Test // The nailist moves a booking from its page: a new time on the calendar, confirmed with a message and the cancel policy ticked by touches; the customer sees it unread.
    @Config(qualifiers = "w360dp-h640dp")
    public void nailistChangesTheDateFromTheBookingPage() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String day = BookingJobsTest.BookingServer.dayPlus(3);
        String id = requested(s, day);
        ParseUser.logOut();
        ParseUser.logIn(JobKit.master("GET", "/users/" + s.nailistId, null).getString("username"), "job-password");
        // As a row of her booking list opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", id);
        FragmentActivity page = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class, open).setup().get();
        app.ui.booking.BookingInfoFragment2 info = BookingJobsTest.fragment(page, app.ui.booking.BookingInfoFragment2.class);
        for (long end = System.currentTimeMillis() + 20000; info.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // A first-time customer: no repeater icon.
        assertEquals(View.GONE, info.requireBinding().customerInfoView.findViewById(R.id.cardView2).getVisibility());
        info.requireBinding().dateText.performClick();
        Intent calendarIntent = StartRunner.nextStarted(page, 20000);
        FragmentActivity calendarScreen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.ChangeBookingCalendarActivity.class, calendarIntent).setup().get();
        jp.co.calralix.sybetix.fragment.ChangeBookingCalendarFragment calendar = BookingJobsTest.fragment(calendarScreen, jp.co.calralix.sybetix.fragment.ChangeBookingCalendarFragment.class);
        for (long end = System.currentTimeMillis() + 20000; calendar.getTimeAdapter().items.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // The first free time of the booking's day tapped.
        androidx.recyclerview.widget.RecyclerView times = calendar.requireView().findViewById(R.id.booking_recycler_view_available_time);
        times.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        times.layout(0, 0, 1080, 200);
        times.getChildAt(0).findViewById(R.id.tvAvailableTime).performClick();
        int slot = Integer.parseInt(calendar.selectedSlot.value1);
        JobKit.click(calendar.getTvNext());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, StartRunner.nextStarted(calendarScreen, 20000)).setup().get();
        app.ui.booking.ChangeBookingConfirmFragment confirm = BookingJobsTest.fragment(screen, app.ui.booking.ChangeBookingConfirmFragment.class);
        JobKit.idle(300);
        ((android.widget.EditText) confirm.requireView().findViewById(app.databinding.ViewIds.msgEditText)).setText("Could we move it?");
        // The tick before "Cancel policy" shows its picture; touches on the tick, on the words and on the tick again tick it, untick it and tick it again.
        android.widget.ImageView tick = confirm.requireView().findViewById(app.databinding.ViewIds.cancelPolicyImage);
        assertTrue("the tick shows no picture", tick.isShown() && tick.getDrawable() != null);
        View policy = JobKit.scrolledTo(JobKit.shown(screen, screen.getString(R.string.word_cancel_policy)));
        View[] touched = {JobKit.scrolledTo(tick), policy, tick};
        boolean[] ticked = {true, false, true};
        for (int i = 0; i < touched.length; i++) {
            JobKit.touch(touched[i]);
            assertEquals("after touch " + (i + 1), ticked[i], tick.isSelected());
        }
        confirm.requireView().findViewById(app.databinding.ViewIds.changeDateTxt).performClick();
        String tag = app.dialog.ConfirmDialogFragment.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 5000; confirm.getChildFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        ((app.dialog.ConfirmDialogFragment) confirm.getChildFragmentManager().findFragmentByTag(tag)).listener.onConfirm(tag, true, new Bundle());
        for (long end = System.currentTimeMillis() + 20000; JobKit.bookingRow(id).getInt("slot") != slot && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JSONObject stored = JobKit.bookingRow(id);
        assertEquals(slot, stored.getInt("slot"));
        assertEquals(day, stored.getJSONObject("bookingDate").getString("iso").substring(0, 10));
        assertEquals("Could we move it?", stored.getString("changeDateMessage"));
        assertTrue(!stored.getBoolean("isReadByClient"));
    }

    @Test // After the treatment the review screen takes the stars and words; the booking is reviewed.
    @Config(qualifiers = "w360dp-h640dp")
    public void reviewIsPostedAfterTheTreatment() throws Exception {
        BookingJobsTest.BookingServer s = BookingJobsTest.BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = requested(s, BookingJobsTest.BookingServer.dayPlus(2));
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"status\":\"DONE\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.PostReviewActivity.class).putExtra("extra_booking_id", id);
        FragmentActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.PostReviewActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.PostReviewFragment review = fragment(screen, jp.co.calralix.sybetix.fragment.PostReviewFragment.class);
        for (long end = System.currentTimeMillis() + 20000; review.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(100);
        // The user taps the first three star rows shown (5, 4 and 3 stars) and types in the first two fields shown.
        List<View> stars = shown(review.requireView(), com.iarcuschin.simpleratingbar.SimpleRatingBar.class, new ArrayList<>());
        // each row says beside its stars what it rates
        for (int i = 0; i < 3; i++) assertEquals(stars.get(i).getParent(), JobKit.shownIn(screen.getWindow().getDecorView(), new String[]{"Skills", "Service", "Price"}[i]).getParent());
        for (int i = 0; i < 3; i++) {
            View bar = stars.get(i);
            float x = (4.5f - i) * (bar.getHeight() + 4 * bar.getResources().getDisplayMetrics().density);
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
        List<View> texts = shown(review.requireView(), android.widget.EditText.class, new ArrayList<>());
        ((TextView) texts.get(0)).setText("Great nails");
        ((TextView) texts.get(1)).setText("Lovely");
        assertTrue(shown(review.requireView(), TextView.class, new ArrayList<>()).contains(review.btnPostReview));
        JobKit.click(review.btnPostReview);
        String tag = app.dialog.ReviewConfirmDialog.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 5000; review.getChildFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        View ok = ((androidx.appcompat.app.AlertDialog) ((app.dialog.ReviewConfirmDialog) review.getChildFragmentManager().findFragmentByTag(tag)).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0);
        ok.performClick();
        for (long end = System.currentTimeMillis() + 20000; !JobKit.bookingRow(id).optBoolean("isReview") && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(JobKit.bookingRow(id).getBoolean("isReview"));
        JSONObject posted = JobKit.firstRow("Review", "{\"booking\":" + JobKit.ptr("Booking", id) + "}");
        assertEquals("Great nails", posted.getString("comment"));
        assertEquals("Lovely", posted.getString("title"));
        assertEquals("5 4 3", posted.getInt("skillsRating") + " " + posted.getInt("serviceRating") + " " + posted.getInt("priceRating"));
    }

    /** The views of the type under v that show with a size, in the order the screen lays them out. */
    private static <T extends View> List<View> shown(View v, Class<T> type, List<View> out) {
        if (type.isInstance(v) && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) out.add(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) shown(((android.view.ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    @Test // PayPay redirects to its success page; the screen returns the order id.
    public void payPayCheckoutReturnsTheOrderId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPayActivity.class).putExtra("extra_html_content", "<html><body>PayPay</body></html>");
        PayPayActivity activity = Robolectric.buildActivity(PayPayActivity.class, intent).setup().get();
        WebView web = activity.findViewById(app.databinding.ViewIds.web_view_paypay_content);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://stand-in.paypay.test/checkout/success?orderId=ORD46", null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ORD46", shadowOf(activity).getResultIntent().getStringExtra("extra_paypay_order_id"));
    }

    @Test // The thanks screen shows the booking sent.
    public void thanksScreenShowsTheBookedPrice() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        BookingModel booking = detail(JobKit.booking(customerId, nailistId, "REQUESTED", 3, ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThanksYouActivity.class).putExtra("extra_booking", booking);
        ThanksYouActivity activity = Robolectric.buildActivity(ThanksYouActivity.class, intent).setup().get();
        JobKit.idle(200);
        assertEquals(app.util2.AppUtils.formatPrice(8000), ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test // 55 rule: a retry by PayPay needs the customer's own order for this nailist, paid, for the booking's 8,000.
    public void payPayRetryIsRefusedForAnUnpaidOrAnothersOrder() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        String otherId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        String id = JobKit.booking(customerId, nailistId, "DONE", -2, ",\"isPaymentError\":true");
        for (String[] order : new String[][] {{customerId, "UNPAID", "8000"}, {otherId, "PAID", "8000"}, {customerId, "PAID", "6800"}}) {
            String orderId = JobKit.master("POST", "/classes/PayPayOrder", "{\"user\":" + JobKit.ptr("_User", order[0]) + ",\"ixtetia\":" + JobKit.ptr("_User", nailistId)
                    + ",\"amount\":" + order[2] + ",\"status\":\"" + order[1] + "\"}").getString("objectId");
            HashMap<String, Object> params = CloudApi.buildBaseParams();
            params.put("bookingId", id);
            params.put("paypayOrderId", orderId);
            ResultLiveData<String> result = new ResultLiveData<>();
            CloudApi.retryCustomerPayment("PAYPAY", params, result);
            assertEquals("The PayPay payment was not completed.", JobKit.settle((androidx.lifecycle.LiveData) result).exception.getMessage());
        }
        assertEquals("ONLINE", JobKit.bookingRow(id).getString("paymentMethod"));
    }

    @Test // The nailist records a no-show on the undone screen, whose price card shows no updated-price, coupon or earning-point words; the on-day fee is recorded. The emergency cancel form, opened from the booking page, hides the page and takes the taps on its blank part; its confirm dialog shows its words on a light panel.
    public void noShowIsRecordedOnTheUndoneScreen() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        String id = JobKit.booking(customerId, nailistId, "WAITING_DONE", -1, ",\"cancelPolicy\":{\"before1Day\":0.3,\"onDay\":0.5}");
        // As TreatmentUndoneFragment.onCancelReasonConfirm opens it for "because of the customer".
        Bundle args = new Bundle();
        args.putSerializable("extra_booking", detail(id));
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.UNDONE_NO_VISIT, args);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.UndoneNovisitFragment noShow = fragment(screen, jp.co.calralix.sybetix.fragment.UndoneNovisitFragment.class);
        JobKit.idle(400);
        // the price card shows no words of the updated-price, coupon and earning-point rows it hides
        ArrayList<View> hidden = new ArrayList<>();
        for (String word : new String[]{"Updated price", "Coupon", "Earning point"}) noShow.getView().findViewsWithText(hidden, word, View.FIND_VIEWS_WITH_TEXT);
        for (View word : hidden) assertTrue(((TextView) word).getText().toString(), !word.isShown());
        JobKit.click(noShow.getView().findViewById(R.id.tv_ok));
        String tag = app.dialog.ConfirmDialogFragment.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 5000; noShow.getChildFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
        app.dialog.ConfirmDialogFragment confirm = (app.dialog.ConfirmDialogFragment) noShow.getChildFragmentManager().findFragmentByTag(tag);
        confirm.listener.onConfirm(null, true, new Bundle());
        for (long end = System.currentTimeMillis() + 20000; !"NOVISIT".equals(JobKit.bookingRow(id).getString("status")) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JSONObject stored = JobKit.bookingRow(id);
        assertEquals("NOVISIT", stored.getString("status"));
        assertEquals(4000, stored.getInt("cancelFee"));
        // The emergency cancel form, as the booking page's Cancel opens it over the page: opaque, and a tap on its blank part
        // over the page's customer profile opens nothing; ticked and filled, it asks in a dialog whose words stand on its light panel.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", JobKit.booking(customerId, nailistId, "CONFIRMED", 2, ""));
        FragmentActivity page = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class, open).setup().get();
        app.ui.booking.BookingInfoFragment2 info = fragment(page, app.ui.booking.BookingInfoFragment2.class);
        for (long end = System.currentTimeMillis() + 20000; info.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.click(JobKit.shown(page, page.getString(R.string.common_cancel)));
        JobKit.idle(300);
        View choices = JobKit.drawn(((androidx.fragment.app.DialogFragment) info.getChildFragmentManager().findFragmentByTag("CancelSelectionDialog")).getDialog());
        JobKit.click(JobKit.shown(choices, page.getString(R.string.word_emergency_cancel)));
        JobKit.click(JobKit.shown(choices, page.getString(R.string.button_ok)));
        JobKit.idle(300);
        Fragment emergency = fragment(page, app.ui.booking.EmergencyCancelFragment.class);
        android.graphics.drawable.Drawable ground = emergency.requireView().getBackground();
        assertTrue("the page shows through", ground != null && ground.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        View profile = info.requireBinding().materialCard;
        int[] at = new int[2];
        profile.getLocationInWindow(at);
        while (shadowOf(page).getNextStartedActivity() != null) ;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + profile.getWidth() / 2f, at[1] + profile.getHeight() / 2f, 0));
        JobKit.idle(300);
        assertNull(shadowOf(page).getNextStartedActivity());
        JobKit.click(JobKit.shown(page, page.getString(R.string.word_toggle_selected)));
        JobKit.field(emergency.getView(), page.getString(R.string.word_message_customer)).setText("Sorry, I am ill");
        JobKit.field(emergency.getView(), page.getString(R.string.main_tab_message)).setText("Fever");
        JobKit.click(JobKit.shown(page, page.getString(R.string.word_submit)));
        JobKit.idle(300);
        app.data.model.BindingDialogFragment<?> ask = (app.data.model.BindingDialogFragment<?>) emergency.getChildFragmentManager().findFragmentByTag("EmergencyCancelDialog");
        JobKit.shownIn(JobKit.drawn(ask.getDialog()), "Fever");
        assertTrue(android.graphics.Color.luminance(((com.google.android.material.shape.MaterialShapeDrawable) ask.binding.getRoot().getBackground()).getFillColor().getDefaultColor()) > 0.8f);
    }

    @Test // At an on-day rate of 70% the undone screen shows the no-show fee of the 8,000 booking whole: 5,600, as the server records it.
    public void noShowFeeAtSeventyPercentIsShownWhole() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        JobKit.signUp("IXTETIA");
        String id = JobKit.booking(customerId, ParseUser.getCurrentUser().getObjectId(), "WAITING_DONE", -1, ",\"cancelPolicy\":{\"before1Day\":0.5,\"onDay\":0.7}");
        // As TreatmentUndoneFragment.onCancelReasonConfirm opens it for "because of the customer".
        Bundle args = new Bundle();
        args.putSerializable("extra_booking", detail(id));
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.UNDONE_NO_VISIT, args);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.UndoneNovisitFragment noShow = fragment(screen, jp.co.calralix.sybetix.fragment.UndoneNovisitFragment.class);
        JobKit.idle(400);
        assertEquals(app.util2.AppUtils.formatCurrency(5600), noShow.mMenuBookingLayout.mTvFinalPrice.getText().toString());
    }

    @Test // The nailist's page of a customer she treated before shows the repeater icon; a treatment paid by bank transfer offers no no-show on the undone screen (its fee is settled on a card).
    public void repeaterPaidByTransferIsNotMarkedNoShow() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        JobKit.booking(customerId, nailistId, "DONE", -30, "");
        String id = JobKit.booking(customerId, nailistId, "WAITING_DONE", -1, "");
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"paymentMethod\":\"BANK_TRANSFER\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", id);
        FragmentActivity page = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity.class, open).setup().get();
        app.ui.booking.BookingInfoFragment2 info = BookingJobsTest.fragment(page, app.ui.booking.BookingInfoFragment2.class);
        for (long end = System.currentTimeMillis() + 20000; info.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(View.VISIBLE, info.requireBinding().customerInfoView.findViewById(R.id.cardView2).getVisibility());
        // As the booking's action dialog opens the undone screen.
        Intent undone = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.TreatmentUndoActivity.class).putExtra("extra_booking", info.booking);
        FragmentActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.TreatmentUndoActivity.class, undone).setup().get();
        app.ui.binding2.TreatmentUndoneBinding shown = (app.ui.binding2.TreatmentUndoneBinding) BookingJobsTest.fragment(screen, app.booking.cancel.TreatmentUndoneFragment.class).binding;
        assertTrue(!shown.undoneRadio.isEnabled());
        assertEquals(View.VISIBLE, shown.noteText.getVisibility());
    }

    @Test // 55 rule: a booking whose payment did not fail cannot be charged again.
    public void retryIsRefusedWithoutAPaymentError() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        String id = JobKit.booking(customerId, nailistId, "DONE", -2, "");
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("bookingId", id);
        params.put("paypayOrderId", "ORD55B");
        ResultLiveData<String> result = new ResultLiveData<>();
        CloudApi.retryCustomerPayment("PAYPAY", params, result);
        Resource<String> done = JobKit.settle((androidx.lifecycle.LiveData) result);
        assertEquals("This booking has no payment to retry.", done.exception.getMessage());
        assertEquals("ONLINE", JobKit.bookingRow(id).getString("paymentMethod"));
    }

    @Test // 59 rule: a no-show cannot be recorded before the booking time.
    public void noShowIsRefusedBeforeTheBookingTime() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        ParseUser.logOut();
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        String id = JobKit.booking(customerId, nailistId, "CONFIRMED", 3, "");
        AtomicReference<bolts.Task<Object>> done = new AtomicReference<>();
        CloudApi.finishBooking(id, "NOVISIT", "because of the customer", "", "", task -> { done.set(task); return null; });
        assertEquals("A no-show can be recorded only after the booking time.", JobKit.await(done).getError().getMessage());
        assertEquals("CONFIRMED", JobKit.bookingRow(id).getString("status"));
    }

    @Test // Another customer's page shows their name, introduction and how many they follow; a touch on its Follow follows them.
    public void customerPageShowsTheCustomer() throws Exception {
        ArrayList<String> nailists = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            nailists.add(JobKit.signUp("IXTETIA").getObjectId());
            ParseUser.logOut();
        }
        ParseUser other = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + other.getObjectId(), "{\"introduction\":\"Loves short nails\"}");
        for (String id : nailists) {
            AtomicReference<Object> followed = new AtomicReference<>();
            CloudApi.followUser(id, (r, e) -> followed.set(e == null ? Boolean.TRUE : e));
            assertEquals(Boolean.TRUE, JobKit.await(followed));
        }
        ParseUser.logOut();
        ParseUser viewer = JobKit.signUp("CUSTOMER");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerPageActivity.class).putExtra("extra_user_object_id", other.getObjectId());
        CustomerPageActivity activity = Robolectric.buildActivity(CustomerPageActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.CustomerPageFragment page = fragment(activity, jp.co.calralix.sybetix.fragment.CustomerPageFragment.class);
        for (long end = System.currentTimeMillis() + 20000; page.customer == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(other.getUsername(), page.mTvName.getText().toString());
        assertEquals("Loves short nails", page.mTvAboutMe.getText().toString());
        // The two nailists the customer follows.
        assertEquals(activity.getString(jp.sybetix.app.android.R.string.following_more_number, 2), page.mTvFollowing.getText().toString());
        // Once her follow state is loaded, a touch on the Follow the page shows: the viewer follows her.
        for (long end = System.currentTimeMillis() + 20000; !page.mLnFollow.hasOnClickListeners() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.touch(JobKit.scrolledTo(JobKit.shown(activity, activity.getString(R.string.common_follow))));
        String follow = "{\"user\":" + JobKit.ptr("_User", viewer.getObjectId()) + ",\"target\":" + JobKit.ptr("_User", other.getObjectId()) + "}";
        for (long end = System.currentTimeMillis() + 20000; JobKit.firstRow("Follow", follow) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull("no Follow row", JobKit.firstRow("Follow", follow));
    }

    @Test // A signed-in customer's own page shows none of a guest's views: no Login.
    @Config(qualifiers = "w360dp-h640dp")
    public void ownPageOfASignedInCustomerShowsNoLogin() throws Exception {
        ParseUser me = JobKit.signUp("CUSTOMER");
        CustomerPageActivity own = Robolectric.buildActivity(CustomerPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerPageActivity.class)
                .putExtra("extra_user_object_id", me.getObjectId())).setup().get();
        jp.co.calralix.sybetix.fragment.CustomerPageFragment page = fragment(own, jp.co.calralix.sybetix.fragment.CustomerPageFragment.class);
        for (long end = System.currentTimeMillis() + 20000; page.customer == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        assertEquals(me.getUsername(), page.mTvName.getText().toString());
        AssertionError none = org.junit.Assert.assertThrows(AssertionError.class, () -> JobKit.shown(own, "Login"));
        assertEquals("no shown control reads Login", none.getMessage());
    }

    @Test // The two designs the customer opened are listed under recently viewed designs, the last one first.
    public void recentlyViewedDesignsListTheOpenedPosts() throws Exception {
        JobKit.signUp("IXTETIA");
        List<String> postIds = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "j910_" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.parse.ParseFile file = new com.parse.ParseFile(png);
            file.save();
            ArrayList<Object> images = new ArrayList<>();
            images.add(file);
            AtomicReference<Object> post = new AtomicReference<>();
            CloudApi.submitBookingInBackground(images, "viewed design " + i, null, true, null, task -> { post.set(((bolts.Task<?>) task).getResult()); return null; });
            postIds.add(((com.parse.ParseObject) JobKit.await(post)).getObjectId());
        }
        ParseUser.logOut();
        JobKit.signUp("CUSTOMER");
        // The post-detail pager records each design it shows.
        app.repository.PostRepository posts = ((app.di.AppComponent) app.di.AppComponent.getInstance()).postRepository.get();
        for (String postId : postIds) {
            AtomicReference<Boolean> tracked = new AtomicReference<>();
            posts.postApi.trackRecentPost(postId).runCallback((FunctionCallback<Boolean>) (b, e) -> tracked.set(e == null));
            assertTrue(JobKit.await(tracked));
        }
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.CUSTOMER_RECENTLY_VIEWED_DESIGNS, new Bundle());
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        app.customer.design.RecentlyViewedDesignsFragment recent = fragment(activity, app.customer.design.RecentlyViewedDesignsFragment.class);
        for (long end = System.currentTimeMillis() + 20000; recent.getPagingAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        List<String> shown = new ArrayList<>();
        for (jp.co.calralix.sybetix.model.gson.PostDetail p : recent.getPagingAdapter().snapshot().getItems()) shown.add(p.objectId);
        assertEquals(java.util.Arrays.asList(postIds.get(1), postIds.get(0)), shown);
    }

    @Test // The two nailist pages the customer opened are listed in the viewing history.
    public void viewingHistoryListsTheOpenedNailists() throws Exception {
        List<String> nailists = new ArrayList<>();
        for (int i = 0; i < 2; i++) nailists.add(nailistWithSalon("Salon after booking history " + i).getObjectId());
        JobKit.signUp("CUSTOMER");
        // SalonFragment opens each nailist's page.
        for (String id : nailists) {
            AtomicReference<Object> page = new AtomicReference<>();
            AtomicReference<ParseException> err = new AtomicReference<>();
            CloudApi.getMyPageSideCustomer(id, true, (p, e) -> { err.set(e); page.set(p); });
            JobKit.await(page, err);
        }
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.HISTORY_CUSTOMER_VIEWING_IXTETIA, new Bundle());
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        app.history.ixtetia.view.HistoryViewingIxtetiaFragment history = fragment(activity, app.history.ixtetia.view.HistoryViewingIxtetiaFragment.class);
        app.ui.list.IxtetiaAdapter rows = (app.ui.list.IxtetiaAdapter) history.binding.historyList.getAdapter();
        for (long end = System.currentTimeMillis() + 20000; rows.getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(50);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (jp.co.calralix.sybetix.model.gson.TopIxtetia t : rows.snapshot().getItems()) shown.add(t.getObjectId());
        assertEquals(new java.util.HashSet<>(nailists), shown);
    }

    /** The ids the past-reservations list shows, once it shows the ones expected (20 s at most). */
    private static List<String> listed(app.melroza.ixtetia.MelroZaIxtetiaFragment past, List<String> expected) {
        List<String> ids = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; !expected.equals(ids) && System.currentTimeMillis() < end; JobKit.idle(100)) {
            ids.clear();
            for (BookingModel b : past.getAdapter().getCurrentList()) ids.add(b.getObjectId());
        }
        return ids;
    }

    /** Taps the filter button that reads the word, then the option that reads the other word in the list dialog's drawn window. */
    private static void filter(CustomActivity screen, int button, int option) throws Exception {
        JobKit.click(JobKit.shown(screen, screen.getString(button)));
        JobKit.idle(300);
        View row = JobKit.shownIn(JobKit.drawn(((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ListDialogFragment")).getDialog()), screen.getString(option));
        android.widget.ListView options = (android.widget.ListView) row.getParent();
        options.performItemClick(row, options.getPositionForView(row), 0);
    }

    @Test // Past reservations with the nailist: the screen's default (DONE) lists the finished bookings, newest first; its filter button lists the cancelled one, then the finished ones again.
    public void pastReservationsListTheFinishedBookingsWithTheNailist() throws Exception {
        String nailistId = JobKit.signUp("IXTETIA").getObjectId();
        ParseUser.logOut();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        String older = JobKit.booking(customerId, nailistId, "DONE", -5, "");
        String cancelled = JobKit.booking(customerId, nailistId, "CANCELED_RESERVATION", -3, "");
        String newer = JobKit.booking(customerId, nailistId, "DONE", -2, "");
        Bundle extras = new Bundle();
        extras.putString("extra_ixtetia_id", nailistId);
        extras.putString("extra_customer_id", customerId);
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.PAST_RESERVATION_IXTETIA, extras);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        app.melroza.ixtetia.MelroZaIxtetiaFragment past = fragment(activity, app.melroza.ixtetia.MelroZaIxtetiaFragment.class);
        assertEquals(List.of(newer, older), listed(past, List.of(newer, older)));
        // Both rows are drawn.
        androidx.recyclerview.widget.RecyclerView list = past.binding.reservationList;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
        filter(activity, R.string.label_filter_button_done, R.string.label_filter_option_cancel);
        assertEquals(List.of(cancelled), listed(past, List.of(cancelled)));
        filter(activity, R.string.label_filter_button_cancel, R.string.label_filter_option_done);
        assertEquals(List.of(newer, older), listed(past, List.of(newer, older)));
    }

    @Test // The customer's profile editor shows her rows, not the salon's; she edits two of her fields and the account holds them.
    public void customerProfileEditIsSaved() throws Exception {
        ParseUser me = JobKit.signUp("CUSTOMER");
        // A profile needs an avatar (EditProfileFragment.validateInput), a user name, a full name and its reading.
        String avatar = JobKit.master("POST", "/classes/Image", "{}").getString("objectId");
        String name = "hanako_" + System.nanoTime() % 100000;
        JobKit.master("PUT", "/users/" + me.getObjectId(), "{\"avatar\":" + JobKit.ptr("Image", avatar) + ",\"username\":\"" + name
                + "\",\"fullName\":\"Hanako\",\"phonetic\":\"はなこ\"}");
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.EDIT_PROFILE_CUSTOMER, new Bundle());
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        app.ui.booking.ProfileEditFragment edit = fragment(activity, app.ui.booking.ProfileEditFragment.class);
        for (long end = System.currentTimeMillis() + 20000; !"Hanako".contentEquals(edit.etFullName.getText()) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(200);
        // The salon rows and the nailist's phone row, with their fields, are not shown to a customer.
        for (int id : new int[]{R.id.ll_salon, R.id.ll_phone_number, R.id.ll_salon_name, R.id.ll_postal_code, R.id.et_salon_name,
                R.id.et_salon_building, R.id.et_postal_code, R.id.et_salon_address_number, R.id.et_phone_number}) {
            org.junit.Assert.assertFalse(activity.getResources().getResourceEntryName(id), edit.requireView().findViewById(id).isShown());
        }
        for (android.widget.EditText field : new android.widget.EditText[]{edit.etFullName, edit.etPostalCodeCustomer}) {
            assertTrue(field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        }
        // Cleared, the user-name field shows its error right under it, above the full name.
        android.widget.EditText userName = JobKit.field(edit.requireView(), activity.getString(R.string.word_name));
        userName.setText("");
        JobKit.idle(200);
        TextView error = edit.requireView().findViewById(R.id.tv_error_username);
        int[] field = new int[2], said = new int[2], next = new int[2];
        userName.getLocationInWindow(field);
        error.getLocationInWindow(said);
        edit.etFullName.getLocationInWindow(next);
        assertTrue(error.isShown() && error.getHeight() > 0);
        assertTrue(said[1] >= field[1] + userName.getHeight() && said[1] + error.getHeight() <= next[1]);
        userName.setText(name);
        edit.etFullName.setText("Hanako Edit");
        edit.etPostalCodeCustomer.setText("1500001");
        JobKit.toolbarAction(activity, R.string.common_done).performClick();
        for (long end = System.currentTimeMillis() + 20000; !"Hanako Edit".equals(JobKit.master("GET", "/users/" + me.getObjectId(), null).optString("fullName")) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JSONObject stored = JobKit.master("GET", "/users/" + me.getObjectId(), null);
        assertEquals("Hanako Edit", stored.optString("fullName"));
        assertEquals("1500001", stored.optString("postalCode"));
    }

    @Test // The nailist's profile editor lists her salon photo in three slots; tapping a slot opens the photo picker.
    public void nailistProfileEditSalonPhotoSlotOpensPicker() throws Exception {
        ParseUser me = JobKit.signUpNailist();
        String profileId = JobKit.master("GET", "/users/" + me.getObjectId(), null).getJSONObject("profile").getString("objectId");
        String image = JobKit.master("POST", "/classes/Image", "{\"type\":\"SALON\"}").getString("objectId");
        JobKit.master("PUT", "/classes/Profile/" + profileId, "{\"salonImages\":[" + JobKit.ptr("Image", image) + "]}");
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.EDIT_PROFILE, new Bundle());
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        jp.co.calralix.sybetix.fragment.EditProfileFragment edit = fragment(activity, jp.co.calralix.sybetix.fragment.EditProfileFragment.class);
        for (long end = System.currentTimeMillis() + 20000; edit.currentUser == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(200);
        assertEquals(3, edit.rvSalonPhoto.getAdapter() == null ? 0 : edit.rvSalonPhoto.getAdapter().getItemCount());
        JobKit.click(JobKit.scrolledTo(edit.rvSalonPhoto.getChildAt(0)));
        assertEquals(jp.co.calralix.sybetix.activity.PhotoPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test // On the booking-sent screen, share sends the filled-in message about the nailist.
    public void bookingSentScreenSharesTheBooking() throws Exception {
        ParseUser nailist = nailistWithSalon("Salon after booking");
        JobKit.signUp("CUSTOMER");
        // As BookingDetailFragment.openRequestSent starts it for an instant booking.
        Bundle args = new Bundle();
        args.putParcelable("extra_parse_user", ParseUser.getQuery().get(nailist.getObjectId()));
        args.putString("extra_date_booking", LocalDate.now().plusDays(3).toString());
        args.putString("extra_time_booking", "1000");
        args.putBoolean("extra_is_request_booking", false);
        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.REQUEST_SENT, args);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        app.booking.thankyou.ThankYouBookingFragment thanks = fragment(activity, app.booking.thankyou.ThankYouBookingFragment.class);
        for (long end = System.currentTimeMillis() + 20000; thanks.salonName == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        thanks.getViewModel().shareEvents.clickListener.onClick(null);
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 20000; chooser == null && System.currentTimeMillis() < end; ) { JobKit.idle(100); chooser = shadowOf(activity).getNextStartedActivity(); }
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I booked " + nailist.getUsername() + " / Salon after booking on Sybetix. http"));
        assertTrue(text, text.contains("/ixtetia/" + nailist.getObjectId()));
    }
}
