/*
 * Receives the callbacks of the payment-method selection view for a BookingPaymentFragment2 and
 * turns them into fragment changes. It deletes a card after confirmation, records the chosen
 * method and default card, opens the add-card screen and composes an email for bank transfer. It
 * writes straight into the fragment's public fields paymentMethod, selectedCard and cancelState,
 * and reads its binding, so that binding must be set when onPaymentMethodSelected runs.
 */
package app.ui.booking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.ui.binding2.CardErrorFragmentBinding;

import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

public class PaymentMethodListener implements CustomerPaymentMethodSelectionView.PaymentSelectionListener {
    public final BookingPaymentFragment2 fragment;

    public PaymentMethodListener(BookingPaymentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardSelected(@NonNull final CreditCard2 card) {
        // The prompt inserts the card's last4 into the delete-card question; deletion happens only
        // from the dialog's confirm path.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newMessageInstance(
                String.format(fragment.getString(R.string.do_you_want_to_delete_card), card.last4), "");
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean confirm, Bundle bundle) {
                if (confirm) {
                    // Sets cancelState to loading before the request, so its observers can show
                    // progress; the outcome is handed to onCancelCompleted.
                    fragment.cancelState.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
                    CloudApi.deleteCard(card.id,
                            task -> fragment.onCancelCompleted(task));
                }
            }

            @Override
            public void onSkip(String tag) {
            }
        };
        fragment.getMainActivity().showDialogFragment(dialog, ConfirmDialogFragment.class.getSimpleName(), true);
    }

    @Override
    public void onPaymentMethodSelected(@NonNull String paymentMethod) {
        fragment.paymentMethod = paymentMethod;
        // BANK_TRANSFER disables dateText, and any other method turns it back on, so switching
        // back and forth keeps the field in step.
        if (paymentMethod.equals("BANK_TRANSFER")) {
            ((CardErrorFragmentBinding) fragment.binding).dateText.setEnabled(false);
        } else {
            ((CardErrorFragmentBinding) fragment.binding).dateText.setEnabled(true);
        }
    }

    @Override
    public void onAddCardRequested() {
        Intent intent = new Intent(fragment.getContext(), AddCardActivity.class);
        // Request code 100 identifies the add-card result when it returns to the fragment.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onBankTransferSubmitted(@NonNull String adminEmail) {
        // A mailto URI addressed to adminEmail, with subject and body from string resources,
        // offered through a chooser with an empty title.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", adminEmail, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.email_content));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, adminEmail);
        fragment.startActivity(Intent.createChooser(emailIntent, ""));
    }

    @Override
    public void onDefaultCardChanged(@Nullable CreditCard2 card) {
        // A null card clears the selection.
        fragment.selectedCard = card;
    }
}
