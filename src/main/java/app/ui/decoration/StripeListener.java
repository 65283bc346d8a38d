/*
 * Edit listener for the card widget's fields that keeps the multiline card widget passed at
 * construction in a final field.
 */
package app.ui.decoration;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.co.calralix.sybetix.customview.CustomStripeEditText;

public class StripeListener implements CustomStripeEditText.EditListener {

    public final CustomCardMultilineWidget widget;

    public StripeListener(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }
}
