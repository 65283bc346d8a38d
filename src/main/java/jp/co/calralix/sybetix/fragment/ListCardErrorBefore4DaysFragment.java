/*
 * Lists bookings whose card needs changing, loaded 12 per page through
 * CloudApi.getNeedChangeCardBookings, with pull-to-refresh and load-more paging from
 * BaseListFragment. loadState is the page number: onLoadMore advances it, and a refresh or an OK
 * return from the card screen clears the list and restarts at page 1. onBookingsLoaded receives a
 * page or an error and replaces, appends, ends paging or closes the screen. Tapping a booking
 * opens CreditCardErrorActivity with the booking id and the CARD_CHANGE alert kind.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.adapter.CustomerBookingHistoryAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseListFragment;
import app.ui.booking.ListCardErrorCallback;
import app.booking.data.NotificationKind;
import app.booking.data.CloudApi;
import app.util2.ViewUtils;

public class ListCardErrorBefore4DaysFragment extends BaseListFragment {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Static entry point that loads the page given by the fragment's current loadState; the
     * refresh listener uses it after resetting the page to 1.
     */
    public static void reloadBookings(ListCardErrorBefore4DaysFragment fragment) {
        fragment.loadBookings();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list_card_error;
    }

    @Override
    public void onLoadMore() {
        loadState++;
        loadBookings();
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // Must run before the refresh listener is attached below, because mSwipeRefreshLayout is
        // only assigned by binding.
        ButterKnife.bind(this, rootView);

       adapter = new CustomerBookingHistoryAdapter(getContext(), items, false, layoutManager);
        setupAdapter();
        // Starts loading the first page right after the adapter is in place.
        loadBookings();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears rows and notifies the adapter before resetting to page 1, so stale
                // bookings are not shown while the reload runs.
                items.clear();
                adapter.notifyDataSetChanged();
                loadState = 1;
                reloadBookings(ListCardErrorBefore4DaysFragment.this);
            }
        });
    }

    @Override
    public void onItemClick(View v) {
        BookingModel booking = (BookingModel) v.getTag();
        Intent intent = new Intent(getContext(), CreditCardErrorActivity.class);
        intent.putExtra("extra_booking_id", booking.getObjectId());
        intent.putExtra("extra_alert_type", NotificationKind.CARD_CHANGE.toString());
        // Request code 1000 is matched in onActivityResult to decide whether to reload.
        startActivityForResult(intent, 1000);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public final void loadBookings() {
        // Page size is fixed at 12; loadState selects which page is fetched.
        CloudApi.getNeedChangeCardBookings(loadState, 12, new ListCardErrorCallback(this));
    }

    public void onBookingsLoaded(ArrayList result, ParseException error) {
        ViewUtils.setProgressVisible(rootView, false);
        // Stops the refresh spinner whatever the outcome, including an error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            if (!result.isEmpty()) {
                // When the empty state shows, the page replaces the list; otherwise it is appended
                // as the next page.
                if (isEmptyStateVisible()) {
                    replaceItems(result);
                } else {
                    appendItems(result);
                }
            } else {
                if (isEmptyStateVisible()) {
                    // An empty first result closes the hosting activity; (0, 0) turns off the
                    // transition animations.
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    // An empty later page marks the end of the data: the load-more flag is reset
                    // and its footer removed.
                    resetLoadingFlag();
                    removeLoadMoreFooter();
                }
            }
        } else {
            showError(error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1000 reloads from page 1; the spinner is set by hand since no
        // pull gesture started it.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            items.clear();
            adapter.notifyDataSetChanged();
            loadState = 1;
            loadBookings();
        }
    }

}
