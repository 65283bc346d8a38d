/*
 * Acts only after each CVC edit is applied, and only when the field has a listener. It checks the
 * text against the widget's card brand; when complete, it reapplies the brand and reports CVC
 * completion. The CVC error is cleared on every such change.
 */
package app.ui.decoration;

import android.text.Editable;
import android.text.TextWatcher;

import jp.co.calralix.sybetix.customview.CustomStripeEditText;

import app.util2.ViewUtils;

public class CvcTextWatcher implements TextWatcher {
    public final CustomStripeEditText editText;

    public CvcTextWatcher(CustomStripeEditText customStripeEditText) {
        this.editText = customStripeEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.editText.listener != null) {
            String cvcText = s.toString();
            // If the CVC is of the correct length for the card brand, notify listener of completion
            StripeListener stripeListener = (StripeListener) this.editText.listener;
            if (ViewUtils.isCvcComplete(stripeListener.widget.cardBrand, cvcText)) {

                stripeListener.widget.setCardBrand(stripeListener.widget.cardBrand);

                if (stripeListener.widget.cardInputListener != null) {
                    stripeListener.widget.cardInputListener.onCvcComplete();
                }
            }
            stripeListener.widget.cvcEditText.setShouldShowError(false);
        }
    }
}
