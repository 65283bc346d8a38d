/*
 * Reports the Cvc focus field to the widget's card input listener when the CVC field gains focus.
 * On losing focus it reapplies the widget's current card brand through setCardBrand.
 */
package app.ui.decoration;

import android.view.View;

import com.stripe.android.view.CardInputListener;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;

public class CvcFocusListener implements View.OnFocusChangeListener {

    public final CustomCardMultilineWidget widget;

    public CvcFocusListener(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (widget.cardInputListener != null) {
                widget.cardInputListener.onFocusChange(CardInputListener.FocusField.Cvc);
            }
        } else {
            widget.setCardBrand(widget.cardBrand);
        }
    }
}
