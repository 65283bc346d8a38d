/*
 * Shows a confirm-or-decline screen for one booking and sends the choice to the cloud backend.
 * newInstance packs the booking id and mode into arguments, onCreate reads them back, and
 * onCreateView adapts the texts to the mode and, when declining, requests sample deny reasons. The
 * yes button submits through CloudApi.confirmBooking, and on success the result handlers finish
 * the host activity with a tab index for the caller.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseException;
import bolts.Task;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import app.util.CommonUtils;

import app.ui.booking.BaseFragment;
import app.ui.booking.BookingConfirmCallback;
import app.ui.booking.DescriptionPickerListener;
import app.booking.data.BookingStatus;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.ui.list.DeclineMessageAdapter;

public class BookingConfirmFragment extends BaseFragment {

    public static final String TAG = BookingConfirmFragment.class.getSimpleName();

    /**
     * The argument keys must match those read in onCreate; isAccept true builds the confirm
     * screen, false the decline screen.
     */
    public static BookingConfirmFragment newInstance(String bookingId, boolean isAccept) {
        BookingConfirmFragment fragment = new BookingConfirmFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_is_accept_booking", isAccept);
        args.putString("extra_booking_id", bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.booking_confirm_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.booking_confirm_et_description)
    public EditText mEtDescription;
    @BindView(R.id.booking_confirm_description_title_txt)
    public TextView desTitleTxt;
    @BindView(R.id.messageRv)
    public RecyclerView messageRv;
    @BindView(R.id.sample_message_lnl)
    public View sampleMessageLnl;
    @BindView(R.id.noMessageTxt)
    public View noMessageTxt;
    @BindView(R.id.tv_required)
    public View requiredTxt;

    public View rootView;

    /**
     * Filled from the arguments in onCreate, so they hold valid values only after that call.
     */
    public boolean isAccept;
    public String bookingId;
    /**
     * Checked only when a decline is submitted; when true the UsedDeclineMessage analytics event
     * is logged first.
     */
    public boolean usedDeclineMessage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        isAccept = getArguments().getBoolean("extra_is_accept_booking");
        bookingId = getArguments().getString("extra_booking_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_booking_confirm, container, false);
        ButterKnife.bind(this, rootView);
        if (isAccept) {
            // set texts
            this.requiredTxt.setVisibility(View.GONE);
            mTvTitle.setText(getString(R.string.do_you_want_to_confirm_the_request));
            mEtDescription.setHint(getString(R.string.confirm_the_request_hint));
        } else {

            // A decline needs a reason, so the required marker is shown and the optional label is
            // stripped from the description title.
            this.requiredTxt.setVisibility(View.VISIBLE);
            // change text
            mTvTitle.setText(getString(R.string.do_you_want_to_decline_the_request));
            mEtDescription.setHint(getString(R.string.decline_the_request_hint));
            // Example: a title of a label followed by the optional label string becomes just the
            // label; a title without that string is unchanged.
            this.desTitleTxt.setText(this.desTitleTxt.getText().toString().replace(getString(R.string.label_optional), ""));
            // load sample decline messages
            CloudApi.getIxtetiaDenyReasons(new BookingConfirmCallback(this));

        }

        messageRv.setNestedScrollingEnabled(false);
        messageRv.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMainActivity());
        messageRv.setLayoutManager(layoutManager);
        return rootView;
    }

    @OnClick({R.id.booking_confirm_tv_yes, R.id.booking_confirm_tv_no, R.id.clear_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.booking_confirm_tv_yes:

                // Accept path: the note is optional, so an empty field sends an empty description.
                if (isAccept) {
                    dismissKeyboard();
                    String description = "";
                    if (!CommonUtils.isTextEmpty(mEtDescription))
                        description = mEtDescription.getText().toString();
                    // On success the host activity finishes with RESULT_OK and tab index 1,
                    // skipped if the fragment is detached; an error or a null result goes to
                    // showError.
                    CloudApi.confirmBooking(bookingId, BookingStatus.CONFIRMED.toString(), description, task -> {
                        hideLoading();
                        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_tab_index", 1);
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        } else {
                            showError(task.getError());
                        }
                        return null;
                    });
                } else {
                    // Validate blank reason
                    String reason = mEtDescription.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        showMessageRes(R.string.cancel_reservation_require_message_alert_text);
                        // Leaves the switch without calling the backend, so the user can enter a
                        // reason and retry.
                        break;
                    } else {
                        //used decline message
                        if(usedDeclineMessage){
                            AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.UsedDeclineMessage);
                        }
                        dismissKeyboard();
                        String description = "";
                        if (!CommonUtils.isTextEmpty(mEtDescription))
                            description = mEtDescription.getText().toString();
                        CloudApi.confirmBooking(bookingId, "DECLINED", description, this::onDeclineComplete);
                    }
                }
                break;
            case R.id.booking_confirm_tv_no:
                // Returns to the previous fragment without sending anything.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.clear_txt:
                mEtDescription.setText("");
                break;
        }
    }

    /**
     * Success bumps the stored decline counter and finishes the activity with tab index 3 and the
     * reminder flag; failure shows the error and keeps the screen open.
     */
    public Void onDeclineComplete(Task task) {
        hideLoading();
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            String.valueOf(AppPreferences.getRemindDeclineBookingTime());
            // count declined bookings for the decline reminder
            AppPreferences.putLong2("remind_decline_booking", AppPreferences.getRemindDeclineBookingTime() + 1L);
            Intent intent = new Intent();
            intent.putExtra("extra_tab_index", 3);
            intent.putExtra("EXTRA_SHOW_REMIND_DECLINE_BOOKING", true);
            Activity activity = getActivity();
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
     * The panel is shown in every case; a null list leaves noMessageTxt as laid out, an empty list
     * or accept mode shows it, and otherwise the messages fill a new adapter. The exception is not
     * examined.
     */
    public void onSampleMessagesLoaded(ArrayList results, ParseException e) {
        sampleMessageLnl.setVisibility(View.VISIBLE);
        if (results != null) {
            if (results.isEmpty() || isAccept) {
                noMessageTxt.setVisibility(View.VISIBLE);
            } else {
                noMessageTxt.setVisibility(View.GONE);
                DeclineMessageAdapter adapter = new DeclineMessageAdapter(results, false);
                messageRv.setAdapter(adapter);
                // The listener gets this fragment and the same results list the adapter shows.
                adapter.listener = new DescriptionPickerListener(this, results);
            }
        }
    }
}
