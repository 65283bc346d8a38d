/*
 * Reads a URL's body, parses it as one JSON object and wraps the outcome in a Resource;
 * dispatchResult then routes a Resource to a JsonResultListener. fetchJson blocks on network I/O,
 * so on Android it must run off the main thread. dispatchResult calls onError or onSuccess by
 * status ordinal, then disposes the Disposable that the caller keeps in the shared ObjectRef.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;

import app.data.model.Resource;
import app.data.model.ResultStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import io.reactivex.disposables.Disposable;

public final class HttpJsonFetcher {

    public interface JsonResultListener {
        void onError(Exception exc);

        void onSuccess(JSONObject jSONObject);
    }

    public static final Resource<JSONObject> fetchJson(String url) {
        BufferedReader bufferedReader = null;
        try {
            // The connection keeps its default method and timeouts, and the reader uses the
            // platform default charset.
            bufferedReader = new BufferedReader(new InputStreamReader(new URL(url).openConnection().getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // readLine strips line terminators, so lines are joined with no separator;
                    // JSON whitespace between tokens does not need them.
                    stringBuffer.append(readLine);
                } else {
                    JSONObject jSONObject = new JSONObject(stringBuffer.toString());
                    return new Resource<>(ResultStatus.SUCCESS, jSONObject, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL, an I/O error or a body that is not a JSON
            // object, becomes an ERROR Resource carrying the exception; nothing is thrown to the
            // caller.
            return new Resource<>(ResultStatus.ERROR, null, e, null);
        } finally {
            // The finally block closes the reader after both the success return and the error
            // return; an error from close is only printed.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static final void dispatchResult(JsonResultListener jsonResultListener, ObjectRef objectRef, Resource<JSONObject> resource) {
        Intrinsics.checkNotNullParameter(jsonResultListener, "$listener");
        Intrinsics.checkNotNullParameter(objectRef, "$disposable");
        Intrinsics.checkNotNullParameter(resource, "result");
        int ordinal = resource.status.ordinal();
        // Ordinal 1 is handled as the error case and ordinal 2 as success; any other status calls
        // no listener method but still disposes.
        if (ordinal == 1) {
            Exception exc = resource.exception;
            Intrinsics.checkNotNull(exc);
            jsonResultListener.onError(exc);
        } else if (ordinal == 2) {
            JSONObject jSONObject = (JSONObject) resource.data;
            Intrinsics.checkNotNull(jSONObject);
            jsonResultListener.onSuccess(jSONObject);
        }
        // The ref is read at dispatch time, so the caller may fill it after subscribing; if it is
        // still null, nothing is disposed.
        Disposable disposable = (Disposable) objectRef.element;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
