package app.banner;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service of PdfDownloadApi: downloads the file at an absolute URL as a
 * stream (WebContentFragment and LinkDetailFragment call it download, BannerDetailFragment fetchPdf).
 */
public interface DownloadPdf {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> fetchPdf(@Url String url);
}
