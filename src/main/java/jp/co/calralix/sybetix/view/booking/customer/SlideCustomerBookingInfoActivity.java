package jp.co.calralix.sybetix.view.booking.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import app.account.AppBaseActivity;
import app.booking.slide.SlideBookingInfoFragment;
import app.event.SalonEventBus;
import app.ui.booking.BookingDetailFragment2;
import jp.sybetix.app.android.R;

/**
 * Customer counterpart of SlideIxtetiaBookingInfoActivity: hosts the customer SlideBookingInfoFragment,
 * which pages through the bookings named by the "extra_booking_id", "extra_booking_ids" and
 * "extra_booking_status" extras of the starting intent (CustomerBookingListFragment,
 * CustomerTreamentDoneFragment).
 */
public class SlideCustomerBookingInfoActivity extends AppBaseActivity {
    public SlideBookingInfoFragment slideFragment;

    // Sets the toolbar title to match the fragment on top of the back stack. With an empty back
    // stack the title is left unchanged.
    public final FragmentManager.OnBackStackChangedListener backStackListener = () -> {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            String name = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            if (TextUtils.equals(name, BookingDetailFragment2.TAG)) {
                setToolbarTitle(getString(R.string.cancel_reservation));
            } else if (toolbar != null) {
                toolbar.setTitle("");
            }
        }
    };

    @Override
    public String getTitleText() {
        return null;
    }

    @LayoutRes
    @Override
    public int getLayoutRes() {
        return R.layout.activity_booking_info_new;
    }

    @Override
    public void onConnected() {
        if (slideFragment != null) {
            slideFragment.runWhenVisible();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1002 (the change-date screen) ends this screen.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // The result is set before closing so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            onBackPressed();
            EventBus.getDefault().post(new SalonEventBus(""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the fragment manager brings back its fragments, so no second slide fragment
        // is added.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SlideBookingInfoFragment) {
                    slideFragment = (SlideBookingInfoFragment) fragment;
                }
            }
            getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
            return;
        }
        slideFragment = new SlideBookingInfoFragment();
        addFragment(R.id.booking_info_fl_content, slideFragment);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }
}
