/*
 * Wraps a FunctionCall and forwards each ParseRequest operation to it; most methods first run
 * Kotlin's intrinsic null checks, which throw on a null argument. Parameter edits change the
 * delegate's own map in place, and both builder-style methods return the delegate itself, so
 * further chained calls act on the FunctionCall directly rather than through this wrapper.
 */
package app.api.parse;

import com.parse.FunctionCallback;
import bolts.CancellationToken;
import bolts.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DelegatingRequest<T> implements ParseRequest<T> {
    public final FunctionCall<T> delegate;

    public DelegatingRequest(FunctionCall<T> delegate) {
        // A null delegate fails here, at construction, instead of on the first forwarded call.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public ParseRequest<T> removeParam(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FunctionCall<T> delegate = this.delegate;
        // Removing an absent key changes nothing; the map belongs to the delegate, so the removal
        // is seen by anyone holding it.
        delegate.getParams().remove(key);
        return delegate;
    }

    @Override
    public ParseRequest<T> putParams(Map<String, ?> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        FunctionCall<T> delegate = this.delegate;
        // Existing keys are overwritten, e.g. putting {a:2} over {a:1} leaves a=2.
        delegate.getParams().putAll(data);
        return delegate;
    }

    @Override
    public void callAsync(CancellationToken cancellationToken, FunctionCallback<? super T> callback) {
        Intrinsics.checkNotNullParameter(cancellationToken, "cancellationToken");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.callAsync(cancellationToken, callback);
    }

    @Override
    public void call() {
        this.delegate.call();
    }

    @Override
    public void runCallback(FunctionCallback<? super T> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.delegate.runCallback(callback);
    }

    @Override
    public void continueWith2(Continuation<T, Void> callback, CancellationToken cancellationToken) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(cancellationToken, "cancellationToken");
        this.delegate.continueWith2(callback, cancellationToken);
    }

    @Override
    public Object awaitResult(kotlin.coroutines.Continuation<? super T> continuation) {
        return this.delegate.awaitResult(continuation);
    }
}
