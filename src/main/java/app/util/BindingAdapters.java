package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.api.parse.ParseRequest;
import app.booking.data.AccountType;
import app.data.model.AfterTextWatcherHolder;
import app.data.model.ClickEventSource;
import app.data.model.CurrentTextWatcherHolder;
import app.data.model.Resource;
import app.data.model.ResultCallback;
import app.data.model.ResultLiveData;
import app.data.model.SeekBarObserver;
import app.data.model.ViewModelResultSink;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import bolts.Task;
import io.reactivex.Observable;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.MessengerActivity;
import jp.co.calralix.sybetix.activity.WebViewActivity;
import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail;
import jp.sybetix.app.android.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's binding adapters and shared screen helpers: view bindings used by the generated
 * binding classes, click throttles, live-data builders for loaders and coroutine blocks,
 * navigation to the profile, chat, link and deep-link screens, intent tracking extras, view stubs,
 * paging load states and a few bitmap/file helpers.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Intent extra carrying the analytics page/position an activity was opened from. */
    public static final String EXTRA_APP_EVENT_PARAM_VALUE = "extra_app_event_param_value";
    /** Intent extra carrying the analytics event type of the flow. */
    public static final String EXTRA_APP_EVENT_TYPE = "extra_app_event_type";
    public static final String EXTRA_REFERENCE_TYPE = "extra_reference_type";
    public static final String EXTRA_MENU_SELECTION_TYPE = "extra_menu_selection_type";
    public static final String EXTRA_DETAIL_RESERVE_NUMBER = "extra_detail_reserve_number";
    public static final String EXTRA_DETAIL_CODE = "extra_detail_code";

    // =========================================================================================
    // Visibility and state bindings (null counts as false).
    // =========================================================================================

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static void setVisible(View view, Boolean visible) {
        if (view != null) view.setVisibility(isTrue(visible) ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void showWhen(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void bindStatusVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void bindErrorVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setIconVisible(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setMarkVisible(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setErrorShown(View view, Boolean shown) {
        setVisible(view, shown);
    }

    /** Shows the view while loading (e.g. a progress overlay). */
    public static void bindViewLoading(View view, Boolean loading) {
        setVisible(view, loading);
    }

    public static void bindViewFlag(View view, Boolean flag) {
        setVisible(view, flag);
    }

    public static void bindViewEnabled(View view, Boolean enabled) {
        if (view != null) view.setEnabled(isTrue(enabled));
    }

    public static void setEnabledState(View view, Boolean enabled) {
        if (enabled != null) bindViewEnabled(view, enabled);
    }

    public static void setButtonEnabled(View view, Boolean enabled) {
        bindViewEnabled(view, enabled);
    }

    public static void bindTextValid(View view, Boolean valid) {
        bindViewEnabled(view, valid);
    }

    public static void bindValidity(View view, Boolean valid) {
        bindViewEnabled(view, valid);
    }

    public static void bindState(View view, Boolean enabled) {
        bindViewEnabled(view, enabled);
    }

    public static void setBooleanState(View view, Boolean enabled) {
        bindViewEnabled(view, enabled);
    }

    public static void bindBoolean(View view, Boolean selected) {
        if (view != null) view.setSelected(isTrue(selected));
    }

    public static void setSelected(View view, Boolean selected) {
        bindBoolean(view, selected);
    }

    /** An edit field is editable only while not loading. */
    public static void bindEditTextLoading(EditText editText, Boolean loading) {
        if (editText != null) editText.setEnabled(!isTrue(loading));
    }

    public static void bindEditTextFlag(EditText editText, Boolean loading) {
        bindEditTextLoading(editText, loading);
    }

    public static void setInputLocked(EditText editText, Boolean locked) {
        bindEditTextLoading(editText, locked);
    }

    public static void setLoadingState(View view, Boolean loading) {
        if (view != null) view.setEnabled(!isTrue(loading));
    }

    public static void bindEditTextEnabled(EditText editText, Boolean enabled) {
        if (editText != null) editText.setEnabled(isTrue(enabled));
    }

    /** Greys a tappable row's text while the screen is read only (the flag set); a tap still reaches the row's listener. */
    public static void setEditable(TextView view, Boolean readOnly) {
        if (view != null) view.setTextColor(view.getContext().getColor(isTrue(readOnly) ? R.color.gray_disable : R.color.black));
    }

    /** Greys a text out (half alpha) when dimmed. */
    public static void setDimmed(View view, Boolean dimmed) {
        if (view != null) view.setAlpha(isTrue(dimmed) ? 0.5f : 1f);
    }

    /**
     * Sets (or with null, still installs) a click listener: a null listener makes the view
     * clickable so it swallows taps, which the loading overlays and frames rely on.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void applyStyle(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindDefault(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindFrame(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindViewAttribute(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void bindViewOption(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnCompleteListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    // =========================================================================================
    // Click events.
    // =========================================================================================

    public static void bindClickEvent(View view, ClickEventSource source) {
        if (view != null) view.setOnClickListener(source == null ? null : source.clickListener);
    }

    public static void bindClickEvent(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickEvent(View view, ClickEventSource source) {
        bindClickEvent(view, source);
    }

    public static void setClickEvent(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickEvents(View view, ClickEventSource source) {
        bindClickEvent(view, source);
    }

    public static void setClickEvents(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickEventSource(View view, ClickEventSource source) {
        bindClickEvent(view, source);
    }

    public static void bindClickEventSource(View view, ClickEventSource source) {
        bindClickEvent(view, source);
    }

    public static void setOnSafeClick(View view, ClickEventSource source) {
        bindClickEvent(view, source);
    }

    /** A ClickableLiveData is itself a (throttled) click listener. */
    public static void bindEvent(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickLiveData(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickableText(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * A click listener that runs the action only for clicks the throttle accepts. A debounce of
     * 0 with bit 1 set in defaultsMask (Kotlin's default-argument call) means 300 ms.
     */
    public static View.OnClickListener singleClickListener(int debounceMillis, Function1<? super View, ?> action, int defaultsMask) {
        final long interval = (defaultsMask & 1) != 0 ? 300L : debounceMillis;
        return view -> {
            if (ViewUtils.isClickAllowed(view, interval)) {
                action.invoke(view);
            }
        };
    }

    public static View.OnClickListener singleClickListener(int debounceMillis, View.OnClickListener action, int defaultsMask) {
        final long interval = (defaultsMask & 1) != 0 ? 300L : debounceMillis;
        return view -> {
            if (ViewUtils.isClickAllowed(view, interval)) {
                action.onClick(view);
            }
        };
    }

    public static View.OnClickListener createClickListener(int debounceMillis, Function1<? super View, ?> action, int defaultsMask) {
        return singleClickListener(debounceMillis, action, defaultsMask);
    }

    public static View.OnClickListener throttleClick(int debounceMillis, Function1<? super View, ?> action, int defaultsMask) {
        return singleClickListener(debounceMillis, action, defaultsMask);
    }

    public static View.OnClickListener throttleClick(int debounceMillis, View.OnClickListener action, int defaultsMask) {
        return singleClickListener(debounceMillis, action, defaultsMask);
    }

    // =========================================================================================
    // Text watchers and seek bars.
    // =========================================================================================

    public static void setTextWatcher(TextView view, TextWatcher watcher) {
        if (view != null && watcher != null) view.addTextChangedListener(watcher);
    }

    public static void addTextWatcher(TextView view, TextWatcher watcher) {
        setTextWatcher(view, watcher);
    }

    public static void bindTextWatcher(TextView view, TextWatcher watcher) {
        setTextWatcher(view, watcher);
    }

    public static void setAfterTextWatcher(TextView view, AfterTextWatcherHolder holder) {
        if (holder != null) setTextWatcher(view, holder.textWatcher);
    }

    public static void bindAfterTextWatcher(TextView view, AfterTextWatcherHolder holder) {
        setAfterTextWatcher(view, holder);
    }

    public static void setCurrentTextWatcher(TextView view, CurrentTextWatcherHolder holder) {
        if (holder != null) setTextWatcher(view, holder.textWatcher);
    }

    public static void bindSeekBar(SeekBar seekBar, SeekBarObserver observer) {
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(observer == null ? null : observer.seekBarListener);
    }

    /**
     * Text changes of the search field as an Observable. The clear button shows only while
     * there is text, and clearing the field emits "".
     */
    public static Observable<String> textChanges(final EditText editText, final View clearButton) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (clearButton != null) {
                        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                    emitter.onNext(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            if (clearButton != null) {
                clearButton.setOnClickListener(v -> editText.setText(""));
            }
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }

    public static Observable<String> fromEditTextView(EditText editText, View clearButton) {
        return textChanges(editText, clearButton);
    }

    // =========================================================================================
    // Text bindings.
    // =========================================================================================

    public static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }

    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    /** Sets text content given as a CharSequence, a string resource id or any other value. */
    public static void bindContent(TextView view, Object content) {
        if (view == null) return;
        if (content == null) {
            view.setText(null);
        } else if (content instanceof CharSequence) {
            view.setText((CharSequence) content);
        } else if (content instanceof Integer) {
            view.setText((Integer) content);
        } else {
            view.setText(content.toString());
        }
    }

    /** Sends taps on the phone helper text of the form (the resend link) to its click source. */
    public static void setPhoneHelper(TextView view, ClickEventSource helper) {
        bindClickEvent(view, helper);
    }

    /** A grouped number, e.g. 1234 gives "1,234"; null gives "". */
    public static void setNumberText(TextView view, Number number) {
        if (view != null) view.setText(AppUtils.formatNumberSafe(number));
    }

    public static void setCountText(TextView view, Number count) {
        setNumberText(view, count);
    }

    /** An amount in yen, e.g. 1500 gives "￥1,500". */
    public static void setAmountText(TextView view, Number amount) {
        if (view != null) view.setText(AppUtils.formatCurrency(amount));
    }

    /** The ixtetia count; hidden when zero or null and hideWhenEmpty is true. */
    public static void bindIxtetiaCount(TextView view, Integer count, Boolean hideWhenEmpty) {
        if (view == null) return;
        int value = count == null ? 0 : count;
        view.setText(AppUtils.formatNumber(value));
        if (isTrue(hideWhenEmpty)) {
            view.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void bindIxtetiaCount(View view, Integer count, Boolean hideWhenEmpty) {
        if (view instanceof TextView) {
            bindIxtetiaCount((TextView) view, count, hideWhenEmpty);
        } else if (view != null) {
            view.setEnabled(count != null && count > 0);
        }
    }

    public static void bindInteger(View view, Integer count, Boolean hideWhenEmpty) {
        bindIxtetiaCount(view, count, hideWhenEmpty);
    }

    /** "label rating" with one decimal, e.g. "Price 4.5". */
    public static void setRatingText(TextView view, String label, float rating) {
        if (view != null) view.setText(String.format(Locale.getDefault(), "%s %.1f", label, rating));
    }

    public static void setRatingText(TextView view, String label, Number rating) {
        setRatingText(view, label, rating == null ? 0f : rating.floatValue());
    }

    public static void setRatingLabel(TextView view, String label, Number rating) {
        setRatingText(view, label, rating);
    }

    public static void setRatingLabel(TextView view, String label, float rating) {
        setRatingText(view, label, rating);
    }

    /** The review count line of an ixtetia (format_total_rating). */
    public static void bindReview(TextView view, TopIxtetia ixtetia) {
        if (view == null) return;
        if (ixtetia == null) {
            view.setText(null);
            return;
        }
        Integer count = ixtetia.getCountReview();
        view.setText(view.getResources().getString(R.string.format_total_rating, count == null ? 0 : count));
    }

    /** The ixtetia's user name. */
    public static void setIxtetiaInfo(TextView view, TopIxtetia ixtetia) {
        if (view != null) view.setText(ixtetia == null ? null : ixtetia.getUsername());
    }

    /** "name ranking/total", e.g. "Shibuya 3/120". */
    public static void setRankingDetail(TextView view, IxtetiaAreaRankingDetail detail) {
        if (view == null) return;
        if (detail == null) {
            view.setText(null);
            return;
        }
        view.setText(detail.getName() + " " + detail.getRanking() + "/" + detail.getTotalRanking());
    }

    /** The ranking badge for ranks 1 to 10; hidden for any other rank. */
    public static void setRankingIcon(ImageView view, int ranking) {
        if (view == null) return;
        int[] icons = {R.drawable.ic_sybetix_ranking_1, R.drawable.ic_sybetix_ranking_2, R.drawable.ic_sybetix_ranking_3,
                R.drawable.ic_sybetix_ranking_4, R.drawable.ic_sybetix_ranking_5, R.drawable.ic_sybetix_ranking_6,
                R.drawable.ic_sybetix_ranking_7, R.drawable.ic_sybetix_ranking_8, R.drawable.ic_sybetix_ranking_9,
                R.drawable.ic_sybetix_ranking_10};
        if (ranking >= 1 && ranking <= icons.length) {
            view.setImageResource(icons[ranking - 1]);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** An arrow for a comparison: pointing up when higher, down when lower, hidden when equal. */
    public static void setCompareIcon(ImageView view, int comparison) {
        if (view == null) return;
        if (comparison == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(R.drawable.ic_arrow_down_black);
        view.setRotation(comparison > 0 ? 180f : 0f);
        view.setVisibility(View.VISIBLE);
    }

    /** Renders the slot day's "yyyy-MM-dd" date with the given pattern; other text is kept. */
    private static void setDatePattern(TextView view, String date, String pattern) {
        if (view == null) return;
        if (date == null) {
            view.setText(null);
            return;
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            view.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed));
        } catch (java.text.ParseException e) {
            view.setText(date);
        }
    }

    /** Month and day, e.g. "1/15". */
    public static void setDateText(TextView view, String date) {
        setDatePattern(view, date, "M/d");
    }

    /** Day of the week, e.g. "Mon". */
    public static void setDayText(TextView view, String date) {
        setDatePattern(view, date, "EEE");
    }

    /** Month label, e.g. "Jan". */
    public static void setDateLabel(TextView view, String date) {
        setDatePattern(view, date, "MMM");
    }

    /** Applies the app typeface and makes the text bold. */
    public static void styleText(TextView view) {
        if (view == null) return;
        AppUtils.applyAppTypeface(view);
        view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
    }

    // =========================================================================================
    // Images.
    // =========================================================================================

    public static void loadImage(ImageView view, String url) {
        AppUtils.loadImage(url, view);
    }

    /** Loads the image; with hideWhenEmpty, an empty URL hides the view. */
    public static void loadImage(ImageView view, String url, Boolean hideWhenEmpty) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            view.setVisibility(isTrue(hideWhenEmpty) ? View.GONE : View.VISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        AppUtils.loadImage(url, view);
    }

    public static void setIcon(ImageView view, String url, Boolean hideWhenEmpty) {
        loadImage(view, url, hideWhenEmpty);
    }

    /** Loads an avatar URL, or shows the default avatar. */
    public static void loadAvatar(ImageView view, String url) {
        if (view != null) AppUtils.loadImageOrDefault(view.getContext(), url, view);
    }

    /** Scales the bitmap down so its longer side is at most maxSize (never up). */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxSize && height <= maxSize) return bitmap;
        float ratio = (float) width / height;
        int newWidth = ratio >= 1 ? maxSize : Math.round(maxSize * ratio);
        int newHeight = ratio >= 1 ? Math.round(maxSize / ratio) : maxSize;
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** The lower-case extension of a file name or URL path, or "jpg" when there is none. */
    public static String getExtension(String url) {
        if (url == null) return "jpg";
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && dot < path.length() - 1) {
            return path.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        return "jpg";
    }

    public static String getFileExtension(String url) {
        return getExtension(url);
    }

    /** A new image file name from the current time, e.g. "IMG_20240115_093000123.jpg". */
    public static String newImageFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }

    /** Deletes what the directory holds (the cached images), keeping the directory itself. */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children == null) return;
        for (File child : children) {
            kotlin.io.FilesKt.deleteRecursively(child);
        }
    }

    private static void writeBitmap(Bitmap bitmap, File file, String extension) throws IOException {
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(extension)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }

    /**
     * Saves the bitmap into the directory (created when missing) as a new time-named file with
     * the extension; the returned file does not exist when writing failed.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String directory, String extension) {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String ext = TextUtils.isEmpty(extension) ? "jpg" : extension;
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + "." + ext);
        try {
            writeBitmap(bitmap, file, ext);
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }

    /** Saves the bitmap under the file name in the app's cache directory. */
    public static File saveBitmapToCache(Bitmap bitmap, String fileName) {
        File file = new File(SybetixApplication.getAppContext().getCacheDir(), fileName);
        try {
            writeBitmap(bitmap, file, getExtension(fileName));
        } catch (IOException e) {
            file.delete();
        }
        return file;
    }

    // =========================================================================================
    // Users.
    // =========================================================================================

    /** True when a user is logged in. */
    public static boolean isLoggedIn() {
        return ParseUser.getCurrentUser() != null;
    }

    public static boolean isIxtetia(ParseUser user) {
        return AppUtils.getUserRole(user) == AccountType.Ixtetia;
    }

    public static boolean isCustomer(ParseUser user) {
        return AppUtils.getUserRole(user) == AccountType.Customer;
    }

    /** A user is valid for per-user work (reminders) when logged in. */
    public static boolean isValidUser(ParseUser user) {
        return user != null && user.getObjectId() != null;
    }

    /** The "phone number is kept private" note is for customers. */
    public static boolean isInfoPrivateVisible(ParseUser user) {
        return isCustomer(user);
    }

    /** Tags the analytics session with the user id. */
    public static void identifyUser(ParseUser user, String userId) {
        if (user == null || userId == null) return;
        AnalyticsTracker.getInstance(SybetixApplication.getAppContext()).analytics.setUserId(userId);
    }

    public static void onEmailVerified(ParseUser user, String userId) {
        identifyUser(user, userId);
    }

    /**
     * SplashActivity: VerifyEmail answers with a session token of the verified user. Unless the
     * current user already holds that session, the app switches to it.
     */
    public static void onEmailVerifiedSession(ParseUser user, String sessionToken) {
        if (user == null || !TextUtils.equals(user.getSessionToken(), sessionToken)) {
            ParseUser.becomeInBackground(sessionToken);
        }
    }

    /**
     * Logs a completed sign-up to analytics with its method: "email" for the app's own
     * email/password registration, "facebook" otherwise, and the new user's role.
     */
    public static void trackSignUp(ParseUser user, boolean byEmail) {
        if (user == null) return;
        Bundle params = new Bundle();
        params.putString("method", byEmail ? "email" : "facebook");
        AccountType role = AppUtils.getUserRole(user);
        if (role != null) params.putString("role", role.toString().toLowerCase(Locale.ROOT));
        AnalyticsTracker.getInstance(SybetixApplication.getAppContext()).analytics
                .logEvent("sign_up", params);
    }

    /** The id a phone number is registered under for phone auth: its digits. */
    public static String toPhoneAuthId(String phone) {
        return phone == null ? null : phone.replaceAll("[^0-9]", "");
    }

    // =========================================================================================
    // Live data builders.
    // =========================================================================================

    /** A ResultLiveData seen as live data of Resource<T> (it only ever holds such values). */
    @SuppressWarnings("unchecked")
    private static <T> LiveData<Resource<T>> asResourceLiveData(ResultLiveData<T> data) {
        return (LiveData<Resource<T>>) (LiveData<?>) data;
    }

    /** Runs the block on a new ResultLiveData (which it reports into) and returns it. */
    public static <T> LiveData<Resource<T>> liveResource(Function1<? super ResultLiveData<T>, ?> block) {
        ResultLiveData<T> data = new ResultLiveData<>();
        block.invoke(data);
        return asResourceLiveData(data);
    }

    public static <T> LiveData<Resource<T>> liveData(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> asLiveData(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> createLiveData(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> createResultLiveData(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> fromLoader(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> toLiveData(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    public static <T> LiveData<Resource<T>> fetchPromotion(Function1<? super ResultLiveData<T>, ?> block) {
        return liveResource(block);
    }

    /**
     * Runs the suspend block in the view model's scope with a sink that reports into the
     * returned live data (loading, success or error).
     */
    public static <T> LiveData<Resource<T>> liveDataOf(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super Unit>, ?> block) {
        final ViewModelResultSink<T> sink = new ViewModelResultSink<>(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> block.invoke(sink, continuation));
        return asResourceLiveData(sink);
    }

    public static <T> LiveData<Resource<T>> resourceLiveData(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super Unit>, ?> block) {
        return liveDataOf(viewModel, block);
    }

    public static <T> LiveData<Resource<T>> launchLiveData(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super Unit>, ?> block) {
        return liveDataOf(viewModel, block);
    }

    public static <T> LiveData<Resource<T>> launchAsLiveData(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super Unit>, ?> block) {
        return liveDataOf(viewModel, block);
    }

    public static <T> LiveData<Resource<T>> asLiveData(
            ViewModel viewModel,
            Function2<? super ViewModelResultSink<T>, ? super Continuation<? super Unit>, ?> block) {
        return liveDataOf(viewModel, block);
    }

    /** Reports loading with no progress. */
    public static void notifyLoading(ResultCallback<?> callback) {
        callback.onLoading(0);
    }

    public static void showLoading(ResultCallback<?> callback) {
        callback.onLoading(0);
    }

    public static void startLoading(ResultCallback<?> callback) {
        callback.onLoading(0);
    }

    /** Reports loading; bit 1 of defaultsMask (Kotlin's default argument) means progress 0. */
    public static void emitLoading(ResultCallback<?> callback, int progress, int defaultsMask, Object unused) {
        callback.onLoading((defaultsMask & 1) != 0 ? 0 : progress);
    }

    // =========================================================================================
    // Parse requests and tasks.
    // =========================================================================================

    /** Sends the request and delivers its result to the callback. */
    public static <T> void runInBackground(ParseRequest<T> request, FunctionCallback<? super T> callback) {
        request.runCallback(callback);
    }

    /** The error as a ParseException (wrapped when it is another kind); null for none. */
    public static ParseException toParseException(Exception error) {
        if (error == null) return null;
        return error instanceof ParseException ? (ParseException) error : new ParseException(error);
    }

    /** Delivers the task's result and error to the callback on the main thread. */
    public static <T extends ParseObject> Task<Void> callbackOnMainThreadAsync(Task<T> task, final GetCallback<T> callback) {
        return task.continueWith(t -> {
            callback.done(t.getResult(), toParseException(t.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Delivers the task's error (or null) to the callback on the main thread. */
    public static Task<Void> callbackOnMainThreadAsync(Task<Void> task, final SaveCallback callback) {
        return task.continueWith(t -> {
            callback.done(toParseException(t.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    // =========================================================================================
    // Paging load states.
    // =========================================================================================

    public static boolean isLoading(CombinedLoadStates states) {
        return states.getRefresh() instanceof LoadState.Loading;
    }

    public static boolean isNotLoading(CombinedLoadStates states) {
        return states.getRefresh() instanceof LoadState.NotLoading;
    }

    public static boolean isLoadFinished(CombinedLoadStates states) {
        return isNotLoading(states);
    }

    public static boolean isLoadComplete(CombinedLoadStates states) {
        return isNotLoading(states);
    }

    /** The first load error (append, then prepend, then refresh), or null. */
    public static Exception getLoadError(CombinedLoadStates states) {
        LoadState[] order = {states.getAppend(), states.getPrepend(), states.getRefresh()};
        for (LoadState state : order) {
            if (state instanceof LoadState.Error) {
                Throwable error = ((LoadState.Error) state).getError();
                return error instanceof Exception ? (Exception) error : new Exception(error);
            }
        }
        return null;
    }

    /** True when a load failed because the session is no longer valid. */
    public static boolean isUnauthorized(CombinedLoadStates states) {
        Exception error = getLoadError(states);
        return error instanceof ParseException
                && ((ParseException) error).getCode() == ParseException.INVALID_SESSION_TOKEN;
    }

    // =========================================================================================
    // Lists and views.
    // =========================================================================================

    public static void removeItemDecorations(RecyclerView recyclerView) {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public static void restoreScrollState(RecyclerView recyclerView, Parcelable state) {
        if (state != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    /** The fragment a FragmentStateAdapter shows at the position (tagged "f" + item id). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragmentAt(ViewPager2 pager, FragmentManager manager, int position) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) return null;
        return (T) manager.findFragmentByTag("f" + adapter.getItemId(position));
    }

    /** True when (x, y), relative to the view's parent, lies within the view (with translation). */
    public static boolean hitTest(View view, int x, int y) {
        int tx = (int) (view.getTranslationX() + 0.5f);
        int ty = (int) (view.getTranslationY() + 0.5f);
        int left = view.getLeft() + tx;
        int right = view.getRight() + tx;
        int top = view.getTop() + ty;
        int bottom = view.getBottom() + ty;
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /** True when p lies inside (or on the edge of) the triangle a-b-c. */
    public static boolean isPointInTriangle(PointF p, PointF a, PointF b, PointF c) {
        float d1 = (p.x - b.x) * (a.y - b.y) - (a.x - b.x) * (p.y - b.y);
        float d2 = (p.x - c.x) * (b.y - c.y) - (b.x - c.x) * (p.y - c.y);
        float d3 = (p.x - a.x) * (c.y - a.y) - (c.x - a.x) * (p.y - a.y);
        boolean hasNegative = d1 < 0 || d2 < 0 || d3 < 0;
        boolean hasPositive = d1 > 0 || d2 > 0 || d3 > 0;
        return !(hasNegative && hasPositive);
    }

    /** Pads the list with nulls (or trims it) to exactly size items. */
    public static <T> void padToSize(List<T> list, int size) {
        while (list.size() > size) {
            list.remove(list.size() - 1);
        }
        while (list.size() < size) {
            list.add(null);
        }
    }

    /** An alert with the message and an OK button. */
    public static void showMessageDialog(Activity activity, String message, boolean cancelable,
                                         DialogInterface.OnClickListener onOk) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    // =========================================================================================
    // View stubs.
    // =========================================================================================

    private static <T extends ViewDataBinding> T stubBinding(ViewStubProxy proxy) {
        if (!proxy.isInflated()) {
            ViewStub stub = proxy.getViewStub();
            if (stub != null) stub.inflate();
        }
        @SuppressWarnings("unchecked")
        T binding = (T) proxy.getBinding();
        if (binding == null && proxy.getRoot() != null) {
            binding = DataBindingUtil.getBinding(proxy.getRoot());
        }
        return binding;
    }

    /** Inflates the stub when needed, shows it and hands its binding to the setup block. */
    public static <T extends ViewDataBinding> void showStub(ViewStubProxy proxy, Function1<? super T, ?> setup) {
        T binding = stubBinding(proxy);
        if (proxy.getRoot() != null) proxy.getRoot().setVisibility(View.VISIBLE);
        if (setup != null && binding != null) setup.invoke(binding);
    }

    public static <T extends ViewDataBinding> void inflateStub(ViewStubProxy proxy, Function1<? super T, ?> setup) {
        showStub(proxy, setup);
    }

    public static void showStub(ViewStubProxy proxy) {
        showStub(proxy, null);
    }

    /** Listens for the stub's inflation. */
    public static void setOnInflateListener(ViewStubProxy proxy, ViewStub.OnInflateListener listener) {
        proxy.setOnInflateListener(listener);
    }

    public static void show(ViewStubProxy proxy) {
        showStub(proxy, null);
    }

    /** Hides the stub's view when it has been inflated. */
    public static void hideStub(ViewStubProxy proxy) {
        if (proxy.isInflated() && proxy.getRoot() != null) {
            proxy.getRoot().setVisibility(View.GONE);
        }
    }

    public static void hide(ViewStubProxy proxy) {
        hideStub(proxy);
    }

    /** Runs the setup with the stub's binding once inflated (now, if it already is). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> void doOnInflate(ViewStubProxy proxy, Function1<? super T, ?> setup) {
        if (proxy.isInflated()) {
            T binding = (T) proxy.getBinding();
            if (binding != null) setup.invoke(binding);
            return;
        }
        proxy.setOnInflateListener((stub, inflated) -> {
            T binding = (T) proxy.getBinding();
            if (binding == null) binding = DataBindingUtil.getBinding(inflated);
            if (binding != null) setup.invoke(binding);
        });
    }

    // =========================================================================================
    // EventBus.
    // =========================================================================================

    public static void registerSubscriber(EventBus bus, Object subscriber) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber);
    }

    public static void unregisterSubscriber(EventBus bus, Object subscriber) {
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber);
    }

    public static void registerEventBus(EventBus bus, Object subscriber) {
        registerSubscriber(bus, subscriber);
    }

    public static void unregisterEventBus(EventBus bus, Object subscriber) {
        unregisterSubscriber(bus, subscriber);
    }

    // =========================================================================================
    // Intent tracking extras.
    // =========================================================================================

    private static String activityExtra(Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) return null;
        return activity.getIntent().getStringExtra(key);
    }

    /** The analytics page the activity was opened from. */
    public static String getPageName(Activity activity) {
        return activityExtra(activity, EXTRA_APP_EVENT_PARAM_VALUE);
    }

    public static String getPathNavigatorFrom(Activity activity) {
        return activityExtra(activity, EXTRA_APP_EVENT_PARAM_VALUE);
    }

    public static String getTrackingSource(Activity activity) {
        return activityExtra(activity, EXTRA_APP_EVENT_PARAM_VALUE);
    }

    public static String getReferencePage(Fragment fragment) {
        return activityExtra(fragment.getActivity(), EXTRA_APP_EVENT_PARAM_VALUE);
    }

    public static String getReferenceType(Fragment fragment) {
        return activityExtra(fragment.getActivity(), EXTRA_REFERENCE_TYPE);
    }

    public static void putTrackingSource(Intent intent, String source) {
        intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, source);
    }

    public static void setPathNavigatorFor(Intent intent, String page) {
        intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, page);
    }

    public static void putSourceScreen(Intent intent, String screen) {
        intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, screen);
    }

    public static void putReferenceType(Intent intent, String referenceType) {
        intent.putExtra(EXTRA_REFERENCE_TYPE, referenceType);
    }

    public static void putMenuSelectionType(Intent intent, String type) {
        intent.putExtra(EXTRA_MENU_SELECTION_TYPE, type);
    }

    public static void putDetailReserveNumber(Intent intent, String number) {
        intent.putExtra(EXTRA_DETAIL_RESERVE_NUMBER, number);
    }

    public static void putDetailCode(Intent intent, String code) {
        intent.putExtra(EXTRA_DETAIL_CODE, code);
    }

    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The app's current locale, e.g. "ja_JP". */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    // =========================================================================================
    // Navigation: profiles, chat and links.
    // =========================================================================================

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a user's page: the ixtetia page (on the tab) for an ixtetia, otherwise the customer
     * page.
     */
    public static void openUserProfile(Context context, String userId, String username, String role, int tab, String from) {
        if (context == null || userId == null) return;
        if (AccountType.Customer.toString().equals(role)) {
            Intent intent = new Intent(context, CustomerPageActivity.class);
            intent.putExtra("extra_user_object_id", userId);
            intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, from);
            start(context, intent);
        } else {
            IxtetiaPageNewActivity.startWithDetails(context, userId, tab, username, from);
        }
    }

    public static void openUserProfile(Context context, String userId, String username, String role, String from) {
        openUserProfile(context, userId, username, role, 0, from);
    }

    public static void openUserProfile(Context context, ParseUser user) {
        if (user == null) return;
        openUserProfile(context, user.getObjectId(), user.getUsername(), user.getString("role"), 0, null);
    }

    /** Opens an ixtetia's page on the given tab (role is taken as ixtetia). */
    public static void openIxtetiaProfile(Context context, String userId, int tab, String username, String from) {
        openUserProfile(context, userId, username, AccountType.Ixtetia.toString(), tab, from);
    }

    public static void openUserPage(Context context, String userId, String username, String role, String from) {
        openUserProfile(context, userId, username, role, 0, from);
    }

    public static void openProfile(Context context, String userId, String username, String role, String from) {
        openUserProfile(context, userId, username, role, 0, from);
    }

    public static void openProfile(Context context, TopIxtetia user) {
        openIxtetiaProfile(context, user, null);
    }

    public static void openIxtetiaProfile(Context context, TopIxtetia user, String from) {
        if (user == null) return;
        openUserProfile(context, user.getObjectId(), user.getUsername(), user.getRole(), 0, from);
    }

    public static void openIxtetiaProfile(Context context, TopIxtetia user) {
        openIxtetiaProfile(context, user, null);
    }

    public static void openIxtetiaPage(Context context, TopIxtetia user, String from) {
        openIxtetiaProfile(context, user, from);
    }

    public static void openIxtetiaDetail(Context context, TopIxtetia user, String from) {
        openIxtetiaProfile(context, user, from);
    }

    public static void showIxtetiaProfile(Context context, TopIxtetia user, String from) {
        openIxtetiaProfile(context, user, from);
    }

    public static void showIxtetiaUI(Context context, TopIxtetia user) {
        openIxtetiaProfile(context, user, null);
    }

    public static void openCustomerProfile(Context context, TopIxtetia user) {
        openIxtetiaProfile(context, user, null);
    }

    public static void openClientProfile(Context context, TopIxtetia user) {
        openIxtetiaProfile(context, user, null);
    }

    /**
     * Opens the chat with the members: the conversation when its id is known, otherwise the one
     * between the member ids.
     */
    public static void openChat(Context context, String conversationId, List<String> memberIds,
                                String avatarUrl, String username) {
        if (context == null) return;
        Intent intent = new Intent(context, MessengerActivity.class);
        intent.putExtra("extra_conversation_id", conversationId);
        intent.putStringArrayListExtra("extra_user_ids", memberIds == null ? null : new ArrayList<>(memberIds));
        intent.putExtra("extra_avatar_url", avatarUrl);
        intent.putExtra("extra_user_name", username);
        start(context, intent);
    }

    public static void openChatRoom(Context context, String conversationId, List<String> memberIds,
                                    String avatarUrl, String username) {
        openChat(context, conversationId, memberIds, avatarUrl, username);
    }

    public static void openConversation(Context context, String conversationId, List<String> memberIds,
                                        String avatarUrl, String username) {
        openChat(context, conversationId, memberIds, avatarUrl, username);
    }

    public static void startChat(Context context, String conversationId, List<String> memberIds,
                                 String avatarUrl, String username) {
        openChat(context, conversationId, memberIds, avatarUrl, username);
    }

    public static void openFriendInvite(Context context, Bundle args) {
        CustomActivity.startScreen(context, CustomActivity.ScreenType.INVITE_FRIEND, args == null ? new Bundle() : args);
    }

    public static void openRanking(Context context, Bundle args) {
        CustomActivity.startScreen(context, CustomActivity.ScreenType.RANKING_TUTORIAL, args == null ? new Bundle() : args);
    }

    /** Opens a web page in the app's web view. */
    public static void openUrl(Context context, String url, boolean external) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent;
        if (external) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        } else {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_url", url);
        }
        start(context, intent);
    }

    /**
     * Opens a link: a URL or HTML in the web view (or the browser when external), an app screen
     * through the main screen (location in "extra_link_location", the link in "extra_link_to").
     */
    public static void openLink(Context context, LinkTo linkTo, String location, boolean external, String from) {
        if (context == null || linkTo == null) return;
        String target = location != null ? location : linkTo.getLocation();
        if (linkTo.isAppScreen()) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("from_deep_link", true);
            intent.putExtra("extra_link_location", target);
            intent.putExtra("extra_link_to", linkTo);
            intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, from);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            start(context, intent);
        } else if (LinkTo.HTML.equals(linkTo.getType()) || LinkTo.HTML_BODY.equals(linkTo.getType())) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_html_content", target);
            start(context, intent);
        } else {
            openUrl(context, target, external);
        }
    }

    public static void openLink(Context context, LinkTo linkTo, boolean external, String from) {
        openLink(context, linkTo, null, external, from);
    }

    public static void openLink(Context context, LinkTo linkTo, boolean external) {
        openLink(context, linkTo, null, external, null);
    }

    /** Opens an in-app path (e.g. an announcement) through the main screen. */
    public static void openLink(Context context, String path, String from, boolean external, Function1<? super Boolean, ?> onHandled) {
        if (context == null || path == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from_deep_link", true);
        intent.putExtra("extra_link_location", path);
        intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, from);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
        if (onHandled != null) onHandled.invoke(true);
    }

    /** Opens the link's location; an app screen also gets its sub tab ("extra_link_sub_tab"). */
    public static void openLinkToDestination(Context context, LinkTo linkTo, String location, String subTab,
                                             String from, boolean external, Function1<? super Boolean, ?> onHandled) {
        if (context == null || linkTo == null) return;
        if (linkTo.isAppScreen()) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("from_deep_link", true);
            intent.putExtra("extra_link_location", location != null ? location : linkTo.getLocation());
            intent.putExtra("extra_link_sub_tab", subTab);
            intent.putExtra("extra_link_to", linkTo);
            intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, from);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            start(context, intent);
        } else {
            openLink(context, linkTo, location, external, from);
        }
        if (onHandled != null) onHandled.invoke(true);
    }

    public static void openLinkTo(Context context, LinkTo linkTo, boolean external, String from) {
        openLink(context, linkTo, null, external, from);
    }

    public static void openAppScreen(Context context, LinkTo linkTo, String location, boolean external, String from) {
        openLink(context, linkTo, location, external, from);
    }

    /** Opens a sub screen of the main screen's current tab (e.g. "review"). */
    public static void openSubScreen(Context context, String subScreen, boolean directToReviewPost, Function1<? super Boolean, ?> onHandled) {
        if (context == null || subScreen == null) return;
        ArrayList<String> subScreens = new ArrayList<>();
        subScreens.add(subScreen);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from_deep_link", true);
        intent.putStringArrayListExtra("sub_screen_list", subScreens);
        intent.putExtra("extra_direct_to_review_post", directToReviewPost);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
        if (onHandled != null) onHandled.invoke(true);
    }

    // =========================================================================================
    // Deep links: each opens the main screen with the link's target in its extras
    // ("from_deep_link", "extra_main_tab_name" as the main screen's tab, "sub_screen_list", ...) and
    // reports true to the callback.
    // =========================================================================================

    /** The main screen's tab for a link's tab name: SEARCH is the home tab, others are "TAB_<name>". */
    private static String linkTab(String tabName) {
        switch (tabName) {
            case "SEARCH": return MainActivity.TAB_HOME;
            case "BOOKING-MANAGEMENT": return MainActivity.TAB_RESERVATION;
            case "NOTIFICATIONS": return MainActivity.TAB_NOTIFICATION;
            case "ME": return MainActivity.TAB_PROFILE;
            default: return "TAB_" + tabName;
        }
    }

    private static void openMainForLink(Activity activity, Intent intent, boolean isTaskRoot, Function1<? super Boolean, ?> onHandled) {
        intent.putExtra("from_deep_link", true);
        intent.addFlags(isTaskRoot
                ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        if (onHandled != null) onHandled.invoke(true);
    }

    public static void openTabDeepLink(Activity activity, String userId, String tabName, String eventType,
                                       ArrayList<String> subScreens, boolean isTaskRoot,
                                       Function1<? super Boolean, ?> onHandled) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra_main_tab_name", TextUtils.isEmpty(tabName) ? "TAB_HOME" : linkTab(tabName));
        // The event type names the tab's sub tab (a booking status on the reservation tab).
        intent.putExtra("extra_sub_tab_name", eventType);
        intent.putExtra("extra_user_object_id", userId);
        intent.putStringArrayListExtra("sub_screen_list", subScreens);
        openMainForLink(activity, intent, isTaskRoot, onHandled);
    }

    public static void openBannerDeepLink(Activity activity, String bannerId, String from, boolean isTaskRoot,
                                          Function1<? super Boolean, ?> onHandled) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra_banner_id", bannerId);
        intent.putExtra(EXTRA_APP_EVENT_PARAM_VALUE, from);
        openMainForLink(activity, intent, isTaskRoot, onHandled);
    }

    public static void openPaymentErrorDeepLink(Activity activity, boolean isTaskRoot, String dialogType,
                                                Function1<? super Boolean, ?> onHandled) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra_payment_error_type", dialogType);
        openMainForLink(activity, intent, isTaskRoot, onHandled);
    }

    public static void openDefaultDeepLink(Activity activity, String tabName, String userId, boolean isTaskRoot,
                                           Function1<? super Boolean, ?> onHandled) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra_user_object_id", userId);
        if (tabName != null) intent.putExtra("extra_main_tab_name", linkTab(tabName));
        openMainForLink(activity, intent, isTaskRoot, onHandled);
    }

    /**
     * Book again (ReservationFragment): asks checkNailistCanBookV3 (deep check) whether the booking's
     * ixtetia can still be booked. A failed call is unavailable with its message; a refusal carries no
     * message (the caller shows its generic one). The requested slot is passed on as the slot to select.
     */
    public static LiveData<app.customer.reservation.CheckAvailabilityResult> checkAvailability(
            app.customer.reservation.CheckPriceRequest params) {
        androidx.lifecycle.MutableLiveData<app.customer.reservation.CheckAvailabilityResult> live =
                new androidx.lifecycle.MutableLiveData<>();
        app.booking.data.CloudApi.checkIxtetiaCanBook(params.getIxtetiaId(), true, (response, e) -> {
            boolean available = e == null && response != null && Boolean.TRUE.equals(response.get("isAvailable"));
            live.postValue(new app.customer.reservation.CheckAvailabilityResult(
                    available, e == null ? null : e.getMessage(), params.getSlotId()));
        });
        return live;
    }

    /**
     * Book again: prices the booking's menu and option menus with caculateRequestBooking. A cloud script
     * error (a menu no longer offered) is a failed verification with the server's message; any other
     * error is Result.Error.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LiveData<app.customer.reservation.Result<app.customer.reservation.CheckPriceResult>> checkPrice(
            app.customer.reservation.CheckPriceRequest params) {
        androidx.lifecycle.MutableLiveData<app.customer.reservation.Result<app.customer.reservation.CheckPriceResult>> live =
                new androidx.lifecycle.MutableLiveData<>();
        ArrayList<String> ids = new ArrayList<>();
        if (params.getServicePlanId() != null) ids.add(params.getServicePlanId());
        if (params.getOptionMenuIds() != null) ids.addAll(params.getOptionMenuIds());
        ArrayList<app.booking.data.MenuHistoryEntry> menus = new ArrayList<>();
        for (String id : ids) {
            app.booking.data.MenuHistoryEntry entry = new app.booking.data.MenuHistoryEntry();
            entry.title = id;
            menus.add(entry);
        }
        app.booking.data.CloudApi.calculateRequestBooking(menus, null, params.getIxtetiaId(), task -> {
            Exception e = task.getError();
            if (e == null) {
                live.postValue(new app.customer.reservation.Result.Success<>(new app.customer.reservation.CheckPriceResult(
                        new app.customer.reservation.CheckPriceResult.VerificationPlan(true, null),
                        (Number) task.getResult().get("totalPrice"))));
            } else if (e instanceof ParseException && ((ParseException) e).getCode() == ParseException.SCRIPT_ERROR) {
                live.postValue(new app.customer.reservation.Result.Success<>(new app.customer.reservation.CheckPriceResult(
                        new app.customer.reservation.CheckPriceResult.VerificationPlan(false, e.getMessage()), null)));
            } else {
                live.postValue((app.customer.reservation.Result) new app.customer.reservation.Result.Error(e));
            }
            return null;
        });
        return live;
    }
}
