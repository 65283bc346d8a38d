/*
 * Validates and formats the price typed into the dialog's second field, and keeps the fragment's
 * priceText and submit state in step with it. Each change is parsed with commas stripped and is
 * then kept, reformatted, or rolled back to the last accepted text.
 */
package app.changeprice.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.binding2.DialogChangePriceBinding;

public final class PriceTextWatcher implements TextWatcher {
    public final ChangePriceDialogFragment fragment;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public PriceTextWatcher(ChangePriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty input clears the stored price and returns before the listener is detached.
        if (String.valueOf(s).length() == 0) {
            ChangePriceDialogFragment changePriceDialogFragment = this.fragment;
            changePriceDialogFragment.priceText = "";
            changePriceDialogFragment.updateSubmitEnabled("", String.valueOf(((DialogChangePriceBinding) changePriceDialogFragment.getBinding()).editFirst.getText()));
            return;
        }
        // Detached while the watcher edits the field itself, so its own setText and formatting do
        // not re-enter this method; it is re-added after the catch, so it comes back even when
        // parsing fails.
        ChangePriceDialogFragment.bindingOf(this.fragment).editSecond.removeTextChangedListener(this);
        try {
            // Commas are stripped before parsing, so "1,234" gives 1234; non-digits throw and skip
            // every branch, and "-5" parses but falls to the rollback branch.
            long price = Long.parseLong(StringsKt.replace(String.valueOf(s), ",", "", false));
            int selectionStart = ChangePriceDialogFragment.bindingOf(this.fragment).editSecond.getSelectionStart();
            // With a leading zero the cursor moves back one, e.g. "05" with the cursor at 2 gives
            // 1.
            if (String.valueOf(s).length() > 1 && Intrinsics.areEqual(String.valueOf(s).subSequence(0, 1), "0")) {
                selectionStart--;
            }
            // More characters were replaced than now remain, as when "1,234" is selected and
            // overtyped with "7": the raw text is stored unformatted and the cursor goes to its
            // end.
            if (before > String.valueOf(s).length()) {
                this.fragment.priceText = String.valueOf(s);
                ChangePriceDialogFragment.bindingOf(this.fragment).editSecond.setSelection(this.fragment.priceText.length());
                this.fragment.updateSubmitEnabled(this.fragment.priceText, String.valueOf(ChangePriceDialogFragment.bindingOf(this.fragment).editFirst.getText()));
            } else if (0 <= price && price < 1000001) {
                ChangePriceDialogFragment.formatPriceInput(this.fragment, price, selectionStart);
                this.fragment.updateSubmitEnabled(String.valueOf(s), String.valueOf(ChangePriceDialogFragment.bindingOf(this.fragment).editFirst.getText()));
            } else {
                // out of range: restore the previous text
                ChangePriceDialogFragment changePriceDialogFragment2 = this.fragment;
                ((DialogChangePriceBinding) changePriceDialogFragment2.getBinding()).editSecond.setText(changePriceDialogFragment2.priceText);
                ((DialogChangePriceBinding) changePriceDialogFragment2.getBinding()).editSecond.setSelection(Math.min(selectionStart - 1, changePriceDialogFragment2.priceText.length()));
            }
        } catch (Exception e) {
            Intrinsics.stringPlus("Got error: ", e.getMessage());
        }
        ChangePriceDialogFragment.bindingOf(this.fragment).editSecond.addTextChangedListener(this);
    }
}
