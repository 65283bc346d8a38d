/*
 * Relays a Parse cloud function result and its ParseException, uncast, to a
 * ResultHost.ResultHandler; the Throwable overload uses the shared default helper.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ResultForwardCallback implements FunctionCallback {
    /**
     * Set once in the constructor; every result goes to this handler.
     */
    public final ResultHost.ResultHandler target;

    public ResultForwardCallback(ResultHost.ResultHandler affinityBridge) {
        this.target = affinityBridge;
    }

    @Override
    public final void done(Object result, ParseException e) {
        target.onResult(result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
