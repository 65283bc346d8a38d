/*
 * Shows the cancel screen for a booking: a bold title, a message field and the booking's client
 * details. onCreate reads the BookingModel from the fragment arguments under extra_booking.
 * onViewCreated then passes its client to CustomerInfoLayout and hides the message icon. So the
 * arguments must carry the booking before the fragment is created. moveToHistoryTab starts
 * MainActivity with an extra asking it to open the history tab.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class UndoneIxtetiaCancelFragment extends BaseFragment {
    @BindView(R.id.ixtetia_booking_info_customer_info_layout)
    public CustomerInfoLayout mCustomerInfoLayout;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    public BookingModel booking;
    public View rootView;

    /**
     * Starts the activity through the given fragment, so that fragment's context is used.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the task, so
     * MainActivity ends up on top.
     */
    public static void moveToHistoryTab(UndoneIxtetiaCancelFragment presenter) {
        Intent intent = new Intent(presenter.getContext(), MainActivity.class);
        intent.putExtra("extra_move_to_history_tab", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        presenter.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null if no arguments were set, and a missing key leaves booking null.
        // Either case fails here or later in onViewCreated.
        this.booking = (BookingModel) getArguments().getSerializable("extra_booking");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_undone_ixtetia_cancel, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setTypeface(null, Typeface.BOLD);
        // Uses the booking read in onCreate, which runs before the view is created.
        mCustomerInfoLayout.bindCustomer(this.booking.getClient(), "", false);
        mCustomerInfoLayout.hideMessageIcon();
    }

}
