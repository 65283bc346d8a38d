/*
 * Hosts the booking info fragment in a container and keeps the toolbar title matched to the
 * fragment on top of the back stack. After a restore, the activity reuses the fragment the
 * fragment manager already holds instead of adding a second one. onConnected asks that fragment to
 * load its data, so bookingFragment must already be set by onCreate. A successful result for
 * request code 1002 is passed to the caller, closes this screen and posts an event on the default
 * EventBus. Going back from the task root starts SplashActivity.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.co.calralix.sybetix.fragment.IxtetiaCancelBookingFragment;
import jp.sybetix.app.android.R;

import app.ui.booking.EmergencyCancelFragment;
import app.ui.booking.BookingInfoFragment2;
import app.event.SalonEventBus;
import app.util2.AppUtils;
import app.account.AppBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 【プロ用】予約情報画面
 */
public class IxtetiaBookingInfoActivity extends AppBaseActivity {

    /**
     * Assigned in onCreate; after a restore it is taken from the fragment manager.
     */
    public BookingInfoFragment2 bookingFragment;

    /**
     * Relies on bookingFragment being set, which onCreate only does when the layout contains the
     * content container.
     */
    @Override
    public void onConnected() {
        bookingFragment.loadBookingInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 1002 closes this screen; any other result is left to
        // the base class.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The result is set before going back, so the caller receives RESULT_OK when this
            // activity finishes; the event is posted afterwards.
            setResult(RESULT_OK);
            onBackPressed();
            EventBus.getDefault().post(new SalonEventBus(""));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super has handled back, so when this was the only activity in its task,
        // SplashActivity is started in its place.
        if (isTaskRoot()) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_booking_info;
    }

    @Nullable
    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is added and no listener is registered when the layout has no content container.
        if (findViewById(R.id.booking_info_fl_content) != null) {
            if (savedInstanceState != null) {
                // On restore the fragment manager has already recreated the fragments, so the
                // existing booking fragment is picked up rather than added again; if several
                // match, the last one wins.
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof BookingInfoFragment2) {
                        bookingFragment = (BookingInfoFragment2) f;
                    }
                }
                // The listener object is not part of the saved state, so it has to be registered
                // again on the restore path as well.
                getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
                return;
            }
            Bundle bundle = getIntent().getExtras();
            // Assumes the launching intent carries extras; a null extras bundle would throw here.
            String bookingId = bundle.getString("extra_booking_id");
            bookingFragment = new BookingInfoFragment2();
            Bundle args = new Bundle();
            args.putString("extra_booking_id", bookingId);
            bookingFragment.setArguments(args);
            addFragment(R.id.booking_info_fl_content, bookingFragment);
            // The listener is registered together with the fragment.
            getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        }
    }

    /**
     * Picks the toolbar title from the name of the topmost back stack entry; with an empty stack
     * the booking screen is showing.
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                // The top entry is the last index; for example, with two entries it reads entry 1.
                String tag = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1).getName();
                if (TextUtils.equals(tag, IxtetiaCancelBookingFragment.TAG)) {
                    setToolbarTitle(getString(R.string.title_cancel_booking));
                } else if (TextUtils.equals(tag, EmergencyCancelFragment.class.getSimpleName())) {
                    setToolbarTitle(getString(R.string.title_mergency_cancel));
                } else {
                    // Any other entry name clears the title.
                    if (toolbar != null) {
                        toolbar.setTitle("");
                    }
                }
            } else {
                // Back on the booking info screen: show the booking status as the title
                BookingInfoFragment2 fragment = bookingFragment;
                // Line breaks in the status text are removed so the title stays on one line, for
                // example "A\r\nB" becomes "AB"; before the booking has loaded the title is empty.
                setToolbarTitle(fragment.booking != null
                        ? AppUtils.getBookingStatusText(fragment.getContext(), fragment.booking.getStatus(), false,
                                fragment.booking).replaceAll("[\r\n]+", "")
                        : "");
            }
        }
    };
}
