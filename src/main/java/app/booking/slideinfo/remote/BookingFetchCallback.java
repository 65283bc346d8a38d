/*
 * Receives the result of a Parse cloud function call and passes it to its ResultLiveData through
 * BookingFetchBlock.deliverResult, where a null exception counts as success.
 */
package app.booking.slideinfo.remote;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

public final class BookingFetchCallback implements FunctionCallback {
    public final ResultLiveData resource;

    @Override
    public final void done(Object result, Throwable throwable) {
        // The cast requires any throwable to be a ParseException. A null throwable passes through
        // and counts as success.
        done(result, (ParseException) throwable);
    }

    public BookingFetchCallback(ResultLiveData resource) {
        this.resource = resource;
    }

    @Override
    // com.parse.FunctionCallback
    public final void done(Object result, ParseException parseException) {
        BookingFetchBlock.deliverResult(this.resource, result, parseException);
    }
}
