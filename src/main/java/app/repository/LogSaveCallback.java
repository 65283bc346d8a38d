package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Shared save callback whose done ignores both success and exception.
 */
public final class LogSaveCallback implements SaveCallback {

    public static final LogSaveCallback INSTANCE = new LogSaveCallback();

    private LogSaveCallback() {
    }

    @Override
    public final void done(ParseException parseException) {
    }
}
