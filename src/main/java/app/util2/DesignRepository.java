/*
 * Static helpers shared across the app's screens. They format numbers, prices, percents and clock
 * times with Japanese conventions, and map booking status strings and the signed-in Parse user's
 * role to labels, colors and backgrounds. They load images with Glide, often shaped as Parse fetch
 * callbacks that refetch a user when the server reports the object missing. They also turn menu
 * selections into TempMenu objects and copy Parse remote config into local preferences. Most image
 * loaders call isActivityDestroyed first and return early, and role-dependent methods go through
 * getUserRole on ParseUser.getCurrentUser(); the only mutable state is lastClickTime, used by
 * isRapidClick.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.stripe.android.model.CardBrand;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.booking.data.AccountType;
import app.booking.data.BookingStatus;
import app.booking.data.MenuHistoryEntry;
import app.booking.data.SalonSetupStep;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideDialog;
import app.dialog.LocationGuideListener;
import app.parse.model.AppUser;
import app.parse.model.Image;
import app.parse.model.Menu2;
import app.type.CustomerKind;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.MenuCategory;
import jp.co.calralix.sybetix.model.gson.RankingModel;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class carries no per-instance state and is used purely as a
 * function library.
 */
public class DesignRepository {

    /**
     * Epoch milliseconds of the last click accepted by isRapidClick. It starts at 0, so the first
     * check always passes. It is shared by every caller in the process, so a tap on one screen
     * also blocks a tap on another inside the same window.
     */
    public static long lastClickTime;

    @SuppressLint("PrivateResource")
    public static int getCardBrandIcon(String cardBrand) {
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.Visa.getDisplayName().toLowerCase())) {
            return com.stripe.android.R.drawable.stripe_ic_visa;
        }
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.MasterCard.getDisplayName().toLowerCase())) {
            return com.stripe.android.R.drawable.stripe_ic_mastercard;
        }
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.AmericanExpress.getDisplayName().toLowerCase())) {
            return com.stripe.android.R.drawable.stripe_ic_amex;
        }
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.Discover.getDisplayName().toLowerCase())) {
            return com.stripe.android.R.drawable.stripe_ic_discover;
        }
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.DinersClub.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_diners;
        }
        if (TextUtils.equals(cardBrand.toLowerCase(), CardBrand.JCB.getDisplayName().toLowerCase())) {
            return R.drawable.stripe_ic_jcb;
        }
        return R.drawable.stripe_ic_unknown;
    }

    /**
     * Null views are ignored. With an English locale the Poppins Medium font is loaded from the
     * application's assets; otherwise passing a null typeface with Typeface.BOLD selects the
     * platform default family in bold.
     */
    public static void applyAppTypeface(TextView textView) {
        if (textView == null) return;
        if (isEnglishLocale()) {
            textView.setTypeface(TypefaceUtils.load(SybetixApplication.instance.getAssets(), "fonts/Poppins-Medium.ttf"));
        } else {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Linear scan of the country list held by AppPreferences, which applyRemoteConfig fills from
     * the COUNTRY_CODES config entry. Returns the first entry whose phone code equals the argument
     * exactly, or null when nothing matches.
     */
    public static CountryCode findCountryByPhoneCode(String phoneCode) {
        for (CountryCode item : AppPreferences.getCountryCodes()) {
            if (TextUtils.equals(item.getPhoneCode(), phoneCode)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sets the flag on the view and then, depth first, on every descendant, because setEnabled on
     * a ViewGroup does not reach its children by itself.
     */
    public static void setEnabledRecursive(View rootView, boolean isEnabled) {
        rootView.setEnabled(isEnabled);
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setEnabledRecursive(viewGroup.getChildAt(i), isEnabled);
            }
        }
    }

    public static Drawable getDrawableFromRes(Context context, @DrawableRes int resId) {
        // Resolves the drawable against the context's theme, so theme attributes referenced inside
        // the drawable are applied.
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    /**
     * Wraps an ACTION_SEND text/plain intent in a chooser, so the user always picks the target
     * app, with title shown as the chooser heading.
     */
    public static void shareText(Context context, String text, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        Intent shareIntent = Intent.createChooser(sendIntent, title);
        context.startActivity(shareIntent);
    }

    public static void loadRemoteConfig() {
        // Starts an asynchronous Parse config fetch; applyRemoteConfig receives either the config
        // or the error when it completes.
        ParseConfig.getInBackground(DesignRepository::applyRemoteConfig);
    }

    /**
     * Values below 10000 are printed with grouping digits. Larger values are expressed in units of
     * ten thousand with at most one decimal place, using either an integer or a decimal string
     * resource.
     */
    public static String formatYenCompact(Number value) {
        double result = value.doubleValue();
        // Example: 9999 gives "9,999" through formatNumberSafe with Japanese grouping.
        if (result < 10000) {
            return formatNumberSafe(result);
        } else {
            // Rounds to tenths of ten thousand. 12345 becomes 1.2345; times 10 that is 12.345,
            // which rounds to 12, and dividing by 10 gives 1.2. Likewise 99999 becomes 100 and
            // then 10.0.
            result = (int) Math.round(10 * (result / 10000));
            result = result / 10;
            // A whole result, such as 2.0 from 20000 or 10.0 from 99999, goes to the integer
            // format so no ".0" is shown. A result like 1.2 uses the decimal format.
            if (result % 1 == 0) {
                return SybetixApplication.getAppContext().getString(R.string.text_format_ten_thousand_with_integer, (int) result);
            } else {
                return SybetixApplication.getAppContext().getString(R.string.text_format_ten_thousand, result);
            }
        }
    }

    /**
     * Maps the stored setup step name to its position: 0 for INITIAL through 5 for
     * UPDATED_SCHEDULE. Null or any unlisted value gives 6.
     */
    public static int getProfileStepIndex(String value) {
        if (TextUtils.equals(value, SalonSetupStep.INITIAL.toString())) {
            return 0;
        } else if (TextUtils.equals(value, SalonSetupStep.UPDATED_AVATAR.toString())) {
            return 1;
        } else if (TextUtils.equals(value, SalonSetupStep.BASIC_PROFILE.toString())) {
            return 2;
        } else if (TextUtils.equals(value, SalonSetupStep.SALON_PROFILE.toString())) {
            return 3;
        } else if (TextUtils.equals(value, SalonSetupStep.HAD_MENU.toString())) {
            return 4;
        } else if (TextUtils.equals(value, SalonSetupStep.UPDATED_SCHEDULE.toString())) {
            return 5;
        } else {
            return 6;
        }
    }

    /**
     * Shows a confirmation dialog with an empty title. The salon's coordinates are opened only if
     * the user confirms with openGoogleMaps set; onSkip does nothing. The dialog is added with
     * commitAllowingStateLoss, so it can be shown even after the activity has saved its state, but
     * it is then not restored if the activity is recreated.
     */
    public static void openSalonMap(final AppCompatActivity activity, final SalonModel salon) {
        ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance("", activity.getString(R.string.msg_confirm_open_map));
        confirmDialog.listener = new LocationGuideListener() {
            @Override
            public void onSkip(String tag) {
            }

            @Override
            public void onConfirm(String tag, boolean openGoogleMaps, Bundle data) {
                if (openGoogleMaps) {
                    try {
                        // First targets the Google Maps app directly with a geo URI whose q part
                        // carries "latitude,longitude"; the 0,0 before it is only the map centre
                        // field of the URI.
                        Intent gmmIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:0,0?q=%s,%s", salon.getLatitude(), salon.getLongitude())));
                        gmmIntent.setPackage("com.google.android.apps.maps");
                        activity.startActivity(gmmIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Intent gmmIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://www.google.com/maps/search/?api=1&query=%s,%s", salon.getLatitude(), salon.getLongitude())));
                        activity.startActivity(gmmIntent);
                    }
                }
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(confirmDialog, ConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    public static AccountType getUserRole(ParseUser user) {
        // A null user yields null without reading any field.
        if (user == null)
            return null;
        // Only the exact Ixtetia or Customer role strings are recognised; anything else, including
        // a missing role, gives null.
        if (TextUtils.equals(user.getString("role"), AccountType.Ixtetia.toString())) {
            return AccountType.Ixtetia;
        } else if (TextUtils.equals(user.getString("role"), AccountType.Customer.toString())) {
            return AccountType.Customer;
        } else {
            return null;
        }
    }

    /**
     * Shows the location guide dialog for salons whose location is private. The dialog is given an
     * empty Bundle so getArguments() is non-null inside it.
     */
    public static void showPrivateSalonDialog(AppCompatActivity activity) {
        LocationGuideDialog locationMapDialog = new LocationGuideDialog();
        locationMapDialog.setArguments(new Bundle());
        locationMapDialog.show(activity.getSupportFragmentManager(), LocationGuideDialog.class.getName());
    }

    public static AccountType getIxtetiaRole(TopIxtetia ixtetia) {
        // ixtetia must not be null; an unknown role gives null.
        if (TextUtils.equals(ixtetia.getRole(), AccountType.Ixtetia.toString())) {
            return AccountType.Ixtetia;
        } else if (TextUtils.equals(ixtetia.getRole(), AccountType.Customer.toString())) {
            return AccountType.Customer;
        } else {
            return null;
        }
    }

    /**
     * Requests the soft keyboard through the view's window insets controller. When no controller
     * is available for the view, the call does nothing.
     */
    public static void showKeyboard(@NonNull EditText view) {
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(view);
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.show(WindowInsetsCompat.Type.ime());
        }
    }

    /**
     * Input is an HHMM number written as a string. Division by 100 splits hours from minutes:
     * "930" gives 9 and 30, and "1405" gives 14 and 5. Hours are not padded but minutes are, so
     * the results are "9:30" and "14:05", and "0" gives "0:00". A non-numeric string throws
     * NumberFormatException.
     */
    public static String formatTime(String time) {
        int time24hInt = Integer.parseInt(time);
        int hour = time24hInt / 100;
        int minutes = time24hInt % 100;

        StringBuilder result = new StringBuilder();
        result.append(hour == 0 ? "0" : hour).append(":").append(minutes < 10 ? "0" + minutes : minutes);
        return result.toString();
    }

    /**
     * True unless the status is DECLINED_REQUEST, REQUESTED, CANCELED_REQUEST or EXPIRED. Any
     * other value counts as in progress, including null or an unknown string; CONFIRMED and DONE
     * both return true.
     */
    public static boolean isInProgressStatus(String status) {
        return !(TextUtils.equals(status, BookingStatus.DECLINED_REQUEST.toString()) ||
                TextUtils.equals(status, BookingStatus.REQUESTED.toString()) ||
                TextUtils.equals(status, BookingStatus.CANCELED_REQUEST.toString()) ||
                TextUtils.equals(status, BookingStatus.EXPIRED.toString()));
    }

    @SuppressLint("DefaultLocale")
    public static String formatTimeWithPadding(String time) {
        int time24hInt = Integer.parseInt(time);
        int hour = time24hInt / 100;
        int minutes = time24hInt % 100;

        StringBuilder result = new StringBuilder();
        result.append(String.format("%02d", hour)).append(":").append(String.format("%02d", minutes));
        return result.toString();
    }

    public static String[] toStringArray(List<String> items) {
        // Copies the list into a new array of exactly its size, keeping list order.
        return items.toArray(new String[items.size()]);
    }

    /**
     * True from API 28 upward, because the comparison is strictly greater than O_MR1, which is API
     * 27.
     */
    public static boolean isPostOreoMr1() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1;
    }

    /**
     * True when every character left after cleanup lies in the Unicode KATAKANA block. Spaces,
     * ASCII and full-width parentheses, dots and hyphens are removed first, so text containing
     * these separators can still pass. An empty or all-separator string returns true because the
     * loop never runs, and null throws.
     */
    public static boolean isKatakanaText(String text) {
        text = text.replace(" ", "");
        text = text.replace("(", "");
        text = text.replace(")", "");
        text = text.replace(".", "");
        text = text.replace("-", "");
        text = text.replace("（", "");
        text = text.replace("）", "");
        Set<Character.UnicodeBlock> katakana = new HashSet<Character.UnicodeBlock>() {{
            add(Character.UnicodeBlock.KATAKANA);
        }};
        // NFC normalization first merges a base character and a separate combining mark into one
        // code point, so they are checked together as one character. Characters in the listed
        // range are then deleted, so they never cause a false.
        char[] input = Normalizer.normalize(text, Normalizer.Form.NFC)
                .replaceAll("[\\uFF67-\\uFF9D\\uFF9E\\uFF9F]", "").toCharArray();
        for (char c : input) {
            if (!katakana.contains(Character.UnicodeBlock.of(c))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the user is non-null, has an avatar key, and that key holds a non-null value.
     * The value is cast to Image, so a field of another type throws ClassCastException.
     */
    public static boolean hasAvatar(ParseUser user) {
        if (user == null) {
            return false;
        }
        if (!user.containsKey("avatar")) {
            return false;
        }
        Image avatar = (Image) user.get("avatar");
        if (avatar != null) {
            return true;
        }
        return false;
    }

    /**
     * A null context gives false. The active network must report both available and connected; a
     * network that is still connecting counts as unavailable here, unlike in isNetworkConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo != null
                && activeNetworkInfo.isAvailable()
                && activeNetworkInfo.isConnected()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the soft keyboard through the window insets controller. As with showKeyboard, nothing
     * happens when no controller is available for the view.
     */
    public static void hideKeyboard(@NonNull View view) {
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(view);
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.ime());
        }
    }

    /**
     * True when every character left after removing ASCII spaces, full-width spaces and the long
     * vowel mark "ー" is in the Unicode HIRAGANA block; the mark is stripped because it sits
     * outside that block. Unlike isKatakanaText there is no normalization and no punctuation
     * removal, so "あい(う)" fails. An empty string returns true.
     */
    public static boolean isHiraganaText(String text) {
        text = text.replace(" ", "");
        text = text.replace("ー", "");
        text = text.replace("　", "");
        Set<Character.UnicodeBlock> hiragana = new HashSet<Character.UnicodeBlock>() {{
            add(Character.UnicodeBlock.HIRAGANA);
        }};
        char[] input = text.toCharArray();
        for (char c : input) {
            if (!hiragana.contains(Character.UnicodeBlock.of(c))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null counts as destroyed, so callers stop. Only FragmentActivity contexts are inspected, and
     * a finishing or destroyed one reports true. Any other context, such as an application context
     * or a plain Activity, returns false and the caller goes on.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context == null) return true;
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing()) return true;
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * Reads the appAllowSearchPeople list from the given config, and a missing list denies search.
     * Access is granted when the list holds the current user's objectId or the wildcard "*". A
     * signed-in user is expected, since getCurrentUser() is dereferenced directly.
     */
    public static boolean canSearchPeople(ParseConfig config) {
        List<String> appAllowSearchPeople = config.getList("appAllowSearchPeople");
        if (appAllowSearchPeople == null) {
            return false;
        }
        if (appAllowSearchPeople.contains(ParseUser.getCurrentUser().getObjectId()) ||
                appAllowSearchPeople.contains("*")) return true;
        else return false;
    }

    /**
     * Compares the language's display name, rendered in the default display locale, with
     * "English". An English device locale such as en_US or en_GB gives true. Under a Japanese
     * locale the name itself comes back in Japanese, so the result is false.
     */
    public static boolean isEnglishLocale() {
        Locale current = Locale.getDefault();
        return TextUtils.equals(current.getDisplayLanguage(), "English");
    }

    /**
     * Unlike isNetworkAvailable, a network that is still connecting counts as connected. The
     * activity must be non-null because getSystemService is called on it directly.
     */
    public static boolean isNetworkConnected(final Activity context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        return connectivityManager != null && activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * True only for a TopIxtetia whose role string is exactly the Ixtetia role and whose mark flag
     * is set. item must be non-null.
     */
    public static boolean isMarkedIxtetia(TopIxtetia item) {
        return getIxtetiaRole(item) == AccountType.Ixtetia && item.isMark();
    }

    /**
     * A null object gives false instead of throwing.
     */
    public static boolean isDataAvailable(ParseObject object) {
        return object != null && object.isDataAvailable();
    }

    /**
     * Both tests are needed because a HashMap can map a key to null. For "id", {"id": null} gives
     * false while {"id": "x"} gives true. pushData must be non-null.
     */
    public static boolean hasNonNullKey(HashMap<String, Object> pushData, String key) {
        return pushData.containsKey(key) && pushData.get(key) != null;
    }

    /**
     * Null gives false; otherwise the whole string must match the platform email pattern, so
     * surrounding spaces make it fail.
     */
    public static boolean isEmailValid(CharSequence email) {
        if (email == null) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Same shape as isEmailValid but with the platform phone pattern, which accepts digits mixed
     * with common separators.
     */
    public static boolean isPhoneValid(CharSequence phone) {
        if (phone == null) return false;
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Completion callback for loadRemoteConfig. On a fetch error nothing is written, including the
     * flag at the end. On success each recognized key is handled in its own block, and a
     * JSONException inside one block skips only that block's write.
     */
    public static void applyRemoteConfig(ParseConfig config, ParseException e) {
        if (e == null) {
            JSONObject jsonObject = config.getJSONObject("BANNER_PROMOTION_GUEST");
            if (jsonObject != null) {
                try {
                    // getString throws JSONException when ONBOARDING is absent, and in that case
                    // onboarding_image is not written.
                    final String onboardingImage = jsonObject.getString("ONBOARDING");
                    PrefsStore prefsRepository = new PrefsStore(SybetixApplication.getAppContext());
                    prefsRepository.saveString("onboarding_image", onboardingImage);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            if (config.getList("COUNTRY_CODES") != null) {
                List<HashMap<String, String>> listHashMap = config.getList("COUNTRY_CODES");
                ArrayList<CountryCode> resultList = new ArrayList<>();
                for (HashMap<String, String> item : listHashMap) {
                    // Each config map becomes a CountryCode built from its phoneCode, countryCode,
                    // countryName and flagIcon keys. A missing key gives a null field rather than
                    // an error.
                    resultList.add(new CountryCode(
                            item.get("phoneCode"),
                            item.get("countryCode"),
                            item.get("countryName"),
                            item.get("flagIcon")
                    ));
                }
                AppPreferences.saveCountryCodes(resultList);
            }
            if (config.get("customerRanks") != null) {
                com.google.gson.Gson converter = new com.google.gson.Gson();
                // The raw config value is converted into typed RankingModel objects by serializing
                // it to JSON and parsing it back with Gson.
                RankingModel[] rankingModel = converter.fromJson(converter.toJson(config.get("customerRanks")), RankingModel[].class);
                ArrayList<RankingModel> rankingModels = new ArrayList<>(
                        Arrays.asList(rankingModel)
                );
                PrefsStore prefsStore = new PrefsStore(SybetixApplication.getAppContext());
                prefsStore.requireKey("list_customer_ranks");
                com.google.gson.Gson converter2 = new com.google.gson.Gson();
                ArrayList<String> rankingString = new ArrayList<>();
                // Each rank is stored as its own JSON string under list_customer_ranks, in the
                // config's order.
                for (RankingModel item : rankingModels) {
                    rankingString.add(converter2.toJson(item));
                }
                prefsStore.writeStringList("list_customer_ranks", rankingString);
            }
            if (config.get("ixtetiaSalonBoardSetting") != null) {
                JSONObject salonBoardSetting = config.getJSONObject("ixtetiaSalonBoardSetting");
                try {
                    // Only the set_time_slot flag is taken. A missing or non-boolean value throws
                    // JSONException and leaves the stored flag unwritten.
                    AppPreferences.putBoolean2("set_time_slot", salonBoardSetting.getBoolean("set_time_slot"));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            // Reached only after a successful fetch, once all the keys above have been processed.
            SybetixApplication.instance.isDisconnectHandled = true;
        }
    }

    /**
     * The parameters follow a fetch callback, with the fetched image and the error last. The
     * avatar's thumbnail-or-data URL is loaded only when there is no error and that file exists;
     * otherwise the view is left as it was. avatar must be non-null.
     */
    public static void loadAvatarImage(
            final Image avatar, final View processView,
            final Context context,
            com.bumptech.glide.request.RequestOptions options,
            final ImageView avatarImage,
            final Image image,
            final ParseException e) {
        if (e == null && avatar.getThumbnailOrData() != null) {
            String imageUrl = avatar.getThumbnailOrData().getUrl();
            // With a progress view, a custom target is used so the spinner can be hidden once the
            // bitmap arrives; that target expects a BitmapDrawable resource. Without a progress
            // view, Glide sets the image on the view directly.
            if (processView != null) {
                com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .apply(options);
                builder.into(
                        new com.bumptech.glide.request.target.SimpleTarget() {

                            @Override
                            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                                processView.setVisibility(View.GONE);

                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                avatarImage.setImageBitmap(bitmap);
                            }
                        });
            } else {
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .apply(options)
                        .into(avatarImage);
            }
        }
    }

    /**
     * Fetch callback for a user. On success it reads the user's avatar Image and fetches that
     * object's data if needed, passing the views and options to ViewImageCallback. An error or a
     * missing avatar leaves the view unchanged.
     */
    public static void loadAvatarIfNeeded(final ParseUser user, final View processView,
                                          final Context context, com.bumptech.glide.request.RequestOptions options,
                                          final ImageView avatarImage, ParseObject object, ParseException e) {
        if (e == null) {
            final Image avatarAttachedFile = (Image) user.get("avatar");
            if (avatarAttachedFile != null) {
                avatarAttachedFile.fetchIfNeededInBackground(new ViewImageCallback(
                        avatarAttachedFile, processView, context,
                        options, avatarImage
                ));
            }
        }
    }

    /**
     * Checks first for a gone activity. Among errors, only OBJECT_NOT_FOUND triggers a fresh fetch
     * of the user, whose result goes to UserViewCallback; every other error stops here. Without an
     * error, the avatar's thumbnail-or-data URL is loaded, and a missing avatar or file leaves the
     * view unchanged.
     */
    public static void loadUserAvatar(final Context context,
                                      final View processView,
                                      com.bumptech.glide.request.RequestOptions options,
                                      final ImageView avatarImage,
                                      final ParseUser user,
                                      final Image avatar, final ParseException e) {
        if (isActivityDestroyed(context)) {
            return;
        }
        if (e != null) {
            if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                UserViewCallback userViewCallback = new UserViewCallback(user,
                        processView,
                        context,
                        options, avatarImage);
                user.fetchInBackground(userViewCallback);
            }
            return;
        }
        if (avatar == null || avatar.getThumbnailOrData() == null) return;
        String imageUrl = avatar.getThumbnailOrData().getUrl();
        if (processView != null) {
            // The progress view is shown before the request starts and hidden in onResourceReady
            // once the bitmap is set.
            processView.setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options);
            builder.into(
                    new com.bumptech.glide.request.target.SimpleTarget() {

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            processView.setVisibility(View.GONE);

                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            avatarImage.setImageBitmap(bitmap);
                        }
                    });
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(avatarImage);
        }
    }

    /**
     * Returns early for a gone activity, a null avatar or an avatar without a file. Otherwise the
     * thumbnail-or-data URL is loaded with a circle crop applied.
     */
    public static void loadAvatarWithFade(final Context context, final View processView,
                                          final ImageView avatarImage, final Image avatar,
                                          final ParseException e) {
        if (isActivityDestroyed(context)) return;
        if (avatar == null || avatar.getThumbnailOrData() == null) return;
        final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .circleCrop();
        String imageUrl = avatar.getThumbnailOrData().getUrl();
        if (processView != null) {
            processView.setVisibility(View.VISIBLE);
            final com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options);
            builder.into(
                    new com.bumptech.glide.request.target.SimpleTarget() {

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            // The bitmap is set before the progress view is hidden, so the view
                            // never shows blank between the spinner and the image.
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            avatarImage.setImageBitmap(bitmap);
                            processView.setVisibility(View.GONE);
                        }
                    });
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(avatarImage);
        }
    }

    /**
     * An entry with both title and subtitle gives {menuId: title, optionId: subtitle}, and one
     * with only a title gives {menuId: title}. An entry with an empty title is dropped even if it
     * has a subtitle. Example: entries (A, x), (B, empty) and (empty, y) give two maps, one for A
     * with option x and one for B alone.
     */
    public static ArrayList<HashMap<String, String>> toMenuOptionMaps(ArrayList<MenuHistoryEntry> selectedMenu) {
        ArrayList<HashMap<String, String>> results = new ArrayList<>();
        for (MenuHistoryEntry item : selectedMenu) {
            if (!TextUtils.isEmpty(item.title) && !TextUtils.isEmpty(item.subtitle)) {
                final HashMap<String, String> menuOption = new HashMap<>();
                menuOption.put("menuId", item.title);
                menuOption.put("optionId", item.subtitle);
                results.add(menuOption);
            } else if (!TextUtils.isEmpty(item.title)) {
                final HashMap<String, String> menuOption = new HashMap<>();
                menuOption.put("menuId", item.title);
                results.add(menuOption);
            }
        }

        return results;
    }

    /**
     * Cover counterpart of loadAvatarImage: it uses the full data file rather than a thumbnail and
     * applies no request options. cover must be non-null, and an error or a missing file leaves
     * the view unchanged.
     */
    public static void loadCoverImage(
            final Image cover, final View processView,
            final Context context,
            final ImageView coverImage,
            final Image image,
            final ParseException e) {
        if (e == null && cover.getDataFile() != null) {
            String imageUrl = cover.getDataFile().getUrl();
            if (processView != null) {
                com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context)
                        .load(imageUrl);
                builder.into(
                        new com.bumptech.glide.request.target.SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                                processView.setVisibility(View.GONE);
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                coverImage.setImageBitmap(bitmap);
                            }
                        });
            } else {
                com.bumptech.glide.Glide.with(context)
                        .load(imageUrl)
                        .into(coverImage);
            }
        }
    }

    /**
     * Flattens selections into TempMenu rows. An entry with title and subtitle adds two rows, the
     * primary menu followed by its secondary option. A title-only entry adds the primary row, and
     * an untitled entry adds nothing, so (A with option), (B), (untitled) yields three rows.
     * primaryMenu must be non-null, and so must secondaryMenu whenever a subtitle is present.
     */
    public static ArrayList<TempMenu> toTempMenus(ArrayList<MenuHistoryEntry> selectedMenu) {
        ArrayList<TempMenu> results = new ArrayList<>();
        // Read once, so every row produced in one call uses the same language choice.
        boolean isEnglishLocale = isEnglishLocale();
        for (MenuHistoryEntry tempMenuOption : selectedMenu) {
            if (!TextUtils.isEmpty(tempMenuOption.title) && !TextUtils.isEmpty(tempMenuOption.subtitle)) {
                TempMenu menu = new TempMenu();
                menu.mTitle = tempMenuOption.primaryMenu.title;
                menu.mDetail = tempMenuOption.primaryMenu.detail;
                menu.mPrice = tempMenuOption.primaryMenu.price;
                menu.mTime = tempMenuOption.primaryMenu.time;
                menu.menuType = tempMenuOption.primaryMenu.repeatType;
                menu.updatedAt = tempMenuOption.primaryMenu.updatedAt;
                // The entry's note fills only the category field for the current language; the
                // other field keeps TempMenu's default.
                if (isEnglishLocale) {
                    menu.category = tempMenuOption.note;
                } else {
                    menu.categoryJA = tempMenuOption.note;
                }
                results.add(menu);

                TempMenu menuOption = new TempMenu();
                menuOption.mTitle = tempMenuOption.secondaryMenu.title;
                menuOption.mDetail = tempMenuOption.secondaryMenu.detail;
                menuOption.mPrice = tempMenuOption.secondaryMenu.price;
                menuOption.mTime = tempMenuOption.secondaryMenu.time;
                menuOption.menuType = tempMenuOption.secondaryMenu.repeatType;
                menuOption.updatedAt = tempMenuOption.primaryMenu.updatedAt;
                // The option row takes both language categories from the secondary menu instead of
                // from the note.
                menuOption.category = tempMenuOption.secondaryMenu.category;
                menuOption.categoryJA = tempMenuOption.secondaryMenu.japaneseCategory;
                results.add(menuOption);
            } else if (!TextUtils.isEmpty(tempMenuOption.title)) {
                TempMenu menu = new TempMenu();
                menu.mTitle = tempMenuOption.primaryMenu.title;
                menu.mDetail = tempMenuOption.primaryMenu.detail;
                menu.mPrice = tempMenuOption.primaryMenu.price;
                menu.mTime = tempMenuOption.primaryMenu.time;
                menu.menuType = tempMenuOption.primaryMenu.repeatType;
                menu.updatedAt = tempMenuOption.primaryMenu.updatedAt;
                if (isEnglishLocale) {
                    menu.category = tempMenuOption.note;
                } else {
                    menu.categoryJA = tempMenuOption.note;
                }
                results.add(menu);
            }
        }

        return results;
    }

    /**
     * Same flow as loadAvatarIfNeeded but without request options. The avatar and views go to
     * ObjectImageCallback once the avatar data is available.
     */
    public static void loadAvatarInBackground(
            final ParseUser user, final View processView,
            final Context context,
            final ImageView avatarImage,
            ParseObject object, ParseException e) {
        if (e == null) {
            final Image avatarAttachedFile = (Image) user.get("avatar");
            if (avatarAttachedFile != null) {
                avatarAttachedFile.fetchIfNeededInBackground(new ObjectImageCallback(
                        avatarAttachedFile,
                        processView, context,
                        avatarImage
                ));
            }
        }
    }

    /**
     * The object id is always copied, and it becomes mMenuNormalId only for a regular menu, not an
     * option. An empty title or detail leaves TempMenu's own default in place rather than
     * overwriting it with empty text.
     */
    public static TempMenu toTempMenu(TaggedMenuWrapper taggedMenuWrapper, boolean isMenuOption) {
        TempMenu temp = new TempMenu();
        temp.mObjectId = taggedMenuWrapper.getObjectId();
        if (!isMenuOption) {
            temp.mMenuNormalId = taggedMenuWrapper.getObjectId();
        }
        temp.mPrice = taggedMenuWrapper.getPrice();
        if (!TextUtils.isEmpty(taggedMenuWrapper.getTitle())) {
            temp.mTitle = taggedMenuWrapper.getTitle();
        }
        if (!TextUtils.isEmpty(taggedMenuWrapper.getDetail())) {
            temp.mDetail = taggedMenuWrapper.getDetail();
        }
        temp.setState(taggedMenuWrapper.getState());
        temp.mIsMenuOption = isMenuOption;
        return temp;
    }

    /**
     * Cover counterpart of loadUserAvatar, with the same destroyed-activity guard and the same
     * OBJECT_NOT_FOUND refetch, here through UserDataCallback. It then loads the cover's full data
     * file without options.
     */
    public static void loadCoverWithCallback(
            final Context context,
            final View loadingView,
            final ImageView imageView,
            final ParseUser object,
            final Image coverImage,
            final ParseException e) {
        if (isActivityDestroyed(context)) {
            return;
        }
        if (e != null) {
            if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                UserDataCallback userDataCallback = new UserDataCallback(
                        object,
                        loadingView,
                        context,
                        imageView
                );
                object.fetchInBackground(userDataCallback);
            }
            return;
        }
        if (coverImage == null || coverImage.getDataFile() == null) return;
        String imageUrl = coverImage.getDataFile().getUrl();
        if (loadingView != null) {
            // Shown before the request starts and hidden once the bitmap has been set.
            loadingView.setVisibility(View.VISIBLE);
            com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context)
                    .load(imageUrl);
            builder.into(
                    new com.bumptech.glide.request.target.SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            loadingView.setVisibility(View.GONE);
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            imageView.setImageBitmap(bitmap);
                        }
                    });
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    /**
     * Parent-category fields are filled only when the category exists and its data is loaded;
     * otherwise they keep their defaults. The parent name is taken in English or Japanese
     * according to isEnglishLocale.
     */
    public static TempMenu toTempMenuWithCategory(Menu2 item, boolean isMenuOption) {
        TempMenu temp = new TempMenu();
        temp.mObjectId = item.getObjectId();
        if (!isMenuOption) temp.mMenuNormalId = item.getObjectId();
        if (item.getParentCategory() != null && item.getParentCategory().isDataAvailable()) {
            temp.mParentCategory = item.getParentCategory().getObjectId();
            if (isEnglishLocale()) {
                temp.setParentCategoryName(item.getParentCategory().getCategory());
            } else {
                temp.setParentCategoryName(item.getParentCategory().getCategoryJA());
            }
        }
        temp.mPrice = item.getPrice();
        temp.mTime = item.getTime();
        if (!TextUtils.isEmpty(item.getTitle()))
            temp.mTitle = item.getTitle();
        if (!TextUtils.isEmpty(item.getDetail()))
            temp.mDetail = item.getDetail();
        // An option points mMenuOptionId at itself. A regular menu points it at its parent
        // category's own parent, but only when both levels are loaded; otherwise the field keeps
        // its default.
        if (isMenuOption) {
            temp.mMenuOptionId = item.getObjectId();
        } else {
            if (item.getParentCategory() != null && item.getParentCategory().isDataAvailable()) {
                if (item.getParentCategory().getParentCategory() != null && item.getParentCategory().getParentCategory().isDataAvailable()) {
                    temp.mMenuOptionId = item.getParentCategory().getParentCategory().getObjectId();
                }
            }
        }
        temp.setState(item.getString("state"));
        temp.mCategory = item.getCategory();
        temp.mIsMenuOption = isMenuOption;
        // valueOf requires the stored repeat type to match a CustomerKind constant name exactly,
        // and any other string throws IllegalArgumentException. A missing repeat type becomes
        // NOTHING.
        if (item.getRepeatType() != null) {
            temp.menuType = CustomerKind.valueOf(item.getRepeatType());
        } else {
            temp.menuType = CustomerKind.NOTHING;
        }
        temp.updatedAt = item.getUpdatedAt();
        temp.category = item.getCategory();
        temp.categoryJA = item.getCategoryJA();
        return temp;
    }

    /**
     * Plain load of the thumbnail-or-data URL, with no placeholder or transform. Returns early for
     * a gone activity or a missing file.
     */
    public static void loadImageFromUrl(final Context context,
                                        final ImageView avatarImage,
                                        final Image avatar,
                                        final ParseException e) {
        if (isActivityDestroyed(context)) return;
        if (avatar == null || avatar.getThumbnailOrData() == null) return;
        String imageUrl = avatar.getThumbnailOrData().getUrl();

        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .into(avatarImage);
    }

    /**
     * For a regular category, the menu's own id becomes mMenuNormalId and the category's optional
     * id becomes the option id. For an option category, the menu's own id is the option id. The
     * parent id, parent name and category all come from the category, and the option flag mirrors
     * it.
     */
    public static void applyCategory(TempMenu temp, MenuCategory category) {
        if (!category.isOptionMenu()) {
            temp.mMenuNormalId = temp.getObjectId();
            temp.setmMenuOptionId(category.getOptionalId());
        } else {
            temp.setmMenuOptionId(temp.getObjectId());
        }
        temp.mParentCategory = category.getObjectId();
        temp.setParentCategoryName(category.getTitle());
        temp.setmCategory(category.getTitle());
        temp.mIsMenuOption = category.isOptionMenu();
    }

    /**
     * Same as loadImageFromUrl but takes the context from the ImageView itself.
     */
    public static void loadAvatarToView(final ImageView avatarImage,
                                        final Image avatar,
                                        final ParseException e) {
        if (isActivityDestroyed(avatarImage.getContext())) return;
        if (avatar == null || avatar.getThumbnailOrData() == null) return;

        String imageUrl = avatar.getThumbnailOrData().getUrl();

        com.bumptech.glide.Glide.with(avatarImage.getContext())
                .load(imageUrl)
                .into(avatarImage);
    }

    @Nullable
    public static Number calculateDiscountedPrice(@NonNull TempMenu tempMenu, @Nullable RecommendPromotion recommendPromotion) {
        if (recommendPromotion == null || recommendPromotion.getCoupon() == null) {
            return null;
        }
        final Coupon coupon = recommendPromotion.getCoupon();
        if (tempMenu.getmPrice() == null) return null;
        if (coupon.getMinBookingPrice() <= tempMenu.getmPrice().intValue()) {
            return tempMenu.getmPrice().intValue() - coupon.getValue();
        }
        return null;
    }

    public static void markSoldaDexSettingSeen(final ParseUser user, ParseObject object, ParseException e) {
        // Runs only when the fetch returned an object. Existing configOptions entries are kept and
        // only sawSoldaDexSetting is set to 1 before the background save.
        if (object != null) {
            Map<String, Object> configOptions;
            if (user.get("configOptions") != null) {
                configOptions = user.getMap("configOptions");
                configOptions.put("sawSoldaDexSetting", 1);
            } else {
                configOptions = new HashMap<>();
                configOptions.put("sawSoldaDexSetting", 1);
            }
            user.put("configOptions", configOptions);
            user.saveInBackground();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
     * intent is started from the application instance, which is why FLAG_ACTIVITY_NEW_TASK is set.
     * The resolveActivity check makes this a silent no-op when no app can dial.
     */
    public static void dialPhone(String domesticPhone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + domesticPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(SybetixApplication.instance.getPackageManager()) != null) {
            SybetixApplication.instance.startActivity(intent);
        }
    }

    /**
     * The default avatar is shown at once when the user is null, has no avatar key, or has no
     * active avatar. Otherwise the active avatar is fetched if needed, and UserProfileCallback
     * receives it with the placeholder options. profileUser must be an AppUser, because it is cast
     * before use.
     */
    public static void loadUserAvatarOrDefault(Context context, ParseUser profileUser, ImageView avatarImage, final View processView) {
        if (isActivityDestroyed(context)) return;
        if (profileUser != null && profileUser.containsKey("avatar")) {
            AppUser appUser = (AppUser) profileUser;
            ParseObject parseObject = appUser.getActiveAvatar();
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_avatar_default);
            if (parseObject != null) {
                parseObject.fetchIfNeededInBackground(new UserProfileCallback(context, processView, options, avatarImage, profileUser));
            } else {
                avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
            }
        } else {
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
        }
    }

    /**
     * Returns true when less than 800 ms have passed since the last accepted click; otherwise it
     * records the current time and returns false. Rejected clicks do not move the window. Taps at
     * 0, 500 and 900 ms are accepted, rejected and accepted, because the 900 ms tap is measured
     * from 0.
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;
        if (diff < 800) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }


    /**
     * A non-empty URL is loaded with Glide; a null or empty URL shows the default avatar instead.
     */
    public static void loadImageOrDefault(Context context, String imageUrl, ImageView avatarImage) {
        if (isActivityDestroyed(context)) return;
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .into(avatarImage);
        } else {
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
        }
    }

    /**
     * A valid name has 1 to 30 characters of ASCII letters, digits, underscore and dot, and does
     * not end with a dot. "john.doe_1" passes. "john." fails on the trailing dot, "john doe" on
     * the space, and a 31-character name on length.
     */
    public static boolean isValidUsername(String username) {
        boolean isValid = true;
        if (TextUtils.isEmpty(username)) {
            isValid = false;
        } else if (username.length() > 30) {
            isValid = false;
        } else if (username.endsWith(".")) {
            isValid = false;
        } else if (!username.matches("^[a-zA-Z0-9_.]*$")) {
            isValid = false;
        }

        return isValid;
    }

    /**
     * A null item leaves the view untouched, and an item with an empty avatar URL shows the
     * default avatar.
     */
    public static void loadIxtetiaAvatar(Context context, TopIxtetia item, ImageView avatarImage) {
        if (isActivityDestroyed(context)) return;
        if (item != null) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                com.bumptech.glide.Glide.with(context)
                        .load(item.getAvatar())
                        .into(avatarImage);
            } else {
                avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
            }
        }
    }

    /**
     * Private salons get the guide dialog instead of the map confirmation; other salons go through
     * openSalonMap.
     */
    public static void openSalonLocation(AppCompatActivity activity, SalonModel model) {
        if (model.isPrivate()) {
            showPrivateSalonDialog(activity);
        } else {
            openSalonMap(activity, model);
        }
    }

    /**
     * A non-null image is fetched if needed and ImageCallback finishes the load; a null image
     * shows the default avatar.
     */
    public static void loadAvatar(Context context, Image item, ImageView avatarImage, View processingView) {
        if (isActivityDestroyed(context)) return;
        if (item != null) {
            item.fetchIfNeededInBackground(new ImageCallback(context, processingView, avatarImage));
        } else {
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_avatar_default));
        }
    }

    /**
     * Drops the alpha byte and prints the rest in lowercase hex without padding. 0xFF123456 gives
     * "123456", but 0xFF0000FF gives "ff" and opaque black gives "0", so callers that need six
     * digits must pad.
     */
    public static String toHexColor(int color) {
        color = color & 0xFFFFFF;
        return Integer.toHexString(color);
    }

    /**
     * Loads a drawable resource through Glide using the view's own context, skipping gone
     * activities.
     */
    public static void loadDrawableRes(@DrawableRes int iconResId, ImageView imageView) {
        if (isActivityDestroyed(imageView.getContext())) return;
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(iconResId)
                .into(imageView);
    }

    /**
     * Puts message on the clipboard as plain text. The confirmation toast is shown only when
     * showNoti is true.
     */
    public static void copyToClipboard(Activity context, String message, boolean showNoti) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", message);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
        if (showNoti) {
            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.common_copied), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * A null file shows the default thumbnail shape; otherwise the local file is loaded.
     */
    public static void loadFileImage(Context context, File localFile, ImageView avatarImage) {
        if (isActivityDestroyed(context)) return;
        if (localFile != null) {
            if (isActivityDestroyed(context)) return;
            com.bumptech.glide.Glide.with(context)
                    .load(localFile)
                    .into(avatarImage);
        } else {
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape));
        }
    }

    /**
     * Groups digits with Japanese conventions, e.g. 1234567 gives "1,234,567".
     */
    public static String formatNumber(int value) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.JAPAN);
        return numberFormat.format(value);
    }

    public static void loadImageWithPlaceholder(final Context context,
                                                final String imageUrl,
                                                final ImageView avatarImage) {

        if (isActivityDestroyed(context)) return;
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .into(avatarImage);
        } else {
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape));
        }
    }

    /**
     * Long overload with the same grouping, for values beyond int range.
     */
    public static String formatNumber(long value) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.JAPAN);
        return numberFormat.format(value);
    }

    /**
     * A non-null image is fetched if needed and passed to ContextImageCallback; null shows the
     * default thumbnail shape.
     */
    public static void loadAvatarImageCached(Context context, Image image, ImageView avatarImage) {
        if (isActivityDestroyed(context)) return;
        if (image != null)
            image.fetchIfNeededInBackground(new ContextImageCallback(context, avatarImage));
        else
            avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape));
    }

    /**
     * Null gives an empty string. Decimals are kept up to NumberFormat's default of three digits,
     * so 1234.56789 gives "1,234.568".
     */
    public static String formatNumberSafe(Number value) {
        if (value == null) return "";
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.JAPAN);
        return numberFormat.format(value);
    }

    /**
     * Skips both the disk and memory caches, so an image replaced at the same URL is downloaded
     * again on every load.
     */
    public static void loadImageUncached(String imageUrl, ImageView imageView) {
        if (isActivityDestroyed(imageView.getContext())) return;
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Appends "%" after the grouped digits, so 1500 gives "1,500%". The value is used as is and is
     * not multiplied by 100.
     */
    public static String formatPercent(int value) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.JAPAN);
        return numberFormat.format(value) + "%";
    }

    /**
     * An empty URL shows the caller's fallback resource instead of loading.
     */
    public static void loadImageWithFallbackRes(String imageUrl, ImageView imageView, @DrawableRes int fallbackRes) {
        if (isActivityDestroyed(imageView.getContext())) return;
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .into(imageView);
        } else {
            imageView.setImageResource(fallbackRes);
        }
    }

    /**
     * Null gives an empty string. Fractions keep up to three digits, so 12.5 gives "12.5%".
     */
    public static String formatPercent(Number value) {
        if (value == null) return "";
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.JAPAN);
        return numberFormat.format(value) + "%";
    }

    @SuppressLint("CheckResult")
    public static void loadRoundedImage(String imageUrl, ImageView imageView, @DrawableRes int placeHolderRes, @DimenRes int cornerRadiusRes) {
        if (imageView == null) return;
        if (isActivityDestroyed(imageView.getContext())) return;

        com.bumptech.glide.request.BaseRequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(imageView.getContext().getResources().getDimensionPixelOffset(cornerRadiusRes)));

        // The return value is ignored, which the CheckResult suppression covers; placeholder
        // updates requestOptions in place.
        requestOptions.placeholder(placeHolderRes);
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Grouped digits followed by a "P" suffix, e.g. 1500 gives "1,500P".
     */
    public static String formatPoints(int value) {
        return formatNumber(value) + "P";
    }

    /**
     * The listener observes success or failure of the URL load only. It is not invoked for the
     * empty-URL fallback, which sets the default thumbnail directly.
     */
    public static void loadImageWithOptions(String imageUrl, ImageView imageView, com.bumptech.glide.request.RequestListener imageRequestListener) {
        if (isActivityDestroyed(imageView.getContext())) return;
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .listener(imageRequestListener)
                    .into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.default_thumb_shape));
        }
    }

    /**
     * Yen currency format, with grouping, the yen sign and no decimal places.
     */
    public static String formatCurrency(long value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.JAPAN);
        return format.format(value);
    }

    /**
     * A non-null image is fetched if needed and drawn by ImageViewCallback; null shows
     * fallbackRes.
     */
    public static void loadAvatarWithFallbackRes(Image image, ImageView imageView, @DrawableRes int fallbackRes) {
        if (isActivityDestroyed(imageView.getContext())) return;
        if (image != null)
            image.fetchIfNeededInBackground(new ImageViewCallback(imageView));
        else
            imageView.setImageResource(fallbackRes);
    }

    /**
     * Null gives an empty string. Fractional yen are rounded away because the yen format has no
     * decimal digits.
     */
    public static String formatCurrency(Number value) {
        if (value == null) return "";
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.JAPAN);
        return format.format(value);
    }

    /**
     * fitCenter keeps the whole image visible inside the view, and the placeholder shows while
     * loading.
     */
    public static void loadThumbnail(Context context, String imageUrl, ImageView imageView) {
        if (isActivityDestroyed(context)) return;
        if (!TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.default_thumb_shape)
                            .fitCenter())
                    .into(imageView);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_thumb_shape));
        }
    }

    /**
     * The QR code is square, with a side of ratio times the screen width in pixels, truncated: a
     * width of 1080 and a ratio of 0.5 give 540. Returns null when encoding throws. ratio must be
     * non-null because it is unboxed.
     */
    public static Bitmap createQrCode(Activity _inflatedView, Double ratio, String string) {
        Display display = _inflatedView.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        Bitmap _bitmap = null;
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        try {
            com.google.zxing.common.BitMatrix bm = writer.encode(
                    string,
                    com.google.zxing.BarcodeFormat.QR_CODE,
                    (int) (ratio * width),
                    (int) (ratio * width),
                    null
            );
            // The bitmap takes the matrix's own dimensions rather than the requested size.
            int _bitmapWidth = bm.getWidth();
            int _bitmapHeight = bm.getHeight();
            int[] pixels = new int[_bitmapWidth * _bitmapHeight];
            for (int y = 0; y < _bitmapHeight; y++) {
                // Row-major layout: pixel (x, y) is stored at y times the width plus x, matching
                // the stride passed to setPixels. Set modules become black and all others white.
                int offset = y * _bitmapWidth;
                for (int x = 0; x < _bitmapWidth; x++) {
                    pixels[offset + x] = bm.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            _bitmap = Bitmap.createBitmap(_bitmapWidth, _bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            _bitmap.setPixels(pixels, 0, _bitmapWidth, 0, 0, _bitmapWidth, _bitmapHeight);
        } catch (com.google.zxing.WriterException ex) {
            ex.printStackTrace();
        }
        return _bitmap;
    }

    /**
     * Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added. The URL
     * opens in whatever app handles ACTION_VIEW for it.
     */
    public static void openUrl(String urlString) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(urlString));
        SybetixApplication.getAppContext().startActivity(i);
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it finds an Activity; for example, a
     * ContextThemeWrapper around an activity yields that activity. Null, or a context that is not
     * a wrapper, gives null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    @NonNull
    public static Integer multiplyAndRound(Number cent, Number count) {
        final double centDouble = cent.doubleValue();
        final double multiplier = count.doubleValue();
        final double result = Math.floor(centDouble * multiplier);
        if (Double.isNaN(result)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else if (result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (result < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) Math.round(result);
        }
    }

    /**
     * For an Ixtetia user, REQUESTED, CONFIRMED and DONE are black; for a customer, WAITING_DONE
     * is black as well. Every other status is red for these roles. With no signed-in user or an
     * unrecognized role, the color is black.
     */
    public static int getBookingStatusColor(Context context, String status) {
        if (ParseUser.getCurrentUser() != null) {
            if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                if (TextUtils.equals(status, BookingStatus.REQUESTED.toString()) ||
                        TextUtils.equals(status, BookingStatus.CONFIRMED.toString()) ||
                        TextUtils.equals(status, BookingStatus.DONE.toString())) {
                    return ContextCompat.getColor(context, R.color.black);
                } else {
                    return ContextCompat.getColor(context, R.color.red);
                }
            } else if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                if (TextUtils.equals(status, BookingStatus.REQUESTED.toString()) ||
                        TextUtils.equals(status, BookingStatus.CONFIRMED.toString()) ||
                        TextUtils.equals(status, BookingStatus.DONE.toString()) ||
                        TextUtils.equals(status, BookingStatus.WAITING_DONE.toString())) {
                    return ContextCompat.getColor(context, R.color.black);
                } else {
                    return ContextCompat.getColor(context, R.color.red);
                }
            }
        }
        return ContextCompat.getColor(context, R.color.black);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a subfolder of the public Pictures directory
     * named after the app_name string. The file name follows the pattern IMG_yyyyMMdd_HHmmss.jpg.
     * The toast appears only after a successful write; errors are printed and swallowed.
     */
    public static void saveBitmapToGallery(Context context, Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + File.separator + context.getResources().getString(com.shockwave.pdfium.R.string.app_name));
        myDir.mkdirs();
        String fname = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file = new File(myDir, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.text_saved), Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The media scanner broadcast makes the file show up in gallery apps. It is sent after the
        // try block, whether or not the write succeeded.
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanFileIntent);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getBookingBackground(Context context, BookingModel item) {
        if (TextUtils.equals(item.getStatus(), BookingStatus.REQUESTED.toString())) {
            return context.getResources().getDrawable(R.drawable.bg_booking_request);
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.WAITING_DONE.toString())) {
            if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                return context.getResources().getDrawable(R.drawable.bg_booking_confirmed);
            } else {
                return context.getResources().getDrawable(R.drawable.bg_booking_request);
            }
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.CONFIRMED.toString())) {
            if (item.isPaymentError() && getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                return context.getResources().getDrawable(R.drawable.bg_booking_request);
            } else {
                return context.getResources().getDrawable(R.drawable.bg_booking_confirmed);
            }
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.DONE.toString())) {
            return context.getResources().getDrawable(R.drawable.bg_booking_done);
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.CANCELED_REQUEST.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.SYBETIX_CANCELED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.IXTETIA_CANCELED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.CANCELED_RESERVATION.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.EXPIRED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.DECLINED_RESERVATION.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.CARD_ERROR_CANCEL.toString())) {
            return context.getResources().getDrawable(R.drawable.bg_menu_gray_corner);
        } else {
            return context.getResources().getDrawable(R.drawable.bg_menu_gray_corner);
        }
    }


    /**
     * Receives the new keyboard state each time it changes.
     */
    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible);
    }

    /**
     * Watches global layouts of the first child of the content view and infers the keyboard state
     * from how much of the window is hidden. The listener hears only about changes. Because the
     * stored state starts as hidden, the first call comes when the keyboard first appears.
     */
    public static void addKeyboardVisibilityListener(final Activity activity, final KeyboardVisibilityListener listener) {
        // The activity must already have set its content view, because its first child is
        // dereferenced here.
        final View rootContent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        rootContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Minimum hidden height, in dp, that counts as an open keyboard.
            private final int thresholdDp = 148;
            private boolean keyboardVisible;
            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                // Convert the dp to pixels.
                int thresholdPoints = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        thresholdDp,
                        rootContent.getResources().getDisplayMetrics());
                // Calculate the height difference between the root view's height and the visible frame's height.
                rootContent.getWindowVisibleDisplayFrame(visibleFrame);
                // Example: a root view 2400 px tall with a visible frame of 1500 px gives a
                // difference of 900. At a density of 2.0 the threshold is 296 px, so the keyboard
                // counts as visible.
                int heightDiff = rootContent.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
                boolean isVisible = heightDiff >= thresholdPoints;
                if (isVisible == keyboardVisible) {
                    return; // We are still in the same state (i.e. both visible or both not visible).
                }

                // There is a change in the visibility state.
                keyboardVisible = isVisible;
                listener.onKeyboardVisibilityChanged(isVisible);
            }
        });
    }

    /**
     * Maps a status to a label according to the signed-in user's role. isOneLine selects shorter
     * strings for some cancellation statuses.
     */
    public static String getBookingStatusText(Context context, String status, boolean isOneLine, BookingModel item) {
        if (ParseUser.getCurrentUser() != null) {
            if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                if (TextUtils.equals(status, BookingStatus.REQUESTED.toString())) {
                    return context.getString(R.string.booking_status_REQUESTED);
                } else if (TextUtils.equals(status, BookingStatus.CONFIRMED.toString())) {
                    return context.getString(R.string.booking_status_CONFIRMED);
                } else if (TextUtils.equals(status, BookingStatus.DECLINED_REQUEST.toString())) {
                    return context.getString(R.string.booking_status_DECLINED_REQUEST);
                } else if (TextUtils.equals(status, BookingStatus.DECLINED_RESERVATION.toString())) {
                    if (isOneLine) {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED_ONE_LINE);
                    } else {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.CANCELED_REQUEST.toString())) {
                    return context.getString(R.string.booking_status_CANCELED);
                } else if (TextUtils.equals(status, BookingStatus.CANCELED_RESERVATION.toString())) {
                    return context.getString(R.string.booking_status_CANCELED_RESERVATION);
                } else if (TextUtils.equals(status, BookingStatus.DONE.toString())) {
                    return context.getString(R.string.booking_status_DONE);
                } else if (TextUtils.equals(status, BookingStatus.UNDONE.toString())) {
                    return context.getString(R.string.booking_status_EMERGENCY);
                } else if (TextUtils.equals(status, BookingStatus.WAITING_DONE.toString())) {
                    return context.getString(R.string.booking_status_WAITING_DONE);
                } else if (TextUtils.equals(status, BookingStatus.EXPIRED.toString())) {
                    return context.getString(R.string.booking_status_EXPIRED);
                } else if (TextUtils.equals(status, BookingStatus.IXTETIA_CANCELED.toString())) {
                    if (isOneLine) {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED_ONE_LINE);
                    } else {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.SYBETIX_CANCELED.toString())) {
                    if (isOneLine) {
                        return context.getString(R.string.booking_status_SYBETIX_CANCELED_ONE_LINE);
                    } else {
                        return context.getString(R.string.booking_status_SYBETIX_CANCELED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.CARD_ERROR_CANCEL.toString())) {
                    return context.getString(R.string.booking_status_CANCELED);
                } else if (TextUtils.equals(status, BookingStatus.NOVISIT.toString())) {
                    return context.getString(R.string.booking_status_ixtetia_NOVISIT);
                }
            } else if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                // item is read only for a customer's CONFIRMED status, where a payment error
                // switches to the card error label, so item may be null for every other case.
                if (TextUtils.equals(status, BookingStatus.REQUESTED.toString())) {
                    return context.getString(R.string.booking_status_customer_REQUESTED);
                } else if (TextUtils.equals(status, BookingStatus.CONFIRMED.toString())) {
                    if (item.isPaymentError()) {
                        return context.getString(R.string.booking_status_CARD_ERROR);
                    } else {
                        return context.getString(R.string.booking_status_customer_CONFIRMED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.DECLINED_REQUEST.toString())) {
                    return context.getString(R.string.booking_status_FAILED);
                } else if (TextUtils.equals(status, BookingStatus.DECLINED_RESERVATION.toString())) {
                    return context.getString(R.string.booking_status_IXTETIA_CANCELED);
                } else if (TextUtils.equals(status, BookingStatus.CANCELED_REQUEST.toString())) {
                    return context.getString(R.string.booking_status_customer_CANCELED);
                } else if (TextUtils.equals(status, BookingStatus.CANCELED_RESERVATION.toString())) {
                    return context.getString(R.string.booking_status_CANCELED_RESERVATION);
                } else if (TextUtils.equals(status, BookingStatus.DONE.toString())) {
                    return context.getString(R.string.booking_status_DONE);
                } else if (TextUtils.equals(status, BookingStatus.UNDONE.toString())) {
                    return context.getString(R.string.booking_status_customer_EMERGENCY);
                } else if (TextUtils.equals(status, BookingStatus.WAITING_DONE.toString())) {
                    return context.getString(R.string.booking_status_customer_WAITING_DONE);
                } else if (TextUtils.equals(status, BookingStatus.EXPIRED.toString())) {
                    return context.getString(R.string.booking_status_FAILED);
                } else if (TextUtils.equals(status, BookingStatus.IXTETIA_CANCELED.toString())) {
                    if (isOneLine) {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED_ONE_LINE);
                    } else {
                        return context.getString(R.string.booking_status_IXTETIA_CANCELED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.SYBETIX_CANCELED.toString())) {
                    if (isOneLine) {
                        return context.getString(R.string.booking_status_SYBETIX_CANCELED_ONE_LINE);
                    } else {
                        return context.getString(R.string.booking_status_SYBETIX_CANCELED);
                    }
                } else if (TextUtils.equals(status, BookingStatus.CARD_ERROR_CANCEL.toString())) {
                    return context.getString(R.string.booking_status_CANCELED_NO_CHARGE);
                } else if (TextUtils.equals(status, BookingStatus.NOVISIT.toString())) {
                    return context.getString(R.string.booking_status_customer_NOVISIT);
                }
            }
        }
        // Reached with no signed-in user, an unrecognized role, or a status not listed for that
        // role. The raw status string is returned, and null stays null.
        return status;
    }


    /**
     * Colors the whole title by spanning its full length. The color is taken from the application
     * context rather than from the menu's theme.
     */
    public static void setMenuItemTitleColor(MenuItem item) {
        SpannableString spanString = new SpannableString(item.getTitle());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SybetixApplication.getAppContext(), R.color.pink_red_two)), 0, spanString.length(), 0);
        item.setTitle(spanString);
    }

    /**
     * Follows the same status and role branches as getBookingBackground. REQUESTED is pink-red,
     * and WAITING_DONE and CONFIRMED are white or pink-red depending on role and payment error.
     * DONE is brownish gray, and every other status is white.
     */
    public static int getBookingTextColor(Context context, BookingModel item) {
        if (TextUtils.equals(item.getStatus(), BookingStatus.REQUESTED.toString())) {
            return context.getResources().getColor(R.color.pink_red_two);
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.WAITING_DONE.toString())) {
            if (getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                return context.getResources().getColor(R.color.white);
            } else {
                return context.getResources().getColor(R.color.pink_red_two);
            }
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.CONFIRMED.toString())) {
            if (item.isPaymentError() && getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                return context.getResources().getColor(R.color.pink_red_two);
            } else {
                return context.getResources().getColor(R.color.white);
            }
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.DONE.toString())) {
            return context.getResources().getColor(R.color.brownishGrey);
        } else if (TextUtils.equals(item.getStatus(), BookingStatus.CANCELED_REQUEST.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.CANCELED_RESERVATION.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.SYBETIX_CANCELED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.IXTETIA_CANCELED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.EXPIRED.toString()) ||
                TextUtils.equals(item.getStatus(), BookingStatus.CARD_ERROR_CANCEL.toString())) {
            return context.getResources().getColor(R.color.white);
        } else {
            return context.getResources().getColor(R.color.white);
        }
    }

    /**
     * Refreshes the signed-in user from the server in the background, with UserFetchCallback
     * receiving the result. Without a signed-in user nothing happens.
     */
    public static void fetchCurrentUser() {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            UserFetchCallback userFetchCallback = new UserFetchCallback(parseUser);
            parseUser.fetchInBackground(userFetchCallback);
        }
    }
}
