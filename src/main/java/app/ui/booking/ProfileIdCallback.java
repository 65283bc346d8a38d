package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ProfileIdCallback implements FunctionCallback {
    public final VerifyEmailFragment target;

    public ProfileIdCallback(VerifyEmailFragment target) {
        this.target = target;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        // The result is cast to String, so any other type throws ClassCastException.
        target.onResendEmailResult((String) obj, parseException);
    }
}
