/*
 * Shows a thank-you screen after a booking, with the client's avatar and a price. It offers two
 * ways out: opening the history tab, or finishing the activity with a result. onCreate reads a
 * booking, an optional price override and a flag from the arguments, and onViewCreated then fills
 * the views from them. The arguments must therefore carry a booking before the view is created.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.util2.AppUtils;

public class ThanksYouFragment extends BaseFragment {
    @BindView(R.id.iv_customer)
    public CircleImageView ivCustomer;
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    public BookingModel booking;
    public String priceAddition;
    /**
     * Read from the arguments and false when the key is absent. It decides whether the OK tap
     * opens the history tab or requests a count.
     */
    public boolean fromWaitingDoneList;

    public ThanksYouFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            booking = (BookingModel) getArguments().getSerializable("extra_booking");
            priceAddition = getArguments().getString("extra_price_addition");
            fromWaitingDoneList = getArguments().getBoolean("extra_from_waiting_done_list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thanks_you, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.loadIxtetiaAvatar(getContext(), booking.getClient(), ivCustomer);
        // A null or empty priceAddition falls back to the booking's own price. Otherwise the
        // string is parsed as an integer, so a value such as "1500" is shown through
        // formatCurrency, while a non-numeric value throws NumberFormatException.
        if(TextUtils.isEmpty(priceAddition)){
            tvPrice.setText(AppUtils.formatPrice(booking.getPrice()));
        }
        else{
            tvPrice.setText(AppUtils.formatCurrency(Integer.parseInt(priceAddition)));
        }
    }

    /*
    Mở tab lịch sử
     */
    public final void openHistoryTab(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("extra_move_to_history_tab", true);
        intent.putExtra("extra_booking", booking);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing MainActivity lower in the stack
        // and closes the activities above it. That instance receives the extras through
        // onNewIntent, so no second copy is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public static void finishWithResult(ThanksYouFragment fragment){
        // Returns the activity's own launching intent as the result data, with RESULT_OK.
        fragment.getMainActivity().setResult(Activity.RESULT_OK, fragment.getMainActivity().getIntent());
        fragment.getMainActivity().finish();
    }

    public static void launchHistoryTab(ThanksYouFragment fragment){
        fragment.openHistoryTab();
    }
}
