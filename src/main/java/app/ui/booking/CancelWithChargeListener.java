/*
 * Handles the confirm dialog for finishing a booking with status "NOVISIT". A checked confirm
 * closes the keyboard and calls the finishBooking cloud API with a localized reason. handleResult
 * then either returns to the main screen, when the charge is zero, or shows a message. The answer
 * to that message goes to ConfirmCancelCallback, which opens the history tab.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import bolts.Task;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.UndoneNovisitFragment;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.dialog.LocationGuideListener;
import app.dialog.MessageDialogFragment;

public class CancelWithChargeListener implements LocationGuideListener {
    public final UndoneNovisitFragment fragment;
    /**
     * Captured at construction and handed to handleResult when the task completes.
     */
    public final float charge;

    public CancelWithChargeListener(UndoneNovisitFragment fragment, float charge) {
        this.fragment = fragment;
        this.charge = charge;
    }

    @Override
    public void onConfirm(String tag, boolean checked, Bundle data) {
        if (checked) {
            fragment.dismissKeyboard();

            String reason = fragment.getString(R.string.because_of_the_customer);
            // The two trailing empty strings fill the free-text slots that the ixtetia
            // cancellation fills with its typed reason.
            CloudApi.finishBooking(fragment.booking.getObjectId(), "NOVISIT", reason, "", "", task -> handleResult(charge, task));
        }
    }

    @Override
    public void onSkip(String tag) {

    }


    /**
     * Loading is hidden first on every outcome. An incomplete task, an error or a null result is
     * reported through showError, and nothing else happens.
     */
    public Void handleResult(float charge, Task task) {
        fragment.hideLoading();

        if (!task.isCompleted() || task.getError() != null || task.getResult() == null) {
            fragment.showError(task.getError());
            return null;
        }

        // This is an exact float comparison, so only 0f takes this branch and any other charge
        // shows the message.
        if (charge == 0f) {
            Intent intent = new Intent(fragment.getContext(), MainActivity.class);
            intent.putExtra("extra_from_treament", true);
            // With NEW_TASK and CLEAR_TOP, an existing MainActivity in the task has the activities
            // above it closed; otherwise a new one is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            fragment.startActivity(intent);
        } else {
            // The charge is multiplied by 100 and truncated toward zero. For example, 0.5f gives
            // 50 and 0.123f gives 12.
            String message = fragment.getString(R.string.cancellation_charge_credit_card_settlement_is_completed, (int) (charge * 100));
            MessageDialogFragment f = MessageDialogFragment.newInstance(message);
            f.listener = new ConfirmCancelCallback(this);

            f.show(fragment.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
        return null;
    }
}
