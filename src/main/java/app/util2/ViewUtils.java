package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import app.type.BadgeStyle;
import app.type.CustomerKind;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

/**
 * View helpers shared by the screens.
 * <p>
 * Screen layouts share three standard parts, found by id inside the view passed in (a view whose
 * own id matches is used itself):
 * <ul>
 *     <li>{@code R.id.pb_loading}: the loading overlay, toggled by the (root, show) helpers and, for
 *     another id, by the (id, root, show) helpers;</li>
 *     <li>{@code R.id.view_no_data} with its title {@code R.id.tv_no_data_title}: the no-data state,
 *     toggled with its message by the (root, show, message) helpers;</li>
 *     <li>{@code R.id.vs_error} (a ViewStub until first shown) with its button {@code R.id.tv_retry}:
 *     the retry state, toggled by the (root, show, listener) helpers.</li>
 * </ul>
 * A missing part is skipped, so a layout without it is left as it is.
 */
public class ViewUtils {

    /** Accepted click times per view, for the click throttles. */
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /** Accepted click time for throttles called without a view. */
    private static long lastClickTimeNoView;

    // ---------------------------------------------------------------------------------------
    // Loading overlay: (root, show) looks up R.id.pb_loading, (id, root, show) looks up id.
    // ---------------------------------------------------------------------------------------

    private static void setChildVisible(int id, View root, boolean show) {
        if (root == null) {
            return;
        }
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void showLoading(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void showLoading(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setLoadingVisible(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setLoadingVisible(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setProgressVisible(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setProgressVisible(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void showProgress(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setVisible(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setVisible(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setViewVisible(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setViewVisible(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setLoading(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void showLoadingView(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void showLoadingOverlay(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void setLoadingVisibility(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    public static void toggleProgress(View root, boolean show) {
        setChildVisible(R.id.pb_loading, root, show);
    }

    /** Shows (true) or hides (false) the loading overlay while the form is busy. */
    public static void setViewEnabled(View root, boolean loading) {
        setChildVisible(R.id.pb_loading, root, loading);
    }

    public static void setViewState(View root, boolean loading) {
        setChildVisible(R.id.pb_loading, root, loading);
    }

    public static void setupRootView(View root, boolean loading) {
        setChildVisible(R.id.pb_loading, root, loading);
    }

    public static void configureRootView(View root, boolean loading) {
        setChildVisible(R.id.pb_loading, root, loading);
    }

    public static void setErrorVisible(View root, boolean loading) {
        setChildVisible(R.id.pb_loading, root, loading);
    }

    public static void setProgressVisibility(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setVisibilityById(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setViewVisibility(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setVisibleWithId(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    public static void setEmptyStateVisibility(int id, View root, boolean show) {
        setChildVisible(id, root, show);
    }

    // ---------------------------------------------------------------------------------------
    // No-data state: R.id.view_no_data, message in R.id.tv_no_data_title.
    // ---------------------------------------------------------------------------------------

    private static void setNoData(View root, boolean show, String message) {
        if (root == null) {
            return;
        }
        View noData = root.findViewById(R.id.view_no_data);
        if (noData == null) {
            return;
        }
        noData.setVisibility(show ? View.VISIBLE : View.GONE);
        View title = noData.findViewById(R.id.tv_no_data_title);
        if (title instanceof TextView) {
            ((TextView) title).setText(message);
        }
    }

    public static void showNoDataMessage(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showEmptyView(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void setEmptyState(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showNoDataView(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void setEmptyVisible(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showEmptyMessage(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showMessage(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showMessageView(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showEmptyState(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void setEmptyViewVisible(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void showErrorMessage(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    public static void setEmptyView(View root, boolean show, String message) {
        setNoData(root, show, message);
    }

    // ---------------------------------------------------------------------------------------
    // Retry state: R.id.vs_error (inflated on first show), button R.id.tv_retry.
    // ---------------------------------------------------------------------------------------

    private static void setRetry(View root, boolean show, View.OnClickListener listener) {
        if (root == null) {
            return;
        }
        View error = root.findViewById(R.id.vs_error);
        if (error instanceof ViewStub) {
            if (!show) {
                return;
            }
            ViewStub stub = (ViewStub) error;
            // Keeps the id on the inflated layout so later calls find it again.
            stub.setInflatedId(R.id.vs_error);
            error = stub.inflate();
        }
        if (error == null) {
            return;
        }
        error.setVisibility(show ? View.VISIBLE : View.GONE);
        View retry = error.findViewById(R.id.tv_retry);
        (retry != null ? retry : error).setOnClickListener(show ? listener : null);
    }

    public static void setRetryVisible(View root, boolean show, View.OnClickListener listener) {
        setRetry(root, show, listener);
    }

    public static void setLoadingState(View root, boolean show, View.OnClickListener listener) {
        setRetry(root, show, listener);
    }

    // ---------------------------------------------------------------------------------------
    // Keyboard.
    // ---------------------------------------------------------------------------------------

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    // ---------------------------------------------------------------------------------------
    // Click throttles: true when the click is accepted, i.e. the same view has not accepted a
    // click within the last intervalMillis.
    // ---------------------------------------------------------------------------------------

    private static synchronized boolean acceptClick(View view, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (view == null) {
            if (now - lastClickTimeNoView < intervalMillis) {
                return false;
            }
            lastClickTimeNoView = now;
            return true;
        }
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < intervalMillis) {
            return false;
        }
        lastClickTimes.put(view, now);
        return true;
    }

    public static boolean isClickAllowed(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    public static boolean isSingleClick(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    public static boolean isSafeClick(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    public static boolean allowClick(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    public static boolean isValidClick(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    public static boolean isRapidClick(View view, long intervalMillis) {
        return acceptClick(view, intervalMillis);
    }

    // ---------------------------------------------------------------------------------------
    // Lists of ids and strings.
    // ---------------------------------------------------------------------------------------

    /** The objectIds of the bookings, in list order. */
    public static ArrayList<String> getObjectIds(List<? extends BookingModel> bookings) {
        ArrayList<String> ids = new ArrayList<>(bookings.size());
        for (BookingModel booking : bookings) {
            ids.add(booking.getObjectId());
        }
        return ids;
    }

    public static ArrayList<String> getBookingIds(List<? extends BookingModel> bookings) {
        return getObjectIds(bookings);
    }

    public static ArrayList<String> toIdList(List<? extends BookingModel> bookings) {
        return getObjectIds(bookings);
    }

    /** Joins deep-link sub screens into one path, e.g. ["news", "123"] gives "news/123". */
    public static String joinStrings(List<String> parts) {
        return TextUtils.join("/", parts);
    }

    /** Splits a comma-separated id string into its ids; a single id gives a one-element list. */
    public static List<String> splitToList(String ids) {
        return Arrays.asList(ids.split(","));
    }

    /** The inquiry support type as the server takes it: the enum value in lower case. */
    public static String formatSupportType(String supportType) {
        return supportType.toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------------------------------
    // Card entry (expiry date and CVC).
    // ---------------------------------------------------------------------------------------

    /**
     * Splits up to four expiry digits into month and year, e.g. "1225" gives {"12", "25"} and "1"
     * gives {"1", ""}.
     */
    public static String[] splitDateParts(String expiryInput) {
        String[] parts = new String[2];
        if (expiryInput.length() >= 2) {
            parts[0] = expiryInput.substring(0, 2);
            parts[1] = expiryInput.substring(2);
        } else {
            parts[0] = expiryInput;
            parts[1] = "";
        }
        return parts;
    }

    public static String[] splitExpiryDate(String expiryInput) {
        return splitDateParts(expiryInput);
    }

    /** Turns a two-digit card year into a four-digit one in the current century, e.g. 25 into 2025. */
    public static int toFullYear(int twoDigitYear) {
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int century = year / 100;
        // A year far in the past of this century belongs to the next one (e.g. 05 seen in 2098).
        if (year % 100 > 80 && twoDigitYear < 20) {
            century++;
        } else if (year % 100 < 20 && twoDigitYear > 80) {
            century--;
        }
        return century * 100 + twoDigitYear;
    }

    /** Stripe's display name of American Express, the one brand with a 4-digit CVC. */
    private static final String AMERICAN_EXPRESS = "American Express";

    private static int cvcLength(String cardBrand) {
        return AMERICAN_EXPRESS.equals(cardBrand) ? 4 : 3;
    }

    /** True when the CVC has the full length for the brand (4 digits for American Express, else 3). */
    public static boolean isCvcComplete(String cardBrand, String cvcText) {
        return cvcText != null && cvcText.trim().length() == cvcLength(cardBrand);
    }

    /** True when the CVC is all digits and of the brand's length. */
    public static boolean isValidCvc(String cardBrand, String cvcText) {
        if (cvcText == null) {
            return false;
        }
        String cvc = cvcText.trim();
        return cvc.length() == cvcLength(cardBrand) && TextUtils.isDigitsOnly(cvc);
    }

    // ---------------------------------------------------------------------------------------
    // Menu type (customer kind) badges.
    // ---------------------------------------------------------------------------------------

    /** Background and text colour of the badge for a menu type; NOTHING or null gives no style. */
    public static BadgeStyle getMenuTypeBadgeStyle(Context context, CustomerKind menuType) {
        if (menuType == null) {
            return new BadgeStyle(null, null);
        }
        switch (menuType) {
            case NEW:
                return new BadgeStyle(R.drawable.default_red_stroke_shape_round_corner, R.color.red);
            case REPEATER:
                return new BadgeStyle(R.drawable.drawable_btn_blue_stroke_corner_radius_4, R.color.blue_azure);
            case ALL:
                return new BadgeStyle(R.drawable.default_black_stroke_round_corner_shape, R.color.black);
            default:
                return new BadgeStyle(null, null);
        }
    }

    public static BadgeStyle getMenuTypeColors(Context context, CustomerKind menuType) {
        return getMenuTypeBadgeStyle(context, menuType);
    }

    /** Shows the menu type badge text and style on the view, or hides it for NOTHING or null. */
    private static void bindMenuType(TextView view, CustomerKind menuType) {
        if (view == null) {
            return;
        }
        int text;
        if (menuType == CustomerKind.NEW) {
            text = R.string.menu_type_new_badge;
        } else if (menuType == CustomerKind.REPEATER) {
            text = R.string.menu_type_repeat_badge;
        } else if (menuType == CustomerKind.ALL) {
            text = R.string.menu_type_all_badge;
        } else {
            view.setVisibility(View.GONE);
            return;
        }
        Context context = view.getContext();
        view.setText(text);
        BadgeStyle style = getMenuTypeBadgeStyle(context, menuType);
        if (style.backgroundRes != null && style.textColorRes != null) {
            view.setBackground(ContextCompat.getDrawable(context, style.backgroundRes));
            view.setTextColor(ContextCompat.getColor(context, style.textColorRes));
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void setMenuType(TextView view, CustomerKind menuType) {
        bindMenuType(view, menuType);
    }

    public static void setMenuTypeBadge(TextView view, CustomerKind menuType) {
        bindMenuType(view, menuType);
    }

    public static void setMenuTypeLabel(TextView view, CustomerKind menuType) {
        bindMenuType(view, menuType);
    }

    public static void showMenuTypeBadge(TextView view, CustomerKind menuType) {
        bindMenuType(view, menuType);
    }

    // ---------------------------------------------------------------------------------------
    // Widgets.
    // ---------------------------------------------------------------------------------------

    /** Sets the text colour and size (in sp) of the picker's wheel and its edit field. */
    public static void setNumberPickerTextStyle(NumberPicker picker, int color, int textSizeSp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                picker.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color);
            picker.setTextSize(px);
        } else {
            try {
                Field paintField = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
                paintField.setAccessible(true);
                Paint paint = (Paint) paintField.get(picker);
                paint.setColor(color);
                paint.setTextSize(px);
            } catch (ReflectiveOperationException ignored) {
                // The wheel keeps its style; the edit field below is still styled.
            }
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
        picker.invalidate();
    }

    public static void styleNumberPicker(NumberPicker picker, int color, int textSizeSp) {
        setNumberPickerTextStyle(picker, color, textSizeSp);
    }

    /** Recreates the activity so it shows the state after an account change. */
    public static void restartActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.recreate();
        }
    }

    public static void setRefreshing(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }
}
