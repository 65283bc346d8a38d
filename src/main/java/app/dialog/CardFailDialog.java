/*
 * Yes/no alert dialog that shows a stored credit card through a CardLayout and reports the choice
 * to an optional listener. A caller builds it with newInstance, which serialises the card into the
 * arguments. onCreate reads the card back, and onCreateDialog inflates the layout, binds the card
 * and wires both buttons. onStart then colours the positive button once that button exists. Button
 * presses report through onConfirm with the fragment tag, while a cancel reports through onSkip
 * with the class name.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.calralix.sybetix.customview.CardLayout;
import jp.sybetix.app.android.R;

import app.booking.data.CreditCard2;

public class CardFailDialog extends DialogFragment {
    /**
     * Optional; when it is null, the buttons and cancel close the dialog without any callback.
     */
    public LocationGuideListener listener;
    public CreditCard2 card;

    public static CardFailDialog newInstance(CreditCard2 card) {
        CardFailDialog fragment = new CardFailDialog();
        Bundle args = new Bundle();
        // The card is stored in the arguments so it survives the fragment being recreated, because
        // onCreate always re-reads it from here.
        args.putSerializable("key_card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onSkip receives the class's simple name, not the tag the dialog was shown under, unlike
        // the onConfirm calls below.
        if (listener != null) {
            listener.onSkip(CardFailDialog.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built with newInstance; without arguments, getArguments()
        // returns null and this line throws.
        card = (CreditCard2) getArguments().getSerializable("key_card");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(getTag(), true, null);
                }
                CardFailDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(getTag(), false, null);
                }
                CardFailDialog.this.dismiss();
            }
        });
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.card_fail_layout, null, false);

        CardLayout cardLayout = rootView.findViewById(R.id.card_layout);

        TextView titleTv = rootView.findViewById(R.id.tv_title);
        titleTv.setTypeface(null, Typeface.BOLD);

        cardLayout.bindCard(card);
        // The padding is horizontal only: the same offset goes on the left and right, while top
        // and bottom stay 0.
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_16dp);
        builder.setView(rootView, padding, 0, padding, 0);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // An AlertDialog's buttons exist only after the dialog is shown, which DialogFragment
            // does inside super.onStart, so this lookup must come after that call.
            Button positiveButton = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }
}
