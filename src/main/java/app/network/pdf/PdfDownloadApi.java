/*
 * Builds the network stack for the DownloadPdf service: one OkHttpClient with an interceptor, and
 * a Retrofit instance that RetrofitFactory creates lazily on the first createService call.
 * RetrofitFactory reads httpClient, which the static block sets before it creates the lazy.
 */
package app.network.pdf;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.banner.DownloadPdf;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import retrofit2.Retrofit;

public final class PdfDownloadApi {

    public static final PdfDownloadApi INSTANCE = null;
    public static final OkHttpClient httpClient;
    public static final Lazy retrofitLazy;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(PdfDownloadApi::intercept);
        httpClient = builder.build();
        retrofitLazy = LazyKt.lazy(RetrofitFactory.INSTANCE);
    }

    public static final DownloadPdf createService() {
        // Each call makes a new service proxy, but all proxies share the one Retrofit instance and
        // client.
        Object create = ((Retrofit) retrofitLazy.getValue()).create(DownloadPdf.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DownloadPdf::class.java)");
        return (DownloadPdf) create;
    }

    // Rebuilds the request with its own method and body, then proceeds on the same chain.
    public static final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        if (request == null) {
            throw null;
        }
        Request.Builder requestBuilder = new Request.Builder(request);
        requestBuilder.method(request.method(), request.body());
        return realChain.proceed(requestBuilder.build());
    }
}
