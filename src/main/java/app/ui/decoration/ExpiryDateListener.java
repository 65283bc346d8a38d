package app.ui.decoration;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.co.calralix.sybetix.customview.CustomExipyDateEditText;

public class ExpiryDateListener implements CustomExipyDateEditText.ExpiryDateEditListener {

    /**
     * Holds a reference to the widget for as long as this listener is kept.
     */
    public final CustomCardMultilineWidget widget;

    public ExpiryDateListener(CustomCardMultilineWidget widget) {
        this.widget = widget;
    }
}
