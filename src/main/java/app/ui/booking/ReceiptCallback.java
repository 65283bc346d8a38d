/*
 * Turns a Retrofit download into a Resource on the fragment's pdfStateLiveData: a successful
 * response with a body posts SUCCESS carrying the body's byte stream, and a failed call posts
 * ERROR.
 */
package app.ui.booking;

import app.data.model.Resource;
import app.data.model.ResultStatus;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * レスポンスの内容をストリームとして LiveData に流すコールバック
 */
public final class ReceiptCallback implements Callback<ResponseBody> {
    public final LinkDetailFragment viewModel;

    public ReceiptCallback(LinkDetailFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only causes that are an Exception are posted; a Throwable that is an Error posts
        // nothing.
        Exception e = t instanceof Exception ? (Exception) t : null;
        if (e != null) {
            viewModel.pdfStateLiveData.postValue(new Resource(ResultStatus.ERROR, null, e, null));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx responses and a null body post nothing, so observers see no new state.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream byteStream = body.byteStream();
                if (byteStream != null) {
                    // The stream is still backed by the open response body, so whoever reads it
                    // must also close it.
                    viewModel.pdfStateLiveData.postValue(new Resource(ResultStatus.SUCCESS, byteStream, null, null));
                }
            }
        }
    }
}
