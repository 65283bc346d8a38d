/*
 * Adapts a Parse GetCallback to an ObjectResultListener, handing over the fetched object and any
 * ParseException unchanged so that the listener decides how to treat a failure.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ObjectLoadCallback implements GetCallback<ParseObject> {

    public final AppBaseActivity.ObjectResultListener listener;

    public ObjectLoadCallback(AppBaseActivity.ObjectResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        listener.onLoaded(parseObject, e);
    }

}
