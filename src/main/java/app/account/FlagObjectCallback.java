/*
 * Completes a Parse object fetch by handing the object and any exception to a LoadResultListener.
 * It also passes the forceReload flag captured at creation, so the listener knows which kind of
 * load produced the result.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class FlagObjectCallback implements GetCallback<ParseObject> {

    public final AppBaseActivity.LoadResultListener listener;
    public final boolean forceReload;

    public FlagObjectCallback(AppBaseActivity.LoadResultListener listener, boolean forceReload) {
        this.listener = listener;
        this.forceReload = forceReload;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        this.listener.onLoaded(this.forceReload, parseObject, e);
    }

}
