package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Shared save callback that ignores the outcome, including any exception.
 */
public final class NoOpSaveCallback implements SaveCallback {

    public static final NoOpSaveCallback INSTANCE = new NoOpSaveCallback();

    private NoOpSaveCallback() {
    }

    @Override
    public final void done(ParseException parseException) {
    }
}
