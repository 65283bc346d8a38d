/*
 * Runs the reservation management screen, a tab bar over a pager of four lists in this position
 * order: requested, confirmed, done and canceled. onCreateView binds the views, builds the pager
 * and then the tabs, and watches tabSelection so that a posted status name switches tabs. The tab
 * listener marks the custom tab views as selected, logs analytics and scrolls a list to the top on
 * reselect. reloadTabs rebuilds everything and, for an active customer, requests the confirmed
 * count that onTabCountLoaded shows as a badge.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.parse.ParseException;
import com.parse.ParseUser;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

import jp.sybetix.app.android.R;

import app.core.livedata.SingleEventLiveData;
import app.ui.booking.CustomerBookingListFragment;
import app.ui.booking.BaseFragment;
import app.ui.booking.BaseListFragment;
import app.ui.booking.CustomerBookingHistoryCallback;
import app.booking.data.BookingStatus;
import app.booking.data.AnalyticsEvent;
import app.booking.data.AccountType;
import app.booking.data.RecordStatus;
import app.booking.data.CloudApi;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.ui.list.PostPagerAdapter2;
import app.ui.decoration.ReservationTabView;

public class CustomerBookingHistoryFragment extends BaseFragment {

  public View rootView;

  @BindView(R.id.customer_booking_history_tab_layout)
  public TabLayout mTabLayout;

  @BindView(R.id.customer_booking_history_view_pager)
  public ViewPager mViewPager;

  public PostPagerAdapter2 pagerAdapter;

  /**
   * Posting a status string here moves the pager to the matching tab once the view observes it.
   */
  public final SingleEventLiveData<String> tabSelection = new SingleEventLiveData<>();

  @Override
  public boolean canGoBack() {
    return false;
  }

  /**
   * Needs setupViewPager to have run first, because setupWithViewPager makes one tab per adapter
   * page and getTabAt(i) expects those four pages to exist. The titles are in the same order as
   * the pages.
   */
  public final void setupTabs() {
    mTabLayout.addOnTabSelectedListener(tabListener);
    String[] tabTitles = {getString(R.string.reservation_requesting), getString(R.string.reservation_confirmed),
        getString(R.string.label_history), getString(R.string.reservation_cancel)};
    mTabLayout.setupWithViewPager(mViewPager);
    int tabsCount = tabTitles.length;

    for (int i = 0; i < tabsCount; i++) {
      ReservationTabView reservationTabView = new ReservationTabView(getContext());
      String title = tabTitles[i];
      reservationTabView.titleView.setText(title);
      mTabLayout.getTabAt(i).setCustomView(reservationTabView);

      // Only the first custom view is marked selected at the start, matching the pager's start on
      // page 0; later changes go through tabListener.
      if (i == 0) {
        reservationTabView.setTitleSelected(true);
      }
    }
  }

  public final void setupViewPager() {
    CalligraphyTypefaceSpan span = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Poppins-Regular.ttf"));
    pagerAdapter = new PostPagerAdapter2(span, getChildFragmentManager(), null);

    // The order of these adds fixes tab positions 0 to 3, which the status switch, the analytics
    // and the badge code all depend on.
    CustomerBookingListFragment requesting = CustomerBookingListFragment.newInstance(BookingStatus.REQUESTED.toString());
    pagerAdapter.fragments.add(requesting);

    CustomerBookingListFragment confirmed = CustomerBookingListFragment.newInstance(BookingStatus.CONFIRMED.toString());
    pagerAdapter.fragments.add(confirmed);

    CustomerTreamentDoneFragment treamentDone = new CustomerTreamentDoneFragment();
    pagerAdapter.fragments.add(treamentDone);

    // The canceled list is created with an empty status string rather than a named status.
    CustomerBookingListFragment cancel = CustomerBookingListFragment.newInstance("");
    pagerAdapter.fragments.add(cancel);

    mViewPager.setAdapter(pagerAdapter);
    // With four pages, keeping three off-screen pages on each side keeps every page alive from any
    // position.
    mViewPager.setOffscreenPageLimit(3);
  }

  @Override
  public void runWhenVisible() {
    // Forwards to every page, not only the visible one, and needs pagerAdapter to be built
    // already.
    List<BaseFragment> fragments = pagerAdapter.fragments;
    if (fragments != null) {
      for (BaseFragment fragment : fragments) {
        fragment.runWhenVisible();
      }
    }
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (getActivity() == null) {
      return;
    }
    if (pagerAdapter != null) {
      // Only the page that the adapter reports as primary is told about the change.
      BaseFragment currentFragment = pagerAdapter.primaryFragment;
      if (currentFragment != null) {
        currentFragment.onVisibilityChanged(visible);
      }
    }
    if (visible) {
      setProgressVisible(false);
      setToolbarTitle(getString(R.string.reservation_management));
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_customer_booking_history, container, false);
    ButterKnife.bind(this, rootView);
    setupViewPager();
    setupTabs();
    tabSelection.observe(getViewLifecycleOwner(), status -> {
      // Maps status names to positions: REQUESTED is 0, CONFIRMED 1, DONE 2 and CANCEL 3, so
      // posting DONE selects the done tab. Any other string gives -1, which the second switch
      // ignores, so the current tab stays.
      int position;
      switch (status) {
        case "REQUESTED":
          position = 0;
          break;
        case "CONFIRMED":
          position = 1;
          break;
        case "DONE":
          position = 2;
          break;
        case "CANCEL":
          position = 3;
          break;
        default:
          position = -1;
      }
      switch (position) {
        case 0:
          selectTab(0);
          break;
        case 1:
          selectTab(1);
          break;
        case 2:
          selectTab(2);
          break;
        case 3:
          selectTab(3);
          break;
      }
    });
    return rootView;
  }

  public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Analytics events are logged only for the done and canceled tabs.
      if (tab.getPosition() == 2) {
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.ViewDoneBooking);
      }
      else if (tab.getPosition() == 3) {
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.ViewCanceledBooking);
      }
      if (tab.getCustomView() != null) {
        ReservationTabView tabView = (ReservationTabView) tab.getCustomView();
        tabView.setTitleSelected(true);
      }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
      if (tab.getCustomView() != null) {
        ReservationTabView tabView = (ReservationTabView) tab.getCustomView();
        tabView.setTitleSelected(false);
      }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
      if (tab == null) {
        return;
      }
      int position = tab.getPosition();
      // On reselect, the page at that position is scrolled to the top only if it is a list
      // fragment.
      if (position > -1) {
        PostPagerAdapter2 pagerAdapter = (PostPagerAdapter2) mViewPager.getAdapter();
        BaseFragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof BaseListFragment) {
          ((BaseListFragment) fragment).scrollToTop();
        }
      }
    }
  };

  /**
   * Only a successful result updates the badge, and only while the fragment is attached; the count
   * goes on tab 1, the confirmed tab.
   */
  public void onTabCountLoaded(Integer count, ParseException e) {
    //Handle Tab1 count
    if (e == null) {
      int numberOfConfirms = count;
      if (getActivity() != null) {
        if (mTabLayout.getTabAt(1).getCustomView() != null) {
          ReservationTabView tabView = (ReservationTabView) mTabLayout.getTabAt(1).getCustomView();
          tabView.setBadgeCount(numberOfConfirms);
        }
      }
    }
  }

  /**
   * Rebuilds the pager and tabs. It then requests the confirmed count, using a callback that holds
   * this fragment, but only when a current user exists, has the Customer role and has a status
   * equal to ACTIVE; a missing status fails that check.
   */
  public void reloadTabs() {
    setupViewPager();
    setupTabs();
    if (ParseUser.getCurrentUser() != null) {
      if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
        if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.ACTIVE.toString())) {
          CloudApi.countConfirmedForCustomer(new CustomerBookingHistoryCallback(this));
        }
      }
    }
  }

  /**
   * Guards only against an unbound tab layout, so the position must be one of the four tabs.
   */
  public void selectTab(int position) {
    if (mTabLayout != null) {
      mTabLayout.getTabAt(position).select();
    }
  }
}
