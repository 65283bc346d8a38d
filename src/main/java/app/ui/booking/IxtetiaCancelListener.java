/*
 * Sends an ixtetia-side cancellation to the finishBooking cloud API when its confirm dialog is
 * checked. handleCancelResult then hides loading and either reports the failure or shows a
 * completion message. The answer to that message goes to UndoneIxtetiaCancelCallback.
 */
package app.ui.booking;

import android.os.Bundle;

import bolts.Task;

import app.booking.data.CloudApi;
import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;
import jp.co.calralix.sybetix.fragment.UndoneIxtetiaCancelFragment;
import jp.sybetix.app.android.R;

/**
 * Confirm handler for a ixtetia-side cancellation. It keeps the fragment and the free-text reason
 * entered for it.
 */
public class IxtetiaCancelListener implements LocationGuideListener {
    public final UndoneIxtetiaCancelFragment fragment;
    public final String cancelReason;

    public IxtetiaCancelListener(UndoneIxtetiaCancelFragment fragment, String cancelReason) {
        this.fragment = fragment;
        this.cancelReason = cancelReason;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        if (checked) {
            fragment.dismissKeyboard();

            String reason = fragment.getString(R.string.because_of_the_ixtetia);
            // Sends status "IXTETIA_CANCELED" with a localized reason. The typed reason fills both
            // free-text slots, where the NOVISIT path sends empty strings.
            CloudApi.finishBooking(fragment.booking.getObjectId(), "IXTETIA_CANCELED", reason, cancelReason, cancelReason, this::handleCancelResult);
        }
    }

    @Override
    public void onSkip(String tag) {

    }

    /**
     * Runs when the task completes. An incomplete task, an error or a null result all go to
     * showError with the task's error, and no dialog is shown.
     */
    public Void handleCancelResult(Task task) {
        fragment.hideLoading();

        if (!task.isCompleted() || task.getError() != null || task.getResult() == null) {
            fragment.showError(task.getError());
            return null;
        }

        String message = fragment.getString(R.string.cancellation_by_ixtetia_convenience_has_been_completed);
        MessageDialogFragment f = MessageDialogFragment.newInstance(message);
        // The callback receives this listener, which gives it the fragment and the typed reason.
        f.listener = new UndoneIxtetiaCancelCallback(this);

        f.show(fragment.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        return null;
    }
}
