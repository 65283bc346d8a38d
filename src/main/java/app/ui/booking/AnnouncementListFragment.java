/*
 * Loads announcements page by page through a Parse cloud function and shows them in a RecyclerView
 * with pull-to-refresh, paging and an empty-state header. loadAnnouncements sends the current page
 * number (loadState) with a limit of 12, and onAnnouncementsLoaded either replaces or appends the
 * items, or ends paging. refreshList resets paging to page 1 and clears the shared items list
 * before loading again. EventBus events mark one announcement as seen or force a refresh.
 * setMenuVisibility opens a pending deep link once the tab becomes visible.
 */
package app.ui.booking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.Announcement;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.FunctionCallbackForwarderAnnouncements;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.event.PhotoEventBus;
import app.event.SalonIdEventBus;
import app.ui.decoration.ListEdgeSpacingDecoration;
import app.ui.binding2.IxtetiaAnnouncementBinding;
import app.ui.list.AnnouncementAdapter;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.parse.ParseCloud;

public final class AnnouncementListFragment extends BaseListFragment<Announcement> {
  /**
   * Emptied in onDestroyView, so nothing kept here outlives the fragment's view.
   */
  public Map<Integer, View> viewCache;

  /**
   * Assigned in onCreateView, so every method that reads it, getLayoutRes and createLayoutManager
   * included, must run after the view is created.
   */
  public IxtetiaAnnouncementBinding binding;

  public AnnouncementListFragment() {
    viewCache = new LinkedHashMap();
  }

  @Override public int getLayoutRes() {
    return binding.getRoot().getId();
  }

  /**
   * loadState is the page number sent to the server, so moving to the next page means bumping it
   * before the request.
   */
  @Override public void onLoadMore() {
    loadState++;
    this.loadAnnouncements();
  }

  /**
   * Returns the manager already attached to the inflated RecyclerView instead of building a new
   * one, and throws if the layout attaches none.
   */
  @Override public RecyclerView.LayoutManager createLayoutManager() {
    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
    Intrinsics.checkNotNull(layoutManager);
    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.recyclerview.layoutManager!!");
    return layoutManager;
  }

  @Override public void onItemClick(View rootView) {
  }

  public final void loadAnnouncements() {
    // Shows the loading overlay only when isEmptyStateVisible() is true and no swipe refresh is
    // running, so a pull-to-refresh never shows two indicators.
    if (this.isEmptyStateVisible()) {
      if (!binding.refreshLayout.isRefreshing()) {
        ViewUtils.setLoadingVisible(binding.divider.getId(), this.rootView, true);
      }
    }

    // The cloud result is routed through FunctionCallbackForwarderAnnouncements into the static
    // onAnnouncementsLoaded, bound to this fragment.
    FunctionCallback<ArrayList> callback =
        (FunctionCallback<ArrayList>) (list, e) -> onAnnouncementsLoaded(this, list, e);

    // Example: after refreshList sets loadState to 1 and two onLoadMore calls, this request asks
    // for page 3 with 12 items per page.
    int page = loadState;
    final int limit = 12;

    HashMap<String, Object> params = CloudApi.buildBaseParams();
    params.put("page", page);
    params.put("limit", limit);

    ParseCloud.callFunctionInBackground(ApiFunction.GetAnnouncementsList.toString(), params,
        new FunctionCallbackForwarderAnnouncements(callback));
  }

  public final void refreshList(boolean showLoading) {
    if (showLoading) {
      ViewUtils.setLoadingVisible(binding.divider.getId(), this.rootView, true);
    }

    // The host is cast to MainActivity, so this fragment expects to live there; the badge counts
    // are refetched alongside the list.
    if (this.getActivity() != null) {
      MainActivity activity = (MainActivity) this.getActivity();
      Intrinsics.checkNotNull(activity);
      activity.fetchNotificationCounts();
    }

    // Resets paging before loading: with hasMore false, page 1 and an empty list, the next result
    // takes the first-page path in onAnnouncementsLoaded.
    this.hasMore = false;
    this.loadState = 1;
    this.items.clear();

    // Notifies the adapter right after clearing so it never binds positions that no longer exist
    // while the request is still running.
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }

    this.loadAnnouncements();
  }

  /**
   * Skips a load when items are already shown and no load-more is pending.
   */
  @Override public boolean shouldSkipLoad() {
    return this.items.size() > 0 && !this.loadingMore;
  }

  /**
   * A pending load-more fetches the next page only; anything else restarts from page 1 with the
   * loading overlay.
   */
  @Override public void runPendingAction() {
    if (this.loadingMore) {
      this.loadAnnouncements();
    } else {
      this.refreshList(true);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    binding = IxtetiaAnnouncementBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Pull-to-refresh goes through onRefreshRequested, which refreshes without the extra overlay.
    binding.refreshLayout.setOnRefreshListener(() -> onRefreshRequested(this));
    rootView = (ViewGroup) binding.getRoot();
    setupRecyclerView();

    Context requireContext = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    ArrayList<Announcement> list = this.items;
    Intrinsics.checkNotNullExpressionValue(list, "mList");
    RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
    Intrinsics.checkNotNull(layoutManager);
    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.recyclerview.layoutManager!!");
    // The adapter gets the same items list object, so replaceItems and appendItems on the fragment
    // change what the adapter shows.
    this.adapter =
        (new AnnouncementAdapter(requireContext, list, layoutManager,
            new AnnouncementClickHandler(this)));
    binding.recyclerView.addItemDecoration(
        new ListEdgeSpacingDecoration((int) this.getResources()
            .getDimension(R.dimen.activity_margin_8dp)));
    binding.recyclerView.setAdapter(this.adapter);
    // Only starts a load when isEmptyStateVisible() is true; if items survived from an earlier
    // view, it just hides the empty-state header.
    if (this.isEmptyStateVisible()) {
      this.loadAnnouncements();
    } else if (this.items.size() > 0) {
      binding.headerLayout.setVisibility(View.GONE);
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Registration happens in onStart but removal only here, which is why onStart checks
    // isRegistered before registering again.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  /**
   * Marks the announcement whose objectId equals event.id as seen, then redraws the list and
   * refetches the badge counts.
   */
  @Subscribe
  public final void onEvent(SalonIdEventBus event) {
    Intrinsics.checkNotNullParameter(event, "event");

    // Linear search for the first match; if the loop runs out, candidate is null.
    Iterable list = this.items;
    Intrinsics.checkNotNullExpressionValue(list, "mList");
    Iterator iterator = list.iterator();

    Object candidate;
    do {
      if (!iterator.hasNext()) {
        candidate = null;
        break;
      }

      candidate = iterator.next();
    } while (!Intrinsics.areEqual(((Announcement) candidate).getObjectId(), event.id));

    Announcement announcement = (Announcement) candidate;
    if (announcement != null) {
      announcement.setHasSeen(true);
    }

    // Runs even when no item matched, so the list and counts are refreshed whatever the event id.
    this.adapter.notifyDataSetChanged();
    if (this.getActivity() != null) {
      MainActivity activity = (MainActivity) this.getActivity();
      Intrinsics.checkNotNull(activity);
      activity.fetchNotificationCounts();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Any photo event reloads the whole list from page 1 with the loading overlay.
   */
  @Subscribe
  public final void onEvent(PhotoEventBus event) {
    Intrinsics.checkNotNullParameter(event, "event");
    refreshList(true);
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    // Acts only when the tab becomes visible and its arguments carry a deep link aimed at
    // TAB_NOTIFICATION.
    if (menuVisible) {
      Bundle bundle = this.getArguments();
      if (bundle != null) {
        boolean fromDeepLink = bundle.getBoolean("from_deep_link", false);
        String mainTabName = bundle.getString("extra_main_tab_name");
        if (fromDeepLink && Intrinsics.areEqual(mainTabName, "TAB_NOTIFICATION")) {
          // Clears the flag in the arguments first, so the link opens only once even if visibility
          // toggles again.
          bundle.putBoolean("from_deep_link", false);
          ArrayList<String> subScreenList = bundle.getStringArrayList("sub_screen_list");
          String path =
              subScreenList == null ? null : ViewUtils.joinStrings(subScreenList);
          // The sub-screen list is joined into one path and opened 500 ms later on the main
          // thread.
          if (path != null) {
            (new Handler(Looper.getMainLooper())).postDelayed(() -> onLinkSelected(this, path), 500L);
          }
        }
      }
    }
  }

  public static final void onRefreshRequested(AnnouncementListFragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Passes false because the swipe layout already shows its own spinner.
    fragment.refreshList(false);
  }

  public static final void onLinkSelected(AnnouncementListFragment fragment, String path) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The link runs after a delay, so the main activity is checked first and the link is dropped
    // if it is gone.
    if (fragment.getMainActivity() != null) {
      BindingAdapters.openLink(fragment.getMainActivity(), path, "announcement", false,
          null);
    }
  }

  public static final void onAnnouncementsLoaded(AnnouncementListFragment fragment, ArrayList fetched,
      ParseException e) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");

    // Both indicators are stopped before the result is examined, so they clear on success, empty
    // result and error alike.
    fragment.binding.refreshLayout.setRefreshing(false);
    ViewUtils.setLoadingVisible(fragment.binding.divider.getId(), fragment.rootView, false);
    if (e == null && fetched != null) {
      if (!fetched.isEmpty()) {
        fragment.binding.headerLayout.setVisibility(View.GONE);

        // If isEmptyStateVisible() is true, the page replaces the list; otherwise it is appended
        // as a further page.
        if (fragment.isEmptyStateVisible()) {
          fragment.replaceItems(fetched);
        } else {
          fragment.appendItems(fetched);
        }
      } else if (!fragment.isEmptyStateVisible()) {
        fragment.resetLoadingFlag();
        fragment.removeLoadMoreFooter();
      } else {
        fragment.binding.headerLayout.setVisibility(View.VISIBLE);
      }
    } else {
      // Also reached when there is no exception but the list is null.
      fragment.showErrorOptional(e, false);
    }
  }
}
