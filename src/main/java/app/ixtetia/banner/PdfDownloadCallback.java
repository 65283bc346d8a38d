/*
 * Turns the PDF download result into states posted to BannerDetailFragment.pdfLiveData. A failure
 * posts an ERROR state with the exception, and a successful response posts a SUCCESS state with
 * the body's byte stream. postValue lets these callbacks run on any thread.
 */
package app.ixtetia.banner;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import app.data.model.Resource;
import app.data.model.ResultStatus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfDownloadCallback implements Callback<ResponseBody> {
    public final BannerDetailFragment fragment;

    public PdfDownloadCallback(BannerDetailFragment bannerDetailFragment) {
        this.fragment = bannerDetailFragment;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // A Throwable that is not an Exception, such as an Error, posts nothing, so the fragment
        // shows neither an error nor a PDF.
        Exception it = throwable instanceof Exception ? (Exception) throwable : null;
        if (it != null) {
            this.fragment.pdfLiveData.postValue(new Resource(ResultStatus.ERROR, null, it, null));
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx status such as 404, or an empty body, posts nothing, so the spinner state left
        // by the last posted value stays as it is.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream stream = body.byteStream();
                if (stream != null) {
                    this.fragment.pdfLiveData.postValue(new Resource(ResultStatus.SUCCESS, stream, null, null));
                }
            }
        }
    }
}
