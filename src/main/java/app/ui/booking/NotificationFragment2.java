package app.ui.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AppBaseActivity;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.NotificationType;
import app.booking.data.NotificationKind;
import app.booking.data.RecordData;
import app.dialog.ListDialogFragment;
import app.event.DownloadEventBus;
import app.event.ProfileEventBus;
import app.util.BindingAdapters;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerBookingInfoActivity;
import jp.co.calralix.sybetix.activity.ListPostDetailActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.adapter.NotificationAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.AlertWrapper;
import jp.co.calralix.sybetix.model.gson.BookingWrapper;
import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.NotifyParams;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.UserWrapper;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of timeline notifications for one mention type. Pages of 20 come from the "DASHBOARD"
 * timeline, and loadState is the page counter that resetAndReload puts back to 1.
 */
public class NotificationFragment2 extends BaseListFragment<TimelineWrapper> {

  public SwipeRefreshLayout refreshLayout;

  public String mentionType;

  public boolean fromNotification;

  public LinearLayout noDataLayout;

  /**
   * Used by the swipe-refresh listener with false, because the swipe spinner is already showing.
   */
  public static void refreshList(NotificationFragment2 fragment, boolean showProgress) {
    fragment.resetAndReload(showProgress);
  }

  /**
   * Long-press menu with a single delete entry. The chosen row goes to NotificationDeleteListener
   * together with this fragment.
   */
  public static void showDeleteDialog(NotificationFragment2 fragment, TimelineWrapper item) {
    ArrayList<String> items = new ArrayList<>();
    items.add(fragment.getString(R.string.common_delete));
    ListDialogFragment dialogFragment = ListDialogFragment.newInstance(items);
    dialogFragment.listener = new TimelineDeleteListener(fragment, item);
    dialogFragment.show(fragment.getChildFragmentManager(),
        ListDialogFragment.class.getSimpleName());
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * pendingAction makes onResume do a full reload. It is set when opened from a notification or
   * for a PostLinkTo mention. The fragment must be created with arguments.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fromNotification = getArguments().getBoolean("extra_from_notification");
    mentionType = getArguments().getString("extra_mention_type");
    if (fromNotification || TextUtils.equals(NotificationType.PostLinkTo.toString(), mentionType)) {
      pendingAction = true;
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_notification;
  }

  @Override public void setupRecyclerView() {
    super.setupRecyclerView();

    //show loading while executing query for first time
    if (ParseUser.getCurrentUser() != null) {
      ViewUtils.setLoadingVisible(rootView, true);
    }

    noDataLayout = rootView.findViewById(R.id.ln_no_data_notification);
    refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        refreshList(NotificationFragment2.this, false);
      }
    });

    // Only rows tagged with a TimelineWrapper get the delete dialog. Returning false leaves the
    // long click unconsumed.
    adapter = new NotificationAdapter(getContext(), items, layoutManager, new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        TimelineWrapper item = (TimelineWrapper) view.getTag();
        if (item != null) {
          showDeleteDialog(NotificationFragment2.this, item);
        }
        return false;
      }
    });
    ((NotificationAdapter) adapter).followChangedListener = () -> getMainActivity().handleNotificationPrompt();

    ImageView imgNoData = rootView.findViewById(R.id.img_no_data_notificaton);
    TextView tvNoData = rootView.findViewById(R.id.tv_no_data_notification);
    // "BOOKING" picks the reservation empty state, and every other mention type gets the follow
    // empty state.
    if (TextUtils.equals(mentionType, "BOOKING")) {
      tvNoData.setText(getResources().getString(R.string.you_will_receive_a_notification_about_the_reservation));
      imgNoData.setImageResource(R.drawable.ic_no_data_booking);
    } else {
      tvNoData.setText(getResources().getString(R.string.get_notification_of_follow));
      imgNoData.setImageResource(R.drawable.ic_no_data_love);
    }

    setupAdapter();
  }

  @Override public int getPageSize() {
    return 20;
  }

  /**
   * Advance the page counter first, because loadTimeline reads loadState when it builds the
   * request.
   */
  @Override public void onLoadMore() {
    loadState++;
    loadTimelineWhenResumed();
  }

  /**
   * Fetches page loadState. It does nothing without a signed-in user.
   */
  public final void loadTimeline() {
    if (ParseUser.getCurrentUser() == null) return;

    noDataLayout.setVisibility(View.GONE);
    System.currentTimeMillis();
    CloudApi.getNotifications("DASHBOARD", loadState, 20,
        new FunctionCallback<ArrayList<TimelineWrapper>>() {
          @Override public void done(ArrayList<TimelineWrapper> results, ParseException e) {
            // The callback can arrive after the fragment is detached, so the result is dropped
            // rather than touching views.
            if (getActivity() == null || !isAdded()) return;

            // hasMore is set true on every response, errors included. onVisibilityChanged only
            // reloads while it is false.
            hasMore = true;
            refreshLayout.setRefreshing(false);
            ViewUtils.setLoadingVisible(rootView, false);
            ViewUtils.setEmptyVisible(rootView, false, "");

            if (e == null) {
              // A non-empty page replaces the rows while the empty state shows, and otherwise is
              // appended. An empty page shows the no-data layout on an empty list, and on a filled
              // list it ends paging.
              if (!results.isEmpty()) {
                if (isEmptyStateVisible()) {
                  replaceItems(results);
                } else {
                  appendItems(results);
                }
              } else {
                if (isEmptyStateVisible()) { //no data
                  noDataLayout.setVisibility(View.VISIBLE);
                } else {
                  resetLoadingFlag();
                  removeLoadMoreFooter();
                }
              }
            } else {
              showErrorOptional(e, false);
            }
          }
        });
  }

  /**
   * Defers loadTimeline until the fragment is RESUMED. If the lifecycle is destroyed first, the
   * load never runs.
   */
  public final void loadTimelineWhenResumed() {
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(
        (coroutineScope, continuation) -> {
          loadTimeline();
          return null;
        });
  }

  /**
   * Back to page 1 with an empty list, then load once resumed. showProgress adds the full-screen
   * loader.
   */
  public final void resetAndReload(boolean showProgress) {
    if (showProgress) ViewUtils.setLoadingVisible(rootView, true);

    loadState = 1;
    items.clear();
    adapter.notifyDataSetChanged();
    loadTimelineWhenResumed();
  }

  /**
   * Base-class hook: skip the initial load when rows exist, unless a load-more is in progress.
   */
  @Override public boolean shouldSkipLoad() {
    return items.size() > 0 && !loadingMore;
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return new CustomLinearLayoutManager(getContext());
  }

  /**
   * A pending load-more only fetches the next page. Otherwise the list is rebuilt from page 1 with
   * the loader shown.
   */
  @Override public void runPendingAction() {
    if (loadingMore) {
      loadTimelineWhenResumed();
    } else {
      resetAndReload(true);
    }
  }

  /**
   * Routes a tapped row by its own mention type. Untagged rows are ignored, and types matching no
   * branch do nothing.
   */
  @Override public void onItemClick(View view) {
    AnalyticsTracker.getInstance(getContext())
        .logEvent(AnalyticsEvent.TapActivityFromTimeline);
    TimelineWrapper item = (TimelineWrapper) view.getTag();
    if (item == null) return;

    LinkTo linkTo = null;
    if (item.getParams() != null) {
      linkTo = item.getParams().getLinkTo();
    }

    AnalyticsTracker.getInstance(getContext())
        .trackOpenActivity(null, "activity_list", item.getObjectId());
    // This local shadows the field, so routing uses the row's type and not the tab's.
    String mentionType = item.getMentionType();
    if (TextUtils.equals(mentionType, NotificationType.BookmarkPost.toString())
        || TextUtils.equals(mentionType, NotificationType.TaggedUser.toString())) {
      PostDetail post = item.getPost();
      if (post != null) {
        ArrayList<PostDetail> posts = new ArrayList<>();
        posts.add(post);

        Intent intent = new Intent(getActivity(), ListPostDetailActivity.class);
        intent.putParcelableArrayListExtra("extra_list_post", posts);

        RecordData data = new RecordData();
        data.position = 0;
        intent.putExtra("extra_infinity_post_param", data);

        startActivity(intent);
      }
    } else if (TextUtils.equals(mentionType, NotificationType.Following.toString())) {
      // Following rows must carry a user, since getUser() is dereferenced directly.
      UserWrapper user = item.getUser();
      BindingAdapters.openProfile(getActivity(), user.getObjectId(), user.getUsername(),
          user.getRole(), null);
    } else if (TextUtils.equals(mentionType, NotificationType.Booking.toString())) {
      // Opens the booking screen for the viewer's role with request code 100, which
      // onActivityResult turns into a switch to the booking tab. Other roles do nothing.
      if (item.getContent() != null) {
        if (ParseUser.getCurrentUser() != null && item.getBooking() != null) {
          BookingWrapper booking = item.getBooking();
          if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            Intent intent = new Intent(getContext(), IxtetiaBookingInfoActivity.class);
            intent.putExtra("extra_booking_id", booking.getObjectId());
            startActivityForResult(intent, 100);
          } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            Intent intent = new Intent(getContext(), CustomerBookingInfoActivity.class);
            intent.putExtra("extra_booking_id", booking.getObjectId());
            startActivityForResult(intent, 100);
          }
        }
      }
    } else if (TextUtils.equals(mentionType, NotificationType.CardError.toString())) {
      // Acts only for customers when both an alert and a booking exist. CARD_ERROR goes to the
      // host activity's handler, while other alert types open CreditCardErrorActivity with the
      // type passed along.
      if (ParseUser.getCurrentUser() == null) return;
      if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
        AlertWrapper alert = item.getContent();
        if (alert != null) {
          BookingWrapper booking = item.getBooking();
          if (booking != null) {
            if (TextUtils.equals(alert.getType(), NotificationKind.CARD_ERROR.toString())) {
              ((AppBaseActivity) getActivity()).showCardErrorBefore2Days(booking.getObjectId(), true);
            } else {
              Intent intent = new Intent(getContext(), CreditCardErrorActivity.class);
              intent.putExtra("extra_booking_id", booking.getObjectId());
              intent.putExtra("extra_alert_type", alert.getType());
              startActivity(intent);
            }
          }
        }
      }
    } else if (TextUtils.equals(mentionType, NotificationType.Reviewed.toString())) {
      // For nailists, a review row only posts a DownloadEventBus and leaves the list unchanged.
      if (ParseUser.getCurrentUser() != null) {
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
          EventBus bus = EventBus.getDefault();
          bus.post(new DownloadEventBus());
        }
      }
    } else if (TextUtils.equals(mentionType, NotificationType.IxtetiaReplyReview.toString())
        || TextUtils.equals(mentionType, NotificationType.IxtetiaEditReplyReview.toString())) {
      // Needs both content and a booking, otherwise the tap does nothing.
      if (item.getContent() != null) {
        BookingWrapper booking = item.getBooking();
        if (booking != null) {
          IxtetiaPageNewActivity.startWithTab(getContext(), booking.getIxtetiaId(), 4, null);
        }
      }
    } else if (TextUtils.equals(mentionType, NotificationType.SalonBoardInvitation.toString())) {
      NotifyParams notifyParams = item.getParams();
      if (notifyParams != null) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", getString(R.string.title_banner_detail));
        bundle.putString("extra_url", notifyParams.getUrl());
        CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.WEBVIEW, bundle);
      }
    } else if (NotificationType.orNull(mentionType) != null) {
      // linkTo is only set when params exist, so getParams() is not null here. The params' menus
      // are copied onto the link before opening it.
      if (linkTo != null) {
        linkTo.setMenus(item.getParams().getNewMenus());
        BindingAdapters.openLink(requireContext(), linkTo, false, null);
      }
    }
  }

  /**
   * After delayMillis, resets unread counts for this tab: reservations for "BOOKING", favorites
   * otherwise. The Runnable itself is handed to the callbacks.
   */
  public final void checkNotificationsDelayed(int delayMillis) {
    if (ParseUser.getCurrentUser() == null) return;

    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (TextUtils.equals(mentionType, "BOOKING")) {
          CloudApi.resetReservationUnread((value, e) -> onBadgeUpdated(value, e));
        } else {
          CloudApi.resetFavoriteUnread((value, e) -> onTabUpdated(value, e));
        }
      }

      // Updates the badge only for a successful Boolean true while attached. The host must be a
      // MainActivity.
      public void onBadgeUpdated(Object value, ParseException e) {
        if (e == null && value != null && value instanceof Boolean) {
          if ((boolean) value && getActivity() != null) {
            ((MainActivity) getActivity()).updateNotificationBadge();
          }
        }
      }

      // Same rule, for the notification tab.
      public void onTabUpdated(Object value, ParseException e) {
        if (e == null && value != null && value instanceof Boolean) {
          if ((boolean) value && getActivity() != null) {
            ((MainActivity) getActivity()).updateNotificationTab();
          }
        }
      }
    }, delayMillis);
  }

  /**
   * On becoming visible, reload only while hasMore is false, and reset unread counts right away.
   */
  @Override public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (getActivity() == null) return;

    if (visible) {
      if (!hasMore) {
        loadTimelineWhenResumed();
      }
      checkNotificationsDelayed(0);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result of the booking screens started with code 100. Returned data gives the tab index (0 if
    // the extra is absent), and no data gives -1.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        int tabIndex = data.getIntExtra("extra_tab_index", 0);
        ((MainActivity) getActivity()).openBookingTab(true, tabIndex);
      } else {
        ((MainActivity) getActivity()).openBookingTab(true, -1);
      }
    }
  }

  @Override public boolean canGoBack() {
    return false;
  }

  @Subscribe public void onEvent(ProfileEventBus event) {
    if (getActivity() == null) return;

    // Only events whose value equals this tab's mention type apply. They reload now if visible,
    // otherwise they wait for onResume via pendingAction.
    if (TextUtils.equals(event.value, mentionType)) {
      if (isActiveAndVisible()) {
        resetAndReload(true);
        checkNotificationsDelayed(3000);
      } else {
        pendingAction = true;
      }
    } else if (TextUtils.equals(event.value, mentionType)) {
      if (isActiveAndVisible()) {
        resetAndReload(true);
        checkNotificationsDelayed(3000);
      } else {
        pendingAction = true;
      }
    }
  }

  /**
   * Registered here and removed only in onDestroy, so events still arrive while stopped. The
   * isRegistered check avoids EventBus throwing on a second register.
   */
  @Override public void onStart() {
    super.onStart();
    EventBus bus = EventBus.getDefault();
    if (!bus.isRegistered(this)) {
      bus.register(this);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // pendingAction is consumed once per resume that finds it set.
    if (pendingAction) {
      pendingAction = false;
      resetAndReload(true);

      if (isActiveAndVisible()) {
        checkNotificationsDelayed(3000);
      }

      // Delay openLink action
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        // After 300 ms, opens the "extra_linkto" argument, except for PostLinkTo mentions. The
        // context check covers detaching during the delay.
        LinkTo linkTo = (LinkTo) getArguments().getSerializable("extra_linkto");
        if (!TextUtils.equals(mentionType, NotificationType.PostLinkTo.toString())) {
          if (linkTo != null && getContext() != null) {
            BindingAdapters.openLink(getContext(), linkTo, false, null);
          }
        }
      }, 300);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus bus = EventBus.getDefault();
    if (bus.isRegistered(this)) {
      bus.unregister(this);
    }
  }
}
