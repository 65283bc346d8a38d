/*
 * Forwards a Parse cloud function's Boolean result and error, together with the tag given at
 * construction, to FillInfoFbUserDialog.onInvitationChecked.
 */
package app.dialog;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ParseBooleanCallbackAdapter implements FunctionCallback<Boolean>
{
    public final FillInfoFbUserDialog handler;
    public final String tag;

    public ParseBooleanCallbackAdapter(final FillInfoFbUserDialog handler, final String tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public final void done(final Boolean o, final ParseException ex) {
        this.handler.onInvitationChecked(this.tag, o, ex);
    }
}
