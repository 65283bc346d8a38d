/*
 * Builds the Retrofit instance behind PdfDownloadApi's lazy, using the client that PdfDownloadApi
 * already built.
 */
package app.network.pdf;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.booking.data.AppConstants;

import retrofit2.Retrofit;

public final class RetrofitFactory extends Lambda implements Function0 {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder bVar = new Retrofit.Builder();
        char[] parseServer = AppConstants.PARSE_SERVER;
        Intrinsics.checkNotNullExpressionValue(parseServer, "PARSE_SERVER");
        // A slash is appended to the configured server address because Retrofit rejects a base URL
        // whose path does not end in /.
        bVar.baseUrl(new String(parseServer) + "/");
        bVar.client(PdfDownloadApi.httpClient);
        return bVar.build();
    }
}
