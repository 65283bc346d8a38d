/*
 * Stateless singleton cloud-function callback typed to Boolean that forwards the result and any
 * error to AppUser.handleSyncResult; the private constructor keeps INSTANCE the only instance.
 */
package app.parse.model;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class UpdateBooleanCallback implements FunctionCallback<Boolean> {
    public static final UpdateBooleanCallback INSTANCE = new UpdateBooleanCallback();

    private UpdateBooleanCallback() {}

    @Override
    public final void done(Boolean result, ParseException parseException) {
        AppUser.handleSyncResult(result, parseException);
    }
}
