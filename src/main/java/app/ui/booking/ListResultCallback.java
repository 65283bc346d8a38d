/*
 * Cloud-function callback bound to a TransferHistoryFragment. The Parse overload casts the result
 * to ArrayList and passes it, with the exception, to onHistoryLoaded. The Throwable overload
 * delegates to the shared default in DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

public final class ListResultCallback implements FunctionCallback {
    public final TransferHistoryFragment fragment;

    public ListResultCallback(TransferHistoryFragment transferHistoryFragment) {
        this.fragment = transferHistoryFragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        this.fragment.onHistoryLoaded((ArrayList) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
