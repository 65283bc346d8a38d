/*
 * Bridges a Parse cloud-function callback to a Kotlin continuation: done resumes it with the
 * value, or with a failure that wraps the ParseException.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ContinuationCallback<T> implements FunctionCallback<Object> {
    public final Continuation<Object> continuation;

    public ContinuationCallback(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        // A null exception counts as success even when obj is null, and obj is then passed on as
        // the result.
        if (parseException == null) {
            this.continuation.resumeWith(obj);
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(parseException));
        }
    }
}
