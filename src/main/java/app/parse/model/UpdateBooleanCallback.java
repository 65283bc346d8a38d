package app.parse.model;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class UpdateBooleanCallback implements FunctionCallback<Boolean> {
    public static final UpdateBooleanCallback INSTANCE = new UpdateBooleanCallback();

    private UpdateBooleanCallback() {}

    @Override
    public final void done(Boolean obj, ParseException parseException) {
        // A null result passes through, but any non-Boolean result throws ClassCastException
        // before reaching handleSyncResult.
        Boolean bool = (Boolean) obj;
        AppUser.handleSyncResult(bool, parseException);
    }
}
