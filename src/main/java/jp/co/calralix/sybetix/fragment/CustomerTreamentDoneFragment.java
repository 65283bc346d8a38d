/*
 * Lists bookings returned by CloudApi.searchTreatmentDone as a paged, searchable list on top of
 * BaseListFragment, and shares items, adapter, loadState, hasMore, loadingMore and pendingAction
 * with it. Every load goes through requestBookings. Loads start from typing in the search box,
 * swipe refresh, load-more, event bus messages, resume or becoming visible. loadState is 1 for a
 * fresh list and grows by one per further page. onBookingsLoaded replaces or appends items and
 * picks the empty or error display. After a booking is opened, the slide screen can ask for more
 * pages over EventBus with type "search", and each appended page's ids are posted back.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import bolts.CancellationTokenSource;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.CustomerBookingHistoryAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseListFragment;
import app.ui.booking.TreatmentDoneCallback2;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.events.slide.SlideLoadMoreEventBus;
import app.booking.events.slide.SlideOnLoadedMoreEventBus;
import app.event.SalonEventBus;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerTreamentDoneFragment extends BaseListFragment<BookingModel> {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.et_search)
    public EditText mEtSearch;

    @BindView(R.id.view_no_data)
    public RelativeLayout mRlNoData;

    @BindView(R.id.ib_delete)
    public ImageButton mIbDelete;

    @BindView(R.id.sort_lnl)
    public LinearLayoutCompat llSort;

    /**
     * Token source for the running search. Each new keyword cancels it and makes a fresh one,
     * while reloads keep using the current one.
     */
    public CancellationTokenSource searchCancellation = new CancellationTokenSource();

    /**
     * Set once a booking has been opened from this list. While it is set, each appended page is
     * broadcast so the open slide screen can extend its list; resetAndReload clears it.
     */
    public boolean hasOpenedBooking = false;

    /**
     * Makes the search analytics event fire only on the first edit; the delete button in the view
     * binding sets it back to true.
     */
    public boolean firstSearch = true;

    /**
     * An empty keyword means no filter. resetAndReload keeps the current keyword, so a swipe
     * refresh reloads the same search.
     */
    public String searchKeyword = "";

    public static void refreshFragment(CustomerTreamentDoneFragment fragment, boolean visible) {
        fragment.resetAndReload(visible);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_treament_done;
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; the counter goes back to 1 on any fresh search or reload.
        loadState++;
        requestBookings();
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (firstSearch) {
                AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.SearchDoneBooking);
                firstSearch = false;
            }
            // Cancelling first ties any reply still in flight for the previous text to a dead
            // token, while the new request below gets the new token.
            if (searchCancellation != null) {
                searchCancellation.cancel();
            }
            // プログレス Spinner表示
            ViewUtils.setProgressVisible(rootView, true);
            ViewUtils.showNoDataMessage(rootView, false, "");
            mRlNoData.setVisibility(View.GONE);
            searchCancellation = new CancellationTokenSource();
            // Clears the list and restarts at page 1 before asking, so rows for the new text never
            // mix with old ones. hasMore is set true so paging can continue.
            items.clear();
            adapter.notifyDataSetChanged();
            loadState = 1;
            // Example: typing "a" and then deleting it leaves the keyword as "" and hides the
            // delete button, and the last request reloads the unfiltered list.
            if (!TextUtils.isEmpty(editable.toString())) {
                searchKeyword = editable.toString();
                mIbDelete.setVisibility(View.VISIBLE);
            } else {
                searchKeyword = "";
                mIbDelete.setVisibility(View.GONE);
            }
            hasMore = true;
            requestBookings();
        }
    };

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();

        // Views are bound here, before the listener, adapter and refresh setup below use them.
        ButterKnife.bind(this, rootView);

        mEtSearch.addTextChangedListener(searchTextWatcher);


        // The adapter gets a TreatmentDoneListener holding this fragment, and setupAdapter runs
        // only after both are in place.
        adapter = new CustomerBookingHistoryAdapter(getContext(), items, true, layoutManager);
        ((CustomerBookingHistoryAdapter) adapter).listener = new TreatmentDoneListener(this);
        setupAdapter();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes visible false, so only the swipe layout's own refresh indicator shows
                // progress.
                refreshFragment(CustomerTreamentDoneFragment.this, false);
            }
        });

        llSort.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view) {
        // The row view's tag must hold its BookingModel. The slide screen gets the tapped id, the
        // ids of every loaded item, and the status "search", which is the same type onEvent
        // accepts for load-more requests.
        BookingModel booking = (BookingModel) view.getTag();
        Intent intent = new Intent(getContext(), SlideCustomerBookingInfoActivity.class);
        ArrayList<String> list = ViewUtils.getObjectIds(items);
        intent.putExtra("extra_booking_id", booking.getObjectId());
        intent.putExtra("extra_booking_ids", list);
        intent.putExtra("extra_booking_status", "search");
        hasOpenedBooking = true;
        startActivity(intent);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    /**
     * Every load sends the current keyword, the page counter and the current cancellation token,
     * and gives the callback this fragment.
     */
    public final synchronized void requestBookings() {
        CloudApi.searchTreatmentDone(searchKeyword, 12, loadState, searchCancellation.getToken(), new TreatmentDoneCallback2(this));
    }

    public void onBookingsLoaded(ArrayList<BookingModel> bookings, ParseException e) {
        // A reply that arrives after the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        hasMore = true;
        ViewUtils.setProgressVisible(rootView, false);
        mSwipeRefreshLayout.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        if (bookings != null) {
            if (!bookings.isEmpty()) {
                // Page 1 replaces the list, so a refresh never shows stale rows. Later pages are
                // appended, and if a booking was opened their ids go out in
                // SlideOnLoadedMoreEventBus.
                if (loadState == 1) {
                    items.clear();
                    replaceItems(bookings);
                } else {
                    appendItems(bookings);
                    if (hasOpenedBooking) {
                        ArrayList<String> list = ViewUtils.getObjectIds(bookings);
                        EventBus.getDefault().post(new SlideOnLoadedMoreEventBus(list));
                    }
                }
            } else {
                // An empty page either shows an empty state or, when isEmptyStateVisible is false,
                // ends paging by resetting the loading flag and removing the footer. With a
                // keyword the generic no-data message is shown; without one, the no-history view
                // with its title is shown.
                if (isEmptyStateVisible()) {
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        ViewUtils.showNoDataMessage(rootView, true, getString(R.string.common_no_data));
                    } else {
                        mRlNoData.setVisibility(View.VISIBLE);
                        showNoHistoryTitle();
                    }
                } else {
                    resetLoadingFlag();
                    removeLoadMoreFooter();
                }
            }
        } else {
            // With no list and an error, the no-data message appears only when no load-more is
            // running, so existing rows stay when a later page fails. The error goes to
            // showErrorOptional either way, while a null list with no error only hides the
            // progress indicators.
            if (e != null) {
                if (!loadingMore) {
                    ViewUtils.showNoDataMessage(rootView, true, getString(R.string.common_no_data));
                }
                showErrorOptional(e, false);
            }
        }
    }

    /**
     * Starts over from page 1 with the current keyword and the existing cancellation token;
     * visible decides whether the progress spinner is shown.
     */
    public final void resetAndReload(boolean visible) {
        if (visible) {
            ViewUtils.setProgressVisible(rootView, true);
        }
        items.clear();
        adapter.notifyDataSetChanged();
        hasOpenedBooking = false;
        loadState = 1;
        mRlNoData.setVisibility(View.GONE);
        ViewUtils.showNoDataMessage(rootView, false, "");
        requestBookings();
    }

    public final void showNoHistoryTitle() {
        // Looks up the title inside the no-data view by id on every call.
        TextView title = (TextView) rootView.findViewById(R.id.tv_no_data_title);
        title.setText(getString(R.string.main_title_no_data_history_page));
    }

    @Override
    public boolean shouldSkipLoad() {
        // Skips a load when rows are already shown and no next page is being fetched.
        return adapter.getItemCount() > 0 && !loadingMore;
    }

    @Override
    public void runPendingAction() {
        // A pending load-more fetches the next page; anything else reloads from page 1 with the
        // spinner.
        if (loadingMore) {
            requestBookings();
        } else {
            resetAndReload(true);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Becoming visible reloads only when hasMore is false.
        if (visible && !hasMore) {
            resetAndReload(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is registered from onStart until onDestroy, so events also reach it while
        // it is stopped. The isRegistered checks avoid a second register, which EventBus rejects.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(SlideLoadMoreEventBus event) {
        // Only load-more requests tagged "search", the status this list sends to the slide screen,
        // advance the page.
        if ("search".equals(event.type)) {
            onLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a reload deferred by a SalonEventBus event that came while the fragment was not
        // active and visible.
        if (pendingAction) {
            pendingAction = false;
            resetAndReload(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(SalonEventBus event) {
        if (getActivity() == null) {
            return;
        }
        // A salon event reloads at once if the fragment is active and visible; otherwise
        // pendingAction defers the reload to the next onResume.
        if (isActiveAndVisible()) {
            resetAndReload(true);
        } else {
            pendingAction = true;
        }
    }

    /**
     * Booking listener of this screen. CustomerBookingHistoryAdapter's avatar and message clicks
     * reach the fragment's activity through it.
     */
    public static final class TreatmentDoneListener implements CustomerBookingHistoryAdapter.BookingListener {
        /**
         * Held strongly, so the fragment stays reachable for as long as the adapter keeps this
         * listener.
         */
        public final CustomerTreamentDoneFragment fragment;

        public TreatmentDoneListener(CustomerTreamentDoneFragment fragment) {
            this.fragment = fragment;
        }
    }
}
