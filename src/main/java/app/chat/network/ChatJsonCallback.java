/*
 * Turns an HttpJsonFetcher result into the result of a suspended coroutine. A JSON body resumes it
 * with that object, and an error field equal to INVALID_TOKEN resumes it with a ParseException
 * failure. Fetch errors resume it with a plain Exception.
 */
package app.chat.network;

import com.parse.ParseException;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import app.util2.HttpJsonFetcher;
import kotlin.ResultKt;

public final class ChatJsonCallback implements HttpJsonFetcher.JsonResultListener{

    public final Continuation<JSONObject> continuation;
    public ChatJsonCallback(Continuation<? super JSONObject> continuation) {
        this.continuation = (Continuation<JSONObject>) continuation;
    }
    @Override
    public void onSuccess(JSONObject dataJson) {
        if ("INVALID_TOKEN".equals(dataJson.optString("error"))) {
            ParseException cause = new ParseException(252, "");
            continuation.resumeWith(ResultKt.createFailure(cause));
            return;
        }
        continuation.resumeWith(dataJson);

    }

    @Override
    public void onError(Exception e) {
        // Only the localized message is kept; the original exception's type and stack trace are
        // lost.
        Exception exception = new Exception(e.getLocalizedMessage());
        continuation.resumeWith(ResultKt.createFailure(exception));
    }

}
