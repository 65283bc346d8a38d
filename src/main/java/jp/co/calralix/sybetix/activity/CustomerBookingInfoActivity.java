/*
 * Hosts a BookingInfoFragment for the booking id passed in the intent and keeps the toolbar title
 * in step with the fragment back stack through backStackListener. Back and pop requests are first
 * offered to the top back stack fragment: when it reports canShowDialog, the request is dropped.
 * When the activity is its task's root, pressing back starts SplashActivity. onConnected forwards
 * to the booking fragment, so it relies on onCreate having set bookingFragment.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookingDetailFragment2;
import app.ui.booking.BookingInfoFragment;
import app.util2.AppUtils;

public class CustomerBookingInfoActivity extends AppBaseActivity{
    /**
     * Assigned only in onCreate, on a fresh start or from the restored fragments, with the content container present; the listener
     * and onConnected both read it.
     */
    public BookingInfoFragment bookingFragment;

    @Override
    public void popFragment() {
        // The top entry's name is used as a fragment tag. When the fragment with that tag reports
        // canShowDialog, the pop is skipped entirely. With an empty back stack or no matching
        // fragment, the base pop runs. A fragment found under that tag must be a BaseFragment, or
        // the cast throws.
        int num = getSupportFragmentManager().getBackStackEntryCount();
        if (num > 0) {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(num - 1);
            String tag = backEntry.getName();
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.canShowDialog()) {
                return;
            }
        }

        super.popFragment();

    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onBackPressed() {
        int num = getSupportFragmentManager().getBackStackEntryCount();
        if (num > 0) {
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(num - 1);
            String tag = backEntry.getName();
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.canShowDialog()) {
                return;
            }
        }
        // When this activity is its task's root, SplashActivity is started before the base back
        // handling, so the app still has an activity to show once this one closes.
        if (this.isTaskRoot()) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Sets the toolbar title from the top back stack entry; with an empty back stack the booking status is shown.
            String tag;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
                // Only BookingDetailFragment2 on top gets the cancel-reservation title. Any other
                // top entry clears the title, and toolbar may be null at that point.
                if (TextUtils.equals(tag, BookingDetailFragment2.TAG)) {
                    setToolbarTitle(getString(R.string.cancel_reservation));
                }else {
                    if (toolbar != null) {
                        toolbar.setTitle("");
                    }
                }
            } else {
                // Every run of CR/LF characters in the status text is removed, so "A\r\nB" becomes
                // "AB". Until bookingDetail is loaded the title stays empty.
                setToolbarTitle(bookingFragment.bookingDetail != null ?
                                AppUtils.getBookingStatusText(bookingFragment.getContext(), bookingFragment.bookingDetail.getStatus(), false, bookingFragment.bookingDetail).replaceAll("[\r\n]+", "") : "");
            }

        }
    };
    @Override
    public void onConnected() {
        // bookingFragment must already have been set by onCreate. If the content container was
        // missing, it is still null here.
        bookingFragment.runWhenVisible();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the container in the layout, nothing is set up: bookingFragment stays null and
        // no listener is registered.
        if(findViewById(R.id.booking_info_fl_content) != null){
            // After recreation the fragment manager has already restored the fragments, so the
            // existing BookingInfoFragment is reused instead of adding a second one. If several
            // match, the last one wins. The listener is added again in this branch too.
            if(savedInstanceState != null){
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    if (restored instanceof BookingInfoFragment) {
                        bookingFragment = (BookingInfoFragment) restored;
                    }
                }
                getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
                return;
            }

            // The booking id is forwarded unchanged under the same key. The intent must carry
            // extras, or getExtras() returns null.
            String bookingId = getIntent().getExtras().getString("extra_booking_id");
            BookingInfoFragment fragment = new BookingInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_booking_id", bookingId);
            fragment.setArguments(bundle);
            // The field is assigned before addFragment, so the listener and onConnected can reach
            // the fragment as soon as it is added.
            bookingFragment = fragment;
            addFragment(R.id.booking_info_fl_content, fragment);
            // Title tracking is registered together with the fragment.
            getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_booking_info;
    }
}
