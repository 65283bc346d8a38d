/*
 * Turns a Retrofit call for a raw response body into Resource updates on the fragment's
 * streamLiveData. A 2xx reply posts SUCCESS carrying the body's byte stream, while network
 * failures and unsuccessful replies post ERROR. postValue is used, so these updates may be made
 * from a background thread.
 */
package app.ui.booking;

import java.io.InputStream;

import app.data.model.Resource;
import app.data.model.ResultStatus;

import retrofit2.Call;
import retrofit2.Callback;

public final class ResponseStreamCallback implements Callback<okhttp3.ResponseBody> {

    public final WebContentFragment owner;

    public ResponseStreamCallback(WebContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable error) {
        // A Throwable that is not an Exception, such as an Error, leaves this null, and then
        // nothing is posted.
        Exception exception;
        if (error instanceof Exception) {
            exception = (Exception) error;
        } else {
            exception = null;
        }

        if (exception != null) {
            owner.streamLiveData.postValue(new Resource<>(ResultStatus.ERROR, null, exception, null));
        }
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        // SUCCESS is posted only when response.a() holds and both the body and its stream are
        // non-null. An unsuccessful response posts ERROR; otherwise nothing is posted.
        if (response.isSuccessful()) {
            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                InputStream inputStream = body.byteStream();
                if (inputStream != null) {
                    owner.streamLiveData.postValue(new Resource<>(ResultStatus.SUCCESS, inputStream, null, null));
                }
            }
        } else {
            // An unsuccessful reply becomes an Exception whose message carries the status code, so
            // a 404 reply gives "HTTP 404".
            owner.streamLiveData.postValue(new Resource<>(ResultStatus.ERROR, null, new Exception("HTTP " + response.code()), null));
        }
    }
}
