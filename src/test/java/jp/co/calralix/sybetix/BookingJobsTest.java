package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.booking.data.CloudApi;
import app.booking.data.MenuGroups;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.repository.ExpiredCouponFilter;
import app.repository.PhoneApiClient;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.coupon.ListMultipleCoupon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer booking (menus, calendar, detail, coupons, cancel) through the app's CloudApi / repository code against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    static <T> T await(AtomicReference<T> ref) {
        assertNotNull("no answer", JobKit.await(ref));
        return ref.get();
    }

    static Object book(BookingServer s, String day) throws Exception {
        return CloudApi.requestBooking(s.nailistId, day, 1000, s.menus(), null, "Cu Stomer", "09012345678", "kasutama",
                "BANK_TRANSFER", null, null, null, null, 0, null, System.currentTimeMillis(), null, null);
    }

    @Test // 43
    public void chooseMenusLoadsTheNailistsMenuGroups() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.fetchMenuGroups(s.nailistId, (MenuGroups g, com.parse.ParseException e) -> got.set(new Object[] {g, e}));
        Object[] r = await(got);
        assertNull(r[1]);
        MenuGroups groups = (MenuGroups) r[0];
        assertEquals(1, groups.menus.size());
        assertEquals("Gel one colour", groups.menus.get(0).mTitle);
        assertEquals(1, groups.menusByCategory.get("Option").size());
    }

    @Test // 44
    public void chooseDateShowsCalendarAndFreeSlots() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object[]> cal = new AtomicReference<>();
        CloudApi.getDateNotAvailableTime(s.nailistId, s.menus(), (ChangeDateAvailableModel m, com.parse.ParseException e) -> cal.set(new Object[] {m, e}));
        Object[] c = await(cal);
        assertNull(c[1]);
        assertEquals(14, ((ChangeDateAvailableModel) c[0]).getMaxBookingDay());
        String day = BookingServer.dayPlus(3);
        AtomicReference<Object[]> slots = new AtomicReference<>();
        CloudApi.getAvailableTimesByDay(s.nailistId, day, s.menus(), 7, (ArrayList<HashMap<String, Object>> l, com.parse.ParseException e) -> slots.set(new Object[] {l, e}));
        Object[] r = await(slots);
        assertNull(r[1]);
        ArrayList<HashMap<String, Object>> days = (ArrayList<HashMap<String, Object>>) r[0];
        assertEquals(7, days.size());
        assertEquals(day, days.get(0).get("date"));
        HashMap<String, Object> daySlots = (HashMap<String, Object>) days.get(0).get("slots");
        assertEquals(false, daySlots.get("1000"));
        assertEquals(true, daySlots.get("1830"));
    }

    @Test // 45
    public void requestBookingCreatesARequestedBooking() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        ParseObject booking = (ParseObject) book(s, BookingServer.dayPlus(3));
        assertEquals("REQUESTED", booking.getString("status"));
        assertEquals("REQUESTED", JobKit.master("GET", "/classes/Booking/" + booking.getObjectId(), null).getString("status"));
    }

    @Test // 49
    public void couponListShowsTheAddedCoupon() throws Exception {
        JobKit.signUp("CUSTOMER");
        String code = ("CP" + System.nanoTime()).toUpperCase();
        JobKit.master("POST", "/classes/Coupon", "{\"code\":\"" + code + "\",\"value\":1000,\"minBookingPrice\":3000,\"isActive\":true,\"quantity\":100,"
                + "\"endTime\":{\"__type\":\"Date\",\"iso\":\"2099-01-01T00:00:00.000Z\"}}");
        HashMap<String, Object> p = new HashMap<>();
        p.put("code", code);
        p.put("lang", "ja");
        ParseCloud.callFunction("addNewCoupon", p);
        ResultLiveData<ListMultipleCoupon> live = new ResultLiveData<>();
        new ExpiredCouponFilter(new PhoneApiClient()).invoke(live);
        AtomicReference<ListMultipleCoupon> got = new AtomicReference<>();
        for (int i = 0; i < 200 && got.get() == null; i++) {
            JobKit.idle(50);
            Resource<? extends ListMultipleCoupon> res = live.getValue();
            if (res != null && res.data != null) got.set(res.data);
            if (res != null && res.exception != null) throw res.exception;
        }
        ListMultipleCoupon list = await(got);
        assertEquals(1, list.getCoupons().size());
        assertEquals(code, list.getCoupons().get(0).getCode());
    }

    @Test // 51 (ReservationFragment's Pager source)
    public void myReservationsListsTheRequestedBooking() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = ((ParseObject) book(s, BookingServer.dayPlus(5))).getObjectId();
        app.promotion.live.BookingPagingSource source = (app.promotion.live.BookingPagingSource) app.promotion.live.PromotionRepositoryFactory.INSTANCE.invoke();
        AtomicReference<Object> got = new AtomicReference<>();
        Object now = source.load(new androidx.paging.PagingSource.LoadParams.Refresh<Integer>(null, 12, false), new kotlin.coroutines.Continuation<Object>() {
            @Override public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { got.set(result); }
        });
        if (now != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) got.set(now);
        Object result = await(got);
        assertEquals(androidx.paging.PagingSource.LoadResult.Page.class, result.getClass());
        java.util.List<?> shown = ((androidx.paging.PagingSource.LoadResult.Page<?, ?>) result).getData();
        assertEquals(1, shown.size());
        assertEquals(id, ((jp.co.calralix.sybetix.model.gson.BookingModel) shown.get(0)).getObjectId());
    }

    @Test // 50
    public void pointsAppliedToABookingAreCapped() throws Exception {
        JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + ParseUser.getCurrentUser().getObjectId(), "{\"bookingPoint\":500,\"bookingPointExpireDate\":{\"__type\":\"Date\",\"iso\":\"2099-01-01T00:00:00.000Z\"}}");
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.getBookingPointDetail(7000, 800, (jp.co.calralix.sybetix.model.gson.BookingPointDetail d, com.parse.ParseException e) -> got.set(new Object[] {d, e}));
        Object[] r = await(got);
        assertNull(r[1]);
        jp.co.calralix.sybetix.model.gson.BookingPointDetail d = (jp.co.calralix.sybetix.model.gson.BookingPointDetail) r[0];
        assertEquals(500, d.getUsePoint());
        assertEquals(6500, d.getPriceAfterUsePoint());
    }

    @Test // 53
    public void changeBookingDateMovesTheBooking() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = ((ParseObject) book(s, BookingServer.dayPlus(3))).getObjectId();
        app.booking.data.SerializableTwoStrings slot = new app.booking.data.SerializableTwoStrings();
        slot.value1 = "1400";
        slot.value2 = BookingServer.dayPlus(6);
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.changeBookingDate(id, slot, "later please", (Boolean ok, com.parse.ParseException e) -> got.set(new Object[] {ok, e}));
        Object[] r = await(got);
        assertNull(r[1]);
        org.json.JSONObject row = JobKit.master("GET", "/classes/Booking/" + id, null);
        assertEquals(1400, row.getInt("slot"));
        assertEquals(BookingServer.dayPlus(6), row.getJSONObject("bookingDate").getString("iso").substring(0, 10));
    }

    @Test // 48
    public void addedCardIsListedAsDefault() throws Exception {
        JobKit.signUp("CUSTOMER");
        app.network.payment.CardTokenResponse token = new com.google.gson.Gson().fromJson(
                "{\"token\":\"tok-t9-" + System.nanoTime() + "\",\"req_card_number\":\"411111********1111\"}", app.network.payment.CardTokenResponse.class);
        androidx.lifecycle.MutableLiveData<Resource<String>> saved = new androidx.lifecycle.MutableLiveData<>();
        new app.repository.UserRegistrationCallback(new app.repository.ApiProvider(), (androidx.lifecycle.MutableLiveData) saved)
                .onResponse((retrofit2.Call) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {retrofit2.Call.class}, (p, m, a) -> null),
                        retrofit2.Response.success(token));
        AtomicReference<Resource<String>> got = new AtomicReference<>();
        for (int i = 0; i < 200 && got.get() == null; i++) {
            JobKit.idle(50);
            got.set(saved.getValue());
        }
        assertNull(await(got).exception);
        ArrayList<app.booking.data.CreditCard2> cards = CloudApi.loadCards();
        assertEquals(1, cards.size());
        assertEquals("1111", cards.get(0).last4);
        assertEquals(true, cards.get(0).isSelected);
    }

    @Test // 54
    public void reviewAfterTreatmentMarksTheBookingReviewed() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = ((ParseObject) book(s, BookingServer.dayPlus(2))).getObjectId();
        JobKit.master("PUT", "/classes/Booking/" + id, "{\"status\":\"DONE\"}");
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.reviewIxtetia(id, 5, 4, 3, "Lovely", "Great nails", true, (Object ok, com.parse.ParseException e) -> got.set(new Object[] {ok, e}));
        Object[] r = await(got);
        assertNull(r[1]);
        assertEquals(true, JobKit.master("GET", "/classes/Booking/" + id, null).getBoolean("isReview"));
    }

    @Test // 52
    public void cancelBookingCancelsTheRequest() throws Exception {
        BookingServer s = BookingServer.nailistWithMenus();
        JobKit.signUp("CUSTOMER");
        String id = ((ParseObject) book(s, BookingServer.dayPlus(4))).getObjectId();
        AtomicReference<Object[]> got = new AtomicReference<>();
        CloudApi.cancelBooking(id, task -> { got.set(new Object[] {task.getResult(), task.getError()}); return null; });
        Object[] r = await(got);
        assertNull(r[1]);
        assertEquals(Boolean.TRUE, r[0]);
        assertEquals("CANCELED_REQUEST", JobKit.master("GET", "/classes/Booking/" + id, null).getString("status"));
    }

    /** Test data on stubs/server: a nailist (signed up, then logged out) with hours and two menus (master-key REST). */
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
            ParseUser.logOut();
            String profileId = JobKit.master("GET", "/users/" + s.nailistId, null).getJSONObject("profile").getString("objectId");
            StringBuilder days = new StringBuilder();
            for (String d : new String[] {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"})
                days.append(days.length() == 0 ? "" : ",").append("\"").append(d).append("\":{\"openTime\":1000,\"closeTime\":2000,\"isOff\":false}");
            JobKit.master("PUT", "/classes/Profile/" + profileId, "{\"weekdays\":{" + days + "},\"salonName\":\"Salon " + run + "\",\"maxBookingDay\":14}");
            String user = JobKit.ptr("_User", s.nailistId);
            s.menuId = JobKit.master("POST", "/classes/Menu", "{\"user\":" + user + ",\"title\":\"Gel one colour\",\"price\":6000,\"time\":90,\"position\":1}").getString("objectId");
            s.optionId = JobKit.master("POST", "/classes/Menu", "{\"user\":" + user + ",\"title\":\"Off\",\"price\":1000,\"time\":30,\"isOption\":true,\"category\":\"Option\",\"position\":2}").getString("objectId");
            return s;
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
