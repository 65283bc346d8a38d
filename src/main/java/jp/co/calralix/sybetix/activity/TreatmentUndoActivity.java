/*
 * Shows the undo screen for one booking. onCreate reads the BookingModel from the extra_booking
 * extra and, on a first launch only, adds a TreatmentUndoneFragment built from it to the content
 * container, leaving a restored fragment in place after recreation. The toolbar title comes from
 * the undone string.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.account.AppBaseActivity;
import app.booking.cancel.TreatmentUndoneFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

public class TreatmentUndoActivity extends AppBaseActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.undone);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled=false;
        super.onCreate(savedInstanceState);
        BookingModel book= (BookingModel) this.getIntent().getExtras().getSerializable("extra_booking");
        if (savedInstanceState == null) {
            addFragment(R.id.ixtetia_page_fl_content, TreatmentUndoneFragment.newInstance(book));
        }

    }
}
