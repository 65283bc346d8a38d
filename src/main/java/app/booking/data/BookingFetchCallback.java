/*
 * Parse get-callback that passes the fetched object, the booking and result holder given at
 * construction, and any error on to CloudApi's checkout start method.
 */
package app.booking.data;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.data.model.ResultLiveData;
import jp.co.calralix.sybetix.model.gson.BookingModel;

public final class BookingFetchCallback implements GetCallback<ParseObject> {
    public BookingFetchCallback(BookingModel booking, ResultLiveData resultLiveData) {
        this.booking = booking;
        listener = resultLiveData;
    }

    public final void done(ParseObject parseObject, ParseException e) {
        // The fetched object is cast to ParseUser, so the query must be on users; a null object on
        // failure still casts.
        CloudApi.startAtoneCheckout(booking, listener, (ParseUser) parseObject, e);
    }

    public final BookingModel booking;

    public final ResultLiveData listener;
}
