/*
 * Contract for a configurable Parse function request: parameter edits return a request for
 * chaining, and the call can be run directly, with a callback, through a Bolts continuation or
 * suspended in a Kotlin coroutine.
 */
package app.api.parse;

import com.parse.FunctionCallback;
import bolts.CancellationToken;
import bolts.Continuation;

import java.util.Map;

public interface ParseRequest<T> {

    Object awaitResult(kotlin.coroutines.Continuation<? super T> continuation);

    void call();

    void callAsync(CancellationToken cancellationToken, FunctionCallback<? super T> callback);

    void continueWith2(Continuation<T, Void> callback, CancellationToken cancellationToken);

    ParseRequest<T> putParams(Map<String, ?> data);

    ParseRequest<T> removeParam(String key);

    void runCallback(FunctionCallback<? super T> callback);

}
