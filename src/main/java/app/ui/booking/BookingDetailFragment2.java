/*
 * Shows one booking's details. onCreate reads the booking id from the arguments, onBindingCreated
 * starts the detail request and wires the listeners, and onBookingInfoLoaded fills the three info
 * views and the toolbar title when the result arrives. The booking field stays null until then, so
 * the copy action in the context menu does nothing before loading finishes. Tapping the title
 * text, or a call to canShowDialog, ends the host activity with RESULT_OK and a tab index extra of
 * 3.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.data.model.BindingFragment;
import app.ui.binding2.CustomerCancelBookingBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import butterknife.ButterKnife;

import com.parse.ParseException;

import kotlin.jvm.functions.Function3;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

/**
 * 予約の詳細を表示する画面
 */
public class BookingDetailFragment2 extends BindingFragment {
    public static final String TAG = BookingDetailFragment2.class.getSimpleName();
    public String bookingId;
    public BookingModel booking;

    @Override
    @NonNull
    public Function3<LayoutInflater, ViewGroup, Boolean, CustomerCancelBookingBinding> getBindingInflater() {
        return CustomerCancelBookingBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding binding) {
        ButterKnife.bind(this, ((CustomerCancelBookingBinding) binding).getRoot());

        // Relies on bookingId having been read in onCreate, which the fragment lifecycle runs
        // before the view binding is created.
        CloudApi.getReservationDetail(bookingId, new BookingInfoCallback2(this));
        // Only the booking id view is registered for a context menu; onCreateContextMenu matches
        // on that view's id to offer the copy item.
        registerForContextMenu(((CustomerCancelBookingBinding) this.binding).paymentInfoView.getViewBookingId());
        getMainActivity().actionBar.setDisplayHomeAsUpEnabled(false);

        ((CustomerCancelBookingBinding) this.binding).ixtetiaInfoView.setOnViewClickListener(new IxtetiaInfoListener(this));

        ((CustomerCancelBookingBinding) this.binding).titleText.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("extra_tab_index", 3);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }

    public void onBookingInfoLoaded(BookingInfoModel allInfo, ParseException e) {
        // The loading view is hidden first, so it goes away on both success and failure.
        ViewUtils.setLoadingVisible(binding.getRoot(), false);
        if (allInfo != null) {
            booking = allInfo.getBookingDetail();
            CreditCard2 creditCard = allInfo.getCard();
            String reason = allInfo.getCancelFree();
            bindBookingDetails(booking, creditCard, reason);
            String barTitle = AppUtils.getBookingStatusText(getContext(), booking.getStatus(), false, booking);
            // Status text may span lines; the regex removes each run of CR and LF characters so
            // the title fits one line, e.g. "Canceled\r\n(free)" becomes "Canceled(free)".
            barTitle = barTitle.replaceAll("[\r\n]+", "");
            setToolbarTitle(barTitle);
        } else {
            // A null result counts as failure and the passed exception is shown.
            showError(e);
        }
    }

    public final void bindBookingDetails(BookingModel booking, CreditCard2 creditCard, String reason) {
        ((CustomerCancelBookingBinding) binding).ixtetiaInfoView.bind(booking);
        ((CustomerCancelBookingBinding) binding).bookingInfoView.bind(booking);
        ((CustomerCancelBookingBinding) binding).paymentInfoView.bind(booking, creditCard, reason);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingId = getArguments().getString("extra_booking_id");
    }

    @Override
    public boolean canShowDialog() {
        // Rather than allowing a dialog, this finishes the host activity with the same tab index
        // result as the title click and returns false.
        Intent intent = new Intent();
        intent.putExtra("extra_tab_index", 3);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return false;
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        if(v.getId() == ((CustomerCancelBookingBinding) binding).paymentInfoView.getViewBookingId().getId()){
            menu.add(R.string.common_copy).setOnMenuItemClickListener(item -> {
                if (booking != null) {
                    // Copies the booking code, not the id, and only once the booking has loaded;
                    // returning false leaves the item unconsumed, so normal menu item handling
                    // still runs.
                    AppUtils.copyToClipboard(requireActivity(), booking.getBookingCode(), true);
                }
                return false;
            });
        }
    }
}
