/*
 * Loads one booking by the id in its arguments and binds its details, memo, countdown and
 * status-dependent sections into a view binding, reacting to clicks relayed through the view
 * model. onCreate reads the id and builds the view model. onBindingCreated wires the thumbnail
 * adapter, the countdown and the click observers, then calls loadBookingInfo, whose results flow
 * into onBookingInfoChanged, which checks ownership, stores the booking and calls
 * bindBookingDetails. The stored booking field is shared by the later actions (memo dialog,
 * profile, calendar, cancel screens), and several of them return early while it is still null.
 * Memo edits arrive through EventBus, registered in onStart and unregistered in onDestroy, and are
 * written into the booking and the memo card.
 */
package app.ui.booking;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.calralix.sybetix.activity.ChangeBookingCalendarActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.activity.RankingHelpActivity;
import jp.co.calralix.sybetix.fragment.BookingConfirmFragment;
import jp.co.calralix.sybetix.fragment.IxtetiaCancelBookingFragment;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.InfoUserBookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.view.booking.ixtetia.SlideIxtetiaBookingInfoActivity;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerReservationInfoView;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.AppBaseActivity;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.data.CountdownTimer;
import app.booking.data.MemoBookingModel;
import app.booking.data.MemoImageBookingModel;
import app.event.UpdateBookingMemoEventBus;
import app.booking.events.slide.MarkBookingReadEventBus;
import app.ui.binding2.ButtonTextBinding;
import app.ui.binding2.IxtetiaBookingInfoBinding;
import app.ui.decoration.GridSpacingDecoration2;
import app.di.AppComponent;
import app.booking.slideinfo.SlideBookingInfoViewModel;
import app.booking.slideinfo.SlideBookingInfoViewModelFactory;
import app.feed.thumbnail.ThumbnailAdapter;
import app.booking.memo.ListActionHandler;
import app.booking.memo.MemoBottomSheetFragment;
import app.salon.photo.SalonPhotosDialog;
import app.booking.live.BookingInfoFunction;
import app.dialog.BookingActionDialog;
import app.dialog.CancelSelectionDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;
import app.dialog.ReminderDialog;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.DateHelper;
import app.util2.RankingCardStyler;
import app.util2.ViewUtils;

public class BookingInfoFragment2 extends BindingFragment<IxtetiaBookingInfoBinding> {

  /**
   * Read from the "extra_booking_id" argument in onCreate; used to load the details, to filter
   * memo events and as the id passed to the confirm and memo screens.
   */
  public String bookingId;
  /**
   * Null until the first successful load, then replaced by each successful result; this class also
   * changes it in place (read flag, EXPIRED status, memo fields).
   */
  public BookingModel booking;
  public SlideBookingInfoViewModel viewModel;
  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that creates
   * the fragment; posting and removing the countdown must both go through this same handler.
   */
  public Handler handler = new Handler();
  /**
   * Assigned in onBindingCreated before the first load, because bindBookingDetails posts and
   * removes it.
   */
  public CountdownTimer countdownTimer;
  /**
   * Null until bindBookingDetails computes it; onVisibilityChanged reapplies it as the toolbar
   * title.
   */
  public String statusText = null;
  /**
   * Set to null in onDestroyView and recreated in onBindingCreated, which is why its users check
   * for null.
   */
  public ThumbnailAdapter memoImageAdapter = new ThumbnailAdapter(3);

  public static void openCustomerProfileOf(BookingInfoFragment2 fragment) {
    fragment.openCustomerProfile();
  }

  /**
   * Pushes the cancel screen onto the back stack in booking_info_fl_content, passing the stored
   * booking under "extra_booking"; that value is null if no load has succeeded yet.
   */
  public static void openCancelBooking(BookingInfoFragment2 fragment) {
    AppBaseActivity activity = fragment.getMainActivity();
    BookingModel booking = fragment.booking;
    IxtetiaCancelBookingFragment cancelFragment = new IxtetiaCancelBookingFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("extra_booking", booking);
    cancelFragment.setArguments(bundle);
    activity.addFragmentToBackStack(R.id.booking_info_fl_content, cancelFragment, IxtetiaCancelBookingFragment.TAG);
  }

  /**
   * Same back-stack pattern as openCancelBooking, but for EmergencyCancelFragment with
   * "extra_is_after_treatment" set to false and the class's simple name as tag.
   */
  public static void openBookingTreatment(BookingInfoFragment2 fragment) {
    AppBaseActivity activity = fragment.getMainActivity();
    BookingModel booking = fragment.booking;
    EmergencyCancelFragment treatmentFragment = new EmergencyCancelFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("extra_booking", booking);
    bundle.putBoolean("extra_is_after_treatment", false);
    treatmentFragment.setArguments(bundle);
    activity.addFragmentToBackStack(R.id.booking_info_fl_content, treatmentFragment,
        EmergencyCancelFragment.class.getSimpleName());
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaBookingInfoBinding> getBindingInflater() {
    return IxtetiaBookingInfoBinding::inflate;
  }

  @Override public void onBindingCreated(IxtetiaBookingInfoBinding viewBinding) {
    IxtetiaBookingInfoBinding binding = (IxtetiaBookingInfoBinding) viewBinding;
    // Giving the layout the view model and the view lifecycle owner lets its data-bound
    // expressions observe view model data only while the view exists.
    binding.setBookingInfo(viewModel);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // Long-pressing the booking number opens the menu built in onCreateContextMenu, which copies
    // that number.
    registerForContextMenu(requireBinding().reservationInfoView.getTvBookingNumber());
    requireBinding().reservationList.addItemDecoration(
            new GridSpacingDecoration2(
                    getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp),
                    false));
    // The adapter is cleared in onDestroyView, so a view recreated later, such as on return from
    // the back stack, needs a fresh one.
    if (memoImageAdapter == null) memoImageAdapter = new ThumbnailAdapter(3);
    // A tap opens the photo dialog with every current thumbnail mapped through ItemFieldGetter,
    // starting at the tapped position.
    memoImageAdapter.listener = position -> {
      // The listener can still fire after onDestroyView has cleared the adapter.
      if (memoImageAdapter == null) return;
      SalonPhotosDialog.newInstance(this, false,
              new ArrayList<>(CollectionsKt.map(
                      memoImageAdapter.getCurrentList(), ItemFieldGetter.instance)),
              position, "5:4");
    };
    requireBinding().reservationList.setAdapter(memoImageAdapter);

    // The timer writes into priceText and receives 10 * 1000 = 10000 ms; its finish callback
    // removes any pending post of itself and asks the view model to refresh.
    countdownTimer = new CountdownTimer(handler, binding.priceText, 10 * 1000, () -> {
      handler.removeCallbacks(countdownTimer);
      viewModel.refresh();
    });

    // Runs on every view creation and only after the adapter and timer exist, because binding a
    // result uses both.
    loadBookingInfo();

    // The action dialog opens only once a booking has been loaded; clicks before that are ignored.
    viewModel.detailResource.observeClicks(getViewLifecycleOwner(), expandId -> {
      if (booking != null) {
        BookingActionDialog.newInstance(booking)
            .show(getChildFragmentManager(), BookingActionDialog.class.getSimpleName());
      }
    });
    // Each status click attaches a new observer to a fresh observeBookingInfo result, whose states
    // go to onApprovalStateChanged.
    viewModel.statusResource.observeClicks(getViewLifecycleOwner(), __ -> viewModel.observeBookingInfo()
        .observe(getViewLifecycleOwner(), this::onApprovalStateChanged));
    viewModel.updateResource.observeClicks(getViewLifecycleOwner(), this::showConfirmFragment);
    viewModel.cancelResource.observeClicks(getViewLifecycleOwner(), __ -> CancelSelectionDialog.newInstance(new BankInfoListener(BookingInfoFragment2.this)).show(

        getChildFragmentManager(), CancelSelectionDialog.class.getSimpleName()));
    viewModel.sendResource.observeClicks(getViewLifecycleOwner(), this::openChangeCalendar);
    viewModel.deleteResource.observeClicks(getViewLifecycleOwner(),
        __ -> openCustomerProfile());
    viewModel.confirmResource.observeClicks(getViewLifecycleOwner(), __ -> showMemoDialog());
    // Each refresh event starts a new load, with its own LiveData and observer.
    viewModel.refreshEvents.observe(getViewLifecycleOwner(), it -> loadBookingInfo());
    requireBinding().customerInfoView.setOnClickListener(new CustomerInfoActionListener(this));
    requireBinding().reservationInfoView.setOnClickListener(() -> {
      RankingHelpActivity.start(requireContext());
    });
  }

  @Override
  public boolean shouldSkipLoad() {
    // Reports true as soon as any booking has been stored.
    return booking != null;
  }

  public final void loadBookingInfo() {
    // Wraps a BookingInfoFunction over the repository and current bookingId as LiveData, observed
    // with the view lifecycle so results stop arriving once the view is destroyed.
    BindingAdapters.toLiveData(new BookingInfoFunction(viewModel.repository, bookingId))
        .observe(getViewLifecycleOwner(), result -> onBookingInfoChanged((Resource<BookingInfoModel>) result));
  }


  /**
   * The local read flag is set first, so later visibility changes do not post the event again. The
   * server call is made only when hosted by IxtetiaBookingInfoActivity.
   */
  public final void markAsRead() {
    booking.setRead(true);
    // The event carries the booking's status at the moment it is marked read.
    EventBus.getDefault().post(new MarkBookingReadEventBus(bookingId, booking.getStatus()));
    if (getActivity() instanceof IxtetiaBookingInfoActivity) {
      CloudApi.markBookingRead(bookingId, BookingStatusCallback.INSTANCE);
    }
  }

  /**
   * The check fails only when the booking names a ixtetia with an id that differs from the current
   * user. A missing ixtetia or id passes.
   */
  public final boolean checkIxtetiaOwnership(BookingInfoModel detail) {
    // A result without a booking detail yields a null ixtetia and so passes the check.
    TopIxtetia ixtetia = detail.getBookingDetail() == null ? null : detail.getBookingDetail().getIxtetia();
    if (ixtetia != null && ixtetia.getObjectId() != null && !ixtetia.getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
      MessageDialogFragment message = MessageDialogFragment.newInstance("Something when wrong!");
      // Confirming the message finishes the host activity; skipping leaves the screen as it is.
      message.listener = new LocationGuideListener() {
        @Override
        public void onConfirm(String source, boolean denied, Bundle args) {
          getActivity().finish();
        }

        @Override
        public void onSkip(String source) {
        }
      };
      getMainActivity().showDialogFragment(message, MessageDialogFragment.class.getSimpleName(), true);
      return false;
    }
    return true;
  }

  public void onBookingInfoChanged(Resource<BookingInfoModel> resource) {
    switch (resource.status) {
      case SUCCESS:
        // Loading is hidden before any early return below, so the spinner never stays up on a
        // success.
        ViewUtils.showLoading(requireBinding().getRoot(), false);
        BookingInfoModel detail = resource.data;
        // Null data leaves the previously stored booking and views unchanged.
        if (detail == null) return;
        if (!checkIxtetiaOwnership(detail)) {
          // Hiding the scroll view keeps the foreign booking's details off screen behind the
          // message.
          requireBinding().scrollView.setVisibility(View.GONE);
          return;
        }
        final BookingModel booking = detail.getBookingDetail();
        if (booking != null) {
          // Copying the icon URL onto the booking lets later users of the stored booking see it.
          booking.setBookingIconUrl(detail.getBookingIconUrl());
        }
        final InfoUserBookingModel info = detail.getInfoUserBooking();
        // getInfoUserBooking is dereferenced here, so a success result is expected to carry it;
        // each flag is true when its count is nonzero, e.g. getLate() of 2 gives isLate true.
        final boolean isCanceled = info.getCancel() != 0;
        final boolean isLate = info.getLate() != 0;
        final boolean isMelroZa = info.getReservation() != 0;
        final boolean isDoneWithIxtetia = info.getDoneWithIxtetia() != 0;
        final boolean canPayment = detail.getCanPayment();
        final boolean hasMemo = detail.getHaveBookingMemoDone();

        // getStatus is called without a null check, so this path expects a booking detail to be
        // present.
        final String status = booking.getStatus();
        // True only for a positive used-point count; zero, a null count or missing point info give
        // false.
        final boolean hasPoint = booking.getBookingPointInfo() != null && booking.getBookingPointInfo().getUsePoint() != null && booking.getBookingPointInfo().getUsePoint().intValue() > 0;
        final boolean hasCoupon = booking.getCoupon() != null && booking.getCoupon().getValue() > 0;

        // Because && binds tighter than ||, points alone show the summary for any status, while a
        // coupon shows it only for REQUESTED, CONFIRMED, WAITING_DONE or DONE; e.g. used points
        // 100 on a canceled booking show it, a coupon of 500 on the same booking hides it.
        if (hasPoint || hasCoupon && (TextUtils.equals(status, BookingStatus.REQUESTED.toString()) ||
                TextUtils.equals(status, BookingStatus.CONFIRMED.toString()) ||
                TextUtils.equals(status, BookingStatus.WAITING_DONE.toString()) ||
                TextUtils.equals(status, BookingStatus.DONE.toString()))) {
          requireBinding().summaryBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
          requireBinding().summaryBinding.getRoot().setVisibility(View.GONE);
        }

        // Stored before binding so click handlers and memo events act on the newest booking.
        this.booking = booking;
        if (isAdded()) {
          bindBookingDetails(detail, this.booking, canPayment, detail.getBookingIconUrl());
        }
        // While hidden the booking stays unread here; onVisibilityChanged marks it when the page
        // becomes visible.
        if (isActiveAndVisible() && !this.booking.isRead()) markAsRead();
        break;
      case ERROR:
        ViewUtils.showLoading(requireBinding().getRoot(), false);
        // PopFinishCallback receives this fragment and is handed to the error display as its
        // callback.
        showErrorWithCallback(resource.exception, false, new PopFinishCallback(this));
        break;
      case LOADING:
        // LOADING is the last case, so no break is needed.
        ViewUtils.showLoading(requireBinding().getRoot(), true);
    }
  }


  public void onApprovalStateChanged(Resource<Boolean> resource) {
    switch (resource.status) {
      case SUCCESS:
        hideLoading();
        // True pushes the accept screen for this booking id; false asks the user to register a
        // transfer account first, with BankInfoNavigationListener handling the answer.
        if (resource.data) {
          getMainActivity().addFragmentToBackStack(R.id.booking_info_fl_content,
              BookingConfirmFragment.newInstance(bookingId, true),
              BookingConfirmFragment.TAG);
        } else {
          ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(getString(R.string.to_approve_a_reservation_request_please_register_the_transfer_account_of_the_sales_proceeds), getString(R.string.to_set_up), getString(R.string.later));
          confirmDialog.listener = new BankInfoNavigationListener(this);
          confirmDialog.show(getChildFragmentManager(), ReminderDialog.class.getSimpleName());
        }
        break;
      case ERROR:
        hideLoading();
        showError(resource.exception);
        break;
      case LOADING:
        // The loading state only closes the keyboard; no spinner is shown for this request.
        dismissKeyboard();
        break;
    }
  }

  /**
   * Opens the confirm screen with "extra_is_accept_booking" false, unlike the approval path, which
   * uses newInstance(bookingId, true).
   */
  public void showConfirmFragment(Integer expandId) {
    AppBaseActivity activity = getMainActivity();
    String bookingId = this.bookingId;
    BookingConfirmFragment fragment = new BookingConfirmFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("extra_is_accept_booking", false);
    bundle.putString("extra_booking_id", bookingId);
    fragment.setArguments(bundle);
    activity.addFragmentToBackStack(R.id.booking_info_fl_content, fragment, BookingConfirmFragment.TAG);
  }

  /**
   * Starts the availability check for the stored booking, hides both tutorial bubbles and records
   * through AppPreferences that the change-date tutorial was shown; the invalidate calls force a
   * redraw of the affected containers.
   */
  public void openChangeCalendar(Integer expandId) {
    ChangeBookingCalendarActivity.BookingLauncher.INSTANCE.checkAvailability(getMainActivity(), booking);
    requireBinding().bubbleTop.setVisibility(View.GONE);
    requireBinding().bubbleBottom.setVisibility(View.GONE);
    requireBinding().contentLayout.invalidate();
    requireBinding().rootLayout.invalidate();
    AppPreferences.markChangeDateTutorialShown();
  }

  /**
   * Chooses which tutorial bubble is visible: true shows the bottom one and hides the top, false
   * the reverse; INVISIBLE keeps each bubble's space in the layout.
   */
  public void setLoadingVisible(boolean show) {
    if (show) {
      requireBinding().bubbleBottom.setVisibility(View.VISIBLE);
      requireBinding().bubbleTop.setVisibility(View.INVISIBLE);
    } else {
      requireBinding().bubbleBottom.setVisibility(View.INVISIBLE);
      requireBinding().bubbleTop.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Set-up callback for the inflated empty-memo stub: the underlined label opens the customer
   * profile and the button opens the memo editor; null is returned for the Kotlin Unit type.
   */
  public Unit setupEmptyMemoView(ButtonTextBinding viewBinding) {
    TextView textView = viewBinding.labelText;
    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    viewBinding.labelText.setOnClickListener(__ -> openCustomerProfile());
    viewBinding.actionButton.setOnClickListener(__ -> showMemoDialog());
    return null;
  }

  /**
   * Run through launchWhenResumed from onEvent; copying the memo into the stored booking makes a
   * later memo dialog start from the edited text, then the card is redrawn. It returns without
   * suspending and expects a loaded booking.
   */
  public Object saveMemo(
      MemoBookingModel memo,
      CoroutineScope scope,
      Continuation<? super Unit> continuation) {
    booking.setMemoDone(memo.comment);
    booking.setMemoImages(memo.images);
    booking.setMemoDoneDate(memo.updateTime);
    showMemo(memo.updateTime, memo.comment, memo.images);
    return null;
  }

  /**
   * Called from onBookingInfoChanged after the booking is stored; there the booking argument and
   * detail.getBookingDetail() are the same object.
   */
  public final void bindBookingDetails(BookingInfoModel detail, BookingModel booking, boolean canPayment, String iconUrl) {
    // Load customer information
    requireBinding().customerInfoView.bindIxtetia(booking.getClient());
    requireBinding().customerInfoView.setRepeatIcon(iconUrl);
    requireBinding().customerInfoView.setCallButton(booking);
    // Load booking status and information
    CustomerReservationInfoView reservationInfoView = requireBinding().reservationInfoView;
    InfoUserBookingModel infoUserBooking = detail.getInfoUserBooking();
    if (infoUserBooking != null) {
      reservationInfoView.binding.setInfoUserBooking(infoUserBooking);
      BookingModel bookingDetail = detail.getBookingDetail();
      if (bookingDetail != null) {
        reservationInfoView.binding.setBooking(bookingDetail);
        // The status text view shows the request date in the simple date format.
        reservationInfoView.binding.tvStatus.setText(DateHelper.formatDate(bookingDetail.getRequestedDate(),
            reservationInfoView.getContext().getString(R.string.format_simple_date)));
        TopIxtetia client = bookingDetail.getClient();
        if (client != null) {
          MaterialCardView cvRanking = reservationInfoView.binding.cardInfo;
          AppCompatTextView tvRanking = reservationInfoView.binding.tvPrice;
          String rankName = client.rankName;
          // A missing rank name is passed as an empty string.
          RankingCardStyler.applyRankingStyle(cvRanking, tvRanking, rankName == null ? "" : rankName);
        }
        // The cancellation date is not shown for done or undone bookings
        boolean cancelledDateShown = false;
        Date canceledDate = bookingDetail.getCanceledDate();
        if (canceledDate != null
            && !BookingStatus.DONE.equalsName(bookingDetail.getStatus())
            && !BookingStatus.UNDONE.equalsName(bookingDetail.getStatus())) {
          reservationInfoView.binding.tvTime.setVisibility(View.VISIBLE);
          reservationInfoView.binding.tvTime.setText(DateHelper.formatDate(canceledDate,
              reservationInfoView.getContext().getString(R.string.format_simple_date)));
          cancelledDateShown = true;
        }
        // Hiding the view when no date applies clears a date left by an earlier bind.
        if (!cancelledDateShown) {
          reservationInfoView.binding.tvTime.setVisibility(View.GONE);
        }
      }
    }
    // Load booking details
    requireBinding().bookingInfoView.bind(booking, false);
    // Show the reservation section only for finished bookings
    ViewKt.setVisible(requireBinding().reservationContainer, TextUtils.equals(booking.getStatus(), BookingStatus.DONE.toString()));
    // Check if the booking request has expired
    boolean isExpired = booking.getExpiredDate() != null
        && TextUtils.equals(booking.getStatus(), BookingStatus.REQUESTED.toString())
        && (booking.getExpiredDate().getTime() - Calendar.getInstance().getTimeInMillis()) < 0;
    // Overwriting the status on the stored booking makes every later check in this method, and
    // later actions, see EXPIRED, so no countdown or action buttons appear.
    if (isExpired) {
      booking.setStatus(BookingStatus.EXPIRED.toString());
    }
    // Newlines become spaces so the status fits one toolbar line.
    statusText =
        AppUtils.getBookingStatusText(getContext(), booking.getStatus(), true, booking).replace("\n", " ");
    // Set the toolbar title
    if (isActiveAndVisible()) setToolbarTitle(statusText);

    // Only the two booking activity hosts are adjusted: their tutorial check is turned off and the
    // done-confirm control hidden while the booking waits to be done.
    if (TextUtils.equals(booking.getStatus(), BookingStatus.WAITING_DONE.toString())) {
      if (getMainActivity() instanceof IxtetiaBookingInfoActivity) {
        ((IxtetiaBookingInfoActivity) getMainActivity()).tutorialCheckEnabled = false;
        ((IxtetiaBookingInfoActivity) getMainActivity()).setDoneConfirmVisible(false);
      } else if (getMainActivity() instanceof SlideIxtetiaBookingInfoActivity) {
        ((SlideIxtetiaBookingInfoActivity) getMainActivity()).tutorialCheckEnabled = false;
        ((SlideIxtetiaBookingInfoActivity) getMainActivity()).setDoneConfirmVisible(false);
      }
    }

    // Payment info section
    if (canPayment) {
      // With payment possible, both payment containers are shown before the status checks below.
      requireBinding().cardErrorBefore4DaysLayout.setVisibility(View.VISIBLE);
      requireBinding().rootLayout.setVisibility(View.VISIBLE);

      // Confirmed or waiting bookings hide the content area and, if the change-date tutorial is
      // still due, show the bottom bubble.
      if (TextUtils.equals(booking.getStatus(), BookingStatus.CONFIRMED.toString())
              || TextUtils.equals(booking.getStatus(), BookingStatus.WAITING_DONE.toString())) {
        requireBinding().contentLayout.setVisibility(View.GONE);
        if (AppPreferences.shouldShowChangeDateTutorial()) {
          setLoadingVisible(true);
        }
      }
    } else {
      // Without payment, requested bookings show the detail container, confirmed or waiting ones
      // show the content and the top bubble while hiding the payment area, and all other statuses
      // hide the detail container.
      if (TextUtils.equals(booking.getStatus(), BookingStatus.REQUESTED.toString())) {
        requireBinding().detailContainer.setVisibility(View.VISIBLE);
      } else if (TextUtils.equals(booking.getStatus(), BookingStatus.CONFIRMED.toString())
              || TextUtils.equals(booking.getStatus(), BookingStatus.WAITING_DONE.toString())) {
        requireBinding().contentLayout.setVisibility(View.VISIBLE);
        requireBinding().rootLayout.setVisibility(View.GONE);
        if (AppPreferences.shouldShowChangeDateTutorial()) {
          setLoadingVisible(false);
        }
      } else {
        requireBinding().detailContainer.setVisibility(View.GONE);
      }
    }

    if (TextUtils.equals(booking.getStatus(), BookingStatus.DONE.toString())) {
      // Only DONE bookings show the memo, taken from the booking's own memo fields.
      showMemo(booking.getMemoDoneDate(), booking.getMemoDone(), booking.getMemoImages());
    }
    // Show the footer text when the booking was canceled by the platform
    if (TextUtils.equals(booking.getStatus(), BookingStatus.SYBETIX_CANCELED.toString()))
    {
      // The footer is only ever made visible here, so it keeps that state on a later bind.
      requireBinding().footerText.setVisibility(View.VISIBLE);
    }

    // A requested booking shows its actions and a countdown until it expires
    if (TextUtils.equals(booking.getStatus(), BookingStatus.REQUESTED.toString())) {
      requireBinding().actionContainer.setVisibility(View.VISIBLE);

      if (booking.getExpiredDate() != null) {
        // Remaining time until expiry, e.g. an expiry 90 s ahead gives 90000 ms; bookings already
        // expired never reach this point because their status was changed above.
        long remains = booking.getExpiredDate().getTime() - Calendar.getInstance().getTimeInMillis();
        // Removing before posting keeps a rebind from running two copies of the countdown.
        handler.removeCallbacks(countdownTimer);
        countdownTimer.remainingMillis = remains;
        handler.post(countdownTimer);
      }
    } else {
      requireBinding().actionContainer.setVisibility(View.GONE);
    }

    // Check if there is a booking review to read
    if (booking.isReview() != null && booking.isReview()) {
      requireBinding().infoContainer.setVisibility(View.VISIBLE);
      requireBinding().customerReviewView.bind(booking);
    } else {
      requireBinding().infoContainer.setVisibility(View.GONE);
    }
  }

  /**
   * A non-empty comment shows the memo card; a null or empty one hides it and inflates the
   * empty-memo stub instead.
   */
  public final void showMemo(@Nullable Date updateTime, @Nullable String comment, @Nullable List<MemoImageBookingModel> memoImages) {
    if (!TextUtils.isEmpty(comment)) {
      requireBinding().expandableNote.setTextContent(comment);
      requireBinding().labelText.setText(DateHelper.formatDate(updateTime,
          getString(R.string.format_date_time)));
      // The stub is hidden before the card is shown so the two never appear together.
      BindingAdapters.hideStub(requireBinding().viewStub);
      requireBinding().cardView.setVisibility(View.VISIBLE);
      requireBinding().materialCard.setVisibility(View.VISIBLE);
      if (memoImageAdapter != null) {
        memoImageAdapter.submitList(memoImages);
      }
      // memoImages is dereferenced in this branch, so it must be non-null whenever the comment is
      // non-empty.
      if (memoImages.isEmpty()) { //remove grid view if we dont have images
        requireBinding().reservationList.setVisibility(View.GONE);
      } else {
        requireBinding().reservationList.setVisibility(View.VISIBLE);
      }
    } else {
      requireBinding().cardView.setVisibility(View.GONE);
      requireBinding().materialCard.setVisibility(View.GONE);
      // The stub is set up through setupEmptyMemoView, which wires its label and button.
      BindingAdapters.inflateStub(requireBinding().viewStub, this::setupEmptyMemoView);
    }
  }

  public final void showMemoDialog() {
  if (booking == null) return;

    String bookingId = this.bookingId;
    // The editor starts from the booking's current memo text and images, with null as the first
    // constructor argument.
    MemoBookingModel memoBookingModel = new MemoBookingModel(null, booking.getMemoDone(), booking.getMemoImages());
    ListActionHandler actionHandler = new ListActionHandler() {

    };
    MemoBottomSheetFragment fragment = new MemoBottomSheetFragment();
    fragment.setArguments(BundleKt.bundleOf(new Pair<>("extra_booking_id", bookingId),
        new Pair<>("extra_memo_booking", memoBookingModel)));
    fragment.actionHandler = actionHandler;
    getMainActivity().showDialogFragment(fragment, MemoBottomSheetFragment.class.getSimpleName(), true);
  }



  public final void openCustomerProfile() {
    // Returns silently when no booking is loaded or it lacks a client or ixtetia.
    if (booking == null || booking.getClient() == null || booking.getIxtetia() == null) return;
    Bundle bundle = new Bundle();
    String ixtetiaId = booking.getIxtetia().getObjectId();
    String customerId = booking.getClient().getObjectId();
    // Nothing opens unless both the ixtetia id and the customer id are present.
    if (ixtetiaId != null && customerId != null) {
      bundle.putString("extra_ixtetia_id", ixtetiaId);
      bundle.putString("extra_customer_id", customerId);
      CustomActivity.startScreen(requireContext(), CustomActivity.ScreenType.PAST_RESERVATION_IXTETIA, bundle);
    }
  }

  @Override
  public void runPendingAction() {
    // Asks the view model to refresh.
    viewModel.refresh();
  }

  /**
   * On becoming visible the stored title is reapplied, an unread loaded booking is marked read,
   * and a pending action triggers a refresh once the base class reports initialization.
   */
  @Override public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (visible) {
      if (statusText != null) {
        setToolbarTitle(statusText);
      }
      if (booking != null && !booking.isRead()) markAsRead();
      if (getMInitialized() && pendingAction) {
        viewModel.refresh();
      }
    }
  }

  @Override public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    Bundle b = getArguments();
    // getArguments must be non-null here; a missing key leaves bookingId null.
    bookingId = b.getString("extra_booking_id");
    // The view model is built straight from the factory, so each onCreate gets a new instance
    // backed by the component's booking repository.
    AppComponent appComponent = (AppComponent) AppComponent.create();
    SlideBookingInfoViewModelFactory factory = new SlideBookingInfoViewModelFactory(
        appComponent.bookingRepositoryHolder.get());
    viewModel = factory.create(SlideBookingInfoViewModel.class);
  }

  @Override
  public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
    // Copies the booking number shown in the reservation view; returning false leaves the menu
    // event unconsumed.
    menu.add(R.string.common_copy).setOnMenuItemClickListener(item -> {
      AppUtils.copyToClipboard(requireActivity(), requireBinding().reservationInfoView.getTvBookingNumber().getText().toString(), true);
      return false;
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Paired with the registration in onStart; the isRegistered checks stop a repeated onStart
    // from registering twice.
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    // The adapter is dropped and the countdown stopped before the view goes away, so neither
    // touches a destroyed view.
    memoImageAdapter = null;
    handler.removeCallbacks(countdownTimer);
    super.onDestroyView();
  }

  @Subscribe
  public void onEvent(@Nullable UpdateBookingMemoEventBus event) {
    if (event != null && event.bookingId.equals(bookingId)) {
      MemoBookingModel memoEditingModel = event.memoBookingModel;
      LifecycleOwnerKt.getLifecycleScope(this)
          .launchWhenResumed((scope, continuation) -> saveMemo(memoEditingModel, scope, continuation));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
  }

  /**
   * Callback shape for a Boolean result and ParseException; it does nothing with either.
   */
  public static void onIgnoredResult(Boolean result, ParseException err) {
  }
}
