/*
 * Lets the ixtetia write a cancellation message for a booking and confirm it. The booking arrives
 * in the "extra_booking" argument and is shown at once, while CloudApi.getReservationDetail is
 * asked for its detail; onBookingLoaded rebinds the screen with a loaded detail. OK with a
 * non-blank message opens a confirm dialog whose listener wraps this fragment. onCancelCompleted
 * ends the host activity with a result after a successful cancel task. Taps on the customer info
 * open chat or the customer's page.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.parse.ParseException;
import com.parse.ParseUser;
import bolts.Task;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.dialog.ConfirmDialogFragment;
import app.ui.booking.CancelBookingCallback;
import app.ui.booking.BaseFragment;
import app.ui.booking.DeclineDialogListener;
import app.booking.data.AccountType;
import app.booking.data.CloudApi;
import app.util2.AppUtils;
import app.util2.ViewUtils;

/**
 * Screen where a ixtetia cancels a booking. A non-blank message is required before the
 * confirmation dialog appears.
 */
public class IxtetiaCancelBookingFragment extends BaseFragment {

    /**
     * Log tag
     */
    @SuppressWarnings("unused")
    public static final String TAG = IxtetiaCancelBookingFragment.class.getSimpleName();

    /**
     * Layout for this screen.
     */
    @BindView(R.id.et_message)
    public EditText mEtMessage;

    @BindView(R.id.ixtetia_booking_info_customer_info_layout)
    public CustomerInfoLayout mCustomerInfoLayout;

    /**
     * Booking to use for info.
     */
    public BookingModel booking;

    public View rootView;

    /**
     * Kept so onDestroyView can release the bindings. It is nulled afterwards because a second
     * unbind throws.
     */
    private Unbinder unbinder;

    /**
     * Handles clicks on the screen's buttons.
     */
    @OnClick({R.id.tv_back, R.id.tv_ok, R.id.clear_txt})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_txt:
                mEtMessage.setText("");
                break;
            case R.id.tv_back:
                // Pops the activity's fragment back stack instead of finishing the activity.
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_ok:
                // The text is trimmed first, so whitespace-only input such as "  " shows the alert
                // instead of the dialog.
                if (!TextUtils.isEmpty(mEtMessage.getText().toString().trim())) {
                    final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(
                            getString(R.string.confirm_cancel_reservation_for_ixtetia),
                            "", getString(R.string.common_OK), getString(R.string.common_back)
                    );
                    fragment.listener = new DeclineDialogListener(this);
                    fragment.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
                } else {
                    showMessageRes(R.string.cancel_reservation_require_message_alert_text);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a BookingModel under "extra_booking". requireArguments throws
        // when there are no arguments, and onCreateView dereferences the booking.
        booking = (BookingModel) requireArguments().getSerializable("extra_booking");
        // This sets the soft input mode on the whole host activity window, not only this fragment.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_undone_ixtetia_cancel, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mCustomerInfoLayout.hideMessageIcon();

        // start loading
        CloudApi.getReservationDetail(booking.getObjectId(), new CancelBookingCallback(this));
        bindBooking(booking);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public Void onCancelCompleted(Task task) {
        hideLoading();
        // Success needs a completed task with no error and a non-null result. Any other case,
        // including a null result with no error, goes to showError with task.getError(), which can
        // then be null.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            Intent intent = new Intent();
            intent.putExtra("extra_tab_index", 3);
            Activity activity = getActivity();
            // If the fragment is detached by the time the task finishes, no result is set and
            // nothing is finished.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else {
            showError(task.getError());
        }
        return null;
    }

    /**
     * A null e means success, and result is then expected to be non-null. The view fields are
     * nulled by unbind in onDestroyView, so a late result still replaces booking but skips
     * binding.
     */
    public void onBookingLoaded(BookingInfoModel result, ParseException e) {
        ViewUtils.toggleProgress(rootView, false);
        if (e == null) {
            booking = result.getBookingDetail();
            if (mEtMessage != null) {
                bindBooking(booking);
            }
        } else {
            showError(e);
        }
    }

    /**
     * The display uses the parameter, but both click handlers read the booking field at tap time,
     * so taps act on the latest loaded booking.
     */
    public final void bindBooking(BookingModel bookingModel) {
        // bind booking info
        mEtMessage.setHint(getString(R.string.cancel_reservation_default_msg));

        // bind customer info
        TopIxtetia ixtetia = bookingModel.getClient();
        mCustomerInfoLayout.bindCustomer(ixtetia, "", false);
        mCustomerInfoLayout.setListener(new CustomerInfoLayout.Listener() {
            @Override
            public void onMessageClick() {
                // Chat opens only for a logged-in ixtetia on a booking with a client. The
                // participant list is the current user followed by the client.
                if (booking != null && booking.getClient() != null && ParseUser.getCurrentUser() != null
                        && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                    ArrayList<String> user = new ArrayList<>();
                    user.add(ParseUser.getCurrentUser().getObjectId());
                    user.add(booking.getClient().getObjectId());
                    BindingAdapters.openChat(getActivity(), null, user, null, booking.getClient().getUsername());
                }
            }

            @Override
            public void onAvatarClick() {
                // Taps are ignored until a booking with a client exists.
                if (booking == null || booking.getClient() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), CustomerPageActivity.class);
                intent.putExtra("extra_user_object_id", booking.getClient().getObjectId());
                startActivity(intent);
            }
        });
    }
}
