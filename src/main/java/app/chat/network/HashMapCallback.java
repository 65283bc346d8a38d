/*
 * Turns a Parse cloud function callback into the result of a suspended coroutine. It resumes with
 * the HashMap result on success, or with the ParseException as a failure.
 */
package app.chat.network;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class HashMapCallback<T> implements FunctionCallback {
    public final Continuation<HashMap<String, Object>> continuation;

    public HashMapCallback(Continuation<? super HashMap<String, Object>> continuation) {
        this.continuation = (Continuation<HashMap<String, Object>>) (Continuation) continuation;
    }

    @Override
    public void done(Object result, ParseException e) {
        // The cast runs before the error check, so the result must be a HashMap or null even when
        // an error is reported.
        HashMap<String, Object> hashMap = (HashMap<String, Object>) result;
        if (e == null) {
            continuation.resumeWith(hashMap);
        } else {
            continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public void done(Object result, Throwable e) {
        HashMap<String, Object> hashMap = (HashMap<String, Object>) result;
        // This overload expects a ParseException or null; any other Throwable throws
        // ClassCastException here.
        ParseException parseException = (ParseException) e;
        if (parseException == null) {
            continuation.resumeWith(hashMap);
        } else {
            continuation.resumeWith(ResultKt.createFailure(parseException));
        }
    }
}
