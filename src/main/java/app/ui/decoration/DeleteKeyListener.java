/*
 * Detects the delete key on a field that is already empty and calls the field's delete listener
 * through onDeleteEmpty.
 */
package app.ui.decoration;

import android.view.KeyEvent;
import android.view.View;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.co.calralix.sybetix.customview.CustomStripeEditText;

public class DeleteKeyListener implements View.OnKeyListener {
    public final CustomStripeEditText editText;

    public DeleteKeyListener(CustomStripeEditText customStripeEditText) {
        this.editText = customStripeEditText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down action counts, so one press fires once rather than also on key up.
        if (KeyEvent.KEYCODE_DEL == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
            if (this.editText.deleteListener != null && editText.length() == 0) {
                ((CustomStripeEditText.DeleteEmptyListener) editText.deleteListener).onDeleteEmpty();
            }
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs.
        return false;
    }
}
