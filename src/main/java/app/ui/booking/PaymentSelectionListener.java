/*
 * Handles the payment method view's user actions for a BookingPaymentFragment, writing choices
 * back into the fragment's fields. Adding a card opens AddCardActivity for a result. A bank
 * transfer opens an email chooser. Tapping a card asks for confirmation before CloudApi.deleteCard
 * runs. A default-card or method change updates selectedCard or paymentMethod, and a method change
 * also sets whether the date text is enabled.
 */
package app.ui.booking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.ui.binding2.FragmentCardErrorAfterTreatmentBinding;

public class PaymentSelectionListener implements CustomerPaymentMethodSelectionView.PaymentSelectionListener {

    public final BookingPaymentFragment fragment;

    public PaymentSelectionListener(BookingPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddCardRequested() {
        Intent intent = new Intent(fragment.getContext(), AddCardActivity.class);
        // The result comes back to the fragment's activity-result handling under request code 100.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onBankTransferSubmitted(@NonNull String email) {
        // ACTION_SENDTO with a mailto: URI is answered only by email apps. The address is also put
        // into EXTRA_EMAIL, and the chooser gets an empty title.
        Intent email_intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        email_intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.email_subject));
        email_intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.email_content));
        email_intent.putExtra(Intent.EXTRA_EMAIL, email);
        fragment.startActivity(Intent.createChooser(email_intent, ""));
    }

    @Override
    public void onCardSelected(@NonNull CreditCard2 card) {
        // The card's last4 fills the delete prompt's format placeholder, and the dialog's second
        // text is empty.
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
            String.format(fragment.getString(R.string.do_you_want_to_delete_card), card.last4),
            "");
        dialogFragment.listener = new LocationGuideListener() {
            // Dismissing without confirming leaves the card untouched.
            @Override
            public void onSkip(String tag) {
            }

            @Override
            public void onConfirm(String tag, boolean confirm, Bundle bundle) {
                if (confirm) {
                    // LOADING is posted to paymentTaskResult before the delete request starts, and
                    // the finished task is handed to fragment.onTaskResult.
                    fragment.paymentTaskResult.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
                    CloudApi.deleteCard(card.id, task -> fragment.onTaskResult((bolts.Task) task));
                }
            }
        };
        fragment.getMainActivity().showDialogFragment(dialogFragment,
            ConfirmDialogFragment.class.getSimpleName(), true);
    }

    @Override
    public void onDefaultCardChanged(@Nullable CreditCard2 card) {
        // Null is accepted and stored as is, clearing selectedCard.
        fragment.selectedCard = card;
    }

    @Override
    public void onPaymentMethodSelected(@NonNull String paymentType) {
        fragment.paymentMethod = paymentType;
        // Only the exact string BANK_TRANSFER disables the date text, and every other type enables
        // it. The binding is cast to FragmentCardErrorAfterTreatmentBinding, so the fragment must
        // hold that binding type.
        if (paymentType.equals("BANK_TRANSFER")) {
            ((FragmentCardErrorAfterTreatmentBinding) fragment.binding).dateText.setEnabled(false);
        } else {
            ((FragmentCardErrorAfterTreatmentBinding) fragment.binding).dateText.setEnabled(true);
        }
    }
}
