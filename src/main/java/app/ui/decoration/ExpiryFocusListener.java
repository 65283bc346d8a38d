/*
 * Reports the ExpiryDate focus field to the widget's card input listener when the expiry field
 * gains focus. Focus losses are ignored.
 */
package app.ui.decoration;

import android.view.View;

import com.stripe.android.view.CardInputListener;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;

public class ExpiryFocusListener implements View.OnFocusChangeListener {

    public final CustomCardMultilineWidget widget;

    public ExpiryFocusListener(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && widget.cardInputListener != null) {
            widget.cardInputListener.onFocusChange(CardInputListener.FocusField.ExpiryDate);
        }
    }
}
