package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.co.calralix.sybetix.activity.BookingCalendarActivity;
import jp.co.calralix.sybetix.activity.BookingDetailActivity;
import jp.co.calralix.sybetix.activity.BookingMenuActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;
import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.co.calralix.sybetix.fragment.ListCardFragment;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer booking on its screens: menus, date, detail and request, cards, coupons, points. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(50)) {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the menu titled so in a menu list (MenuAdapter's rl_root), laid out. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.rl_root);
            if (row != null && row.getTag() instanceof TempMenu && title.equals(((TempMenu) row.getTag()).mTitle)) return row;
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Taps the row of the menu titled so in a menu list. */
    private static void tap(androidx.recyclerview.widget.RecyclerView list, String title) {
        row(list, title).performClick();
        JobKit.idle(200);
    }

    /** Whether the row of the menu titled so shows its check mark picked; the mark shows its picture either way. */
    private static boolean picked(androidx.recyclerview.widget.RecyclerView list, String title) {
        android.widget.ImageView check = row(list, title).findViewById(R.id.img_check);
        assertTrue(check.isShown() && check.getWidth() > 0 && check.getDrawable() != null);
        return check.isSelected();
    }

    /** A card the customer added (the card-token stand-in's token through AddCreditCard), made the default. */
    static String addCard(String number) throws Exception {
        JSONObject token = post("http://127.0.0.1:1337/veritrans/4gtoken", "{\"card_number\":\"" + number + "\",\"card_expire\":\"12/39\",\"security_code\":\"123\"}");
        HashMap<String, Object> p = new HashMap<>();
        p.put("tokenId", token.getString("token"));
        p.put("req_card_number", token.getString("req_card_number"));
        return (String) ((java.util.Map<?, ?>) ParseCloud.callFunction("addCreditCard", p)).get("id");
    }

    static JSONObject post(String url, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) { out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8)); }
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The sheet that the screen shows under the tag, its window drawn as the screen draws it. */
    private static View sheet(FragmentActivity screen, String tag) {
        androidx.fragment.app.DialogFragment sheet = null;
        for (long end = System.currentTimeMillis() + 20000; sheet == null && System.currentTimeMillis() < end; JobKit.idle(100))
            sheet = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        JobKit.idle(300);
        return JobKit.drawn(sheet.requireDialog());
    }

    /** The payment sheet that the row opens, offering three methods once its cards are in, with the one worded so picked and confirmed. */
    private static void pay(FragmentActivity screen, View row, int word) throws Exception {
        assertTrue(row.isShown() && row.getHeight() > 0);
        JobKit.click(row);
        android.widget.RadioGroup methods = sheet(screen, "PaymentSheetFragment").findViewById(R.id.optionGroup);
        for (long end = System.currentTimeMillis() + 20000; methods.getCheckedRadioButtonId() == -1 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        int offered = 0;
        for (int i = 0; i < methods.getChildCount(); i++) offered += methods.getChildAt(i).isShown() ? 1 : 0;
        assertEquals(3, offered);
        View sheet = sheet(screen, "PaymentSheetFragment");
        JobKit.click(JobKit.shown(sheet, screen.getString(word)));
        JobKit.click(JobKit.shown(sheet, screen.getString(R.string.word_confirm)));
        JobKit.idle(300);
    }

    /** The booking screen's confirm dialog, which its send shows, confirmed and closed. */
    private static void confirm(BookingDetailFragment detail) {
        String tag = app.dialog.ConfirmDialogFragment.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 20000; detail.getChildFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        app.dialog.ConfirmDialogFragment dialog = (app.dialog.ConfirmDialogFragment) detail.getChildFragmentManager().findFragmentByTag(tag);
        dialog.listener.onConfirm(null, true, new Bundle());
        dialog.dismissAllowingStateLoss();
    }

    /** The words of the message dialog that the screen shows, which is then closed. */
    private static String message(FragmentActivity screen) {
        String tag = app.dialog.MessageDialogFragment.class.getSimpleName();
        for (long end = System.currentTimeMillis() + 20000; screen.getSupportFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        app.dialog.MessageDialogFragment shown = (app.dialog.MessageDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        shown.dismissAllowingStateLoss();
        JobKit.idle(200);
        return String.valueOf(shown.requireArguments().getCharSequence("key_message"));
    }

    @Test // 43, 44, 45: from the artist's page, two menus (one with an option), a day and time on the calendar, atone (refused), then the request by card; then a second booking through its summary rows alone, with a coupon, atone (refused) and then card picked in the payment sheet; a third by PayPay picked there.
    public void customerBooksTwoMenusAndAnOptionFromTheArtistsPage() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        // Her profile holds the name and phone that the detail screen fills in.
        JobKit.master("PUT", "/users/" + customerId, "{\"fullName\":\"Hanako Yamada\",\"phonetic\":\"はなこ\",\"phone\":\"09012345678\"}");
        String cardId = addCard("4111111111111111");
        // Her page as the app opens it (IxtetiaPageNewActivity.start4), then its book button.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IxtetiaPageNewActivity.start4(from, s.nailistId);
        IxtetiaPageNewActivity pageScreen = Robolectric.buildActivity(IxtetiaPageNewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        app.ui.ixtetia.SalonFragment page = fragment(pageScreen, app.ui.ixtetia.SalonFragment.class);
        String request = pageScreen.getString(R.string.label_booking_request);
        for (long end = System.currentTimeMillis() + 20000; (page.binding == null || !request.contentEquals(page.binding.bookingBtn.getText())) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // The page scrolls: its top book button, scrolled to, shows on the screen with a size.
        page.binding.scrollContainer.scrollTo(0, (int) page.binding.bookingTopBtn.getY());
        assertTrue(page.binding.bookingTopBtn.getHeight() > 0 && page.binding.bookingTopBtn.getLocalVisibleRect(new android.graphics.Rect()));
        JobKit.click(page.binding.bookingBtn);
        BookingMenuActivity menus = Robolectric.buildActivity(BookingMenuActivity.class, StartRunner.nextStarted(pageScreen, 20000)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; menus.menuFragment == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        tap(menus.menuFragment.mRecyclerView, "Gel one colour");
        tap(menus.menuOptionFragment.mRecyclerView, "Off");
        // The picked menu's row shows its check mark selected, the other's not, until it is picked too.
        assertTrue(picked(menus.menuFragment.mRecyclerView, "Gel one colour"));
        assertFalse(picked(menus.menuFragment.mRecyclerView, "Care"));
        tap(menus.menuFragment.mRecyclerView, "Care");
        tap(menus.menuOptionFragment.mRecyclerView, RuntimeEnvironment.getApplication().getString(R.string.common_no_off));
        assertTrue(picked(menus.menuFragment.mRecyclerView, "Gel one colour") && picked(menus.menuFragment.mRecyclerView, "Care"));
        JobKit.click(menus.selectDaytimeButton);
        Intent calendar = null;
        for (long end = System.currentTimeMillis() + 20000; calendar == null && System.currentTimeMillis() < end; ) { JobKit.idle(100); calendar = shadowOf(menus).getNextStartedActivity(); }
        BookingCalendarActivity calendarScreen = Robolectric.buildActivity(BookingCalendarActivity.class, calendar).setup().get();
        BookingCalendarFragment slots = fragment(calendarScreen, BookingCalendarFragment.class);
        JobKit.idle(500);
        // A free slot tapped on the calendar's schedule panel.
        slots.slotListener.onSlotSelected(BookingServer.dayPlus(4), "1400");
        Intent detailIntent = null;
        for (long end = System.currentTimeMillis() + 20000; detailIntent == null && System.currentTimeMillis() < end; ) { JobKit.idle(100); detailIntent = shadowOf(calendarScreen).getNextStartedActivity(); }
        BookingDetailActivity detailScreen = Robolectric.buildActivity(BookingDetailActivity.class, detailIntent).setup().get();
        BookingDetailFragment detail = fragment(detailScreen, BookingDetailFragment.class);
        for (long end = System.currentTimeMillis() + 20000; (detail.priceInfo == null || detail.selectedCard == null) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(6000 + 1000 + 3000, ((Number) detail.priceInfo.get("totalPrice")).intValue());
        android.widget.TextView earning = detail.mMenuBookingLayout.binding.tvEarnPoint;
        assertTrue(earning.isShown() && earning.getWidth() > 0);
        assertEquals("Hanako Yamada", JobKit.field(detail.requireView(), detailScreen.getString(R.string.word_customer_name)).getText().toString());
        // Sent with the name emptied, the screen scrolls to the name's error instead of sending.
        detail.mEtCustomerName.setText("");
        JobKit.click(detail.getView().findViewById(R.id.booking_tv_send_request_style_B));
        assertEquals(View.VISIBLE, detail.mTvErrorFullName.getVisibility());
        detail.mEtCustomerName.setText("Hanako Yamada");
        JobKit.idle(400);
        // Paid by atone, her mobile number is formatted for it; the stand-in refuses atone and the screen shows its answer.
        JobKit.click(JobKit.shown(detailScreen, detailScreen.getString(R.string.word_payment_atone)));
        JobKit.click(detail.getView().findViewById(R.id.booking_tv_send_request_style_B));
        confirm(detail);
        String refused = "atone payment is not available on this server. Please choose another payment method.";
        assertEquals(refused, message(detailScreen));
        JobKit.click(JobKit.shown(detailScreen, detailScreen.getString(R.string.word_payment_online)));
        JobKit.idle(400);
        JobKit.click(detail.getView().findViewById(R.id.booking_tv_send_request_style_B));
        confirm(detail);
        Intent sent = null;
        for (long end = System.currentTimeMillis() + 20000; sent == null && System.currentTimeMillis() < end; ) { JobKit.idle(100); sent = shadowOf(detailScreen).getNextStartedActivity(); }
        assertEquals(CustomActivity.ScreenType.REQUEST_SENT, sent.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        fragment(Robolectric.buildActivity(CustomActivity.class, sent).setup().get(), app.booking.thankyou.ThankYouBookingFragment.class);

        JSONObject booking = JobKit.firstRow("Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + "}");
        assertEquals("REQUESTED", booking.getString("status"));
        assertEquals(1400, booking.getInt("slot"));
        JSONArray booked = booking.getJSONArray("menuBookings");
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < booked.length(); i++) titles.append(booked.getJSONObject(i).getString("title")).append(';');
        assertEquals("Gel one colour;Off;Care;", titles.toString());
        assertEquals("Hanako Yamada", booking.getString("fullName"));
        // Once paid, the server credits her the points the confirm screen showed.
        JobKit.master("PUT", "/classes/Booking/" + booking.getString("objectId"), "{\"paymentStatus\":\"PAID\"}");
        assertEquals(JobKit.master("GET", "/users/" + customerId, null).getInt("bookingPoint") + detailScreen.getString(R.string.point), earning.getText().toString());

        // Her second booking, with a coupon in her list: her details and her card on file show as rows that open their sheets.
        String code = coupon();
        HashMap<String, Object> add = new HashMap<>();
        add.put("code", code);
        ParseCloud.callFunction("addNewCoupon", add);
        slots.slotListener.onSlotSelected(BookingServer.dayPlus(5), "1400");
        BookingDetailActivity again = Robolectric.buildActivity(BookingDetailActivity.class, StartRunner.nextStarted(calendarScreen, 20000)).setup().get();
        BookingDetailFragment second = fragment(again, BookingDetailFragment.class);
        for (long end = System.currentTimeMillis() + 20000; (!second.hasBooking || second.priceInfo == null || second.coupons.isEmpty()) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        // Only her summary rows show, not the first-time name field, card list or payment choice.
        assertTrue(!second.mEtCustomerName.isShown() && !second.mRvCardList.isShown() && !second.paymentMethodRg.isShown());
        // Her details' row opens the sheet that edits them (saved unchanged), the points row a sheet that confirms.
        JobKit.click(JobKit.shown(again, "Hanako Yamada (はなこ)"));
        JobKit.click(JobKit.shown(sheet(again, "PhoneEditDialogFragment"), again.getString(R.string.common_save)));
        JobKit.click(JobKit.shown(again, again.getString(R.string.title_input_point)));
        JobKit.shown(sheet(again, "PointInputBottomSheet"), again.getString(R.string.word_confirm));
        ((androidx.fragment.app.DialogFragment) again.getSupportFragmentManager().findFragmentByTag("PointInputBottomSheet")).dismiss();
        // The coupon row opens her coupons; the one tapped takes its value off the price.
        JobKit.click(JobKit.shown(again, again.getString(R.string.word_add_coupon)));
        for (long end = System.currentTimeMillis() + 20000; (app.dialog.CouponSelectFragment.binding == null || app.dialog.CouponSelectFragment.binding.couponList.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // A code typed in the sheet is added to her list.
        String typed = coupon();
        View couponSheet = sheet(again, "CouponSelectFragment");
        JobKit.field(couponSheet, again.getString(R.string.word_search)).setText(typed);
        JobKit.click(JobKit.shown(couponSheet, again.getString(R.string.word_add_coupon)));
        for (long end = System.currentTimeMillis() + 20000; app.dialog.CouponSelectFragment.binding.couponList.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.shown(sheet(again, "CouponSelectFragment"), again.getString(R.string.label_format_point_code, typed));
        JobKit.click(JobKit.shown(sheet(again, "CouponSelectFragment"), again.getString(R.string.label_format_point_code, code)));
        for (long end = System.currentTimeMillis() + 20000; second.coupon == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(second.mTvCouponPrice.isShown());
        assertEquals(again.getString(R.string.label_coupon_price_pattern, app.util2.AppUtils.formatPrice(1000)), second.mTvCouponPrice.getText().toString());
        // Her card's row opens the payment sheet: atone picked there goes to atone's checkout, which the stand-in refuses; the row, now reading atone, opens it again and card books by her card.
        pay(again, JobKit.shown(again, again.getString(R.string.card_new_format, "4111", "1111")), R.string.word_payment_atone);
        JobKit.click(JobKit.shown(again, again.getString(R.string.send_request)));
        confirm(second);
        assertEquals(refused, message(again));
        pay(again, JobKit.shown(again, again.getString(R.string.word_payment_atone)), R.string.word_payment_online);
        JobKit.click(JobKit.shown(again, again.getString(R.string.send_request)));
        confirm(second);
        assertEquals(CustomActivity.ScreenType.REQUEST_SENT, StartRunner.nextStarted(again, 20000).getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        JSONObject rebooked = JobKit.firstRow("Booking", "{\"client\":" + JobKit.ptr("_User", customerId) + ",\"couponValue\":1000}");
        assertEquals("ONLINE", rebooked.getString("paymentMethod"));
        assertEquals(cardId, rebooked.getString("cardId"));

        // Her third, by PayPay picked in the sheet (the row then reads PayPay): PayPayActivity hands back her order at the stand-in's checkout, paid there (by the test's master-key call).
        slots.slotListener.onSlotSelected(BookingServer.dayPlus(6), "1400");
        BookingDetailActivity third = Robolectric.buildActivity(BookingDetailActivity.class, StartRunner.nextStarted(calendarScreen, 20000)).setup().get();
        BookingDetailFragment last = fragment(third, BookingDetailFragment.class);
        for (long end = System.currentTimeMillis() + 20000; (!last.hasBooking || last.priceInfo == null || last.selectedCard == null) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        pay(third, JobKit.shown(third, third.getString(R.string.card_new_format, "4111", "1111")), R.string.word_payment_pay_pay);
        JobKit.shown(third, third.getString(R.string.word_payment_pay_pay));
        JobKit.click(JobKit.shown(third, third.getString(R.string.send_request)));
        confirm(last);
        for (long end = System.currentTimeMillis() + 20000; last.chargeId.isEmpty() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        String order = JobKit.firstRow("PayPayOrder", "{\"user\":" + JobKit.ptr("_User", customerId) + "}").getString("objectId");
        JobKit.master("PUT", "/classes/PayPayOrder/" + order, "{\"status\":\"PAID\"}");
        shadowOf(third).receiveResult(new Intent(third, jp.co.calralix.sybetix.fragment.paypay.PayPayActivity.class), android.app.Activity.RESULT_OK, new Intent().putExtra("extra_paypay_order_id", order));
        String byPayPay = "{\"client\":" + JobKit.ptr("_User", customerId) + ",\"paymentMethod\":\"PAYPAY\"}";
        for (long end = System.currentTimeMillis() + 20000; JobKit.firstRow("Booking", byPayPay) == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(order, JobKit.firstRow("Booking", byPayPay).getString("paypayOrderId"));
    }

    @Test // A card is added on the add-card screen, then listed with its expiry; a touch on another makes it default, its mark shown; one is deleted.
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void cardsAreAddedListedMadeDefaultAndDeleted() throws Exception {
        String customerId = JobKit.signUp("CUSTOMER").getObjectId();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        app.card.veritrans.AddCardVeritransFragment form = fragment(add, app.card.veritrans.AddCardVeritransFragment.class);
        JobKit.idle(200);
        form.binding.cardWidget.cardNumberEditText.setText("4242424242424242");
        form.binding.cardWidget.expiryDateEditText.setText("1239");
        form.binding.cardWidget.cvcEditText.setText("123");
        form.binding.tvTitle.performClick();
        for (long end = System.currentTimeMillis() + 20000; !add.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(add).getResultCode());
        String second = addCard("5555555555554444");

        Intent intent = CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.LIST_CARD, new Bundle());
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        ListCardFragment list = fragment(screen, ListCardFragment.class);
        for (long end = System.currentTimeMillis() + 20000; list.items.size() < 2 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        app.booking.data.CreditCard2 first = (app.booking.data.CreditCard2) list.items.get(0);
        assertEquals("4242", first.last4);
        assertEquals("12/39", first.getExpiryLabel());
        assertTrue(((app.booking.data.CreditCard2) list.items.get(1)).isSelected);
        JobKit.idle(300);
        assertEquals(java.util.Arrays.asList(1), marked(list));
        JobKit.touch(list.recyclerView.getChildAt(0));
        for (long end = System.currentTimeMillis() + 20000; !first.isSelected && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(first.id, JobKit.master("GET", "/users/" + customerId, null).getString("defaultCardId"));
        JobKit.idle(300);
        assertEquals(java.util.Arrays.asList(0), marked(list));
        list.showDeleteConfirmation((app.booking.data.CreditCard2) list.items.get(1));
        String tag = app.dialog.ConfirmDialogFragment.class.getSimpleName();
        JobKit.idle(200);
        ((app.dialog.ConfirmDialogFragment) list.getChildFragmentManager().findFragmentByTag(tag)).listener.onConfirm(null, true, new Bundle());
        for (long end = System.currentTimeMillis() + 20000; list.items.size() != 1 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(first.id, ((app.booking.data.CreditCard2) list.items.get(0)).id);
        assertTrue(JobKit.master("GET", "/classes/Card/" + second, null).getBoolean("deleted"));
    }

    /** The positions of the card list's rows whose check mark shows, with its picture. */
    private static java.util.List<Integer> marked(ListCardFragment list) {
        java.util.List<Integer> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View mark = list.recyclerView.getChildAt(i).findViewById(R.id.img_credit_card_check);
            if (mark != null && mark.isShown() && mark.getWidth() > 0 && ((android.widget.ImageView) mark).getDrawable() != null) rows.add(list.recyclerView.getChildAdapterPosition(list.recyclerView.getChildAt(i)));
        }
        return rows;
    }

    /** A coupon anyone may add by its code. */
    private static String coupon() throws Exception {
        String code = ("CP" + System.nanoTime()).toUpperCase();
        JobKit.master("POST", "/classes/Coupon", "{\"code\":\"" + code + "\",\"value\":1000,\"minBookingPrice\":3000,\"isActive\":true,\"quantity\":100,"
                + "\"endTime\":{\"__type\":\"Date\",\"iso\":\"2099-01-01T00:00:00.000Z\"}}");
        return code;
    }

    @Test // A code typed on the coupon list is added and listed.
    public void couponAddedByCodeIsListed() throws Exception {
        JobKit.signUp("CUSTOMER");
        String code = coupon();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.CouponListActivity.class)
                .putExtra("extra_is_add_coupon", false).putExtra("extra_coupon_list", new java.util.ArrayList<>());
        FragmentActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.CouponListActivity.class, intent).setup().get();
        app.ui.booking.CouponListFragment list = fragment(screen, app.ui.booking.CouponListFragment.class);
        JobKit.idle(300);
        list.binding.searchInput.setText(code);
        list.binding.titleText.performClick();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> shown = list.binding.recyclerCouponList.getAdapter();
        for (long end = System.currentTimeMillis() + 20000; shown.getItemCount() == 0 && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(code, ((jp.co.calralix.sybetix.model.gson.Coupon) ((androidx.recyclerview.widget.ListAdapter<?, ?>) shown).getCurrentList().get(0)).getCode());
    }

    @Test // 49 rule: a code that names no coupon is refused on the code screen of a booking, with its reason.
    public void wrongCouponCodeIsRefused() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        app.booking.data.SerializableTwoStrings time = new app.booking.data.SerializableTwoStrings();
        time.value1 = "1400";
        time.value2 = BookingServer.dayPlus(3);
        Bundle args = new Bundle();
        args.putSerializable("BOOKING_PRICE", 7000);
        args.putString("IXTETIA_ID", s.nailistId);
        args.putSerializable("AVAILABLE_TIME", time);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class,
                CustomActivity.createScreenIntent(RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.INPUT_COUPON, args)).setup().get();
        jp.co.calralix.sybetix.fragment.InputCouponFragment input = fragment(screen, jp.co.calralix.sybetix.fragment.InputCouponFragment.class);
        input.etCoupon.setText("NOSUCHCODE");
        input.onClickApply();
        for (long end = System.currentTimeMillis() + 20000; input.tvCouponValidateError.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals(View.VISIBLE, input.tvCouponValidateError.getVisibility());
        assertTrue(!screen.isFinishing());
    }

    @Test // On the points screen the customer types the points to use; more than she holds brings the limit dialog; the booking detail gets them back.
    public void pointsTypedAreHandedBack() throws Exception {
        JobKit.signUp("CUSTOMER");
        // As BookingDetailFragment opens it for a customer holding 500 points on a 7000 booking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.InputPointActivity.class)
                .putExtra("extra_booking_point", 500).putExtra("extra_max_point_can_use", 7000);
        FragmentActivity screen = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.InputPointActivity.class, intent).setup().get();
        View page = fragment(screen, app.ui.booking.InputPointFragment.class).requireView();
        assertEquals(app.util2.AppUtils.formatPoints(500), ((android.widget.TextView) page.findViewById(app.databinding.ViewIds.tvBookingPoint)).getText().toString());
        // More than she holds: the screen stays, and the dialog names the limit.
        ((android.widget.EditText) page.findViewById(app.databinding.ViewIds.etPoint)).setText("600");
        page.findViewById(app.databinding.ViewIds.btnAddPoint).performClick();
        JobKit.idle(300);
        androidx.fragment.app.DialogFragment over = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment");
        assertEquals(screen.getString(R.string.title_available_point), ((android.widget.TextView) over.requireDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(screen.getString(R.string.msg_available_point), ((android.widget.TextView) over.requireDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(!screen.isFinishing());
        over.dismiss();
        ((android.widget.EditText) page.findViewById(app.databinding.ViewIds.etPoint)).setText("300");
        page.findViewById(app.databinding.ViewIds.btnAddPoint).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(300, shadowOf(screen).getResultIntent().getIntExtra("extra_booking_point", 0));
    }

    @Test // The nailist previewing a booking of her own page sees its price summary without the customer's earning-point row.
    public void nailistPreviewShowsNoEarningPoints() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        ParseUser.logIn(JobKit.master("GET", "/users/" + s.nailistId, null).getString("username"), "job-password");
        app.booking.data.SerializableTwoStrings time = new app.booking.data.SerializableTwoStrings();
        time.value1 = "1400";
        time.value2 = BookingServer.dayPlus(3);
        java.util.concurrent.atomic.AtomicReference<app.booking.data.MenuGroups> groups = new java.util.concurrent.atomic.AtomicReference<>();
        app.booking.data.CloudApi.fetchMenuGroups(s.nailistId, (app.booking.data.MenuGroups g, com.parse.ParseException e) -> groups.set(g));
        java.util.ArrayList<app.booking.data.MenuHistoryEntry> menus = new java.util.ArrayList<>();
        for (TempMenu m : JobKit.await(groups).menus) if (m.mObjectId.equals(s.menuId)) menus.add(app.booking.data.CloudApi.toMenuBooking(m));
        // As BookingCalendarFragment opens the booking detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class).putExtra("extra_list_request_menu", menus)
                .putExtra("extra_available_time", time).putExtra("extra_parse_user", ParseUser.getCurrentUser()).putExtra("extra_is_request_booking", true);
        BookingDetailFragment detail = fragment(Robolectric.buildActivity(BookingDetailActivity.class, intent).setup().get(), BookingDetailFragment.class);
        for (long end = System.currentTimeMillis() + 20000; detail.priceInfo == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(300);
        assertTrue(detail.mMenuBookingLayout.binding.footerText.isShown());
        assertFalse(detail.mMenuBookingLayout.binding.tvEarnPointLabel.isShown() || detail.mMenuBookingLayout.binding.tvEarnPoint.isShown());
    }

    /** Test data on stubs/server: a nailist (signed up, then logged out) with hours, two menus and an option (AddMenuFragment's createMenu). */
    static final class BookingServer {
        String nailistId, menuId, optionId;

        static String dayPlus(int n) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            return f.format(new Date(System.currentTimeMillis() + n * 86400000L));
        }

        static BookingServer nailistWithMenus() throws Exception {
            BookingServer s = new BookingServer();
            String run = UUID.randomUUID().toString().substring(0, 8);
            s.nailistId = JobKit.signUp("IXTETIA").getObjectId();
            HashMap<String, Object> p = new HashMap<>();
            p.put("userId", s.nailistId);
            ParseCloud.callFunction("createProfileForIxtetia", p);
            ParseCloud.callFunction("getNormalMenuCategories", new HashMap<String, Object>());
            String normal = JobKit.firstRow("Menu", "{\"type\":\"NORMAL\"}").getString("objectId");
            String option = JobKit.firstRow("Menu", "{\"type\":\"OPTION\"}").getString("objectId");
            s.menuId = createMenu("Gel one colour", 6000, 90, normal);
            s.optionId = createMenu("Off", 1000, 30, option);
            createMenu("Care", 3000, 30, normal);
            ParseUser.logOut();
            String profileId = JobKit.master("GET", "/users/" + s.nailistId, null).getJSONObject("profile").getString("objectId");
            StringBuilder days = new StringBuilder();
            for (String d : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"})
                days.append(days.length() == 0 ? "" : ",").append("\"").append(d).append("\":{\"openTime\":1000,\"closeTime\":2000,\"isOff\":false}");
            JobKit.master("PUT", "/classes/Profile/" + profileId, "{\"weekdays\":{" + days + "},\"salonName\":\"Salon " + run + "\",\"maxBookingDay\":14}");
            return s;
        }

        private static String createMenu(String title, int price, int time, String categoryId) throws Exception {
            HashMap<String, Object> p = new HashMap<>();
            p.put("title", title);
            p.put("price", price);
            p.put("time", time);
            p.put("categoryId", categoryId);
            return (String) ParseCloud.callFunction("createMenu", p);
        }

        java.util.ArrayList<app.booking.data.MenuHistoryEntry> menus() {
            app.booking.data.MenuHistoryEntry e = new app.booking.data.MenuHistoryEntry();
            e.title = menuId;
            e.subtitle = optionId;
            java.util.ArrayList<app.booking.data.MenuHistoryEntry> list = new java.util.ArrayList<>();
            list.add(e);
            return list;
        }
    }
}
