/*
 * Wraps the BookingApi that the fetch blocks call; each instance gets its API from ApiFactory at
 * construction.
 */
package app.booking.slideinfo.remote;

import app.api.proxy.ApiFactory;
import app.api.service.BookingApi;

public final class BookingRemoteSource {

    public final BookingApi bookingApi;

    public BookingRemoteSource() {
        ApiFactory companion = ApiFactory.Companion;
        bookingApi = ApiFactory.getInstance().createVerifyApi();
    }
}
