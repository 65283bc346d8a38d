/*
 * Dialog that shows one booking with its customer and leads to two follow-up screens. newInstance
 * puts the booking in the arguments under "extra_booking", onCreate reads it back into the booking
 * field, and bindViews fills the views from that field and wires the clicks. Each click that opens
 * a screen passes the booking on under the same key and then dismisses the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.TreatmentDialogBinding;

import kotlin.jvm.functions.Function1;

import jp.co.calralix.sybetix.activity.TreatmentUndoActivity;
import jp.co.calralix.sybetix.activity.WaitingDoneDetailActivity;
import jp.co.calralix.sybetix.activity.WaitingDoneListActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;

public class BookingActionDialog
        extends BindingDialogFragment<TreatmentDialogBinding> {
    /**
     * Read from the arguments in onCreate, so a recreated fragment gets it back; a dialog built
     * without newInstance has no arguments to read.
     */
    public BookingModel booking;

    public static BookingActionDialog newInstance(BookingModel booking) {
        BookingActionDialog instance = new BookingActionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_booking", booking);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void setupDialog(@NonNull AlertDialog dialog,
                              @NonNull TreatmentDialogBinding b) {
        // setupDialog only forwards to onBound, an empty public hook.
        onBound();
    }

    public void onBound() {
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, TreatmentDialogBinding>
    createBindingInflater() {
        return TreatmentDialogBinding::inflate;
    }

    @Override
    public void bindViews(@NonNull TreatmentDialogBinding binding) {
        binding.bookingInfo.bind(booking, false);

        // The customer row shows no message icon and no ranking description, and its listener
        // ignores both clicks.
        binding.customerInfo.hideMessageIcon();
        binding.customerInfo.bindCustomer(booking.getClient(), "", false);
        binding.customerInfo.setShowCustomerRankingDescription(false);
        binding.customerInfo.setListener(new EmptyCustomerInfoListener(this));

        binding.dateText.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), WaitingDoneDetailActivity.class);
            intent.putExtra("extra_booking", booking);
            // The flag tells the detail screen whether it was opened over WaitingDoneListActivity.
            if (getActivity() instanceof WaitingDoneListActivity){
                intent.putExtra("extra_from_waiting_done_list", true);
            } else{
                intent.putExtra("extra_from_waiting_done_list", false);
            }
            // Started on the host activity, so the result under 1001 goes to that activity, not to
            // this dialog, which is dismissed right after.
            getActivity().startActivityForResult(intent, 1001);
            // dismissAllowingStateLoss does not throw when the host's state is already saved,
            // unlike a plain dismiss.
            dismissAllowingStateLoss();
        });

        binding.timeText.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), TreatmentUndoActivity.class);
            intent.putExtra("extra_booking", booking);
            startActivity(intent);
            dismissAllowingStateLoss();
        });

        binding.iconView.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        booking = (BookingModel) getArguments().getSerializable("extra_booking");
    }
}
