/*
 * Static helpers that read and write app settings, search state and cached objects in
 * SharedPreferences under fixed string keys. Per-user flags prefix or suffix the key with the
 * current Parse user's objectId. List readers take one string, split it with TextUtils.split on a
 * fixed three-character separator, and parse each piece with Gson. Several writers, such as
 * saveFilterModel, saveCountryCode and saveCountryCodes, go through PrefsStore, and their readers
 * parse the same key from the default preferences. Most edits use apply, while removeKey uses
 * commit.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.parse.ParseUser;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.co.calralix.sybetix.model.gson.CreatedByWrapper;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.RankingModel;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.util.CommonUtils;

import app.booking.data.FloatRect;
import app.booking.data.NailSummary;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Two stores are used: the default shared preferences and the private file "sybetix" behind
 * getPreferences, getEditor and the *2 helpers. A key written to one store cannot be read from the
 * other.
 */
public class AppPreferences {
    /**
     * An unset key gives "", which TextUtils.split turns into an empty array rather than one empty
     * string, so the result is an empty list. Wrapping Arrays.asList in a new ArrayList gives
     * callers a list they can resize.
     */
    public static ArrayList<String> getSearchStations() {
        SharedPreferences storeMap = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String searchStations = storeMap.getString("search_stations", "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(searchStations, "\u201a\u2017\u201a")));
    }

    /**
     * Each nail becomes its own JSON string, in input order, and the list of strings goes to
     * PrefsStore.writeStringList under "search_nails" after requireKey is called on that key. A
     * null list throws NullPointerException in the loop before anything is written.
     */
    public static void saveSearchNails(ArrayList<TopIxtetia> nails) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String nailsPrefKey = "search_nails";
        store.requireKey(nailsPrefKey);
        Gson converter = new Gson();
        ArrayList<String> result = new ArrayList<>();
        for (TopIxtetia ixtetia : nails) {
            String nailsStr = converter.toJson(ixtetia);
            result.add(nailsStr);
        }
        store.writeStringList(nailsPrefKey, result);
    }

    /**
     * The whole model is stored as one JSON string, and getFilterModel parses the same key back
     * from the default preferences.
     */
    public static void saveFilterModel(FilterModel model) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String filterModelPrefKey = "FILTER_MODEL";
        store.requireKey(filterModelPrefKey);
        Gson converter = new Gson();
        store.saveString(filterModelPrefKey, converter.toJson(model));
    }

    public static FilterModel getFilterModel() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        // An unset key yields "", which Gson parses to null, so callers must handle a null model.
        String filterModelStr = sharedPreferences.getString("FILTER_MODEL", "");
        Gson converter = new Gson();
        return converter.fromJson(filterModelStr, FilterModel.class);
    }

    public static void setRegisterFromBooking(Boolean fromBooking) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        // Unboxing the Boolean throws NullPointerException for a null argument before anything is
        // written.
        boolean value = fromBooking;
        sharedPreferences.edit().putBoolean("is_register_from_booking", value).apply();
    }

    public static void setBookingAvailable(boolean availableBooking) {
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Per-user key built from the objectId, so a logged-in user is required. The flag is
        // written to the "sybetix" file.
        String bookingForIxtetia = currentUser.getObjectId() + "-is_available_booking";
        putBoolean2(bookingForIxtetia, availableBooking);
    }

    public static void setIxtetiaLockSchedule(@Nullable String objectId, boolean isLockSchedule) {
        // A null or empty objectId writes nothing. Otherwise the key looks like
        // "abc_ixtetia_lock_schedule".
        if (!TextUtils.isEmpty(objectId)) putBoolean2(String.format("%s_ixtetia_lock_schedule", objectId), isLockSchedule);
    }

    /**
     * Only the first selected region is read, and within it only the first selected prefecture. If
     * that region has no selected prefecture, the result is empty. Areas must be both checked and
     * have a ixtetia. Null or empty input gives an empty list.
     */
    public static ArrayList<Area> getSelectedAreas(ArrayList<Region> regions) {
        ArrayList<Area> areas = new ArrayList<>();
        if (regions == null || regions.isEmpty()) {
            return areas;
        }
        // Example: R1 unselected, R2 selected with P1 unselected and P2 selected holding area a
        // (checked, has ixtetia) and area b (checked, no ixtetia), then P3 selected and R3
        // selected. The result is [a], and P3 and R3 are never visited.
        for (Region region : regions) {
            if (region.isSelected()) {
                for (Prefecture prefecture : region.getPrefectures()) {
                    if (prefecture.isSelected()) {
                        for (Area area : prefecture.getAreas()) {
                            if (area.isCheck() && area.hasIxtetia()) {
                                areas.add(area);
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        return areas;
    }

    /**
     * Same walk as getSelectedAreas but without the ixtetia filter. Unlike that method, regions
     * must not be null.
     */
    public static ArrayList<Area> getCheckedAreas(ArrayList<Region> regions) {
        ArrayList<Area> areas = new ArrayList<>();
        if (regions.isEmpty()) {
            return areas;
        }
        for (Region region : regions) {
            if (region.isSelected()) {
                for (Prefecture prefecture : region.getPrefectures()) {
                    if (prefecture.isSelected()) {
                        for (Area area : prefecture.getAreas()) {
                            if (area.isCheck()) {
                                areas.add(area);
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        return areas;
    }

    /**
     * Reads from the "sybetix" file. An unset or empty value returns null.
     */
    public static FloatRect getStoredModel(String prefKey) {
        String frStr = getString2(prefKey, "");
        if (!frStr.isEmpty()) {
            Gson converter = new Gson();
            // Malformed JSON makes Gson throw instead of returning null.
            Object fr = converter.fromJson(frStr, (Type) FloatRect.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast
            // to FloatRect.
            return (FloatRect) Primitives.wrap(FloatRect.class).cast(fr);
        }

        return null;
    }

    /**
     * Writes to the "sybetix" file with apply, which updates the in-memory value at once, so
     * getLong2 sees it right away while the disk write happens later.
     */
    public static void putLong2(String prefKey, long time) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putLong(prefKey, time).apply();
    }

    /**
     * Returns "" when unset. saveSearchRegions stores the label under this key, and
     * clearSearchSettings removes it.
     */
    public static String getSearchAreaLabel() {
        SharedPreferences storeMap = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String areas = storeMap.getString("search_area_label", "");
        return areas;
    }

    /**
     * Each separated piece is parsed as a StationModel. An unset key gives an empty list, and one
     * malformed piece makes Gson throw, which aborts the whole read.
     */
    public static ArrayList<StationModel> getSearchLines() {
        SharedPreferences storeMap = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String searchLines = storeMap.getString("search_line_list", "");
        Gson converter = new Gson();
        ArrayList<String> resultStr =new ArrayList<>(Arrays.asList(TextUtils.split(searchLines, "\u201a\u2017\u201a")));
        ArrayList<StationModel> result = new ArrayList<>();
        for (String json : resultStr) {
            result.add(converter.fromJson(json, StationModel.class));
        }
        return result;
    }

    /**
     * Uses the same split as getSearchStations. The context comes from
     * SybetixApplication.instance, so that field must be set before this runs.
     */
    public static ArrayList<String> getTopSelectedStationsAreas() {
        SharedPreferences storeMap = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.instance);
        String searchStations = storeMap.getString("top_selected_stations_areas", "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(searchStations, "\u201a\u2017\u201a")));
    }

    /**
     * The TypeToken keeps the generic types, so Gson builds a LinkedHashMap of ArrayLists and
     * keeps the key order of the JSON. An unset key returns null, not an empty map.
     */
    public static LinkedHashMap<String, ArrayList<String>> getSearchStationsName() {
        SharedPreferences storeMap = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String searchStations = storeMap.getString("search_stations_name", "");
        Type typeToken = new TypeToken<LinkedHashMap<String, ArrayList<String>>>(){}.getType();
        Gson converter = new Gson();
        return converter.fromJson(searchStations, typeToken);
    }

    /**
     * Returns fallbackValue when the key is absent from the "sybetix" file. A key stored there
     * with another type makes getLong throw ClassCastException.
     */
    public static long getLong2(String prefKey, long fallbackValue) {
        final SharedPreferences preferences = AppPreferences.getPreferences();
        return preferences.getLong(prefKey, fallbackValue);
    }

    /**
     * Callers may pass null as fallbackValue, as getAtoneToken does, and then get null for a
     * missing key.
     */
    public static String getString2(String prefKey, String fallbackValue) {
        final SharedPreferences preferences = AppPreferences.getPreferences();
        return preferences.getString(prefKey, fallbackValue);
    }

    public static boolean getBooleanOrDefault(String prefX, boolean fallbackValue) {
        final SharedPreferences preferences = AppPreferences.getPreferences();
        return preferences.getBoolean(prefX, fallbackValue);
    }

    public static boolean getBooleanOrFalse(String prefX) {
        final SharedPreferences preferences = AppPreferences.getPreferences();
        return preferences.getBoolean(prefX, false /* defaultValue */);
    }

    public static boolean hasDismissedBalloonPaymentFlow() {
        // The key is the objectId followed directly by the suffix with no separator, for example
        // "abcdismissed_balloon_payment_flow". It needs a logged-in user.
        return getBooleanOrDefault(ParseUser.getCurrentUser().getObjectId() + "dismissed_balloon_payment_flow", false);
    }


    /**
     * Checks only the "sybetix" file, so a key held only in the default preferences reports false.
     */
    public static boolean containsKey(String prefKey) {
        final SharedPreferences preferences = AppPreferences.getPreferences();
        return preferences.contains(prefKey);
    }

    /**
     * Private file "sybetix", which is separate from the default preferences.
     */
    public static SharedPreferences getPreferences() {
        return SybetixApplication.instance.getSharedPreferences("sybetix", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        // Each call returns a new editor, and a change takes effect only once apply or commit is
        // called on that same editor.
        return SybetixApplication.instance.getSharedPreferences("sybetix", Context.MODE_PRIVATE).edit();
    }

    public static void markChangeDateTutorialShown() {
        putBoolean2("setting_show_tutorial_change_date", true);
    }

    public static void putBoolean2(String prefX, boolean value) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putBoolean(prefX, value).apply();
    }

    public static void putString2(String prefKey, String value) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putString(prefKey, value).apply();
    }

    /**
     * Stores only the day, abbreviated month name and four-digit year in the default locale, so
     * the time of day is lost. A reader must parse with the same pattern and locale. A null date
     * throws before anything is written.
     */
    public static void putDate(String prefX, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        String formattedDate = sdf.format(date);
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.putString(prefX, formattedDate).apply();
    }

    /**
     * commit writes synchronously on the calling thread and returns only after the write, unlike
     * the apply-based writers here.
     */
    public static void removeKey(String prefKey) {
        SharedPreferences.Editor editor = AppPreferences.getEditor();
        editor.remove(prefKey).commit();
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public static long getRemindDeclineBookingTime() {
        return getLong2("remind_decline_booking", 0);
    }

    public static boolean isRemindDeclineBookingDue() {
        long nDeclineBooking = getRemindDeclineBookingTime();
        String log = String.valueOf(nDeclineBooking);
        // Due when the stored count leaves remainder 1 after division by 3: 1, 4 and 7 give true,
        // and the unset default 0 gives false. A negative count never matches, because Java's %
        // keeps the sign (-2 % 3 is -2).
        return nDeclineBooking % 3 == 1;
    }

    /**
     * Uses the same per-item JSON layout as saveSearchNails. clearSearchHashtagHistory removes
     * this key from the default preferences.
     */
    public static void saveSearchHashtagHistory(ArrayList<NailSummary> hashtags) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String prefKey  = "search_hashtag_history";
        store.requireKey(prefKey);
        Gson converter = new Gson();
        ArrayList<String> result = new ArrayList<>();
        for (NailSummary hashtag : hashtags) {
            String hashtagStr = converter.toJson(hashtag);
            result.add(hashtagStr);
        }
        store.writeStringList(prefKey, result);
    }

    public static void clearSearchHashtagHistory() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        sharedPreferences.edit().remove("search_hashtag_history").apply();
    }

    public static void clearSelectedDates() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        sharedPreferences.edit().remove("selected_dates").apply();
    }

    public static void clearSavedInputText() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        sharedPreferences.edit().remove("saved_input_text_message").apply();
    }

    /**
     * Removes every default-preferences key that contains either prefix anywhere. These are the
     * prefixes saveUserAndPostDetail builds. Each matching key gets its own edit and apply.
     */
    public static void clearCachedObjects() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        Set<? extends Map.Entry<String, ?>> entries = sharedPreferences.getAll().entrySet();
        for (Map.Entry<String, ?> entry : entries) {
            if (entry.getKey().contains("POST_DETAIL_OBJECT_")) {
                sharedPreferences.edit().remove(entry.getKey()).apply();
            }
            if (entry.getKey().contains("USER_OBJECT_")) {
                sharedPreferences.edit().remove(entry.getKey()).apply();
            }
        }
    }

    /**
     * Stored as an int in the default preferences, under a key that is separate from the "sybetix"
     * file.
     */
    public static void setNotificationRequestFlow(int flow) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        sharedPreferences.edit().putInt("show_request_enable_notification_by_click_flow", flow).apply();
    }

    /**
     * True until markChangeDateTutorialShown sets the flag in the "sybetix" file.
     */
    public static boolean shouldShowChangeDateTutorial() {
        return !getBooleanOrDefault("setting_show_tutorial_change_date", false);
    }

    /**
     * Whether a design post is known on this device; the my-page post hint stays hidden while
     * true. Cleared when the notification count reports no posts.
     */
    public static boolean hasPostedDesign() {
        return getBooleanOrDefault("has_posted_design", false);
    }

    public static void setHasPostedDesign(boolean posted) {
        putBoolean2("has_posted_design", posted);
    }

    public static boolean hasShowedPostTutorialForIxtetia() {
        // The per-user key joins the objectId and suffix with "-", for example
        // "abc-showed_post_tutorial_for_ixtetia", and is read from the "sybetix" file. It needs a
        // logged-in user.
        return getBooleanOrDefault(ParseUser.getCurrentUser().getObjectId() + "-showed_post_tutorial_for_ixtetia", false);
    }

    public static boolean isNotificationPermissionDenied() {
        return AppPreferences.getBooleanOrDefault("is_denied_notification_permission", false);
    }

    /**
     * Caches the creator under "USER_OBJECT_" plus the user objectId and the post under
     * "POST_DETAIL_OBJECT_" plus the post objectId, each through its own PrefsStore. A post whose
     * getCreatedBy returns null throws at getObjectId before either object is saved.
     */
    public static void saveUserAndPostDetail(PostDetail postDetail) {
        CreatedByWrapper user = postDetail.getCreatedBy();
        PrefsStore userStore = new PrefsStore(SybetixApplication.getAppContext());
        final String userPrefKey = CommonUtils.newBuilderWithString("USER_OBJECT_").append(user.getObjectId()).toString();
        userStore.saveObject(userPrefKey, user);
        PrefsStore postDetailStore = new PrefsStore(SybetixApplication.getAppContext());
        final String postDetailPrefKey = CommonUtils.newBuilderWithString("POST_DETAIL_OBJECT_").append(postDetail.getObjectId()).toString();
        postDetailStore.saveObject(postDetailPrefKey, postDetail);
    }

    public static String getAtoneToken() {
        // Returns null, not "", when no token is stored in the "sybetix" file.
        return AppPreferences.getString2("atone_token", null);
    }

    public static void saveTrackingPhoneNumber(String phoneNumber) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        store.saveString("tracking_phone_number", phoneNumber);
    }

    /**
     * Defaults to false when the flag was never set.
     */
    public static boolean isSmsExpired() {
        return PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
                .getBoolean("sms_expired", false);
    }

    public static void setSmsExpired(boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        sharedPreferences.edit().putBoolean("sms_expired", value).apply();
    }

    /**
     * For guests, a set "ignore_delete_area" flag skips exactly one clearing and is then reset.
     * Signed-in users are always cleared. The flag is kept in the "sybetix" file, while the search
     * keys are in the default preferences.
     */
    public static void clearSearchSettings(boolean isGuestMode) {
        if (isGuestMode) {
            if (!AppPreferences.getBooleanOrDefault("ignore_delete_area", false)) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
                // Removes six keys, each with its own edit and apply. "search_default_region" and
                // "search_default_area_label" are kept, so the default search survives a clear.
                sharedPreferences.edit().remove("search_regions").apply();
                sharedPreferences.edit().remove("search_area_label").apply();
                sharedPreferences.edit().remove("search_stations").apply();
                sharedPreferences.edit().remove("search_stations_name").apply();
                sharedPreferences.edit().remove("search_line").apply();
                sharedPreferences.edit().remove("search_line_list").apply();
            } else {
                putBoolean2("ignore_delete_area", false);
            }
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
            sharedPreferences.edit().remove("search_regions").apply();
            sharedPreferences.edit().remove("search_area_label").apply();
            sharedPreferences.edit().remove("search_stations").apply();
            sharedPreferences.edit().remove("search_stations_name").apply();
            sharedPreferences.edit().remove("search_line").apply();
            sharedPreferences.edit().remove("search_line_list").apply();
        }
    }

    /**
     * Regions go through PrefsStore.saveRegions, and the label goes under "search_area_label", the
     * key that getSearchAreaLabel reads and clearSearchSettings removes.
     */
    public static void saveSearchRegions(ArrayList<Region> regions, String label) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String regionPrefKey = "search_regions";
        store.saveRegions(regionPrefKey, regions);

        final String areaPrefKey = "search_area_label";
        store.saveString(areaPrefKey, label);
    }

    public static ArrayList<Region> getSearchRegions() {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String regionPrefKey = "search_regions";
        ArrayList<Region> regions = store.loadRegions(regionPrefKey);
        return regions;
    }

    public static ArrayList<Region> getSearchDefaultRegions() {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String regionPrefKey = "search_default_region";
        ArrayList<Region> regions = store.loadRegions(regionPrefKey);
        return regions;
    }

    /**
     * Returns "" when unset.
     */
    public static String getSearchDefaultAreaLabel() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String areaLabel = sharedPreferences.getString("search_default_area_label", "");
        return areaLabel;
    }

    public static ArrayList<Area> getSearchDefaultAreas() {
        // Default areas skip the ixtetia filter, and the loaded regions must not be null.
        ArrayList<Area> areas = getCheckedAreas(getSearchDefaultRegions());
        return areas;
    }

    public static void saveCountryCode(CountryCode country) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String countryPrefKey = "country_code";
        store.requireKey(countryPrefKey);
        Gson converter = new Gson();
        final String countryStr = converter.toJson(country);
        store.saveString(countryPrefKey, countryStr);
    }

    /**
     * An unset key yields "", which Gson turns into null.
     */
    public static CountryCode getCountryCode() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String countryCodeStr = sharedPreferences.getString("country_code","");
        Gson converter = new Gson();
        return converter.fromJson(countryCodeStr, CountryCode.class);
    }

    public static void saveCountryCodes(ArrayList<CountryCode> countries) {
        PrefsStore store = new PrefsStore(SybetixApplication.getAppContext());
        final String countryPrefKey = "list_country_code";
        store.requireKey(countryPrefKey);
        Gson converter = new Gson();
        ArrayList<String> result = new ArrayList<>();
        for (CountryCode country : countries) {
            final String countryStr = converter.toJson(country);
            result.add(countryStr);
        }
        store.writeStringList(countryPrefKey, result);
    }

    /**
     * An unset key gives an empty list. Otherwise each separated piece is parsed as a CountryCode
     * in stored order, and a malformed piece makes Gson throw.
     */
    public static ArrayList<CountryCode> getCountryCodes() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String countryCodesStr = sharedPreferences.getString("list_country_code","");
        Gson converter = new Gson();
        ArrayList<String> countryCodesStrArr = new ArrayList<>(Arrays.asList(TextUtils.split(countryCodesStr, "\u201a\u2017\u201a")));
        ArrayList<CountryCode> result = new ArrayList<>();
        for (String countryStr : countryCodesStrArr) {
            result.add(converter.fromJson(countryStr, CountryCode.class));
        }
        return result;
    }

    /**
     * Read from "list_customer_ranks" with the same split-and-parse steps as getCountryCodes, and
     * an unset key gives an empty list.
     */
    public static ArrayList<RankingModel> getCustomerRanks() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String customerRankStr = sharedPreferences.getString("list_customer_ranks","");
        Gson converter = new Gson();
        ArrayList<String> customerRankStrArr = new ArrayList<>(Arrays.asList(TextUtils.split(customerRankStr, "\u201a\u2017\u201a")));
        ArrayList<RankingModel> result = new ArrayList<>();
        for (String rankStr : customerRankStrArr) {
            result.add(converter.fromJson(rankStr, RankingModel.class));
        }
        return result;
    }

    public static ArrayList<String> getRankNameShowedIds() {
        // With no signed-in user the id part is "", so every guest shares one key and one list.
        String userId = (ParseUser.getCurrentUser() != null)? ParseUser.getCurrentUser().getObjectId() : "";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext());
        String rankNameIdsStr = sharedPreferences.getString(CommonUtils.concatStrings("RANK_NAME_IS_SHOWED", userId),"");
        ArrayList<String> rankNameIds =new ArrayList<>(Arrays.asList(TextUtils.split(rankNameIdsStr, "\u201a\u2017\u201a")));
        return rankNameIds;
    }
}
