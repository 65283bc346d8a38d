/*
 * Hosts WaitingDoneDetailFragment for a single booking. It copies the BookingModel from the
 * extra_booking extra into the fragment's arguments, and passes a successful result of request
 * 1001 back to its own caller before finishing.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.WaitingDoneDetailFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class WaitingDoneDetailActivity extends AppBaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_waiting_done_detail;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.txt_payment_info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK is forwarded, using the same data Intent; any other
        // result leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled = false;
        super.onCreate(savedInstanceState);
        // The fragment is added only when the layout has the container and this is a fresh start.
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second one on top.
        if (findViewById(R.id.waiting_done_detail_fl_content) != null) {
            if (savedInstanceState != null) {
                return;
            }

            // The booking may be null; it is passed on unchanged.
            BookingModel bookingModel = (BookingModel) getIntent().getExtras()
                    .getSerializable("extra_booking");

            WaitingDoneDetailFragment waitingDoneDetailFragment = new WaitingDoneDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("extra_booking", bookingModel);
            waitingDoneDetailFragment.setArguments(arguments);
            addFragment(R.id.waiting_done_detail_fl_content, waitingDoneDetailFragment);
        }
    }
}
