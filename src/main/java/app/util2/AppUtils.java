package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.Locale;

import app.booking.data.AccountType;
import app.data.model.Resource;
import app.data.model.ViewModelResultSink;
import app.parse.model.Image;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.activity.CustomerBookingInfoActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.activity.PostReviewActivity;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The app's static helpers. Most of them live in {@link DesignRepository}, which this class
 * extends, so {@code AppUtils.x(...)} reaches them under this name too; the members below are the
 * ones callers use that DesignRepository does not declare.
 */
public class AppUtils extends DesignRepository {

    // --- Formatting ------------------------------------------------------------------------

    /** Yen with grouping, e.g. 1500 gives "￥1,500". */
    public static String formatPrice(Number value) {
        return formatCurrency(value);
    }

    public static String formatPrice(long value) {
        return formatCurrency(value);
    }

    public static String formatIntegerPrice(Number value) {
        return formatCurrency(value);
    }

    public static String formatMenuPrice(Number value) {
        return formatCurrency(value);
    }

    public static String formatCurrencyLong(long value) {
        return formatCurrency(value);
    }

    /** Points with grouping and the point unit, e.g. 1200 gives "1,200P". */
    public static String formatPoint(int value) {
        return formatPoints(value);
    }

    /** HHMM slot string as zero-padded "HH:mm", e.g. "930" gives "09:30". */
    public static String slotToTime(String slot) {
        return formatTimeWithPadding(slot);
    }

    // --- Prices ----------------------------------------------------------------------------

    /**
     * Price × penalty rate, rounded down: 3001 × 0.5 gives 1500. A null price or rate gives 0.
     */
    public static Integer roundDownPenalty(Number price, Number penalty) {
        if (price == null || penalty == null) {
            return 0;
        }
        return (int) Math.floor(price.doubleValue() * penalty.doubleValue());
    }

    /** The cancellation fee: the booking price times the on-day cancel rate, rounded down. */
    public static Integer calculateCancelFee(Number price, float onDayRate) {
        return roundDownPenalty(price, Double.valueOf(Float.toString(onDayRate)));
    }

    // --- User, locale and state ----------------------------------------------------------

    public static AccountType getAccountType(ParseUser user) {
        return getUserRole(user);
    }

    /** Maps the user's tutorialProcess to its step index, as {@link #getProfileStepIndex}. */
    public static int tutorialStepIndex(String tutorialProcess) {
        return getProfileStepIndex(tutorialProcess);
    }

    public static boolean isEnglish() {
        return isEnglishLocale();
    }

    public static boolean isEnglishLanguage() {
        return isEnglishLocale();
    }

    /** True when the default locale's language is Japanese. */
    public static boolean isJapanese() {
        return "ja".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isActivityFinishing(Context context) {
        return isActivityDestroyed(context);
    }

    public static boolean isAvailable(ParseObject object) {
        return isDataAvailable(object);
    }

    public static boolean hasKey(HashMap<String, Object> map, String key) {
        return map != null && hasNonNullKey(map, key);
    }

    /** True when the click comes within the shared rapid-click window (see isRapidClick). */
    public static boolean isDoubleClick() {
        return isRapidClick();
    }

    public static boolean isClickBlocked() {
        return isRapidClick();
    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int resId) {
        return getDrawableFromRes(context, resId);
    }

    // --- Validation --------------------------------------------------------------------------

    public static boolean isValidEmail(CharSequence email) {
        return isEmailValid(email);
    }

    public static boolean isValidUserName(String userName) {
        return isValidUsername(userName);
    }

    /** A phonetic (furigana) name is written in hiragana. */
    public static boolean isValidPhonetic(String phonetic) {
        return isHiraganaText(phonetic);
    }

    /** Bank name fields are written in katakana. */
    public static boolean isValidName(String name) {
        return isKatakanaText(name);
    }

    /** A bank account holder is written in katakana (separators and brackets allowed). */
    public static boolean isValidAccountHolder(String holder) {
        return isKatakanaText(holder);
    }

    // --- Images ----------------------------------------------------------------------------

    public static void loadImage(String imageUrl, ImageView imageView) {
        if (imageView == null || isActivityDestroyed(imageView.getContext())) return;
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
    }

    /** Loads the URL, or shows the placeholder when the URL is empty or while loading. */
    public static void loadImage(String imageUrl, ImageView imageView, @DrawableRes int placeholderRes) {
        if (imageView == null || isActivityDestroyed(imageView.getContext())) return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(placeholderRes).into(imageView);
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (isActivityDestroyed(context)) return;
        Glide.with(context).load(imageUrl).into(imageView);
    }

    public static void loadImageResource(@DrawableRes int resId, ImageView imageView) {
        loadDrawableRes(resId, imageView);
    }

    public static void loadParseImage(Context context, Image image, ImageView imageView, View processingView) {
        loadAvatar(context, image, imageView, processingView);
    }

    public static void loadUserImage(Context context, ParseUser user, ImageView imageView, View processingView) {
        loadUserAvatarOrDefault(context, user, imageView, processingView);
    }

    public static void loadUserImage(Context context, Image image, ImageView imageView, View processingView) {
        loadAvatar(context, image, imageView, processingView);
    }

    /** Shows the customer's repeater icon, or hides the view when there is no icon URL. */
    public static void setRepeaterIcon(String iconUrl, ImageView imageView) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(iconUrl)) {
            imageView.setImageDrawable(null);
            return;
        }
        loadImage(iconUrl, imageView);
    }

    // --- Navigation --------------------------------------------------------------------------

    /** Opens the ixtetia's page on its first tab, tagging the screen it was opened from. */
    public static void openIxtetiaDetail(Context context, TopIxtetia ixtetia, String from) {
        if (context == null || ixtetia == null || ixtetia.getObjectId() == null) return;
        IxtetiaPageNewActivity.startWithDetails(context, ixtetia.getObjectId(), 0, null, from);
    }

    /**
     * Opens a reservation sub screen: "review" opens review posting for the booking; any other
     * screen opens the booking's detail with the sub screen and payment flag passed along.
     */
    public static void showSubScreen(Context context, String id, String screen, boolean paymentRequired) {
        if (context == null || id == null) return;
        Intent intent;
        if ("review".equalsIgnoreCase(screen)) {
            intent = new Intent(context, PostReviewActivity.class);
            intent.putExtra("extra_booking_id", id);
        } else {
            intent = new Intent(context, CustomerBookingInfoActivity.class);
            intent.putExtra("extra_booking_id", id);
            intent.putExtra("extra_sub_screen", screen);
            intent.putExtra("extra_is_payment_required", paymentRequired);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // --- Live data ---------------------------------------------------------------------------

    /** Runs the block in the view model's scope and returns the live data it reports into. */
    public static <T> LiveData<Resource<T>> liveDataOf(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super kotlin.Unit>, ?> block) {
        return BindingAdapters.liveDataOf(viewModel, block);
    }
}
