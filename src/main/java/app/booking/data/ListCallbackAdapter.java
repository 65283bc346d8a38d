/*
 * Forwards a cloud function result, cast to ArrayList, with its error and the wrapped callback to
 * CloudApi.parseArrayList.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ListCallbackAdapter implements FunctionCallback<Object> {
    public ListCallbackAdapter(FunctionCallback functionCallback) {
        delegate = functionCallback;
    }

    public final void done(Object o, ParseException e) {
        // Any other result type throws ClassCastException; null passes through.
        CloudApi.parseArrayList(delegate, (ArrayList) o, e);
    }

    public final FunctionCallback delegate;
}
