package app.network.pdf;

import d.Lazy;
import d.a0.c.Intrinsics;

import app.banner.DownloadPdf;
import app.util2.ViewUtils;

import t.c0;
import t.f0;
import t.j0;
import t.q0.h.f_2;
import t.z;

import w.d0;

public final class PdfDownloadApi {

    public static final PdfDownloadApi INSTANCE = null;
    public static final c0 httpClient;
    public static final Lazy retrofitLazy;

    static {
        c0.b builder = new c0.b();
        // intercept runs for every request sent through httpClient.
        builder.a(PdfDownloadApi::intercept);
        httpClient = new c0(builder);
        // Must follow the httpClient assignment because RetrofitFactory reads httpClient when it
        // is invoked. It runs at most once, on first getValue.
        retrofitLazy = ViewUtils.lazy(RetrofitFactory.INSTANCE);
    }

    public static final DownloadPdf createService() {
        Object create = ((d0) retrofitLazy.getValue()).b(DownloadPdf.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(DownloadPdf::class.java)");
        return (DownloadPdf) create;
    }

    // Rebuilds the request with its own method and body, then proceeds on the same chain.
    public static final j0 intercept(z.a chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        f_2 realChain = (f_2) chain;
        f0 request = realChain.e;
        // throw null raises a NullPointerException.
        if (request == null) {
            throw null;
        }
        f0.a requestBuilder = new f0.a(request);
        requestBuilder.c(request.b, request.d_4);
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
    }
}
