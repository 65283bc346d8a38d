/*
 * Bridges a Parse cloud function callback into a coroutine: success resumes the continuation with
 * the raw result, and a ParseException resumes it with a failure, so the suspended caller sees the
 * exception thrown.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ParseResultCallback<T> implements FunctionCallback<T> {
    public final Continuation<Object> continuation;

    public ParseResultCallback(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void done(T result, ParseException exception) {
        if (exception == null) {
            this.continuation.resumeWith(result);
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
