/*
 * Shows one customer booking, loaded by the "extra_booking_id" argument, and runs its cancel,
 * chat, call, profile and review actions. loadBookingInfo publishes a loading state into a new
 * live data, and onBookingInfoState receives the result. That handler checks access, stores
 * bookingDetail, calls renderBooking and may open the review screen. Cancelling a requested
 * booking shows the free-cancel dialog directly, while a confirmed booking first fetches its
 * penalty through loadConfirmedBooking. Both dialogs confirm into requestCancellation, whose
 * result can open BookingDetailFragment2. The review screen is started with request code 500, and
 * a RESULT_OK for that code reloads the booking.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.activity.PostReviewActivity;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;

import app.account.AppBaseActivity;
import app.booking.cancel.dialog.CancelWithFeeDialog;
import app.booking.cancel.dialog.CancelWithoutFeeDialog;
import app.booking.cancel.dialog.ConfirmListener;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.booking.live.BookingFetchContinuation;
import app.booking.live.BookingUpdateContinuation;
import app.booking.live.CustomerBookingInfoRepository;
import app.booking.slide.SlideBookingInfoViewModel;
import app.booking.slide.SlideBookingInfoViewModelFactory;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.ui.binding2.BookingInfoFragmentBinding;
import app.ui.binding2.SingleButtonBinding;
import app.di.AppComponent;
import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.util.BindingAdapters;

public class BookingInfoFragment extends BindingFragment<BookingInfoFragmentBinding> {

    /**
     * Set by renderBooking and reused to retitle the toolbar whenever the fragment becomes visible
     * again.
     */
    public String statusText = null;

    /**
     * Holds the last successfully loaded booking; once it is non-null, shouldSkipLoad reports
     * true. Click handlers read it and do nothing while it is still null, except the cancel
     * handler.
     */
    public BookingModel bookingDetail;

    public String bookingId;

    /**
     * Created in onCreate, so it exists before bindViewEvents attaches it to the binding.
     */
    public SlideBookingInfoViewModel viewModel;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, BookingInfoFragmentBinding> getBindingInflater() {
        return BookingInfoFragmentBinding::inflate;
    }

    @Override
    public void onBindingCreated(BookingInfoFragmentBinding binding) {
        bindViewEvents();
    }

    @Override
    public boolean shouldSkipLoad() {
        return bookingDetail != null;
    }

    @Override
    public void runPendingAction() {
        loadBookingInfo();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

        if (visible) {
            if (statusText != null) {
                // Line breaks in the status text are removed so the toolbar title stays on one
                // line, for example "Cancel\nrequested" becomes "Cancelrequested".
                setToolbarTitle(statusText.replaceAll("[\r\n]+", ""));
            }
            // Reloads only when a view exists and the base class has flagged a pending action,
            // because loadBookingInfo observes with the view lifecycle owner.
            if (getView() != null && pendingAction) {
                loadBookingInfo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 500 is the one used for PostReviewActivity, so a posted review triggers a
        // reload that refreshes the review section.
        if (requestCode == 500
                && resultCode == Activity.RESULT_OK) {
            loadBookingInfo();
        }
    }

    /**
     * Opens the review screen without a tap when the activity was started with
     * "extra_auto_direct_review_post" and the booking is known to be unreviewed. A null isReview
     * counts as unknown and does not trigger it.
     */
    public final void checkAutoDirectReviewPost() {
        if (getActivity() != null
                && getActivity().getIntent() != null
                && getActivity().getIntent().getBooleanExtra("extra_auto_direct_review_post", false)
                && bookingDetail != null && bookingDetail.isReview() != null && !bookingDetail.isReview()) {
            // The extra is removed first, so later reloads, such as the one after returning with
            // RESULT_OK, do not open the review screen again.
            getActivity().getIntent().removeExtra("extra_auto_direct_review_post");
            Intent intent = new Intent(getActivity(), PostReviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_booking_id", bookingId);
            startActivityForResult(intent, 500);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            bookingId = args.getString("extra_booking_id");
        }

        AppComponent appComponent = (AppComponent) AppComponent.getInstance();
        // The view model is built directly from the factory with the repository held by the app
        // component, so it is not kept across fragment recreation by a ViewModelProvider.
        viewModel = new SlideBookingInfoViewModelFactory(appComponent.customerBookingInfoRepository.get()).create(SlideBookingInfoViewModel.class);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        // Only the booking-id view registered in bindViewEvents gets a menu, which holds a single
        // copy item.
        if (v.getId() == requireBinding().paymentInfoView.getViewBookingId().getId()) {
            MenuItem item = menu.add(R.string.common_copy);
            item.setOnMenuItemClickListener(rawItem -> {
                if (bookingDetail != null) {
                    // Copies the booking code, not the bookingId field. Nothing is copied if the
                    // booking has not loaded yet.
                    AppUtils.copyToClipboard(requireActivity(), bookingDetail.getBookingCode(), true);
                }
                // Returning false leaves the click unconsumed, so normal menu handling can still
                // run.
                return false;
            });
        }
    }

    /**
     * Each call creates a new live data and a new observer bound to the view lifecycle, so
     * repeated loads each get their own observer.
     */
    public final void loadBookingInfo() {
        CustomerBookingInfoRepository repository = viewModel.repository;
        // Publish the loading state first; the callback delivers the result into the same live data.
        MutableLiveData<Resource<BookingInfoModel>> liveData = new MutableLiveData<>();
        liveData.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        repository.getApi().getBookingInformation(bookingId).runCallback((FunctionCallback<BookingInfoModel>) (result, e) ->
                CustomerBookingInfoRepository.postBookingInfo(liveData, result, e));
        liveData.observe(getViewLifecycleOwner(), this::onBookingInfoState);
    }

    public final void loadConfirmedBooking() {
        MutableLiveData<Resource<HashMap<String, Object>>> liveData = new MutableLiveData<>();
        liveData.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // Asks the backend what cancelling would cost. The answer arrives as a map read by
        // onPenaltyState.
        CloudApi.checkCancelBookingByCustomer(bookingId, new BookingFetchContinuation(liveData));
        liveData.observe(getViewLifecycleOwner(), resource -> {
            onPenaltyState(resource);
        });
    }

    /**
     * Returns true when there is no detail, no client id, or the current user is the client or the
     * ixtetia. Otherwise it shows a dialog whose confirm finishes the activity, and returns false.
     * Assumes a logged-in user and a non-null ixtetia once a client id is present.
     */
    public final boolean checkBookingAccess(BookingInfoModel bookingInfoModel) {
        BookingModel bookingDetail = bookingInfoModel.getBookingDetail();
        if (bookingDetail == null) {
            return true;
        }

        if (bookingDetail.getClient() == null || bookingDetail.getClient().getObjectId() == null
                || bookingDetail.getClient().getObjectId().equals(ParseUser.getCurrentUser().getObjectId())
                || bookingDetail.getIxtetia().getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
            return true;
        }

        // A booking owned by someone else is not rendered. The dialog's confirm closes the
        // activity.
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("Something when wrong!");
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean isCheck, Bundle extras) {
                getActivity().finish();
            }

            @Override
            public void onSkip(String tag) {

            }
        };
        getMainActivity().showDialogFragment(dialog, MessageDialogFragment.class.getSimpleName(), true);

        // A false result makes onBookingInfoState hide the scroll view instead of rendering.
        return false;
    }

    public void onBookingInfoState(Resource<BookingInfoModel> resource) {
        // The branch depends on the ordinal of ResultStatus. Case 0 shows the spinner, case 1
        // reports resource.exception and case 2 consumes resource.data, so reordering that enum
        // changes this handler.
        switch (resource.status.ordinal()) {
            case 0: {
                ViewUtils.showLoading(requireBinding().getRoot(), true);
                break;
            }
            case 1: {
                ViewUtils.showLoading(requireBinding().getRoot(), false);
                // After a load error, the error is shown with a listener that is given this
                // fragment.
                showErrorWithCallback(resource.exception, false, new CloseOnFinishListener(this));
                break;
            }
            case 2: {
                ViewUtils.showLoading(requireBinding().getRoot(), false);
                BookingInfoModel bookingInfoModel = resource.data;
                // A successful result without data only hides the spinner and leaves the current
                // screen as it is.
                if (bookingInfoModel == null) {
                    break;
                }
                if (checkBookingAccess(bookingInfoModel)) {
                    bookingDetail = bookingInfoModel.getBookingDetail();
                    CreditCard2 card = bookingInfoModel.getCard();
                    String cancelFreeDay = bookingInfoModel.getCancelFree();
                    // The binding is touched only while the fragment is attached, because the
                    // callback can arrive late. checkAutoDirectReviewPost still runs either way.
                    if (isAdded()) {
                        renderBooking(bookingDetail, card, cancelFreeDay);
                    }

                    checkAutoDirectReviewPost();
                } else {
                    requireBinding().scrollView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    public void onPenaltyState(Resource<HashMap<String, Object>> resource) {
        // Uses the same ordinal mapping as onBookingInfoState.
        switch (resource.status.ordinal()) {
            case 0: {
                showLoading();
                break;
            }
            case 1: {
                hideLoading();
                showError(resource.exception);
                break;
            }
            case 2: {
                hideLoading();

                HashMap<String, Object> data = resource.data;
                float percentage = 0f;

                // The penalty may arrive as different boxed number types, so each type is checked
                // separately.
                Object penalty = data.get("penalty");
                Number fee = (Number) data.get("fee");

                // === $0での確認
                if (penalty instanceof Integer && (Integer) penalty == 0) {
                    // An Integer penalty of 0 means cancelling is free, so the no-fee dialog is
                    // shown.
                    showCancelDialog(bookingId);
                } else {

                    // === 50%
                    if ((penalty instanceof Float && (float) penalty == 0.5f)
                            || (penalty instanceof Double && (double) penalty == 0.5d)
                            || (penalty instanceof Long && (long) penalty == 0.5f)) {
                        // A Float or Double penalty of 0.5 maps to 50. For example, penalty 0.5
                        // with fee 3000 opens the fee dialog showing 50 and 3000.
                        percentage = 50f;
                    } else if (penalty instanceof Integer && (Integer) penalty == 1) {
                        // An Integer penalty of 1 maps to 100. Any other penalty leaves percentage
                        // at 0 and shows no dialog.
                        percentage = 100f;
                    }


                    // === あり
                    if (percentage > 0) {
                        ConfirmListener listener = this::requestCancellation;
                        CancelWithFeeDialog cancelWithFeeDialog = new CancelWithFeeDialog();
                        // The dialog's reason field carries the booking id, and its confirm
                        // listener passes it back to requestCancellation.
                        cancelWithFeeDialog.reason = bookingId;
                        cancelWithFeeDialog.fee = fee;
                        cancelWithFeeDialog.percentage = (int) percentage;
                        cancelWithFeeDialog.confirmListener = listener;
                        getMainActivity().showDialogFragment(cancelWithFeeDialog, CancelWithFeeDialog.class.getSimpleName(), true);
                    }
                }
                break;
            }
        }
    }

    public void onIxtetiaClicked(Integer integer) {
        if (bookingDetail != null && ParseUser.getCurrentUser() != null) {
            AnalyticsTracker.getInstance(getContext()).trackMessageIconTap("booking_detail");

            // The chat participants are the current user first and then the ixtetia, identified by
            // their Parse object ids.
            ArrayList<String> participants = new ArrayList<>();
            participants.add(ParseUser.getCurrentUser().getObjectId());
            participants.add(bookingDetail.getIxtetia().getObjectId());

            BindingAdapters.openChat(getActivity(), null, participants, null, bookingDetail.getIxtetia().getUsername());
        }
    }

    public void onRebookingState(String bookingId, Number price, Resource<Boolean> resource) {
        switch (resource.status.ordinal()) {
            case 0: {
                showLoading();
                break;
            }
            case 1: {
                hideLoading();

                // A failure whose ParseException code is 9013 still opens the detail screen, using
                // this fragment's bookingId field. Any other error code is shown to the user.
                if (((ParseException) resource.exception).getCode() == 9013) {
                    AppBaseActivity activity = getMainActivity();
                    BookingDetailFragment2 detailFragment = new BookingDetailFragment2();
                    Bundle args = new Bundle();
                    args.putString("extra_booking_id", this.bookingId);
                    args.putSerializable("extra_price", price);
                    detailFragment.setArguments(args);
                    activity.addFragmentToBackStack(R.id.booking_info_fl_content,
                            detailFragment, BookingDetailFragment2.TAG);
                } else {
                    showError(resource.exception);
                }

                break;
            }
            case 2: {
                hideLoading();

                // A success only moves on when the server answered true, and it uses the booking
                // id that was passed to requestCancellation.
                if (resource.data) {
                    AppBaseActivity activity = getMainActivity();
                    BookingDetailFragment2 detailFragment = new BookingDetailFragment2();
                    Bundle args = new Bundle();
                    args.putString("extra_booking_id", bookingId);
                    args.putSerializable("extra_price", price);
                    detailFragment.setArguments(args);
                    activity.addFragmentToBackStack(R.id.booking_info_fl_content,
                            detailFragment, BookingDetailFragment2.TAG);
                }
                break;
            }
        }
    }

    public void bindViewEvents() {
        requireBinding().setViewModel(viewModel);
        requireBinding().setLifecycleOwner(getViewLifecycleOwner());

        // Registering here makes a long press on the booking-id view call onCreateContextMenu.
        registerForContextMenu(requireBinding().paymentInfoView.getViewBookingId());
        // The first load starts as soon as the views are bound.
        loadBookingInfo();
        viewModel.loadEvents.observeClicks(getViewLifecycleOwner(), this::onIxtetiaClicked);

        // Opens the call confirmation for the ixtetia's phone.
        viewModel.cancelEvents.observeClicks(getViewLifecycleOwner(), (Integer index) -> {
            if (bookingDetail != null && ParseUser.getCurrentUser() != null) {
                getMainActivity().showCallConfirm(bookingDetail.getIxtetia().getPhone());
            }
        });

        // Opens the ixtetia's profile only for an active user; otherwise the tap does nothing.
        viewModel.refreshEvents.observeClicks(getViewLifecycleOwner(), (Integer index) -> {
            if (bookingDetail != null) {
                TopIxtetia ixtetia = bookingDetail.getIxtetia();
                if (ixtetia.isActiveUser()) {
                    BindingAdapters.openIxtetiaProfile(getActivity(), ixtetia);
                }
            }
        });

        // Chooses the cancel path by status. Requested bookings go straight to the free-cancel
        // dialog, confirmed ones check their penalty first, and other statuses do nothing.
        viewModel.errorEvents.observeClicks(getViewLifecycleOwner(), (Integer index) -> {
            if (TextUtils.equals(bookingDetail.getStatus(), BookingStatus.REQUESTED.toString())) {
                showCancelDialog(bookingId);
            } else if (TextUtils.equals(bookingDetail.getStatus(), BookingStatus.CONFIRMED.toString())) {
                loadConfirmedBooking();
            }
        });

        requireBinding().ixtetiaInfoView.setOnViewClickListener(new IxtetiaInfoActions(this));
    }

    public final void requestCancellation(String bookingId, Number amount) {
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        liveData.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // The cancel result arrives through BookingUpdateContinuation into this live data and is
        // handled by onRebookingState together with the amount.
        CloudApi.cancelBooking(bookingId, new BookingUpdateContinuation(liveData));
        liveData.observe(getViewLifecycleOwner(), resource -> {
            onRebookingState(bookingId, amount, resource);
        });
    }

    /**
     * Both confirm paths use requestCancellation, but only the fee dialog is also given a fee and
     * a percentage.
     */
    public final void showCancelDialog(String bookingId) {
        ConfirmListener listener = this::requestCancellation;
        CancelWithoutFeeDialog cancelWithoutFeeDialog = new CancelWithoutFeeDialog();
        cancelWithoutFeeDialog.reason = bookingId;
        cancelWithoutFeeDialog.confirmListener = listener;
        getMainActivity().showDialogFragment(cancelWithoutFeeDialog, CancelWithoutFeeDialog.class.getSimpleName(), true);
    }

    public final void renderBooking(BookingModel booking, CreditCard2 card, String cancelFreeDay) {
        requireBinding().paymentInfoView.bind(booking, card, cancelFreeDay);
        requireBinding().bookingInfoView.bind(booking);

        // The status text is stored even while the fragment is hidden, so onVisibilityChanged can
        // apply it later.
        statusText = AppUtils.getBookingStatusText(getContext(), booking.getStatus(), false, booking);
        if (isActiveAndVisible() && statusText != null) {
            setToolbarTitle(statusText.replaceAll("[\r\n]+", ""));
        }

        // Shown only for requested or confirmed bookings that cannot be paid.
        boolean showPaymentNotice = (BookingStatus.REQUESTED.equalsName(booking.getStatus())
                || BookingStatus.CONFIRMED.equalsName(booking.getStatus()))
                && Boolean.FALSE.equals(booking.getCanPayment());
        // Null canPayment counts as payable. The notice appears only when canPayment is explicitly
        // false on a requested or confirmed booking.
        viewModel.visibility.setValue(showPaymentNotice ? View.VISIBLE : View.GONE);

        // The underlined cancel link is labelled only for requested or confirmed bookings; other
        // statuses keep the label unchanged.
        if (TextUtils.equals(booking.getStatus(), BookingStatus.REQUESTED.toString())) {
            requireBinding().nameText.setText(R.string.cancel_request);
            requireBinding().nameText.setPaintFlags(requireBinding().nameText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (TextUtils.equals(booking.getStatus(), BookingStatus.CONFIRMED.toString())) {
            requireBinding().nameText.setText(R.string.cancel_reservation);
            requireBinding().nameText.setPaintFlags(requireBinding().nameText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        requireBinding().ixtetiaInfoView.bind(booking);
        if (TextUtils.equals(booking.getStatus(), BookingStatus.SYBETIX_CANCELED.toString())) {
            requireBinding().priceText.setVisibility(View.VISIBLE);
            requireBinding().priceText.setText(getString(R.string.sybetix_cancel_sentence_for_customer));
        }
        // Only DONE bookings get a review area: either the review itself or a button that opens
        // PostReviewActivity with request code 500.
        if (TextUtils.equals(booking.getStatus(), BookingStatus.DONE.toString())) {

            Boolean isReview = booking.isReview();
            // NOTE: 既にレビュー済みの場合は Review の View を表示する。
            if (isReview != null && isReview) {
                BindingAdapters.hideStub(requireBinding().reviewStub);
                requireBinding().contentLayout.setVisibility(View.VISIBLE);
                requireBinding().reviewView.bind(booking);
            } else {
                // 未だにレビューがない場合は Button を表示にする。
                BindingAdapters.inflateStub(requireBinding().reviewStub, (SingleButtonBinding viewBinding) -> {
                    viewBinding.button.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), PostReviewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra_booking_id", bookingId);
                        startActivityForResult(intent, 500);
                    });
                    return null;
                });
                requireBinding().contentLayout.setVisibility(View.GONE);
            }

        } else {
            // Bookings in any other status hide both the stub and the review content.
            BindingAdapters.hideStub(requireBinding().reviewStub);
            requireBinding().contentLayout.setVisibility(View.GONE);
        }

        // The call icon appears only when the ixtetia has a phone number and the booking is
        // CONFIRMED or WAITING_DONE, which matches the call handler in bindViewEvents.
        if (!TextUtils.isEmpty(booking.getIxtetia().getPhone()) && (TextUtils.equals(booking.getStatus(), BookingStatus.CONFIRMED.toString())
                || TextUtils.equals(booking.getStatus(), BookingStatus.WAITING_DONE.toString()))) {
            requireBinding().ixtetiaInfoView.binding.ivIconLeft.setVisibility(View.VISIBLE);
        } else {
            requireBinding().ixtetiaInfoView.binding.ivIconLeft.setVisibility(View.GONE);
        }
    }

}
