/*
 * Forwards a Parse cloud function's result and error to FillInfoFbUserDialog.onUserSaved, turning
 * the callback interface into a plain method call.
 */
package app.dialog;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ParseObjectCallbackAdapter implements FunctionCallback<Object> {
    public final FillInfoFbUserDialog handler;

    public ParseObjectCallbackAdapter(final FillInfoFbUserDialog handler) {
        this.handler = handler;
    }

    @Override
    public final void done(final Object o, final ParseException ex) {
        this.handler.onUserSaved(o, ex);
    }
}
