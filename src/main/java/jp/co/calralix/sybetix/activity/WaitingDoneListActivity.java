/*
 * Shows the list of bookings through WaitingDoneListFragment, held in the field named adapter.
 * When request 1001 returns RESULT_OK with a booking, it shows the loader, asks CloudApi for the
 * post-charge promotion popup for that booking's date, and removes that booking from the list on
 * screen.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.WaitingDoneListFragment;
import app.booking.data.CloudApi;
import app.account.PromotionPopupCallback;
import app.account.AppBaseActivity;

public class WaitingDoneListActivity extends AppBaseActivity {
    /**
     * Reused from the fragment manager after recreation, so onActivityResult edits the list that
     * is actually shown.
     */
    public WaitingDoneListFragment adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_waiting_done_list;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.payment_list);
    }

    @Override
    public int getBackIconRes() {
        return R.drawable.ic_arrow_left_black;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != 1001) {
            return;
        }

        if (data == null) return;

        BookingModel bookingModel =
                (BookingModel) data.getSerializableExtra("extra_booking");
        if (bookingModel == null) return;

        showLoading();
        CloudApi.getPopupAfterCharge(bookingModel.getBookingDate(), new PromotionPopupCallback(this));

        // Drop the charged booking from the displayed list
        List currentList = adapter.getAdapter().getCurrentList();
        // Linear search by objectId. If the charged booking is the third item, index becomes 2.
        // With no match, index stays -1 and the list is left unchanged.
        int index = -1;
        int position = 0;
        for (BookingModel model : (List<BookingModel>) currentList) {
            if (Intrinsics.areEqual(model.getObjectId(), bookingModel.getObjectId())) {
                index = position;
                break;
            }
            position++;
        }
        if (index >= 0) {
            // A mutable copy is edited and resubmitted, because the adapter's current list is
            // read-only; submitList then compares it with the old list.
            List updatedList = CollectionsKt.toMutableList(adapter.getAdapter().getCurrentList());
            ((ArrayList) updatedList).remove(index);
            adapter.getAdapter().submitList(updatedList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tutorialCheckEnabled = false;
        super.onCreate(savedInstanceState);
        // Looks for an existing fragment first, so recreation does not add a second list.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.waiting_done_fl_content);
        if (existing instanceof WaitingDoneListFragment) {
            adapter = (WaitingDoneListFragment) existing;
        } else {
            adapter = new WaitingDoneListFragment();
            addFragment(R.id.waiting_done_fl_content, adapter);
        }
    }
}
