/*
 * Hosts the booking date and time screen and holds the two static steps that open it.
 * fetchAvailability shows a loading state and asks CloudApi for unavailable times.
 * onAvailabilityFetched takes the same arguments plus the result and an error, hides the loading
 * state, and either starts this activity for a result or reports the error. onCreate then passes
 * all of the launching intent's extras to the calendar fragment unchanged.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingCalendarFragment;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.account.AppBaseActivity;
import app.account.BookingCalendarCallback;
import app.booking.data.CloudApi;
import app.booking.data.MenuHistoryEntry;
import app.util2.AnalyticsTracker;

public class BookingCalendarActivity extends AppBaseActivity {

    public ParseUser parseUser;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_booking_calendar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate; getExtras() must be non-null here or this line throws
        // NullPointerException.
        this.parseUser = (ParseUser) getIntent().getExtras().getParcelable("extra_parse_user");
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        BookingCalendarFragment bookingCalendarFragment = new BookingCalendarFragment();
        // The fragment receives the launching extras as they are, so keys put on the launching
        // intent reach it unchanged.
        bookingCalendarFragment.setArguments(extras);
        if (savedInstanceState == null) {
            addFragment(R.id.booking_fl_content, bookingCalendarFragment);
        }
        // With a null user, setExitPreviewVisible is not called at all.
        if (this.parseUser != null) {
            setExitPreviewVisible(isCurrentUser(this.parseUser));
        }
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.please_select_the_date_and_time);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getApplicationContext()).trackCurrentScreen(this, "000015", BookingCalendarActivity.class);
    }

    public static void onAvailabilityFetched(AppBaseActivity activity, ParseUser parseUser, String menuNormalObjectId, boolean isRequestBooking, ArrayList listRequestMenu, String firebaseType, RecommendPromotion recommendPromotion, String menuMarkIconUrl, long latestMenuChangeMoment, String detailReserveNumber, String detailCode, ChangeDateAvailableModel availableModel, ParseException e) {
        activity.hideLoading();
        // A non-null model opens the calendar; a null one passes e to handleError instead.
        if (availableModel != null) {
            Intent intent = new Intent(activity, BookingCalendarActivity.class);
            intent.putExtra("extra_parse_user", parseUser);
            intent.putExtra("extra_menu_normal_object_id", menuNormalObjectId);
            intent.putExtra("extra_is_request_booking", isRequestBooking);
            intent.putExtra("extra_list_request_menu", listRequestMenu);
            intent.putExtra("extra_firebase_type", firebaseType);
            intent.putExtra("extra_date_available", availableModel);
            intent.putExtra("extra_recommend_promotion", recommendPromotion);
            // The icon URL is put only when non-empty, so the receiver reads null for both a
            // missing and an empty URL.
            if (!TextUtils.isEmpty(menuMarkIconUrl)) {
                intent.putExtra("EXTRA_MARK_ICON_URL", menuMarkIconUrl);
            }
            intent.putExtra("extra_latest_menu_change_moment", latestMenuChangeMoment);
            BindingAdapters.putDetailReserveNumber(intent, detailReserveNumber);
            BindingAdapters.putDetailCode(intent, detailCode);
            // The result comes back to activity with request code 100.
            activity.startActivityForResult(intent, 100);
            return;
        }
        activity.handleError(e, true, null);
    }

    public static void fetchAvailability(AppBaseActivity appActivity, ParseUser parseUser, String menuNormalObjectId, boolean isRequestBooking, String firebaseType, ArrayList<MenuHistoryEntry> requestMenuIds, String menuMarkIconUrl, long latestMenuChangeMoment, @Nullable RecommendPromotion promotion, @Nullable String detailReserveNumber, @Nullable String detailCode) {
        appActivity.showLoading();
        // The callback is built from the same eleven arguments, in the same order, that
        // onAvailabilityFetched takes before its result and error; the request itself sends only
        // the user's objectId and the menu ids.
        CloudApi.getDateNotAvailableTime(parseUser.getObjectId(), requestMenuIds, new BookingCalendarCallback(appActivity, parseUser, menuNormalObjectId, isRequestBooking, requestMenuIds, firebaseType, promotion, menuMarkIconUrl, latestMenuChangeMoment, detailReserveNumber, detailCode));
    }
}
