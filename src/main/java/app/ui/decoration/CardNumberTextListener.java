/*
 * Card number text listener that keeps the multiline card widget passed to its constructor in a
 * final field.
 */
package app.ui.decoration;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.co.calralix.sybetix.customview.CustomCardNumberEditText;

public class CardNumberTextListener implements CustomCardNumberEditText.TextListener{

    public final CustomCardMultilineWidget widget;

    public CardNumberTextListener(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }
}
