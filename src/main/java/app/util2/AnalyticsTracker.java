/*
 * Sends app actions to a single FirebaseAnalytics instance held by a lazily created, lock-guarded
 * shared tracker. Each track method fills a Bundle, often starting from
 * CommonUtils.createStringBundle, and passes it to logEventWithParams, which logs it under the
 * string form of an AnalyticsEvent. Role values come from DesignRepository.getUserRole, either for
 * the current Parse user or for a user passed in. updateUserRole also copies the user id and role
 * into Crashlytics. The shared tracker is built with the Context from the first getInstance call.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import jp.co.calralix.sybetix.model.gson.Coupon;

import app.util.CommonUtils;

import app.booking.data.AnalyticsEvent;
import app.booking.data.AccountType;

public class AnalyticsTracker {
    /**
     * Guards creation of the shared instance, so concurrent first calls build only one tracker.
     */
    public static final Object lock = new Object();

    public static final Map<String, Boolean> flagCache = new HashMap<>();
    /**
     * Set on the first getInstance call and reused afterwards; the Context given to later calls is
     * ignored.
     */
    public static AnalyticsTracker instance = null;

    /**
     * Every event, user property and user id set by this class goes through this instance.
     */
    public FirebaseAnalytics analytics;

    public AnalyticsTracker(Context c) {
        analytics = FirebaseAnalytics.getInstance(c);
    }

    /**
     * The null check and the assignment both sit inside the synchronized block, so two threads
     * arriving together cannot each build a tracker.
     */
    public static AnalyticsTracker getInstance(Context c) {
        synchronized (lock) {
            if (instance == null) {
                instance = new AnalyticsTracker(c);
            }
            return instance;
        }
    }

    /**
     * Reports the screen only when an activity is given and the name is non-empty; screen must be
     * non-null, because its simple name is read, so a class MainActivity is reported as
     * "MainActivity".
     */
    public void trackCurrentScreen(Activity activity, String screenName, Class<?> screen) {
        if (activity != null) {
            if (!TextUtils.isEmpty(screenName)) {
                analytics.setCurrentScreen(activity, screenName, screen.getSimpleName());
            }
        }
    }

    /**
     * Logs a screen_view event by hand, with screen_name and the class's simple name as
     * screen_class; unlike trackCurrentScreen, it checks nothing for empty values.
     */
    public void trackScreen(@NonNull String screenName, Class<?> screen) {

        Bundle b = CommonUtils.createStringBundle("screen_name", screenName);
        b.putString("screen_class", screen.getSimpleName());
        analytics.logEvent("screen_view", b);
    }

    /**
     * Like, unlike and double-tap like each send the post id under the "position" key, and differ
     * only in the event used.
     */
    public void trackLikePost(String postId) {
        Bundle b = CommonUtils.createStringBundle("position", postId);
        logEventWithParams(AnalyticsEvent.Like_Post, b);
    }

    public void trackUnlikePost(String postId) {
        Bundle b = CommonUtils.createStringBundle("position", postId);
        logEventWithParams(AnalyticsEvent.UnLikePost, b);
    }

    public void trackLikePostDoubleTap(String postId) {
        Bundle b = CommonUtils.createStringBundle("position", postId);
        logEventWithParams(AnalyticsEvent.LikePostDoubleTap, b);
    }

    /**
     * Maps menu style 0, 1 and 2 to the A, B and C labels and logs them as an A/B screen
     * transition; any other value logs nothing.
     */
    public final void trackMenuStyle(String page_id, int type) {
        switch (type) {
            case 0:
                trackScreenTransitionWithTest(page_id, AnalyticsEvent.SelectMenuStyleA.toString());
                break;
            case 1:
                trackScreenTransitionWithTest(page_id, AnalyticsEvent.SelectMenuStyleB.toString());
                break;
            case 2:
                trackScreenTransitionWithTest(page_id, AnalyticsEvent.SelectMenuStyleC.toString());
                break;
        }
    }

    /**
     * Nothing is logged for a null or empty account; otherwise the account is sent under the
     * "email" key.
     */
    public void trackLogin(String account) {
        if (!TextUtils.isEmpty(account)) {
            Bundle b = CommonUtils.createStringBundle("email", account);
            logEventWithParams(AnalyticsEvent.Login, b);
        }
    }

    /**
     * Sets the role user property ("anonymous", "ixtetia" or "customer") and the user id, which is
     * null when nobody is signed in. It then hands both on to the recorders below.
     */
    public void updateUserRole() {
        String role = "anonymous";
        String userId = null;
        if (ParseUser.getCurrentUser() != null) {
            // Any role other than Ixtetia, Customer included, is recorded as "customer".
            if (DesignRepository.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                role = "ixtetia";
            } else {
                role = "customer";
            }
            userId = ParseUser.getCurrentUser().getObjectId();
        }

        // Firebase gets the role as a user property and the object id as its user id; a null id
        // clears the user id when nobody is signed in.
        analytics.setUserProperty(AnalyticsEvent.UserRole.toString(), role);
        analytics.setUserId(userId);

        // the stored user id is only replaced and persisted when it changed
        FirebaseCrashlytics.getInstance().setUserId(userId);

        // Crashlytics gets the role as a custom key named the same as the Firebase user property.
        FirebaseCrashlytics.getInstance().setCustomKey(AnalyticsEvent.UserRole.toString(), role);
    }

    /**
     * Returns early for a null user; otherwise the role is the lower-cased string form of the
     * user's AccountType.
     */
    public void trackSignUpByPhoneUser(ParseUser user) {
        if (user == null) {
            return;
        }
        Bundle b = CommonUtils.createStringBundle("method", "phone_number");
        // Lower-casing uses Locale.ENGLISH, so the result does not change with the device
        // language.
        b.putString("role", DesignRepository.getUserRole(user).toString().toLowerCase(Locale.ENGLISH));
        logEventWithParams(AnalyticsEvent.SignUp, b);
    }

    /**
     * Logs the same SignUp event as trackSignUpByPhoneUser, but takes the role string from the
     * caller as given.
     */
    public void trackSignUpByPhone(@NonNull String role) {
        Bundle b = new Bundle();
        b.putString("method", "phone_number");
        b.putString("role", role);
        logEventWithParams(AnalyticsEvent.SignUp, b);
    }

    public void trackViewPost(@NonNull String ixtetia_id, @NonNull String post_id, @NonNull String type) {
        Bundle b = new Bundle();
        b.putString("ixtetia_id", ixtetia_id);
        b.putString("post_id", post_id);
        b.putString("type", type);
        logEventWithParams(AnalyticsEvent.ViewPost, b);
    }

    /**
     * 0 for a null user or a role other than Ixtetia or Customer, 1 for Ixtetia, 2 for Customer.
     * It is sent as an integer role parameter.
     */
    public int getRoleCode(ParseUser user) {
        int roleCode = 0;
        if (user != null) {
            if (DesignRepository.getUserRole(user) == AccountType.Ixtetia) {
                roleCode = 1;
            } else if (DesignRepository.getUserRole(user) == AccountType.Customer) {
                roleCode = 2;
            }
        }
        return roleCode;
    }

    /**
     * Here the role is sent as an int (0, 1 or 2 from getRoleCode), not as the role strings used
     * by the sign-up events.
     */
    public void trackSearchIconTap(ParseUser user) {
        Bundle b = new Bundle();
        int roleCode = getRoleCode(user);
        b.putInt("role", roleCode);
        logEventWithParams(AnalyticsEvent.TappingSearchIconFromHomeScreen, b);
    }

    /**
     * Both page_id and input must be non-empty, or nothing is logged.
     */
    public void trackScreenTransitionWithInput(String page_id, String input) {
        if (!TextUtils.isEmpty(page_id)) {
            if (!TextUtils.isEmpty(input)) {
                Bundle b = new Bundle();
                b.putString("page_id", page_id);
                b.putString("input", input);
                logEventWithParams(AnalyticsEvent.ScreenTransition, b);
            }
        }
    }

    /**
     * Logs the same ScreenTransition event as trackScreenTransitionWithInput, with an ab_test
     * label in place of input and the same emptiness checks.
     */
    public void trackScreenTransitionWithTest(String page_id, String ab_test) {
        if (!TextUtils.isEmpty(page_id)) {
            if (!TextUtils.isEmpty(ab_test)) {
                Bundle b = new Bundle();
                b.putString("page_id", page_id);
                b.putString("ab_test", ab_test);
                logEventWithParams(AnalyticsEvent.ScreenTransition, b);
            }
        }
    }

    /**
     * Combines the integer role code with the tagged menu's ixtetia id, type and post id.
     */
    public void trackTaggedMenuTap(ParseUser user, @NonNull String ixtetia_id, @NonNull String type, @NonNull String post_id) {
        Bundle b = new Bundle();
        b.putInt("role", getRoleCode(user));
        b.putString("ixtetia_id", ixtetia_id);
        b.putString("type", type);
        b.putString("post_id", post_id);
        logEventWithParams(AnalyticsEvent.TappingTaggedMenu, b);
    }

    /**
     * A true autoComfirm gives the type "auto_confirmed" and false gives "standard"; page is put
     * as given, even when null.
     */
    public void trackStartRequest(String id, boolean autoComfirm, String ixtetiaId, @Nullable String page) {
        Bundle b = CommonUtils.createStringBundle("position", id);
        if (autoComfirm) {
            b.putString("type", "auto_confirmed");
        } else {
            b.putString("type", "standard");
        }
        b.putString("ixtetia_id", ixtetiaId);
        b.putString("reference_page", page);
        logEventWithParams(AnalyticsEvent.StartRequest, b);
    }

    /**
     * menuId is sent as ixtetia_id. Name and page are added only when non-null.
     */
    public void trackChoseMenuBooking(String menuId, @Nullable String menuName, boolean autoConfirm, @Nullable String page) {
        Bundle b = CommonUtils.createStringBundle("ixtetia_id", menuId);
        if (menuName != null) {
            b.putString("position", menuName);
        }
        b.putString("type", autoConfirm ? "standard" : "auto_confirmed");
        if (page != null) {
            b.putString("reference_page", page);
        }
        logEventWithParams(AnalyticsEvent.ChoseMenuBooking, b);
    }

    /**
     * Null or empty phone numbers are skipped.
     */
    public void trackVerifiedSms(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Bundle b = CommonUtils.createStringBundle("phone_number", phone);
            logEventWithParams(AnalyticsEvent.VerifiedSms, b);
        }
    }

    public void trackIxtetiaPostSelect() {
        logEvent(AnalyticsEvent.IxtetiaPostSelect);
    }

    public void trackIxtetiaPostDone() {
        logEvent(AnalyticsEvent.IxtetiaPostDone);
    }

    /**
     * totalPrice must be non-null and is cut to an int by intValue, so 1999.9 is sent as 1999; the
     * coupon's value and usable code are added only when a coupon is given.
     */
    public void trackRequest(String id, boolean autoComfirm, Number totalPrice, String currency, Coupon coupon, String username, String ixtetia, @Nullable String page) {
        Bundle b = CommonUtils.createStringBundle("position", id);
        if (autoComfirm) {
            b.putString("type", "auto_confirmed");
        } else {
            b.putString("type", "standard");
        }
        b.putInt("total_price", totalPrice.intValue());
        b.putString("currency", currency);
        if (coupon != null) {
            b.putLong("coupon_value", coupon.getValue());
            b.putString("coupon_code", coupon.getUsableCode());
        }
        b.putString("customer_username", username);
        b.putString("ixtetia_id", ixtetia);
        b.putString("reference_page", page);
        logEventWithParams(AnalyticsEvent.Request, b);
    }

    /**
     * Booking status and reference id are added only when non-empty, while page is always put,
     * even when null.
     */
    public void trackOpenActivity(@Nullable String bookingStatus, @Nullable String page, @Nullable String referenceId) {
        Bundle b = new Bundle();
        if (!TextUtils.isEmpty(bookingStatus)) {
            b.putString("booking_status", bookingStatus);
        }
        b.putString("reference_page", page);
        if (!TextUtils.isEmpty(referenceId)) {
            b.putString("reference_id", referenceId);
        }
        logEventWithParams(AnalyticsEvent.OpenActivity, b);
    }

    /**
     * The role is the lower-cased name of Ixtetia or Customer.
     */
    public void trackSignupDone(boolean hasIxtetia) {
        AccountType type = AccountType.Customer;
        if (hasIxtetia) {
            type = AccountType.Ixtetia;
        }
        Bundle b = new Bundle();
        b.putString("role", type.toString().toLowerCase(Locale.ENGLISH));
        logEventWithParams(AnalyticsEvent.SignupBasicAuthDone, b);
    }

    /**
     * The screen is always reported as post_details.
     */
    public void trackGuestCouponBannerTap() {
        Bundle b = CommonUtils.createStringBundle("screen", "post_details");
        logEventWithParams(AnalyticsEvent.GuestCouponBannerTap, b);
    }

    public void trackSendReservation(String ixtetiaId, String userId, String recommendType) {
        // The A/B label joins the prefix and the remote sort type: sort type 2 gives
        // "new_sort_ixtetia_type_2".
        String ab_test = String.format("%s_%s", "new_sort_ixtetia_type", RemoteConfigManager.getInstance().getSortIxtetiaType());
        Bundle b = new Bundle();
        b.putString("abTest", ab_test);
        b.putString("customerId", userId);
        b.putString("type", recommendType);
        b.putString("ixtetiaId", ixtetiaId);
        logEventWithParams(AnalyticsEvent.ABTestSendReservation, b);
    }

    /**
     * Uses the same A/B label as trackSendReservation; sortType must be non-null, as it is
     * lower-cased with Locale.ENGLISH.
     */
    public void trackViewIxtetia(String sortType, String ixtetiaId) {
        String ab_check = String.format("%s_%s", "new_sort_ixtetia_type", RemoteConfigManager.getInstance().getSortIxtetiaType());
        Bundle b = CommonUtils.createStringBundle("abTest", ab_check);
        b.putString("sort", sortType.toLowerCase(Locale.ENGLISH));
        b.putString("ixtetiaId", ixtetiaId);
        logEventWithParams(AnalyticsEvent.ABTestViewIxtetia, b);
    }

    /**
     * Post and schedule entry taps send the same reference_order and reference_page keys and
     * differ only in the event used.
     */
    public void trackSelectPostEntry(int order, @NonNull String page) {
        Bundle b = new Bundle();
        b.putInt("reference_order", order);
        b.putString("reference_page", page);
        logEventWithParams(AnalyticsEvent.SelectPostIxtetiaEntry, b);
    }

    public void trackSelectScheduleEntry(int order, @NonNull String page) {
        Bundle b = new Bundle();
        b.putInt("reference_order", order);
        b.putString("reference_page", page);
        logEventWithParams(AnalyticsEvent.SelectScheduleIxtetiaEntry, b);
    }

    /**
     * The caller's id is sent under the suggestion_type key.
     */
    public void trackSearchSuggestion(@NonNull String id, @NonNull String section) {
        Bundle b = new Bundle();

        b.putString("suggestion_type", id);
        b.putString("reference_section", section);
        logEventWithParams(AnalyticsEvent.SelectSearchingBarSection, b);
    }

    public void trackMessageIconTap(@NonNull String pageId) {
        Bundle b = CommonUtils.createStringBundle("reference_page", pageId);
        logEventWithParams(AnalyticsEvent.TapMessageIcon, b);
    }

    /**
     * The four filter events send only the counts and prices they take: all filters, area only,
     * area with menu, and area chosen by OK.
     */
    public void trackFilterApplyAll(int areaCount, int menuCount, int minPrice, int maxPrice) {
        Bundle b = new Bundle();
        b.putInt("areas", areaCount);
        b.putInt("menu_categories_number", menuCount);
        b.putInt("price_min", minPrice);
        b.putInt("price_max", maxPrice);
        logEventWithParams(AnalyticsEvent.DesignFilterApplyWithAll, b);
    }

    public void trackFilterApplyArea(int areaCount) {
        Bundle b = new Bundle();
        b.putInt("areas", areaCount);
        logEventWithParams(AnalyticsEvent.DesignFilterApplyWithArea, b);
    }

    public void trackFilterApplyMenu(int areaCount, int menuCount) {
        Bundle b = new Bundle();
        b.putInt("areas", areaCount);
        b.putInt("menu_categories_number", menuCount);
        logEventWithParams(AnalyticsEvent.DesignFilterApplyWithMenu, b);
    }

    public void trackFilterSelectArea(int areaCount) {
        Bundle b = new Bundle();
        b.putInt("areas", areaCount);
        logEventWithParams(AnalyticsEvent.DesignFilterSelectAreaByOK, b);
    }

    /**
     * Turns a map of mixed values into a Bundle: Integer arrays under af_price become price_N
     * ints, String arrays under af_content become menu_N strings, numbers are sent as strings and
     * strings as they are. Arrays under other keys and values of any other type are dropped. For
     * example {"af_price": [100, 200], "count": 3} gives price_1=100, price_2=200 and count="3".
     */
    public final Bundle buildParamsBundle(Map<String, Object> params) {
        Bundle b = new Bundle();
        Object value;

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            value = entry.getValue();
            if (value instanceof Integer[]) {
                int index = 1;
                // at most six prices, as price_1 .. price_6
                if (TextUtils.equals(entry.getKey(), "af_price")) {
                    for (Integer item : (Integer[]) value) {
                        // The index is checked before each put, so a seventh element ends the loop
                        // and is never written.
                        if (index > 6) {
                            break;
                        }
                        b.putInt(CommonUtils.concatWithInt("price_", index), item);
                        index++;
                    }
                }
            } else if (value instanceof String[]) {
                int index = 1;
                // at most six menus, as menu_1 .. menu_6
                if (TextUtils.equals(entry.getKey(), "af_content")) {
                    for (String item : (String[]) value) {
                        if (index > 6) {
                            break;
                        }
                        b.putString("menu_" + index, item);
                        index++;
                    }
                }
            } else if (value instanceof Number) {
                // Numbers are stored as strings, so Integer 3 and Long 3 both arrive as "3".
                b.putString(entry.getKey(), String.valueOf(value));
            } else if (value instanceof String) {
                b.putString(entry.getKey(), (String) value);
            }
        }
        return b;
    }

    /**
     * Logs the event with an empty parameter bundle.
     */
    public final void logEvent(AnalyticsEvent event) {
        Bundle b = new Bundle();
        logEventWithParams(event, b);
    }

    /**
     * Every event in this class ends here, logged under the event's string form as its Firebase
     * name.
     */
    public final void logEventWithParams(AnalyticsEvent event, Bundle b) {
        analytics.logEvent(event.toString(), b);
    }

    /**
     * "Book again" from the booking list; logged like BookAgainCoroutine.openBookAgain (booking_id, empty when unset).
     */
    public void trackBookingAgain(ParseUser user, jp.co.calralix.sybetix.model.gson.BookingModel booking) {
        Bundle b = new Bundle();
        b.putString("booking_id", booking.getObjectId() == null ? "" : booking.getObjectId());
        logEventWithParams(AnalyticsEvent.BookAgain, b);
    }

}
