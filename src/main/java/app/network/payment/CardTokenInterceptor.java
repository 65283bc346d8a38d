package app.network.payment;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class CardTokenInterceptor {

    // Rebuilds the request with its own method and body, then lets the chain proceed with it.
    public static final Response attachToken(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Request.Builder builder = new Request.Builder(request);
        builder.method(request.method(), request.body());
        Request compressedRequest = builder.build();
        // The other two chain values are handed back as they stand, so only the request object
        // changes.
        return realChain.proceed(compressedRequest);
    }
}
