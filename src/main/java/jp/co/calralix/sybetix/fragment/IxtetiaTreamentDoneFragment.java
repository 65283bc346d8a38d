/*
 * Shows the paged list of finished treatment bookings, narrowed by a status filter and a typed
 * search keyword. Every reload path (search edit, pull-to-refresh, filter change, event-bus
 * refresh, resume) clears the list, resets `loadState` to 1 and calls `fetchBookings`, whose
 * results come back through `onBookingsLoaded`. A page is replaced when `loadState` is 1 and
 * appended otherwise. While a booking detail screen opened from here is showing, load-more
 * requests arrive over the event bus, and newly loaded ids are posted back so that screen can
 * extend its paging.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import bolts.CancellationTokenSource;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.IxtetiaBookingAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity;
import jp.sybetix.app.android.R;

import app.core.livedata.SingleEventLiveData;
import app.ui.booking.BaseListFragment;
import app.ui.booking.TreatmentDoneCallback;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.events.slide.SlideLoadMoreEventBus;
import app.booking.events.slide.SlideOnLoadedMoreEventBus;
import app.event.SalonEventBus;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 完了した施術一覧ページ。
 */
public class IxtetiaTreamentDoneFragment extends BaseListFragment<BookingModel> {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.view_no_data)
    public RelativeLayout mRlNoData;
    @BindView(R.id.ib_delete)
    public ImageButton mIbDelete;
    @BindView(R.id.sort_txt)
    public TextView sortTxt;

    /**
     * Replaced on every search edit so that only the newest request holds a live token; the
     * previous one is cancelled first.
     */
    public CancellationTokenSource searchTokenSource = new CancellationTokenSource();
    /**
     * Set when a detail screen is launched and cleared by `refreshList`; while true, appended
     * pages are forwarded to that screen.
     */
    public boolean bookingOpened = false;
    /**
     * One of "ALL", "DONE" or "CANCELED" as handled by `updateSortLabel`, sent to the search call
     * and compared against incoming load-more events.
     */
    public String statusFilter = "ALL";
    /**
     * Empty means no keyword; it also selects which empty-state view `onBookingsLoaded` shows.
     */
    public String searchQuery = "";

    /**
     * Any value posted here triggers a non-blocking refresh once the view lifecycle is at least
     * started.
     */
    public final SingleEventLiveData<Integer> refreshTrigger = new SingleEventLiveData<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_treament_done;
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; for example, after the first page `loadState` goes from 1 to 2
        // and the result is appended rather than replacing.
        loadState++;
        fetchBookings();
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // Binding must happen before the search field, no-data view and refresh layout below are
        // touched, or they are still null.
        ButterKnife.bind(this, rootView);
        mEtSearch.addTextChangedListener(searchWatcher);
        // The adapter shares the same `items` list, so clearing or filling `items` must be
        // followed by a notify call.
        adapter = new IxtetiaBookingAdapter(getContext(), items, BookingStatus.DONE.toString(), layoutManager);
        setupAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshList(false));
        ((IxtetiaBookingAdapter) adapter).listener = new TreatmentDoneListener(this);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // `refreshList` never runs against a released view.
        refreshTrigger.observe(getViewLifecycleOwner(), o -> {
            refreshList(false);
        });
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Cancels the token held by the previous search so that request's token is signalled
            // before a new source is created for the next one.
            if (searchTokenSource != null) searchTokenSource.cancel();
            ViewUtils.showProgress(rootView, true);
            ViewUtils.showNoDataMessage(rootView, false, "");
            mRlNoData.setVisibility(View.GONE);
            searchTokenSource = new CancellationTokenSource();
            items.clear();
            adapter.notifyDataSetChanged();
            // Every keyword change restarts from page 1. Typing "ab" runs this twice, and each run
            // clears the list and fetches page 1 with the current text.
            loadState = 1;
            if (!TextUtils.isEmpty(editable.toString())) {
                searchQuery = editable.toString();
                mIbDelete.setVisibility(View.VISIBLE);
            } else {
                searchQuery = "";
                mIbDelete.setVisibility(View.GONE);
            }
            // Resets the paging flag so the new search can page again even if the previous query
            // had run out.
            hasMore = true;
            fetchBookings();
        }
    };

    @Override
    public void onItemClick(View view) {
        final BookingModel booking = (BookingModel) view.getTag();
        AnalyticsTracker.getInstance(getContext()).trackOpenActivity(booking.getStatus(), "booking_list", booking.getObjectId());
        Intent detailIntent = new Intent(getContext(), SlideIxtetiaBookingInfoActivity.class);
        // Passes the ids of every loaded booking, not just the tapped one, so the detail screen
        // can slide between them.
        final ArrayList<String> bookingIds = ViewUtils.getObjectIds(items);
        detailIntent.putExtra("extra_booking_id", booking.getObjectId());
        detailIntent.putExtra("extra_booking_ids", bookingIds);
        detailIntent.putExtra("extra_booking_status", statusFilter);
        // Set before `startActivity` so that pages appended while the detail screen is open are
        // forwarded to it.
        bookingOpened = true;
        startActivity(detailIntent);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public final synchronized void fetchBookings() {
        // Requests 12 bookings for page `loadState`, using the current filter, keyword and
        // cancellation token. The fragment is handed to the callback object.
        CloudApi.searchBookingHistoryByKeyword(statusFilter, searchQuery, 12, loadState, searchTokenSource.getToken(), new TreatmentDoneCallback(this));
    }

    /**
     * 完了した施術の一覧を設定する。
     *
     * @param bookings 予約リスト
     * @param e        エラー
     */
    public void onBookingsLoaded(ArrayList<BookingModel> bookings, ParseException e) {
        // A response can arrive after the fragment is detached; touching views then would fail.
        if (getActivity() == null) return;
        hasMore = true;
        ViewUtils.showProgress(rootView, false);
        mSwipeRefreshLayout.setRefreshing(false);
        mRlNoData.setVisibility(View.GONE);
        if (bookings != null) {
            if (!bookings.isEmpty()) {
                // Page 1 replaces the whole list, so a refresh never shows stale rows mixed with
                // new ones.
                if (loadState == 1) {
                    items.clear();
                    replaceItems(bookings);
                } else {
                    appendItems(bookings);
                    // Only pages loaded while a detail screen is open are announced, carrying just
                    // the new ids to append on that side.
                    if (bookingOpened) {
                        final ArrayList<String> models = ViewUtils.getObjectIds(bookings);
                        EventBus.getDefault().post(new SlideOnLoadedMoreEventBus(models));
                    }
                }
            } else {
                // An empty page with nothing shown means no results at all. With a keyword, the
                // generic no-data message appears. Without one, the history-specific empty layout
                // and title appear.
                if (isEmptyStateVisible()) {
                    if (!TextUtils.isEmpty(searchQuery)) {
                        ViewUtils.showNoDataMessage(rootView, true, getString(R.string.common_no_data));
                    } else {
                        mRlNoData.setVisibility(View.VISIBLE);
                        showNoDataTitle();
                    }
                } else {
                    // An empty page after earlier rows means paging reached the end, so the
                    // loading flag and footer are dropped.
                    resetLoadingFlag();
                    removeLoadMoreFooter();
                }
            }
        } else if (e != null) {
            // A failed next page keeps the rows already shown; the no-data message appears only
            // when the first page failed. When both arguments are null, only the reset steps above
            // run.
            if (!loadingMore) {
                ViewUtils.showNoDataMessage(rootView, true, getString(R.string.common_no_data));
            }
            showErrorOptional(e, false);
        }
    }

    /**
     * 一覧をリフレッシュする。
     */
    public void refreshList(boolean reload) {
        // Only `reload` shows the full-screen progress; pull-to-refresh already shows its own
        // spinner.
        if (reload) {
            ViewUtils.showProgress(rootView, true);
        }
        ViewUtils.showNoDataMessage(rootView, false, "");
        items.clear();
        adapter.notifyDataSetChanged();
        // A refresh rebuilds the id list, so the detail screen no longer receives forwarded pages.
        bookingOpened = false;
        loadState = 1;
        mRlNoData.setVisibility(View.GONE);
        fetchBookings();
    }

    public final void showNoDataTitle() {
        final TextView noItemsTitle = rootView.findViewById(R.id.tv_no_data_title);
        noItemsTitle.setText(getString(R.string.main_title_no_data_history_page));
    }

    @Override
    public boolean shouldSkipLoad() {
        // Skip a load when rows are already shown and no next page is pending.
        return adapter.getItemCount() > 0 && !loadingMore;
    }

    @Override
    public void runPendingAction() {
        // A pending next page is fetched as is; otherwise the whole list is reloaded from page 1.
        if (loadingMore) {
            fetchBookings();
        } else {
            refreshList(true);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Becoming visible after paging was marked finished triggers a full reload.
        if (visible && !hasMore) {
            refreshList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration starts in `onStart` and lasts until destroy, so events still arrive while
        // the fragment is stopped or hidden.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(SlideLoadMoreEventBus event) {
        // Only a fragment whose filter matches the detail screen's status loads the next page,
        // because `onItemClick` sent `statusFilter` as that status.
        if (statusFilter.equals(event.type)) {
            onLoadMore();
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
        if (getActivity() != null) {
            // When hidden, the refresh is deferred by setting `pendingAction`, which `onResume`
            // consumes.
            if (isActiveAndVisible()) {
                refreshList(true);
            } else {
                pendingAction = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a deferred refresh runs once.
        if (pendingAction) {
            pendingAction = false;
            refreshList(true);
        }
    }

    /**
     * A filter value other than the three known ones leaves the label unchanged but still reloads.
     */
    public static void updateSortLabel(IxtetiaTreamentDoneFragment fragment) {
        if (TextUtils.equals(fragment.statusFilter, "ALL")) {
            fragment.sortTxt.setText(R.string.label_filter_button_all);
        } else if (TextUtils.equals(fragment.statusFilter, "DONE")) {
            fragment.sortTxt.setText(R.string.label_filter_button_done);
        } else if (TextUtils.equals(fragment.statusFilter, "CANCELED")) {
            fragment.sortTxt.setText(R.string.label_filter_button_cancel);
        }
        // Changing the filter always restarts from page 1 without the full-screen progress.
        fragment.refreshList(false);
    }
}
