/*
 * Lists bookings with a payment error, loaded 12 per page through
 * CloudApi.getErrorPaymentBookings, with pull-to-refresh and load-more paging from
 * BaseListFragment. loadState is the page number: onLoadMore advances it, while a refresh or a
 * successful return from the error screen clears the list and resets it to 1. onBookingsLoaded
 * takes a page or an error and replaces, appends, ends paging or closes the screen. Tapping a
 * booking opens CreditCardErrorActivity with the booking id and the ERROR_PAYMENT alert kind.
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
import app.ui.booking.CardErrorCallback;
import app.booking.data.NotificationKind;
import app.booking.data.CloudApi;
import app.util2.ViewUtils;

public class ListCardErrorAfterTreatmentFragment extends BaseListFragment {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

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
        // Binding must happen before the refresh listener is set below, since mSwipeRefreshLayout
        // is null until then.
        ButterKnife.bind(this, rootView);

       adapter = new CustomerBookingHistoryAdapter(getContext(), items, false, layoutManager);
        setupAdapter();
        // Fetches the first page as soon as the list is set up, using the current loadState.
        loadBookings();
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // Rows are cleared and the adapter told before reloading, and the page goes back
                // to 1; after pages 1 to 3 loadState is 3, and a refresh fetches page 1 again.
                items.clear();
                adapter.notifyDataSetChanged();
                loadState = 1;
                loadBookings();
        });
    }

    @Override
    public void onItemClick(View v) {
        BookingModel booking = (BookingModel) v.getTag();
        booking.getObjectId();
        Intent intent = new Intent(getContext(), CreditCardErrorActivity.class);
        intent.putExtra("extra_booking_id", booking.getObjectId());
        intent.putExtra("extra_alert_type", NotificationKind.ERROR_PAYMENT.toString());
        // Request code 1000 is the one onActivityResult checks to trigger a reload.
        startActivityForResult(intent, 1000);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public final void loadBookings() {
        CloudApi.getErrorPaymentBookings(loadState, 12, new CardErrorCallback(this));
    }

    /**
     * A null result means the request failed. A non-empty page fills the list, replacing when the
     * empty state shows and appending otherwise. An empty page ends paging, or closes the screen
     * when nothing has been shown.
     */
    public void onBookingsLoaded(ArrayList result, ParseException error) {
        ViewUtils.setProgressVisible(rootView, false);
        // Stops the pull-to-refresh spinner on every outcome, including errors.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            if (!result.isEmpty()) {
                if (isEmptyStateVisible()) {
                    replaceItems(result);
                } else {
                    appendItems(result);
                }
            } else {
                if (isEmptyStateVisible()) {
                    // Closes the hosting activity with no transition animation, since (0, 0)
                    // disables both enter and exit animations.
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    // An empty page after earlier pages means the end of the data, so the
                    // load-more state is reset and its footer removed.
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
        // Only an OK result from the error screen reloads; the spinner is shown by hand because no
        // pull gesture started this refresh.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            items.clear();
            adapter.notifyDataSetChanged();
            loadState = 1;
            loadBookings();
        }
    }

}
