/*
 * Base TextView subclass whose protected constructor passes a null Context.
 */
package app.ui.decoration;

import android.widget.TextView;

public class PlainTextView extends TextView {

    protected PlainTextView() {
        super(null);
    }
}
