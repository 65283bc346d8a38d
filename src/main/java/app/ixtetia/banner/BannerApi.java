/*
 * Declares a Retrofit endpoint that downloads a PDF from any absolute URL as a streamed raw
 * response body.
 */
package app.ixtetia.banner;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BannerApi {

    @GET
    @Streaming
    Call<ResponseBody> fetchPdf(@Url String url);
}
