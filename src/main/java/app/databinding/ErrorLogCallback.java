/*
 * Stateless singleton save callback that hands every completion to
 * SybetixApplication.onParseError, including successful ones, where Parse passes a null exception.
 */
package app.databinding;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.SybetixApplication;

public final class ErrorLogCallback implements SaveCallback {
    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    private ErrorLogCallback() {
    }

    @Override
    public final void done(ParseException e) {
        SybetixApplication.onParseError(e);
    }
}
