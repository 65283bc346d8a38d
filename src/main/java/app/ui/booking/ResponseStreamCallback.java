package app.ui.booking;

import java.io.InputStream;

import app.data.model.Resource;
import app.data.model.ResultStatus;

import w.d_2;
import w.f_2;

/**
 * Posts the response body stream, or the failure, to the owner's streamLiveData.
 */
public final class ResponseStreamCallback implements f_2<t.l0> {

    public final WebContentFragment owner;

    public ResponseStreamCallback(WebContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(d_2<t.l0> call, Throwable error) {
        Exception exception;
        // A Throwable that is not an Exception posts nothing, so observers get no error for it.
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
    public void b(d_2<t.l0> call, w.c0<t.l0> response) {
        // SUCCESS is posted only when response.a() holds and both the body and its stream are
        // non-null. In every other case nothing is posted.
        if (response.a()) {
            t.l0 body = response.b;
            if (body != null) {
                InputStream inputStream = body.b();
                if (inputStream != null) {
                    owner.streamLiveData.postValue(new Resource<>(ResultStatus.SUCCESS, inputStream, null, null));
                }
            }
        }
    }
}
