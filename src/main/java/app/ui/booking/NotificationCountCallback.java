/*
 * Handles the notification-count cloud call for the customer page. It stops the pull-to-refresh
 * spinner, stores the counts on the fragment, builds the view pager and tabs on the first success,
 * and writes the bookmark count onto the tab badges. It then checks follow state when the viewer
 * is not the customer shown, and fills the guest point text when no one is logged in. On failure
 * it hides the loading bar and shows the error.
 */
package app.ui.booking;

import android.text.TextUtils;
import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.model.gson.NotificationCountModel;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.ui.decoration.BookmarkTabView;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public class NotificationCountCallback implements FunctionCallback<NotificationCountModel> {

    public final CustomerPageFragment fragment;

    public NotificationCountCallback(CustomerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(NotificationCountModel result, ParseException e) {
        // A detached fragment has no activity, so the callback returns before touching any view.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        if (e == null) {
            fragment.notificationCount = result;

            if (fragment.needsSetup) {
                fragment.setupViewPager();
                fragment.setupTabs();
            }

            // Cleared after every success, so later refreshes only update counts and never rebuild
            // the pager or tabs.
            fragment.needsSetup = false;

            // Counts shown on the tabs, by tab position
            int[] tabCount = new int[]{
                    fragment.notificationCount.getCountBookmark()
            };
            // Iterate through each tab entry
            for (int i = 0; i < fragment.pagerAdapter.getCount(); i++) {
                // tabCount holds one entry, so only tab 0 gets a number; with two pages and tab 1
                // holding a custom view, i = 1 reads past the array and the exception is caught
                // here, leaving that badge unchanged.
                try {

                    // Find the custom view of the ith tab
                    if (fragment.mTabLayout.getTabAt(i) != null && fragment.mTabLayout.getTabAt(i).getCustomView() != null) {
                        BookmarkTabView myCustomTabView = (BookmarkTabView) fragment.mTabLayout.getTabAt(i).getCustomView();
                        // Set the count to the ith tab
                        myCustomTabView.setNumber(tabCount[i]);
                    }
                } catch (IndexOutOfBoundsException ex) {
                    Log.getStackTraceString(ex);
                }

            }
            // The follow check runs only when no user is logged in or the logged-in user is not
            // the customer being viewed.
            if (fragment.getActivity() != null && (ParseUser.getCurrentUser() == null
                    || !TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), fragment.customerObjectId))) {
                CloudApi.hasFollowed(fragment.customerObjectId, new CustomerCountCallback(fragment));
            }
            if (ParseUser.getCurrentUser() == null) {
                fragment.tvPointGuest.setText(String.format(fragment.getString(R.string.point_value),
                        AppUtils.formatNumber(fragment.notificationCount.getGuestPoint())));
            }

        } else {
            ViewUtils.setViewVisible(R.id.customer_page_pb_loading, fragment.rootView, false);
            fragment.showErrorOptional(e, false);
        }
    }
}
