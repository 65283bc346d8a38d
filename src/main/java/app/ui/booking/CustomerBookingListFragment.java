/*
 * Shows one status tab of a customer's bookings as a paged list fetched from the
 * GetReservation4CustomerV2 cloud function. loadBookings builds each request from the current page
 * and bookingType, and onBookingsLoaded replaces the list, appends a page, shows an empty state or
 * ends paging. Flags tie the lifecycle together: refreshing marks that a load has returned,
 * pendingAction defers a refresh to onResume, and bookingChanged records that the slide detail
 * screen was opened. That screen asks for more pages through SlideLoadMoreEventBus and is sent the
 * new ids through SlideOnLoadedMoreEventBus.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import bolts.CancellationTokenSource;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.booking.data.ApiFunction;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.data.ForwardingCallback;
import app.booking.data.NotificationKind;
import app.event.SalonEventBus;
import app.booking.events.slide.SlideLoadMoreEventBus;
import app.booking.events.slide.SlideOnLoadedMoreEventBus;
import com.parse.ParseCloud;
import app.data.model.DiffItem;
import app.ui.binding2.FragmentCustomerBookingHistoryChildBinding;
import app.ui.booking2.BookingAdapter;
import app.client.android.core.ui.paging.PagedListFragment;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.booking.customer.SlideCustomerBookingInfoActivity;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerBookingListFragment
    extends PagedListFragment<BookingModel, FragmentCustomerBookingHistoryChildBinding> {
  public static final String TAG = CustomerBookingListFragment.class.getSimpleName();

  /**
   * Cancelled and replaced at the start of each loadBookings call.
   */
  public CancellationTokenSource cancellationSource = new CancellationTokenSource();
  /**
   * The status string from the "type" argument; it picks the sort order, the empty-state text and
   * whether the tab loads as soon as its view is created.
   */
  public String bookingType;
  /**
   * Set when the slide detail screen is opened so that pages appended later are also posted to it;
   * refresh clears it.
   */
  public boolean bookingChanged = false;

  public static CustomerBookingListFragment newInstance(String type) {
    CustomerBookingListFragment fragment = new CustomerBookingListFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCustomerBookingHistoryChildBinding> getBindingInflater() {
    return FragmentCustomerBookingHistoryChildBinding::inflate;
  }

  @Override
  public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }

  @Override
  public void loadNextPage() {
    page++;
    loadBookings();
  }

  @Override
  public void bindItem(BookingModel item, int position) {
    onBookingClicked(item);
  }

  @Override
  public void setupAdapter() {
    BookingAdapter bookingAdapter = new BookingAdapter(requireContext(), true, getRecyclerView().getLayoutManager());
    adapter = bookingAdapter;
    bookingAdapter.clickListener = new BookingFragmentHolder(this);

    super.setupAdapter();
  }

  public final void loadBookings() {
    if (cancellationSource != null) {
      cancellationSource.cancel();
      cancellationSource = new CancellationTokenSource();
    }
    String orderBy;
    String sort;
    // REQUESTED sorts by actionDate descending, CONFIRMED by bookingDate ascending, and every
    // other type, including null, falls back to actionDate descending.
    if (TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
      orderBy = "actionDate";
      sort = "des";
    } else if (TextUtils.equals(bookingType, BookingStatus.CONFIRMED.toString())) {
      orderBy = "bookingDate";
      sort = "asc";
    } else {
      orderBy = "actionDate";
      sort = "des";
    }
    int currentPage = page;
    String type = bookingType;
    ListResultCallback2 listResultCallback2 = new ListResultCallback2(this);


    HashMap<String, Object> params = CloudApi.buildBaseParams();
    params.put("page", currentPage);
    // Each request asks for 12 bookings; a shorter page is still appended, and only an empty later
    // page ends paging.
    params.put("limit", 12);
    params.put("type", type);
    if (!TextUtils.isEmpty(sort)) {
      params.put("sort", sort);
    }
    if (!TextUtils.isEmpty(orderBy)) {
      params.put("orderBy", orderBy);
    }
    ParseCloud.callFunctionInBackground(ApiFunction.GetReservation4CustomerV2.toString(),
        params,
        new ForwardingCallback(listResultCallback2));
  }

  public void onBookingsLoaded(ArrayList bookings, ParseException e) {
    if (getActivity() == null) {
      return;
    }
    // Marks that a load has come back, which stops onVisibilityChanged from refreshing again until
    // refresh clears it.
    this.refreshing = true;
    ViewUtils.showLoading(binding.getRoot(), false);
    binding.swipeRefresh.setRefreshing(false);
    if (bookings != null) {
      getRecyclerView().setVisibility(View.VISIBLE);
      if (!bookings.isEmpty()) {
        // The first page replaces the list; later pages are appended, and if the slide screen was
        // opened their ids are posted so it can grow with the list.
        if (isInitialLoading()) {
          setItems(bookings);
        } else {
          appendItems(bookings);
          if (bookingChanged) {
            ArrayList<String> bookingIds = ViewUtils.getObjectIds(bookings);
            EventBus.getDefault().post(new SlideOnLoadedMoreEventBus(bookingIds));
          }
        }
      } else if (isInitialLoading()) {
        setItems(bookings);
        binding.emptyView.setVisibility(View.VISIBLE);
        showNoDataMessage();
      } else {
        resetScrollTrigger();
        stopLoadMore();
      }
    } else {
      if (e != null) {
        showErrorOptional(e, false);
      }
    }
  }

  public void onBindingCreated(FragmentCustomerBookingHistoryChildBinding binding) {
    super.onBindingCreated(binding);

    // Pull-to-refresh reloads without the full-screen spinner; on the CONFIRMED tab it also asks
    // MainActivity, which the host must be, to fetch the customer status again.
    this.binding.swipeRefresh.setOnRefreshListener(() -> {
      refresh(false);
      if (getActivity() != null && TextUtils.equals(bookingType, BookingStatus.CONFIRMED.toString())) {
        ((MainActivity) getActivity()).fetchCustomerStatus();
      }
    });

    setupAdapter();

    // Only the REQUESTED tab loads as soon as its view exists; the others load when they first
    // become visible.
    if (TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
      loadBookings();
    }
  }

  public void onBookingClicked(BookingModel booking) {
    String bookingId = booking.getObjectId();
    // A confirmed booking with a payment error opens the card error screen instead of the booking
    // details.
    if (booking.isPaymentError() && TextUtils.equals(booking.getStatus(), BookingStatus.CONFIRMED.toString())) {
      Intent intent = new Intent(getContext(), CreditCardErrorActivity.class);
      intent.putExtra("extra_booking_id", booking.getObjectId());
      intent.putExtra("extra_alert_type", NotificationKind.CARD_CHANGE.toString());
      startActivity(intent);
    } else {
      Intent intent = new Intent(getContext(), SlideCustomerBookingInfoActivity.class);
      // get BookingList
      List bookings = adapter.getCurrentList();
      // The ids of every loaded booking are passed so the slide screen can page between them;
      // request code 100 is handled in onActivityResult.
      ArrayList<String> bookingIds = ViewUtils.getObjectIds(bookings);
      intent.putExtra("extra_booking_id", bookingId);
      intent.putExtra("extra_booking_ids", bookingIds);
      intent.putExtra("extra_booking_status", bookingType);
      bookingChanged = true;
      startActivityForResult(intent, 100);
    }
  }

  public final void refresh(boolean showLoading) {
    // Clears the error message, empty view and bookingChanged, and resets to page 1 before loading
    // again.
    ViewUtils.showErrorMessage(binding.getRoot(), false, "");
    this.refreshing = false;
    if (showLoading) {
      ViewUtils.showLoading(binding.getRoot(), true);
    }
    pendingLoads++;
    binding.emptyView.setVisibility(View.GONE);
    bookingChanged = false;
    page = 1;
    loadBookings();
  }


  public final void showNoDataMessage() {
    // The views are looked up from the root each time; DONE gets no subtitle, and any other
    // unmatched type uses the cancel text.
    TextView tvNoData = binding.getRoot().findViewById(R.id.tv_no_data_title);
    TextView tvNoDataSubTitle = binding.getRoot().findViewById(R.id.tv_no_data_sub_title);
    if (TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
      tvNoData.setText(getString(R.string.main_title_no_data_customer_requested));
      tvNoDataSubTitle.setText(getString(R.string.sub_title_no_data_customer_requested));
    } else if (TextUtils.equals(bookingType, BookingStatus.CONFIRMED.toString())) {
      tvNoData.setText(getString(R.string.main_title_no_data_customer_confirm));
      tvNoDataSubTitle.setText(getString(R.string.sub_title_no_data_customer_confirm));
    } else if (TextUtils.equals(bookingType, BookingStatus.DONE.toString())) {
      tvNoData.setText(getString(R.string.title_no_data_customer_done));
    } else {
      tvNoData.setText(getString(R.string.title_no_data_customer_cancel));
    }
    
  }

  @Override
  public boolean shouldSkipLoad() {
    return adapter.getItemCount() > 0 && !loadingMore;
  }

  @Override
  public void runPendingAction() {
    // While paging, the current page is requested again; otherwise the whole list is reloaded from
    // page 1.
    if (loadingMore) {
      loadBookings();
    } else {
      refresh(true);
    }
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (visible) {
      // Refreshes on becoming visible only until a load has returned, and never for REQUESTED,
      // which already loaded when its view was created.
      if (!refreshing && !TextUtils.equals(bookingType, BookingStatus.REQUESTED.toString())) {
        refresh(true);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int responseCode, Intent data) {
    super.onActivityResult(requestCode, responseCode, data);
    // After the slide screen returns OK, the parent tabs are reloaded and, when the result has
    // data, the tab at "extra_tab_index" (default 0) is selected; the parent must be a
    // CustomerBookingHistoryFragment.
    if (requestCode == 100) {
      if (responseCode == Activity.RESULT_OK) {
        if (data != null) {
          int tabIndex = data.getIntExtra("extra_tab_index", 0);
          CustomerBookingHistoryFragment parent = (CustomerBookingHistoryFragment) getParentFragment();
          parent.reloadTabs();
          if (parent.mTabLayout != null) {
            parent.mTabLayout.getTabAt(tabIndex).select();
          }
        } else {
          CustomerBookingHistoryFragment parent = (CustomerBookingHistoryFragment) getParentFragment();
          parent.reloadTabs();
        }
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bookingType = getArguments().getString("type");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Registration is done in onStart and undone only here, so events still arrive while the
    // fragment is stopped but not yet destroyed.
    if (EventBus.getDefault().isRegistered(CustomerBookingListFragment.this)) {
      EventBus.getDefault().unregister(CustomerBookingListFragment.this);
    }
  }

  @Subscribe
  public void onEvent(SlideLoadMoreEventBus eventBus) {
    // Only the tab whose type matches the event loads its next page.
    if (bookingType.equals(eventBus.type)) {
      loadNextPage();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingAction) {
      pendingAction = false;
      refresh(true);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Checked first because EventBus throws if the same subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(CustomerBookingListFragment.this)) {
      EventBus.getDefault().register(CustomerBookingListFragment.this);
    }
  }

  @Subscribe
  public void onEvent(SalonEventBus eventBus) {
    // A visible tab refreshes at once; a hidden one sets pendingAction so onResume refreshes it
    // later.
    if (getActivity() != null) {
      if (isActiveAndVisible()) {
        refresh(true);
      } else {
        pendingAction = true;
      }
    }
  }

  @Override
  public boolean canGoBack() {
    return true;
  }
}
