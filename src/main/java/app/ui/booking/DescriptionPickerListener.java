package app.ui.booking;

import android.widget.EditText;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.BookingConfirmFragment;

import app.ui.list.DeclineMessageAdapter;

/** Puts the picked message into the description field. */
public class DescriptionPickerListener implements DeclineMessageAdapter.OnMessageActionListener {
    public final BookingConfirmFragment fragment;
    public final ArrayList descriptions;

    public DescriptionPickerListener(BookingConfirmFragment bookingConfirmFragment, ArrayList arrayList) {
        this.fragment = bookingConfirmFragment;
        this.descriptions = arrayList;
    }

    /** Sets the clicked message as the description text and moves the cursor to its end. */
    @Override
    public void onMessageClicked(int index) {
        // index must be valid in descriptions, or get throws.
        fragment.mEtDescription.setText((CharSequence) descriptions.get(index));
        EditText editText = fragment.mEtDescription;
        // Moves the cursor to the end so typing continues after the inserted message.
        editText.setSelection(editText.getText().length());
        fragment.usedDeclineMessage = true;
    }

    @Override
    public void onDeleteClicked(int index) {
    }
}
