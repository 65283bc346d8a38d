/*
 * Stateless singleton cloud-function callback that casts the result to Boolean and hands it, with
 * any error, to AppUser.handleUpdateResult.
 */
package app.parse.model;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class SetBooleanCallback implements FunctionCallback<Object> {
    public static final SetBooleanCallback INSTANCE = new SetBooleanCallback();

    private SetBooleanCallback() {}

    @Override
    public final void done(Object result, ParseException parseException) {
        // A result of any other type makes this cast throw ClassCastException.
        Boolean bool = (Boolean) result;
        AppUser.handleUpdateResult(bool, parseException);
    }
}
