/*
 * Interceptor helper that passes the current OkHttp request down the chain as a rebuilt copy.
 */
package app.api.parse.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class RequestChain {

    /**
     * リクエストをメソッドとボディを指定して作り直し、チェーンに渡す
     */
    public static final Response proceed(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = new Request.Builder(request);
        // Method and body are taken from the original, so the forwarded copy matches it in verb,
        // payload, URL and headers.
        builder.method(request.method(), request.body());
        Request newRequest = builder.build();
        Interceptor.Chain realChain = chain;
        return realChain.proceed(newRequest);
    }
}
