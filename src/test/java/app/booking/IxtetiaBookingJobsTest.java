package app.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.parse.ParseUser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import app.booking.memo.MemoBottomSheetFragment;
import app.booking.viewmodel.IxtetiaRequestFragment;
import app.event.NetworkChangeEventBus;
import app.ui.binding2.FragmentBottomSheetMemoBinding;
import app.ui.booking.BookingInfoFragment2;
import app.ui.list.BookingListAdapter2;
import app.util2.AppUtils;
import app.util2.NetworkSnackbar;
import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.BookingConfirmFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaTreamentDoneFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The nailist's booking management and completed-treatment tabs, and the treatment memo of a finished booking. */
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
    public void mainTabsListRequestsAndCompletedTreatments() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        Set<String> requests = new HashSet<>(List.of(booking(nailist, "REQUESTED", 3), booking(nailist, "REQUESTED", 4)));
        Set<String> done = new HashSet<>(List.of(booking(nailist, "DONE", -2), booking(nailist, "DONE", -3)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Completed treatments, the tab shown at launch: both finished bookings; a tap opens the booking slider on it.
        IxtetiaTreamentDoneFragment completed = (IxtetiaTreamentDoneFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_HOME));
        assertEquals(done, awaitIds(() -> completed.items, 2));
        android.view.View row = new android.view.View(main);
        row.setTag(completed.items.get(0));
        completed.onItemClick(row);
        Intent slider = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideIxtetiaBookingInfoActivity.class.getName(), slider.getComponent().getClassName());
        assertEquals(completed.items.get(0).getObjectId(), slider.getStringExtra("extra_booking_id"));
        assertEquals(2, slider.getStringArrayListExtra("extra_booking_ids").size());

        // Booking management: schedule, requests, confirmed, history.
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        JobKit.idle(500);
        IxtetiaBookingHistoryFragment management = (IxtetiaBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        assertEquals(4, management.mTabLayout.getTabCount());
        management.selectRequestedTab();
        IxtetiaRequestFragment requestTab = (IxtetiaRequestFragment) management.pagerAdapter.getFragment(1);
        assertEquals(requests, awaitIds(() -> requestTab.adapter == null ? null : requestTab.adapter.getCurrentList(), 2));
    }

    @Test // The nailist types a customer's name quickly in the completed-treatment search: once the whole name is typed, the first letter's answer never shows.
    public void completedSearchTypedQuicklyShowsOnlyTheLastTextsMatch() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String found = booking(nailist, "DONE", -2);
        booking(nailist, "DONE", -3);
        String name = JobKit.master("GET", "/users/" + JobKit.bookingRow(found).getJSONObject("client").getString("objectId"), null).getString("username");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IxtetiaTreamentDoneFragment completed = (IxtetiaTreamentDoneFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_HOME));
        awaitIds(() -> completed.items, 2);
        ArrayList<Set<String>> shown = new ArrayList<>();
        completed.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!completed.items.isEmpty()) shown.add(idsOf(completed.items));
            }
        });
        android.widget.EditText field = JobKit.field(completed.requireView(), main.getString(jp.sybetix.app.android.R.string.word_search));
        field.setText(name.substring(0, 1)); // both customers' names start with it
        field.append(name.substring(1));
        awaitIds(() -> completed.items, 1);
        JobKit.idle(1500);
        assertEquals(List.of(Set.of(found)), shown);
    }

    @Test // A nailist who turned direct booking on (from another device: this one holds no such setting) opens her booking management: schedule, confirmed and history, with no request tab.
    public void directBookingNailistSeesNoRequestTab() throws Exception {
        JobKit.signUpNailist();
        java.util.HashMap<String, Object> on = new java.util.HashMap<>();
        on.put("isSoldaDex", true);
        com.parse.ParseCloud.callFunction("updateStatusSoldaDexForIxtetia", on);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 20000; !jp.co.calralix.sybetix.SybetixApplication.instance.isConnected && System.currentTimeMillis() < end; ) JobKit.idle(100);

        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        JobKit.idle(500);
        IxtetiaBookingHistoryFragment management = (IxtetiaBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        assertEquals(3, management.mTabLayout.getTabCount());
        int[] words = {jp.sybetix.app.android.R.string.label_tab_schedule, jp.sybetix.app.android.R.string.reservation_confirmed, jp.sybetix.app.android.R.string.label_history};
        for (int i = 0; i < 3; i++) {
            app.ui.decoration.ReservationTabView tab = (app.ui.decoration.ReservationTabView) management.mTabLayout.getTabAt(i).getCustomView();
            assertEquals(main.getString(words[i]), tab.titleView.getText().toString());
        }
    }

    @Test // the booking slider, made anew from its saved state (the phone turned), keeps its one page and refreshes it when the network comes back.
    public void turnedBookingSliderRefreshesWhenTheNetworkReturns() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        booking(nailist, "DONE", -2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IxtetiaTreamentDoneFragment completed = (IxtetiaTreamentDoneFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_HOME));
        awaitIds(() -> completed.items, 1);
        android.view.View row = new android.view.View(main);
        row.setTag(completed.items.get(0));
        completed.onItemClick(row);
        ActivityController<SlideIxtetiaBookingInfoActivity> detail = Robolectric.buildActivity(SlideIxtetiaBookingInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        JobKit.idle(500);
        detail.recreate();
        JobKit.idle(500);
        SlideIxtetiaBookingInfoActivity turned = detail.get();
        turned.onEvent(new NetworkChangeEventBus(NetworkSnackbar.ConnectionStatus.DISCONNECTED));
        turned.onEvent(new NetworkChangeEventBus(NetworkSnackbar.ConnectionStatus.CONNECTED));
        JobKit.idle(500);
        int slides = 0;
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) if (f instanceof app.booking.slideinfo.SlideBookingInfoFragment) slides++;
        assertEquals(1, slides);
    }

    /** The request tab as the nailist reaches it: the booking tab of her main screen, then its requests tab. */
    private static IxtetiaRequestFragment requestTab(MainActivity main, int rows) {
        JobKit.idle(500);
        JobKit.touch(main.tabLayout.getTabAt(main.tabNames.indexOf(MainActivity.TAB_RESERVATION)).view);
        JobKit.drawn(main);
        IxtetiaBookingHistoryFragment management = (IxtetiaBookingHistoryFragment) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_RESERVATION));
        JobKit.touch(JobKit.scrolledTo(management.mTabLayout.getTabAt(1).view));
        JobKit.drawn(main);
        IxtetiaRequestFragment requests = (IxtetiaRequestFragment) management.pagerAdapter.getFragment(1);
        awaitIds(() -> requests.adapter == null ? null : requests.adapter.getCurrentList(), rows);
        JobKit.drawn(main);
        return requests;
    }

    /** The row of the booking on the request tab, once the list has scrolled it into view as a swipe does. */
    private static BookingListAdapter2.BookingViewHolder row(IxtetiaRequestFragment requests, String bookingId) {
        List<BookingModel> list = requests.adapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getObjectId().equals(bookingId)) continue;
            requests.getRecyclerView().scrollToPosition(i);
            JobKit.idle(200);
            return (BookingListAdapter2.BookingViewHolder) requests.getRecyclerView().findViewHolderForAdapterPosition(i);
        }
        throw new AssertionError("no row of " + bookingId);
    }

    @Test // 56: a request the nailist has not opened shows the new-request badge on her request tab, one she has seen shows none; opening it marks it seen (the server's isReadByIxtetia) and the badge is gone when she comes back, while the next new request, which the booking slider holds beside it, keeps its badge.
    @Config(qualifiers = "w360dp-h640dp")
    public void newRequestBadgeShowsUntilTheNailistOpensIt() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String customerId = JobKit.master("POST", "/users", "{\"username\":\"c" + System.nanoTime() + "\",\"password\":\"p\",\"role\":\"CUSTOMER\"}").getString("objectId");
        // as the customer's booking saves a request: seen by her, not yet by the nailist; the newest is the first row
        String seen = JobKit.booking(customerId, nailist.getObjectId(), "REQUESTED", 4, ",\"isReadByClient\":true,\"isReadByIxtetia\":true");
        String next = JobKit.booking(customerId, nailist.getObjectId(), "REQUESTED", 5, ",\"isReadByClient\":true,\"isReadByIxtetia\":false");
        String fresh = JobKit.booking(customerId, nailist.getObjectId(), "REQUESTED", 3, ",\"isReadByClient\":true,\"isReadByIxtetia\":false");
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        IxtetiaRequestFragment requests = requestTab(mainScreen.get(), 3);
        assertTrue("the new requests show no badge", row(requests, fresh).binding.ivBadgeNewRequest.isShown() && row(requests, next).binding.ivBadgeNewRequest.isShown());
        assertTrue("the seen request shows a badge", !row(requests, seen).binding.ivBadgeNewRequest.isShown());

        JobKit.touch(row(requests, fresh).binding.cardIxtetia);
        Intent open = shadowOf(mainScreen.get()).getNextStartedActivity();
        assertEquals(SlideIxtetiaBookingInfoActivity.class.getName(), open.getComponent().getClassName());
        mainScreen.pause();
        ActivityController<SlideIxtetiaBookingInfoActivity> detail = Robolectric.buildActivity(SlideIxtetiaBookingInfoActivity.class, open).setup();
        mainScreen.stop();
        JSONObject saved = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            saved = JobKit.bookingRow(fresh);
            if (saved.optBoolean("isReadByIxtetia")) break;
        }
        assertTrue("opening it left isReadByIxtetia unset", saved.optBoolean("isReadByIxtetia"));
        detail.pause();
        mainScreen.restart().resume();
        detail.stop().destroy();
        JobKit.idle(300);
        assertTrue("the opened request still shows its badge", !row(requests, fresh).binding.ivBadgeNewRequest.isShown());
        assertTrue("the next request, never opened, shows no badge", row(requests, next).binding.ivBadgeNewRequest.isShown());
        assertTrue("the next request, never opened, is marked read", !JobKit.bookingRow(next).optBoolean("isReadByIxtetia"));
    }

    /** The booking screen as a tapped row opens it, once the booking has loaded. */
    private static IxtetiaBookingInfoActivity openBooking(String bookingId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", bookingId);
        IxtetiaBookingInfoActivity screen = Robolectric.buildActivity(IxtetiaBookingInfoActivity.class, open).setup().get();
        for (long end = System.currentTimeMillis() + 20000; screen.bookingFragment.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(screen.bookingFragment.booking);
        JobKit.idle(200);
        return screen;
    }

    /** The shown, sized texts of the screen that read the word. */
    private static List<android.view.View> shownTexts(android.app.Activity screen, String word) {
        ArrayList<android.view.View> found = new ArrayList<>(), shown = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && word.contentEquals(((android.widget.TextView) v).getText())) shown.add(v);
        }
        return shown;
    }

    @Test // a full page of twelve requests shows the load-more row after them; a search that finds none empties the list, and the rows the list was told of go with it, that row too
    public void searchFindingNoneTakesTheRequestsAndTheLoadMoreRow() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String customerId = JobKit.master("POST", "/users", "{\"username\":\"c" + System.nanoTime() + "\",\"password\":\"p\",\"role\":\"CUSTOMER\"}").getString("objectId");
        for (int i = 0; i < 12; i++) JobKit.booking(customerId, nailist.getObjectId(), "REQUESTED", 3 + i, "");
        IxtetiaRequestFragment requests = requestTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 12);
        int[] told = {requests.adapter.getItemCount()};
        requests.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told[0] = requests.adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        assertEquals(13, told[0]);
        ((app.ui.binding2.IxtetiaRequestBinding) requests.binding).searchInput.setText("nobody by this name");
        JobKit.idle(3000);
        assertEquals(0, requests.adapter.getItemCount());
        assertEquals(0, told[0]);
    }

    @Test // a request whose customer is missing from the row: the nailist taps its message icon, and no chat opens and the list stays
    public void messageIconOfARequestWithoutItsCustomerOpensNothing() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String customerId = JobKit.master("POST", "/users", "{\"username\":\"c" + System.nanoTime() + "\",\"password\":\"p\",\"role\":\"CUSTOMER\"}").getString("objectId");
        String request = JobKit.booking(customerId, nailist.getObjectId(), "REQUESTED", 3, "");
        JobKit.master("PUT", "/classes/Booking/" + request, "{\"client\":{\"__op\":\"Delete\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IxtetiaRequestFragment requests = requestTab(main, 1);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the screens the main screen opened on its own
        JobKit.touch(row(requests, request).binding.imageStatus);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(row(requests, request).itemView.isShown());
    }

    @Test // 57: a request shows accept and decline (declining opens its form over the page, hiding it; accepting asks a nailist with no bank account for one); a confirmed booking shows neither. The price card shows only the discounts that apply, the price paid beside "Final price"; the checkout shows "Final amount" beside the total, and no memo card without a memo.
    public void acceptAndDeclineShowOnlyOnARequest() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        IxtetiaBookingInfoActivity requestScreen = openBooking(booking(nailist, "REQUESTED", 3));
        assertTrue(shownTexts(requestScreen, "Coupon").isEmpty() && shownTexts(requestScreen, "Point").isEmpty() && shownTexts(requestScreen, "Final price").isEmpty());
        BookingInfoFragment2 request = requestScreen.bookingFragment;
        android.widget.TextView accept = request.requireBinding().statusText, decline = request.requireBinding().timeText;
        assertTrue(accept.isShown() && decline.isShown());
        assertEquals("Confirm the request / Decline the request", accept.getText() + " / " + decline.getText());
        JobKit.click(decline); // its form covers the page: an opaque ground that takes the taps on its blank part
        JobKit.idle(500);
        android.view.View form = requestScreen.getSupportFragmentManager().findFragmentByTag(BookingConfirmFragment.TAG).getView();
        assertTrue(JobKit.shownIn(form, "Do you want to decline the request") != null && form.isClickable() && form.getBackground() != null && form.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        JobKit.click(JobKit.shown(form, "No"));
        JobKit.idle(300);
        JobKit.click(accept);
        for (long end = System.currentTimeMillis() + 20000; request.getChildFragmentManager().findFragmentByTag("ReminderDialog") == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(request.getChildFragmentManager().findFragmentByTag("ReminderDialog"));

        // a confirmed booking with a coupon of 500 on 8000: its coupon row, and 7500 on the "Final price" row
        String confirmedId = booking(nailist, "CONFIRMED", 4);
        String couponId = JobKit.master("POST", "/classes/Coupon", "{\"code\":\"C" + System.nanoTime() + "\",\"value\":500}").getString("objectId");
        JobKit.master("PUT", "/classes/Booking/" + confirmedId, "{\"coupon\":" + JobKit.ptr("Coupon", couponId) + "}");
        IxtetiaBookingInfoActivity confirmedScreen = openBooking(confirmedId);
        BookingInfoFragment2 confirmed = confirmedScreen.bookingFragment;
        assertTrue(!confirmed.requireBinding().statusText.isShown() && !confirmed.requireBinding().timeText.isShown());
        assertEquals(1, shownTexts(confirmedScreen, "Coupon").size());
        assertTrue(shownTexts(confirmedScreen, "Point").isEmpty());
        List<android.view.View> finalTitle = shownTexts(confirmedScreen, "Final price"), paid = shownTexts(confirmedScreen, AppUtils.formatPrice(7500));
        assertEquals(1, finalTitle.size());
        assertEquals(1, paid.size());
        assertTrue(paid.get(0).getParent() == finalTitle.get(0).getParent());
        assertTrue(!confirmedScreen.findViewById(jp.sybetix.app.android.R.id.cvAdditionalPriceMemo).isShown());

        // the checkout, as the booking's action dialog opens it: "Final amount" beside the total, no memo card without a memo
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.WaitingDoneDetailActivity.class).putExtra("extra_booking", confirmed.booking);
        android.app.Activity checkoutScreen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.WaitingDoneDetailActivity.class, checkout).setup().get();
        JobKit.idle(200);
        List<android.view.View> amountTitle = shownTexts(checkoutScreen, "Final amount"), total = shownTexts(checkoutScreen, AppUtils.formatCurrency(8000));
        assertEquals(1, amountTitle.size());
        assertEquals(1, total.size());
        assertTrue(total.get(0).getParent() == amountTitle.get(0).getParent());
        assertTrue(!checkoutScreen.findViewById(jp.sybetix.app.android.R.id.cvAdditionalPriceMemo).isShown());
    }

    @Test
    public void treatmentMemoIsSavedFromTheBookingScreen() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String bookingId = booking(nailist, "DONE", -1);
        IxtetiaBookingInfoActivity screen = openBooking(bookingId);
        BookingInfoFragment2 info = screen.bookingFragment;

        info.showMemoDialog(); // the memo button
        JobKit.idle(500);
        MemoBottomSheetFragment sheet = (MemoBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag(MemoBottomSheetFragment.class.getSimpleName());
        FragmentBottomSheetMemoBinding memo = sheet.getBinding();
        memo.memoInput.setText("Gel, two colours");
        assertTrue(memo.titleText.isEnabled());
        JobKit.click(memo.titleText);
        JSONObject row = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            row = JobKit.master("GET", "/classes/Booking/" + bookingId, null);
            if (row.has("memoDone")) break;
        }
        assertEquals("Gel, two colours", row.getString("memoDone"));
    }

    /** A finished booking's memo sheet, opened by its memo button, whose first empty slot the picker has given a photo; its upload dialog shows. */
    private static ActivityController<IxtetiaBookingInfoActivity> memoWithPickedPhoto() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxtetiaBookingInfoActivity.class).putExtra("extra_booking_id", booking(nailist, "DONE", -1));
        ActivityController<IxtetiaBookingInfoActivity> screen = Robolectric.buildActivity(IxtetiaBookingInfoActivity.class, open).setup();
        for (long end = System.currentTimeMillis() + 20000; screen.get().bookingFragment.booking == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        screen.get().bookingFragment.showMemoDialog(); // the memo button
        JobKit.idle(500);
        JobKit.click(memoSheet(screen.get()).getBinding().memoList.getChildAt(0));
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "memo" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen.get()).receiveResult(shadowOf(screen.get()).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("extra_file_list", new ArrayList<>(java.util.Collections.singletonList(png))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    private static MemoBottomSheetFragment memoSheet(IxtetiaBookingInfoActivity screen) {
        return (MemoBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag(MemoBottomSheetFragment.class.getSimpleName());
    }

    @Test // A photo picked for a memo with no photos takes the memo's first slot.
    public void memoPhotoTakesTheFirstSlot() throws Exception {
        MemoBottomSheetFragment sheet = memoSheet(memoWithPickedPhoto().get());
        for (long end = System.currentTimeMillis() + 20000; sheet.getPhotos().get(0) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull("no photo", sheet.getPhotos().get(0));
    }

    @Test // The phone turns while the photo picked for the memo uploads: the memo sheet it brings back shows the photo.
    public void memoPhotoUploadedWhileThePhoneTurnsIsShown() throws Exception {
        ActivityController<IxtetiaBookingInfoActivity> screen = memoWithPickedPhoto();
        screen.recreate();
        MemoBottomSheetFragment turned = memoSheet(screen.get());
        for (long end = System.currentTimeMillis() + 20000; turned.getPhotos().get(0) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull("no photo", turned.getPhotos().get(0));
    }
}
