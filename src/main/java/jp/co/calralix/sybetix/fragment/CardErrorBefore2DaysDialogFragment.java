/*
 * Shows a non-cancelable dialog with the details of one booking and its card, loaded from the
 * cloud by booking id. onCreate reads the id and the fromTimeline flag, and onCreateView starts
 * the detail request with a CardErrorDialogCallback around this fragment. onBookingInfoFetched
 * either binds the result or passes the error to the host activity. Pressing back runs
 * submitCardRetry, which closes the dialog directly when opened from the timeline and otherwise
 * calls remindBookingAutoCancel, closing only when that call succeeds. The host activity must be
 * an AppBaseActivity for the error paths.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.customview.CardLayout;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.ui.booking.CardErrorDialogCallback;
import app.booking.data.CreditCard2;
import app.booking.data.CloudApi;
import app.util2.DialogUtils;
import app.util2.ViewUtils;
import app.account.AppBaseActivity;

/**
 * Dialog showing a booking whose card has an error, with the booking and card details.
 *
 */
public class CardErrorBefore2DaysDialogFragment extends DialogFragment {

    @BindView(R.id.tv_notice) public TextView mTvNotice;
    @BindView(R.id.tv_reservation_content) public TextView mTvReservationContent;
    @BindView(R.id.tv_credit_card_with_error) public TextView mTvCreditCardWithError;
    @BindView(R.id.current_card) public CardLayout mCurrentCard;
    @BindView(R.id.ixtetia_information) public IxtetiaInformationView vIxtetiaInfo;
    @BindView(R.id.customer_booking) public CustomerBookingInfoView vCustomerBooking;
    /**
     * Loading overlay shown while remindBookingAutoCancel is running.
     */
    @BindView(R.id.fl_loading) public FrameLayout mFlLoading;

    public View rootView;

    public String bookingId;

    /**
     * Called with onSkip after a successful remind call, when set.
     */
    public LocationGuideListener listener;

    /**
     * When true, back skips the remind call and simply dismisses.
     */
    public boolean fromTimeline;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold "extra_booking_id"; a missing "extra_from_timeline" reads as false.
        bookingId = getArguments().getString("extra_booking_id");

        fromTimeline = getArguments().getBoolean("extra_from_timeline");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window content is set, so it is done here, before the
        // view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable by back key or outside touch
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the handler once per press instead of on both key
                // down and key up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBackKey(CardErrorBefore2DaysDialogFragment.this);
                }
                // Key event is not consumed
                return false;
            }
        });

        // Margins come from dimension resources, the 24dp value horizontally and the 48dp value
        // vertically, passed along with MATCH_PARENT.
        int hMargin = getResources().getDimensionPixelOffset(R.dimen.activity_margin_24dp);
        int vMargin = getResources().getDimensionPixelOffset(R.dimen.activity_margin_48dp);
        DialogUtils.setupDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, hMargin, vMargin, hMargin, vMargin);
        return dialog;
    }

    public static void handleBackKey(CardErrorBefore2DaysDialogFragment fragment) {
        // Back and retry share one path.
        fragment.submitCardRetry();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_error_before_2days, container, false);
        ButterKnife.bind(this, rootView);

        // Turned off again in onBookingInfoFetched.
        ViewUtils.setVisible(rootView, true);

        // Start loading reservation details
        CloudApi.getReservationDetail(bookingId, new CardErrorDialogCallback(this));

        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set bold text
        mTvNotice.setTypeface(null, Typeface.BOLD);
        mTvReservationContent.setTypeface(null, Typeface.BOLD);
        mTvCreditCardWithError.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Closes the dialog when opened from the timeline, otherwise sends the auto cancel reminder.
     */
    public final void submitCardRetry() {
        if (fromTimeline) {
            dismissAllowingStateLoss();
        } else {
            // Taken before the async call so the error path uses this activity reference.
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            mFlLoading.setVisibility(View.VISIBLE);
            CloudApi.remindBookingAutoCancel(bookingId, new FunctionCallback<Object>() {

                @Override
                public void done(Object o, ParseException e) {
                    // The overlay is hidden on both success and failure.
                    mFlLoading.setVisibility(View.GONE);

                    if (e == null) {
                        // dismissAllowingStateLoss lets the dialog close even if the host state
                        // has already been saved by the time the reply arrives.
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onSkip(CardErrorBefore2DaysDialogFragment.class.getSimpleName());
                        }
                    } else {
                        // Fail
                        activity.handleError(e, true, null);
                    }
                }
            }
            );
        }
    }

    public void onBookingInfoFetched(BookingInfoModel bookingInfo, ParseException e) {
        ViewUtils.setVisible(rootView, false);
        // Only the null check on bookingInfo decides the path; e is just passed on to handleError.
        if (bookingInfo != null) {
                bindBookingInfo(bookingInfo);
        } else {
                ((AppBaseActivity) getActivity()).handleError(e, true, null);
        }
    }

    /**
     * Display booking information and the card in use
     * @param reservationModel booking information
     */
    public final void bindBookingInfo(BookingInfoModel reservationModel) {
        BookingModel booking = reservationModel.getBookingDetail();

        // Update ixtetia information
        vIxtetiaInfo.bind(booking);
        // The ixtetia view's action view is hidden in this dialog.
        vIxtetiaInfo.binding.ivIconLeft.setVisibility(View.GONE);

        vCustomerBooking.bind(booking);

        CreditCard2 card = reservationModel.getCard();
        // Without a card the card layout is hidden.
        if (card != null) {
            mCurrentCard.setVisibility(View.VISIBLE);
            mCurrentCard.bindCard(card);
        } else {
            mCurrentCard.setVisibility(View.GONE);
        }
    }

}
