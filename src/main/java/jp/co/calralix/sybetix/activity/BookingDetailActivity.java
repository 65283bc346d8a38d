/*
 * Hosts the booking detail screen. onCreate copies up to eight named values from the launching
 * intent into a fresh bundle for the detail fragment. When the user passed in the extras is the
 * current user, it blanks the title and shows the exit preview.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.booking.data.SerializableTwoStrings;
import app.util2.AnalyticsTracker;

public class BookingDetailActivity extends AppBaseActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_booking_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each read assumes the intent has extras; missing keys yield null, false or 0 rather than
        // failing.
        ArrayList listRequestMenu = (ArrayList) getIntent().getExtras().getSerializable("extra_list_request_menu");
        SerializableTwoStrings serializableTwoStrings = (SerializableTwoStrings) getIntent().getExtras().getSerializable("extra_available_time");
        ParseUser parseUser = (ParseUser) getIntent().getExtras().getParcelable("extra_parse_user");
        String menuNormalObjectId = getIntent().getExtras().getString("extra_menu_normal_object_id");
        boolean isRequestBooking = getIntent().getExtras().getBoolean("extra_is_request_booking");
        String firebaseType = getIntent().getExtras().getString("extra_firebase_type");
        String menuMarkIconUrl = getIntent().getExtras().getString("EXTRA_MARK_ICON_URL");
        long latestMenuChangeMoment = getIntent().getExtras().getLong("extra_latest_menu_change_moment");
        BookingDetailFragment bookingDetailFragment = new BookingDetailFragment();
        // Only these keys are copied, so any other extra on the intent never reaches the fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_list_request_menu", listRequestMenu);
        bundle.putSerializable("extra_available_time", serializableTwoStrings);
        bundle.putParcelable("extra_parse_user", parseUser);
        bundle.putString("extra_menu_normal_object_id", menuNormalObjectId);
        bundle.putBoolean("extra_is_request_booking", isRequestBooking);
        bundle.putString("extra_firebase_type", firebaseType);
        // Skipped for an empty URL, so the fragment sees null for empty and missing alike.
        if (!TextUtils.isEmpty(menuMarkIconUrl)) {
            bundle.putString("EXTRA_MARK_ICON_URL", menuMarkIconUrl);
        }
        bundle.putLong("extra_latest_menu_change_moment", latestMenuChangeMoment);
        bookingDetailFragment.setArguments(bundle);
        // A fragment is built on every create but added only on first launch; after a restore the
        // framework's saved copy stays and this one is discarded.
        if (savedInstanceState == null) {
            addFragment(R.id.booking_detail_fl_content, bookingDetailFragment);
        }
        // Called even when parseUser is null, unlike the calendar screen's guarded call.
        setExitPreviewVisible(isCurrentUser(parseUser));
    }

    @Override
    public String getTitleText() {
        // The title is empty for the current user's own page, otherwise the detail label.
        return isCurrentUser((ParseUser) getIntent().getExtras().getParcelable("extra_parse_user"))? "" : getString(R.string.reservation_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getApplicationContext()).trackCurrentScreen(this, "000016", BookingDetailActivity.class);
    }
}
