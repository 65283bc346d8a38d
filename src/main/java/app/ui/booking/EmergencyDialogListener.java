/*
 * Handles the answer to the emergency-cancel confirmation. On OK it picks the after-treatment or
 * before-treatment request from the fragment's isAfterTreatment flag, wraps the matching fetch
 * block with the emergencies text and the two stored strings in a LiveData, and routes each result
 * to the fragment's matching handler. A negative answer, a skip, or a booking without an object id
 * sends no request.
 */
package app.ui.booking;

import android.os.Bundle;

import app.booking.slideinfo.remote.BookingFetchBlock;
import app.booking.slideinfo.remote.BookingListViewModel;
import app.booking.slideinfo.remote.BookingRemoteSource;
import app.booking.slideinfo.remote.BookingStatusFetchBlock;
import app.data.model.Resource;
import app.dialog.LocationGuideListener;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

/**
 * 緊急キャンセルの確認ダイアログで OK が押されたときに予約をキャンセルするリスナー
 */
public class EmergencyDialogListener implements LocationGuideListener {
    public final EmergencyCancelFragment fragment;
    public final String memo;
    public final String message;

    public EmergencyDialogListener(EmergencyCancelFragment fragment, String memo, String message) {
        this.fragment = fragment;
        this.memo = memo;
        this.message = message;
    }

    @Override
    public void onConfirm(String tag, boolean isOk, Bundle extras) {
        // A negative answer and onSkip both do nothing, so dismissing the dialog leaves the
        // booking untouched.
        if (isOk) {
            if (fragment.isAfterTreatment) {
                performFromAfterCancel();
            } else {
                performBeforeCancel();
            }
        }
    }

    @Override
    public void onSkip(String tag) {
    }

    private void performFromAfterCancel() {
        String buildMessage = memo;
        String buildMemo = message;
        String emergenciesString = fragment.getString(R.string.emergencies);
        String bookingID = (fragment.booking.getObjectId() != null) ? fragment.booking.getObjectId() : null;
        // Only the after-treatment path sends a status, "UNDONE"; the before-treatment block takes
        // none.
        String status = "UNDONE";

        if (bookingID != null) {
            BookingListViewModel viewModel = fragment.mViewModel;
            BookingRemoteSource remoteSource = viewModel.remoteSource;
            // Observing on the fragment's view lifecycle means the result is no longer delivered
            // once the view is destroyed; handleEmergencyResponse receives each Resource.
            BindingAdapters.createLiveData(new BookingStatusFetchBlock(remoteSource, bookingID, status, emergenciesString, buildMessage, buildMemo))
                    .observe(fragment.getViewLifecycleOwner(), result -> fragment.handleEmergencyResponse((Resource) result));
        }
    }

    private void performBeforeCancel() {
        String buildMessage = memo;
        String buildMemo = message;
        String emergenciesString = fragment.getString(R.string.emergencies);
        String bookingID = (fragment.booking.getObjectId() != null) ? fragment.booking.getObjectId() : null;

        if (bookingID != null) {
            BookingListViewModel viewModel = fragment.mViewModel;
            BookingRemoteSource remoteSource = viewModel.remoteSource;
            // Results go to handleCancelResponse, not to handleEmergencyResponse as in the
            // after-treatment path.
            BindingAdapters.createLiveData(new BookingFetchBlock(remoteSource, bookingID, emergenciesString, buildMessage, buildMemo))
                    .observe(fragment.getViewLifecycleOwner(), result -> fragment.handleCancelResponse((Resource) result));
        }
    }
}
