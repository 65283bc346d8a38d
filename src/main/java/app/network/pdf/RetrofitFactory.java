package app.network.pdf;

import d.a0.b.Function0;
import d.a0.c.Intrinsics;
import d.a0.c.Lambda;

import app.booking.data.AppConstants;

import w.d0;

/**
 * Builds the service factory used by PdfDownloadApi. It is run once, through PdfDownloadApi's lazy
 * holder.
 */
public final class RetrofitFactory extends Lambda implements Function0 {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        d0.b bVar = new d0.b();
        char[] parseServer = AppConstants.PARSE_SERVER;
        Intrinsics.checkNotNullExpressionValue(parseServer, "PARSE_SERVER");
        // The base address is PARSE_SERVER followed by "/".
        bVar.a(new String(parseServer) + "/");
        // Shares the client that carries PdfDownloadApi.intercept.
        bVar.c(PdfDownloadApi.httpClient);
        return bVar.b();
    }
}
