/*
 * A stateless singleton that hands any save exception to AbstractLoginFragment.ignoreError.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveCompleteCallback implements SaveCallback {
    public static final SaveCompleteCallback INSTANCE = new SaveCompleteCallback();

    private SaveCompleteCallback() {
    }

    @Override
    public final void done(ParseException parseException) {
        AbstractLoginFragment.ignoreError(parseException);
    }
}
