/*
 * Forwards focus gains on the card number field to the widget's card input listener as the
 * CardNumber focus field. Focus losses are ignored, and nothing happens when no listener is set.
 */
package app.ui.decoration;

import android.view.View;

import com.stripe.android.view.CardInputListener;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;

public class CardNumberFocusListener2 implements View.OnFocusChangeListener {

    public final CustomCardMultilineWidget widget;

    public CardNumberFocusListener2(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && widget.cardInputListener != null) {
            widget.cardInputListener.onFocusChange(CardInputListener.FocusField.CardNumber);
        }
    }
}
