package jp.co.calralix.sybetix;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.AppUser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** The job tests' one kit: sign a user up, wait for the app's callbacks, read and write server rows with the master key. */
public final class JobKit {
    private JobKit() {
    }

    /** Signs up (and leaves logged in) a new user of the role, "CUSTOMER" or "IXTETIA". */
    public static ParseUser signUp(String role) throws Exception {
        ParseUser user = new AppUser();
        user.setUsername("u" + UUID.randomUUID().toString().substring(0, 10));
        user.setPassword("job-password");
        user.setEmail(user.getUsername() + "@example.com");
        user.put("role", role);
        user.signUp();
        return user;
    }

    /** Signs up (and leaves logged in) a new nailist with the profile that the set-up wizard makes. */
    public static ParseUser signUpNailist() throws Exception {
        ParseUser user = signUp("IXTETIA");
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("userId", user.getObjectId());
        com.parse.ParseCloud.callFunction("createProfileForIxtetia", params);
        return user;
    }

    /** Runs the main looper for the time given (Parse callbacks land there). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** Idles the main looper until the reference is set, for 20 s at most. */
    public static <T> T await(AtomicReference<T> ref) {
        for (long end = System.currentTimeMillis() + 20000; ref.get() == null && System.currentTimeMillis() < end; ) idle(40);
        return ref.get();
    }

    /** As {@link #await(AtomicReference)}, and fails on the error that the callback gave instead. */
    public static <T> T await(AtomicReference<T> ref, AtomicReference<ParseException> err) {
        for (long end = System.currentTimeMillis() + 20000; ref.get() == null && err.get() == null && System.currentTimeMillis() < end; ) idle(40);
        assertNull(err.get());
        return ref.get();
    }

    /** Observes live data until it leaves LOADING; returns the last Resource. */
    public static <T> Resource<T> settle(LiveData<Resource<T>> data) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        data.observeForever(last::set);
        for (long end = System.currentTimeMillis() + 20000; (last.get() == null || last.get().status == ResultStatus.LOADING) && System.currentTimeMillis() < end; ) idle(40);
        return last.get();
    }

    /**
     * Clicks a view. ButterKnife's click debouncer re-enables itself by a post to the main looper, which Robolectric
     * drops between tests; a test that follows one that clicked without idling would find every bound click ignored.
     */
    public static void click(android.view.View view) throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** A finger's tap at the centre of what shows of the view: a down and an up given to its window there. */
    public static void touch(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect(); // in the window's coordinates
        org.junit.Assert.assertTrue("not shown", view.isShown() && view.getGlobalVisibleRect(seen));
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle(100);
    }

    /** The view, once its scrolling parents have brought it whole into the window, as a user's swipe brings it up to be tapped (as Espresso's scrollTo does). */
    public static android.view.View scrolledTo(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        return view;
    }

    /** The action of the screen's toolbar that reads the word, as a user finds it there to tap (null where none shows it). */
    public static android.view.View toolbarAction(android.app.Activity screen, int word) {
        idle(100);
        for (android.view.View v : screen.getWindow().getDecorView().getTouchables()) {
            boolean inBar = false;
            for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) inBar |= p instanceof androidx.appcompat.widget.ActionMenuView;
            if (inBar && v instanceof android.widget.TextView && v.isShown() && v.getWidth() > 0 && screen.getString(word).contentEquals(((android.widget.TextView) v).getText())) return v;
        }
        return null;
    }

    /**
     * The shown, sized control of the screen that reads the word (its text, or the word its picture says), as a user finds it to tap;
     * where no control reads it itself, the one holding a text that reads it, which takes the taps that the text does not (a tile's word).
     */
    public static android.view.View shown(android.app.Activity screen, String word) {
        return shown(screen.getWindow().getDecorView(), word);
    }

    /** As {@link #shown(android.app.Activity, String)}, in a window (a sheet's). */
    public static android.view.View shown(android.view.View window, String word) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        window.findViewsWithText(found, word, android.view.View.FIND_VIEWS_WITH_TEXT | android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        android.view.View holder = null;
        for (android.view.View v : found) {
            CharSequence said = v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : v.getContentDescription();
            android.view.View tapped = v;
            while (!tapped.isClickable() && tapped.getParent() instanceof android.view.View) tapped = (android.view.View) tapped.getParent();
            if (!tapped.isClickable() || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !word.contentEquals(said)) continue;
            if (tapped == v) return v;
            if (holder == null) holder = tapped;
        }
        if (holder != null) return holder;
        throw new AssertionError("no shown control reads " + word);
    }

    /** The dialog's window, drawn as the screen draws it. */
    public static android.view.View drawn(android.app.Dialog dialog) {
        return drawn(dialog.getWindow().getDecorView());
    }

    /** The screen drawn, as the device draws it after a tap: a pager's slide to the tapped tab's page ends there. */
    public static void drawn(android.app.Activity screen) {
        idle(500);
        drawn(screen.getWindow().getDecorView());
        idle(100);
    }

    /** The window, drawn as the screen draws it. */
    public static android.view.View drawn(android.view.View window) {
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return window;
    }

    /** The shown, sized text in the window that reads the word. */
    public static android.view.View shownIn(android.view.View window, String word) {
        java.util.ArrayList<android.view.View> said = new java.util.ArrayList<>();
        window.findViewsWithText(said, word, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : said) if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && word.contentEquals(((android.widget.TextView) v).getText())) return v;
        throw new AssertionError("no shown view reads " + word);
    }

    /** The field under v whose hint reads the words, as a user finds it there to type in (asserted shown and sized; null where none reads them). */
    public static android.widget.EditText field(android.view.View v, String hint) {
        if (v instanceof android.widget.EditText && hint.contentEquals(String.valueOf(((android.widget.EditText) v).getHint()))) {
            org.junit.Assert.assertTrue(hint, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            return (android.widget.EditText) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText found = field(((android.view.ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** A REST call to the stand-in server with the master key; the answer's JSON (an error's too). */
    public static JSONObject master(String method, String path, String body) throws Exception {
        return asUser(null, method, path, body);
    }

    /** As {@link #master}, but as the user of the session token (with the app's client key) when one is given. */
    public static JSONObject asUser(String sessionToken, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("sybetix.parse.server", "http://127.0.0.1:1337/parse/").replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", "sybetix-local");
        if (sessionToken == null) c.setRequestProperty("X-Parse-Master-Key", "sybetix-local-master");
        else { c.setRequestProperty("X-Parse-Client-Key", "sybetix-local-client"); c.setRequestProperty("X-Parse-Session-Token", sessionToken); }
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The first row of the class that matches the JSON where-clause, or null. */
    public static JSONObject firstRow(String className, String where) throws Exception {
        // the areas exist once the app's area list has been asked for, as each area screen does first
        if ("Area".equals(className)) master("POST", "/functions/getProvinces", "{}");
        JSONObject r = master("GET", "/classes/" + className + "?limit=1&where=" + URLEncoder.encode(where, "UTF-8"), null);
        return r.getJSONArray("results").length() == 0 ? null : r.getJSONArray("results").getJSONObject(0);
    }

    /** A pointer to a row, as JSON for {@link #master}. */
    public static String ptr(String className, String id) {
        return "{\"__type\":\"Pointer\",\"className\":\"" + className + "\",\"objectId\":\"" + id + "\"}";
    }

    /** A booking row between the two users, as the booking jobs leave it; its id. */
    public static String booking(String customerId, String nailistId, String status, int dayOffset, String extra) throws Exception {
        return master("POST", "/classes/Booking", "{\"client\":" + ptr("_User", customerId) + ",\"ixtetia\":" + ptr("_User", nailistId)
                + ",\"status\":\"" + status + "\",\"bookingDate\":{\"__type\":\"Date\",\"iso\":\"" + java.time.LocalDate.now().plusDays(dayOffset) + "T00:00:00.000Z\"}"
                + ",\"slot\":1000,\"expectedEndTime\":1100,\"spendTime\":60,\"price\":8000,\"paymentMethod\":\"ONLINE\""
                + ",\"bookingPointInfo\":{\"usePoint\":0,\"earnPointRate\":0.01}" + extra + "}").getString("objectId");
    }

    /**
     * A GoogleMap as the Maps SDK hands it to onMapReady (the SDK draws no map under Robolectric): its delegate and the
     * camera-update factory's answer every call with a plain value and keep it in calls, and the camera stands where
     * the last update named.
     */
    public static com.google.android.gms.maps.GoogleMap map(java.util.List<Object[]> calls) throws Exception {
        com.google.android.gms.maps.model.LatLng[] at = {new com.google.android.gms.maps.model.LatLng(0, 0)};
        com.google.android.gms.maps.CameraUpdateFactory.class.getMethod("zza", com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class)
                .invoke(null, mapPart(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, at, calls));
        return new com.google.android.gms.maps.GoogleMap((com.google.android.gms.maps.internal.IGoogleMapDelegate) mapPart(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, at, calls));
    }

    private static Object mapPart(Class<?> type, com.google.android.gms.maps.model.LatLng[] at, java.util.List<Object[]> calls) {
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "map";
            calls.add(new Object[]{m.getName(), args});
            for (Object arg : args == null ? new Object[0] : args) if (arg instanceof com.google.android.gms.maps.model.LatLng) at[0] = (com.google.android.gms.maps.model.LatLng) arg;
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == int.class) return 0;
            if (r == com.google.android.gms.maps.model.CameraPosition.class) return new com.google.android.gms.maps.model.CameraPosition(at[0], 18.5f, 0f, 0f);
            return r.isInterface() && !m.getName().equals("asBinder") ? mapPart(r, at, calls) : null;
        });
    }

    /** The area tutorial opened from its intent, with the first region and then its first prefecture chosen through the listeners their cells call on a tap. */
    public static jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity chooseFirstArea(android.content.Intent tutorialIntent) throws Exception {
        jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity tutorial = org.robolectric.Robolectric.buildActivity(jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity.class, tutorialIntent).setup().get();
        for (int i = 0; i < 200 && SybetixApplication.getInstance().regions == null; i++) idle(100);
        app.tutorial.area.TutorialPagerAdapter pages = (app.tutorial.area.TutorialPagerAdapter) tutorial.getViewPager().getAdapter();
        androidx.recyclerview.widget.RecyclerView regions = pages.fragments[0].requireView().findViewById(app.databinding.ViewIds.recycler_view);
        ((app.tutorial.area.RegionAdapter2) regions.getAdapter()).itemClickListener.onItemClick(null, null, 0, 0);
        androidx.recyclerview.widget.RecyclerView prefectures = pages.fragments[1].requireView().findViewById(app.databinding.ViewIds.recycler_view);
        ((app.tutorial.area.PrefectureAdapter2) prefectures.getAdapter()).itemClickListener.onItemClick(null, null, 0, 0);
        return tutorial;
    }

    /** The nailist's menu groups as the app loads them (MenuApi.getMenusByUser; previewMode as the app passes it). */
    public static java.util.ArrayList<jp.co.calralix.sybetix.model.gson.MenuCategory> menuGroups(String userId, boolean previewMode) {
        AtomicReference<java.util.ArrayList<jp.co.calralix.sybetix.model.gson.MenuCategory>> listed = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        new app.repository.IxtetiaRepository().api.getMenusByUser(userId, previewMode, "en")
                .runCallback((java.util.ArrayList<jp.co.calralix.sybetix.model.gson.MenuCategory> r, ParseException e) -> { err.set(e); listed.set(r); });
        return await(listed, err);
    }

    /** The booking row as the server holds it. */
    public static JSONObject bookingRow(String bookingId) throws Exception {
        return master("GET", "/classes/Booking/" + bookingId, null);
    }
}
