/*
 * Shows the booking notifications as a paged, pull-to-refresh list and sends a tap on each row to
 * the screen that fits its notification type, content kind and the user's role. Pages are
 * requested from CloudApi.getNotifications with the loadState counter and a size of 20. reloadList
 * resets the counter to 1 and clears the list, onLoadMore advances it, and both fetch through
 * loadTimeline, so fetching waits until the fragment is resumed. The row callback given to the
 * adapter opens a delete dialog; BookingDeleteListener and DeleteCallback then edit this
 * fragment's items and adapter directly. A payment-flow bubble PopupWindow is anchored under the
 * adapter's last clicked row and is moved, reshown or dismissed as the list scrolls and visibility
 * changes. BOOKING events from the EventBus that arrive while the fragment isn't visible are
 * deferred through pendingAction and replayed in onResume.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daasuu.bl.BubbleLayout;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerBookingInfoActivity;
import jp.co.calralix.sybetix.activity.ListPostDetailActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.IxtetiaPageNewActivity;
import jp.co.calralix.sybetix.activity.IxtetiaReviewActivity;
import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.adapter.NotificationBookingAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.AlertWrapper;
import jp.co.calralix.sybetix.model.gson.BookingWrapper;
import jp.co.calralix.sybetix.model.gson.LinkTo;
import jp.co.calralix.sybetix.model.gson.NotifyParams;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.UserWrapper;
import jp.co.calralix.sybetix.model.gson.notification.BookingPointReward;
import jp.sybetix.app.android.R;

import com.daasuu.bl.ArrowDirection;
import app.util.BindingAdapters;

import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.NotificationType;
import app.booking.data.NotificationKind;
import app.booking.data.RecordData;
import app.dialog.ListDialogFragment;
import app.event.ProfileEventBus;
import app.tutorial.checkout.ConfettiDialog;
import app.tutorial.checkout.PaymentTutorialDialog;
import app.account.AppBaseActivity;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public class NotificationFragment extends BaseListFragment<TimelineWrapper> {
    public static final String TAG = NotificationFragment.class.getSimpleName();
    /**
     * Adapter position of the row whose missing-user callback last fired, or -1 before any has
     * fired. Both the scroll listener and showPaymentPopup dismiss the bubble when this position
     * lies past the last visible row.
     */
    public int clickedPosition = -1;
    public boolean fromNotification;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout;
    /**
     * When non-empty, the next load that replaces the list scrolls to the item with this object
     * id. It is then reset to null, so later loads don't jump.
     */
    public String scrollObjectId;
    /**
     * True from reloadList until the fetch callback runs. onVisibilityChanged checks it so that it
     * doesn't start a second load while one is in progress.
     */
    public boolean reloading = false;
    /**
     * The user's configOptions map as read in onConfigLoaded. markPaymentTutorialSeen writes
     * paymentTutorial into it and saves it back on the user.
     */
    public HashMap<String, Object> configOptions;
    public PopupWindow paymentPopup;
    /**
     * Gates the payment tutorial that fetched notifications can trigger. onConfigLoaded sets it
     * from paymentTutorial.
     */
    public boolean showPaymentTutorial = false;

    /**
     * Keeps the payment bubble in step with scrolling. It dismisses the bubble when the clicked
     * row moves below the visible area, reshows it if the balloon was never dismissed, and
     * repositions it under the last clicked view.
     */
    public final RecyclerView.OnScrollListener scrollListener2 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getLayoutManager() != null && paymentPopup != null) {
                int lastVisibleItemPosition = Objects.requireNonNull((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Positions grow downwards, so a clicked position above the last visible one means
                // the row is below the screen. For example, clickedPosition 12 with rows 0–9
                // visible dismisses the popup.
                if (clickedPosition > lastVisibleItemPosition) {
                    paymentPopup.dismiss();
                    return;
                }
                // Reshows only if the user hasn't dismissed the balloon and it isn't already on
                // screen, so repeated scroll events don't show it again and again.
                if (!AppPreferences.hasDismissedBalloonPaymentFlow() && !paymentPopup.isShowing()) {
                    showPaymentPopup();
                }
            }

            if (adapter instanceof NotificationBookingAdapter) {
                NotificationBookingAdapter adapter1 = (NotificationBookingAdapter) adapter;
                int[] location = new int[2];
                // A null anchor means no row has been clicked yet, so there is nothing to
                // reposition.
                if (adapter1.lastClickedView == null) {
                    return;
                }
                adapter1.lastClickedView.getLocationInWindow(location);
                // In that case the bubble is pinned to the top edge of the swipe-refresh layout.
                if (location[1] == 0) { // if view is not visible any more
                    int[] location2 = new int[2];
                    swipeRefresh.getLocationInWindow(location2);
                    // Width and height of -1 tell PopupWindow.update to keep the current size and
                    // move only the position.
                    paymentPopup.update(0, location2[1], -1, -1);
                } else {
                    // Otherwise the bubble sits just under the clicked row, at the row's window y
                    // plus its height.
                    paymentPopup.update(0, location[1] + adapter1.lastClickedView.getHeight(), -1, -1);
                }
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * The swipe-refresh listener passes false, so the pull spinner shows progress instead of the
     * full-screen loading view.
     */
    public static void refreshData(NotificationFragment fragment, boolean resetLoadState) {
        fragment.reloadList(resetLoadState);
    }

    @Override
    public int getPageSize() {
        // fetchTimeline sends a literal 20 to the server instead of calling this method, so both
        // values must change together.
        return 20;
    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the fetch so that the request asks for the next
        // page.
        ++loadState;
        loadTimeline();
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();

        // The full-screen loading view is shown only for a signed-in user. fetchTimeline returns
        // early without one, and nothing else would hide the view.
        if (ParseUser.getCurrentUser() != null) {
            ViewUtils.showLoading(rootView, true);
        }

        noDataLayout = rootView.findViewById(R.id.ln_no_data_notification);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh reloads from page 1 and dismisses any payment bubble, because the row it
        // points at is cleared with the list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(NotificationFragment.this, false);
                if (paymentPopup != null) {
                    paymentPopup.dismiss();
                }

            }
        });

        // The row callback reads the TimelineWrapper from the view's tag and opens the delete
        // dialog for it. A row without a tag is ignored, and the callback always returns false.
        adapter = new NotificationBookingAdapter(getContext(), items, layoutManager, view -> {
            TimelineWrapper wrapper = (TimelineWrapper) view.getTag();
            if (wrapper != null) {
                showDeleteDialog(wrapper);
            }
            return false;
        });

        ((NotificationBookingAdapter) adapter).userMissingListener = (view, position) -> {
            if (paymentPopup != null) {
                paymentPopup.dismiss();
            }
            showPaymentPopup();
            clickedPosition = position;
        };

        // The shared empty-state view gets the booking text and image here.
        ImageView imageView = rootView.findViewById(R.id.img_no_data_notificaton);
        TextView tvNoData = rootView.findViewById(R.id.tv_no_data_notification);
        tvNoData.setText(getResources().getString(R.string.you_will_receive_a_notification_about_the_reservation));
        imageView.setImageResource(R.drawable.ic_no_data_booking);

        setupAdapter();
        recyclerView.addOnScrollListener(scrollListener2);
    }

    @Override
    public void onItemClick(View view) {
        // The open event is logged for every tap, before the null-tag check and whatever the
        // notification type is.
        AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.OpenBookingFromTimeline);
        TimelineWrapper wrapper = (TimelineWrapper) view.getTag();
        if (wrapper == null) {
            return;
        }

        // Dispatches on the mention type. Each branch chooses its screen from the type, the
        // content kind and the current user's role, and a type that matches no branch does
        // nothing.
        String type = wrapper.getMentionType();
        if (TextUtils.equals(type, NotificationType.BookmarkPost.toString()) || TextUtils.equals(type, NotificationType.TaggedUser.toString())) {
            PostDetail post = wrapper.getPost();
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
        } else if (TextUtils.equals(type, NotificationType.Following.toString())) {
            UserWrapper user = wrapper.getUser();

            BindingAdapters.openUserPage(getActivity(), user.getObjectId(), user.getUsername(), user.getRole(), null);
        } else if (TextUtils.equals(type, NotificationType.Booking.toString())
                || TextUtils.equals(type, NotificationType.ChangeBookingDate.toString())
                || TextUtils.equals(type, NotificationType.IxtetiaCanNotChangeDate.toString())
        ) {
            AlertWrapper content = wrapper.getContent();
            if (content != null) {
                // With a signed-in user and a booking, the booking screen for the user's role
                // opens with request code 100, which onActivityResult handles. Roles other than
                // Ixtetia and Customer open nothing. Transfer history is reached only when this
                // condition fails and the kind is CHECKED_TRANSFER.
                if (ParseUser.getCurrentUser() != null && wrapper.getBooking() != null) {
                    BookingWrapper bookingWrapper = wrapper.getBooking();
                    logNotificationEvent(content.getType(), bookingWrapper.getObjectId());
                    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                        Intent intent = new Intent(getContext(), IxtetiaBookingInfoActivity.class);
                        intent.putExtra("extra_booking_id", bookingWrapper.getObjectId());
                        startActivityForResult(intent, 100);
                    } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                        Intent intent = new Intent(getContext(), CustomerBookingInfoActivity.class);
                        intent.putExtra("extra_booking_id", bookingWrapper.getObjectId());
                        startActivityForResult(intent, 100);
                    }
                } else if (TextUtils.equals(content.getType(), NotificationKind.CHECKED_TRANSFER.toString())) {
                    startActivity(new Intent(getContext(), TransferHistoryActivityKt.class));
                }
            }
        } else if (TextUtils.equals(type, NotificationType.CardError.toString())) {
            // Card alerts are acted on only for a signed-in Customer whose notification has both
            // content and a booking.
            if (ParseUser.getCurrentUser() != null && (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer)) {
                AlertWrapper content = wrapper.getContent();
                if (content != null) {
                    BookingWrapper bookingWrapper = wrapper.getBooking();
                    if (bookingWrapper != null) {
                        // CARD_ERROR is handed to the host activity. Every other card-alert kind
                        // opens CreditCardErrorActivity with the booking id and the alert kind.
                        if (TextUtils.equals(content.getType(), NotificationKind.CARD_ERROR.toString())) {
                            ((AppBaseActivity) getActivity()).showCardErrorBefore2Days(bookingWrapper.getObjectId(), true);
                        } else {
                            Intent intent = new Intent(getContext(), CreditCardErrorActivity.class);
                            intent.putExtra("extra_booking_id", bookingWrapper.getObjectId());
                            intent.putExtra("extra_alert_type", content.getType());
                            startActivity(intent);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, NotificationType.Reviewed.toString())) {
            BookingWrapper bookingWrapper = wrapper.getBooking();
            // The booking must exist, but the review screen opens for the current user's own
            // object id, not for the booking.
            if (ParseUser.getCurrentUser() != null && (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) && bookingWrapper != null) {
                IxtetiaReviewActivity.IxtetiaReviewLauncher.launchById(getMainActivity(), ParseUser.getCurrentUser().getObjectId());
            }
        } else if (TextUtils.equals(type, NotificationType.Review.toString())) {
            BookingWrapper bookingWrapper = wrapper.getBooking();
            if (ParseUser.getCurrentUser() != null && (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) && bookingWrapper != null) {
                AlertWrapper content = wrapper.getContent();
                if (content != null) {
                    // Only the logging depends on content; the booking screen opens even when
                    // content is null.
                    logNotificationEvent(content.getType(), bookingWrapper.getObjectId());
                }
                Intent intent = new Intent(getContext(), CustomerBookingInfoActivity.class);
                intent.putExtra("extra_booking_id", bookingWrapper.getObjectId());
                startActivityForResult(intent, 100);
            }
        } else if (TextUtils.equals(type, NotificationType.IxtetiaReplyReview.toString()) || TextUtils.equals(type, NotificationType.IxtetiaEditReplyReview.toString())) {
            if (wrapper.getContent() != null) {
                BookingWrapper bookingWrapper = wrapper.getBooking();
                if (bookingWrapper != null) {
                    // Opens the booking's Ixtetia page through startWithTab, with 4 as the tab
                    // argument.
                    IxtetiaPageNewActivity.startWithTab(getContext(), bookingWrapper.getIxtetiaId(), 4, null);
                }
            }
        } else if (TextUtils.equals(type, NotificationType.BookingPointAdded.toString())) {
            showRewardPopup(wrapper);
        } else if (TextUtils.equals(type, NotificationType.BookingPointRankReward.toString())) {
            NotifyParams param = wrapper.getParams();
            // The rank-up popup needs params; the rank name is passed on as it is, even when null.
            if (param != null) {
                String rankName = param.getRankName();
                Intent rankIntent = new Intent(getActivity(), TransparentActivity.class);
                rankIntent.putExtra("TYPE_SCREEN_TRANSPARENT", TransparentActivity.ScreenType.POPUP_RANK_UP);
                rankIntent.putExtra("extra_ranking", rankName);
                startActivity(rankIntent);
            }
        } else if (NotificationType.isLinkTo(type)) {
            NotifyParams notifyParams = wrapper.getParams();
            if (TextUtils.equals(wrapper.getContent().getType(), NotificationKind.SALONBOARD_INVITATION.toString())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_notify_params", notifyParams);
                bundle.putString("EXTRA_OBJECT_ID", wrapper.getObjectId());
                CustomActivity.startScreen(requireContext(), CustomActivity.ScreenType.ACCEPT_SALON_INVITATION, bundle);
            } else if (TextUtils.equals(wrapper.getContent().getType(), NotificationKind.SALONBOARD_CANCEL_BOOKING_NO_FEE.toString()) || TextUtils.equals(wrapper.getContent().getType(), NotificationKind.SALONBOARD_DONE_BOOKING.toString())) {
                // For these kinds the booking id comes from the params, not from a booking
                // wrapper.
                logNotificationEvent(wrapper.getContent().getType(), wrapper.getParams().getBookingId());
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                    Intent intent = new Intent(getContext(), IxtetiaBookingInfoActivity.class);
                    intent.putExtra("extra_booking_id", wrapper.getParams().getBookingId());
                    startActivityForResult(intent, 100);
                } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                    Intent intent = new Intent(getContext(), CustomerBookingInfoActivity.class);
                    intent.putExtra("extra_booking_id", wrapper.getParams().getBookingId());
                    startActivityForResult(intent, 100);
                }
            } else if (TextUtils.equals(wrapper.getContent().getType(), NotificationKind.DISCONNECTED_SALON.toString())) {
                String title = getString(R.string.text_disconnect_ixtetia_title);
                String errMsg = getString(R.string.text_disconnect_ixtetia_note);
                getMainActivity().showTitledError(title, errMsg, null);
            } else {
                LinkTo linkTo;
                linkTo = notifyParams.getLinkTo();
                boolean isBookingPoint = false;
                boolean isPaymentFlow = false;
                if (linkTo != null) {
                    // Both flags need a non-empty link location, and the reward popup wins if both
                    // are set. A link that sets neither flag goes to openLinkTo.
                    isBookingPoint = !TextUtils.isEmpty(linkTo.getLocation()) && linkTo.isBookingPointAdded();
                    isPaymentFlow = !TextUtils.isEmpty(linkTo.getLocation()) && linkTo.isPaymentPopup();
                }

                if (isBookingPoint) {
                    showRewardPopup(wrapper);
                } else if (isPaymentFlow) {
                    //show payment flow popup alert
                    PaymentTutorialDialog tutorialDialog = new PaymentTutorialDialog(this::markPaymentTutorialSeen);
                    getMainActivity().showDialogFragment(tutorialDialog, PaymentTutorialDialog.class.getSimpleName(), true);

                    // The flag key starts with the user's object id, so the dismissal is stored
                    // per user. Any open bubble is then closed.
                    AppPreferences.putBoolean2(ParseUser.getCurrentUser().getObjectId() + "dismissed_balloon_payment_flow", true);
                    if (paymentPopup != null) {
                        paymentPopup.dismiss();
                    }
                } else {
                    // Any other link goes to the generic link router as it was parsed.
                    BindingAdapters.openLinkTo(requireContext(), linkTo, false, null);
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The scroll listener and showPaymentPopup cast the layout manager to LinearLayoutManager,
        // so whatever is returned here must be one.
        return new CustomLinearLayoutManager(getContext());
    }

    /**
     * Shows a one-item list dialog. Its listener is bound to this fragment and the row, so a
     * confirmation deletes the notification on the server and then removes the row from the list.
     */
    public final void showDeleteDialog(TimelineWrapper wrapper) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(getString(R.string.common_delete));
        ListDialogFragment dialogFragment = ListDialogFragment.newInstance(stringArrayList);
        dialogFragment.listener = new BookingDeleteListener(this, wrapper);
        dialogFragment.show(getChildFragmentManager(), ListDialogFragment.class.getSimpleName());
    }

    /**
     * Refreshes the current user in the background, with the result going to ObjectLoadCallback.
     * It then fetches the page given by loadState and merges it into the list. Returns at once
     * without a signed-in user.
     */
    public final void fetchTimeline() {
        if (ParseUser.getCurrentUser() == null) {
            return;
        }

        ParseUser.getCurrentUser().fetchInBackground(new ObjectLoadCallback(this));

        // The no-data view is hidden up front. The callback shows it again only if an empty page
        // comes back while the empty state is showing.
        noDataLayout.setVisibility(View.GONE);
        long start = System.currentTimeMillis();
        CloudApi.getNotifications("BOOKING", loadState, 20, new FunctionCallback<ArrayList<TimelineWrapper>>() {
            @Override
            public void done(ArrayList<TimelineWrapper> object, ParseException e) {
                // Responses that arrive after the fragment is detached are dropped, because the
                // views touched below may no longer exist.
                if (getActivity() != null && isAdded()) {
                    // hasMore becomes true on every response, including errors and empty pages.
                    // onVisibilityChanged starts a load only while it is false.
                    NotificationFragment.this.hasMore = true;
                    reloading = false;
                    swipeRefresh.setRefreshing(false);
                    ViewUtils.showLoading(rootView, false);
                    ViewUtils.showMessageView(rootView, false, "");
                    if (e == null) {
                        if (!object.isEmpty()) {
                            // show the payment tutorial when a notification links to the payment popup
                            if (anyContainsBonusData(object)) {
                                PaymentTutorialDialog tutorialDialog = new PaymentTutorialDialog(new PaymentTutorialListener(NotificationFragment.this));
                                getMainActivity().showDialogFragment(tutorialDialog, PaymentTutorialDialog.class.getSimpleName(), true);
                                // show animated confetti dialog
                                ConfettiDialog dialog = new ConfettiDialog();
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // activity has saved its state; in that case the dialog is not
                                // restored.
                                getMainActivity().getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
                            }

                            // While the base class reports the empty state, the page replaces the
                            // items; otherwise it is appended for load-more.
                            if (isEmptyStateVisible()) {
                                replaceItems(object);
                                if (!TextUtils.isEmpty(scrollObjectId)) {
                                    // A linear search for the pending scroll target; only the
                                    // first match is used. The id is cleared even when no item
                                    // matches.
                                    for (int i = 0; i < adapter.items.size(); i++) {
                                        TimelineWrapper item = (TimelineWrapper) adapter.items.get(i);
                                        if (TextUtils.equals(item.getObjectId(), scrollObjectId)) {
                                            recyclerView.scrollToPosition(i);
                                            break;
                                        }
                                    }
                                    scrollObjectId = null;
                                }
                            } else {
                                appendItems(object);
                            }
                        } else if (isEmptyStateVisible()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page while rows are already shown means there is nothing
                            // more to load, so the load-more flag is reset and the footer removed.
                            resetLoadingFlag();
                            removeLoadMoreFooter();
                        }
                    } else {
                        showErrorOptional(e, false);
                    }

                    long end = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Returns false for an empty list, and false whenever showPaymentTutorial is false, whatever
     * the items contain.
     */
    private boolean anyContainsBonusData(ArrayList<TimelineWrapper> notifications) {
        for (TimelineWrapper wrapper : notifications) {
            if (wrapper.getParams() != null
                    && wrapper.getParams().getLinkTo() != null) {
                LinkTo linkTo = wrapper.getParams().getLinkTo();
                if (linkTo != null && linkTo.isPaymentPopup()
                        && !linkTo.getLocation().isEmpty()
                        && showPaymentTutorial) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void loadTimeline() {
        // launchWhenResumed holds the fetch until the lifecycle reaches RESUMED. A load requested
        // while paused therefore runs on resume instead of touching views early.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, continuation) -> {
            fetchTimeline();
            return null;
        });
    }

    /**
     * A null exception is a no-op; only a real error is shown.
     */
    public void onFetchError(ParseException e) {
        if (e != null) {
            showError(e);
        }
    }

    /**
     * Derives showPaymentTutorial from configOptions: no paymentTutorial key gives true, an
     * Integer 0 gives true, and any other Integer gives false. A null config, a non-map value or a
     * non-Integer entry throws, and the catch turns each of those cases into false. The exception
     * argument is not consulted.
     */
    public void onConfigLoaded(ParseObject config, ParseException e) {
        try {
            configOptions = (HashMap<String, Object>) config.get("configOptions");
            showPaymentTutorial = configOptions.get("paymentTutorial") == null
                    || (configOptions.get("paymentTutorial") != null
                    && (int) configOptions.get("paymentTutorial") == 0);
        } catch (Exception ex) {
            // ignore this error
            showPaymentTutorial = false;
        }
    }

    public void handleMainActivityResult(Object object, ParseException e) {
        if (e == null && object instanceof Boolean) {
            boolean isReset = (Boolean) object;
            // The badge updates only for a successful Boolean true result; any other result or
            // error is ignored.
            if (isReset && getActivity() != null) {
                ((MainActivity) getActivity()).updateNotificationBadge();
            }
        }
    }

    public void handleMainActivityResultAlt(Object object, ParseException e) {
        if (e == null && object != null && object instanceof Boolean) {
            boolean isReset = (Boolean) object;
            // Same checks as handleMainActivityResult, but this one refreshes the notification tab
            // instead of the badge.
            if (isReset && getActivity() != null) {
                ((MainActivity) getActivity()).updateNotificationTab();
            }
        }
    }

    /**
     * Starts over from page 1. The list is cleared and redrawn empty before the fetch;
     * resetLoadState only decides whether the full-screen loading view appears.
     */
    public final void reloadList(boolean resetLoadState) {
        if (resetLoadState) {
            ViewUtils.showLoading(rootView, true);
        }
        reloading = true;
        loadState = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadTimeline();
    }

    @Override
    public boolean shouldSkipLoad() {
        // Skips a load only when rows are already shown and no load-more is pending, so an empty
        // list always loads.
        return items.size() > 0 && !loadingMore;
    }

    /**
     * Does nothing without a signed-in user. Otherwise it posts to a Handler on the calling
     * thread's looper and, after delay milliseconds, resets the booking unread count on the
     * server. The result goes to FunctionResultCallback, and even a delay of 0 runs after the
     * current call returns.
     */
    public final void fetchAfterDelay(int delay) {
        if (ParseUser.getCurrentUser() != null) {
            new Handler().postDelayed(() -> {
                if (TextUtils.equals("BOOKING", "BOOKING")) {
                    CloudApi.resetReservationUnread(new FunctionResultCallback(this));
                } else {
                    CloudApi.resetFavoriteUnread(new FormLoadCallback(this));
                }
            }, delay);
        }
    }

    /**
     * Sets paymentTutorial to 1, which onConfigLoaded later reads as false, and saves the map on
     * the current user. The map is created if the config never loaded. A signed-in user is
     * required.
     */
    public final void markPaymentTutorialSeen() {
        if (configOptions == null) {
            configOptions = new HashMap<>();
        }
        configOptions.put("paymentTutorial", 1);
        ParseUser.getCurrentUser().put("configOptions", configOptions);
        ParseUser.getCurrentUser().saveInBackground(new SaveCallbackAdapter(this));
    }

    /**
     * Opens the transparent reward popup for a points notification and returns early if params or
     * content are missing. The point-added and invited-friend reward kinds show the earned-point
     * screen with the optional reward. Every other kind shows the generic reward screen with the
     * display setting's popup text, when there is one.
     */
    public final void showRewardPopup(TimelineWrapper wrapper) {
        NotifyParams notifyParams = wrapper.getParams();
        if (notifyParams == null || wrapper.getContent() == null) {
            return;
        }
        ArrayList<ReceivedRewardPointModel> models = new ArrayList<>();
        ReceivedRewardPointModel model = new ReceivedRewardPointModel();
        // A missing point becomes 0, so the model always carries a number.
        model.setPoint(notifyParams.getPoint() != null ? notifyParams.getPoint() : 0);
        Intent rewardIntent = new Intent(getActivity(), TransparentActivity.class);
        if (TextUtils.equals(wrapper.getContent().getType(), NotificationKind.BOOKING_POINT_ADDED.toString())
                || TextUtils.equals(wrapper.getContent().getType(), NotificationKind.INVITED_FRIEND_DONE_FIRST_BK_REWARD.toString())) {
            rewardIntent.putExtra("TYPE_SCREEN_TRANSPARENT", TransparentActivity.ScreenType.POPUP_EARNED_POINT);
            BookingPointReward reward = notifyParams.getReward();
            if (reward != null) {
                rewardIntent.putExtra("extra_booking_point_reward", reward);
            }
        } else {
            rewardIntent.putExtra("TYPE_SCREEN_TRANSPARENT", TransparentActivity.ScreenType.POPUP_POINT_REWARD);
            if (wrapper.getContent().getDisplaySetting() != null) {
                model.setPopupContent(wrapper.getContent().getDisplaySetting().getPopupContent());
            }
        }
        models.add(model);
        // Both kinds send a one-item list of models.
        rewardIntent.putExtra("extra_booking_point", models);
        startActivity(rewardIntent);
    }

    /**
     * Inflates new bubble content on each call but reuses a single PopupWindow. The bubble is
     * positioned only when the recycler view next draws, under the adapter's last clicked view.
     */
    public void showPaymentPopup() {
        BubbleLayout bubbleView = (BubbleLayout) LayoutInflater.from(requireContext()).inflate(R.layout.bubble_item_payment_flow, null, false);
        if (paymentPopup == null) {
            paymentPopup = new PopupWindow(
                    bubbleView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        paymentPopup.setContentView(bubbleView);
        paymentPopup.setOutsideTouchable(false);
        paymentPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        paymentPopup.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.popup_window_transparent));

        // take back the padding reserved for the current arrow, then point the arrow to the top centre
        bubbleView.setArrowDirection(ArrowDirection.TOP_CENTER);

        if (paymentPopup != null && paymentPopup.isShowing()) {
            return;
        }
        // Needs the adapter created in setupRecyclerView. With no clicked row there is no anchor,
        // so nothing is shown.
        View anchorView = ((NotificationBookingAdapter) adapter).lastClickedView;
        if (anchorView == null) {
            return;
        }

        // Waiting for the next pre-draw lets the anchor's window location reflect the current
        // layout, and lets the caller set clickedPosition first.
        ViewKt.doOnPreDraw(recyclerView, view -> {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);

            int lastVisibleItemPosition = Objects.requireNonNull((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (clickedPosition > lastVisibleItemPosition) {
                paymentPopup.dismiss();
                return null;
            }

            if (location[1] == 0) { // if view is not visible any more
                int[] location2 = new int[2];
                swipeRefresh.getLocationInWindow(location2);
                paymentPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, location2[1]);
            } else {
                // The bubble is shown at the anchor's x, just under its bottom edge. For example,
                // a top of 400 and a height of 120 give y = 520.
                paymentPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], anchorView.getHeight() + location[1]);
            }
            return null;
        });
    }

    public final void logNotificationEvent(String contentType, String objId) {
        AnalyticsTracker.getInstance(getContext()).trackOpenActivity(contentType, "booking_list", objId);
    }

    @Override
    public void runPendingAction() {
        // A pending load-more continues with the next page. Otherwise the list is rebuilt from
        // page 1 with the loading view.
        if (loadingMore) {
            loadTimeline();
        } else {
            reloadList(true);
        }
    }

    /**
     * When shown, it loads if hasMore is false and no reload is running; otherwise it reshows the
     * payment bubble unless the user has dismissed it. The unread count is reset at once in both
     * cases. When hidden, any bubble is dismissed.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            if (!hasMore && !reloading) {
                loadTimeline();
            } else if (adapter instanceof NotificationBookingAdapter) {
                if (!AppPreferences.hasDismissedBalloonPaymentFlow()) { // not user dismissed yet
                    if (paymentPopup != null) {
                        paymentPopup.dismiss();
                    }
                    showPaymentPopup();
                }
            }
            fetchAfterDelay(0);
        } else {
            if (adapter instanceof NotificationBookingAdapter) {
                if (paymentPopup != null) {
                    paymentPopup.dismiss();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the booking screens are started with in onItemClick. On
        // RESULT_OK the main activity switches to the booking tab with the returned index, 0 if
        // the extra is missing or -1 if no data came back.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int index = data.getIntExtra("extra_tab_index", 0);
                    ((MainActivity) getActivity()).openBookingTab(true, index);
                } else {
                    ((MainActivity) getActivity()).openBookingTab(true, -1);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present. Opening from a notification queues a reload for onResume
        // through pendingAction.
        fromNotification = getArguments().getBoolean("extra_from_notification");
        if (fromNotification) {
            pendingAction = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ProfileEventBus eventBus) {
        if (getActivity() == null) {
            return;
        }
        // When visible, it reloads now and resets the unread count after 3000 ms. Otherwise it
        // sets pendingAction, so onResume does the reload.
        if ((TextUtils.equals(eventBus.value, "BOOKING"))) {
            if (isActiveAndVisible()) {
                reloadList(true);
                fetchAfterDelay(3000);
            } else {
                pendingAction = true;
            }
        } else if ((TextUtils.equals(eventBus.value, "BOOKING"))) {
            if (isActiveAndVisible()) {
                reloadList(true);
                fetchAfterDelay(3000);
            } else {
                pendingAction = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each deferred request causes a single reload.
        // The unread reset is scheduled only if the fragment is also visible.
        if (pendingAction) {
            pendingAction = false;
            reloadList(true);
            if (isActiveAndVisible()) {
                fetchAfterDelay(3000);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered only in onDestroy, so events still arrive while
        // the fragment is stopped; onEvent defers them through pendingAction.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }
}
