/*
 * Creates the user and booking API services from the shared ApiFactory instance at construction
 * and holds them for the booking functions that read these fields.
 */
package app.booking.live;

import app.api.proxy.ApiFactory;
import app.api.service.BookingApi;
import app.api.service.UserApi;

public final class BookingRepositoryHolder {
    public final UserApi userApi;
    public final BookingApi bookingApi;

    public BookingRepositoryHolder() {
        ApiFactory startUpFactory = ApiFactory.Companion;
        this.userApi = ApiFactory.getInstance().createService(UserApi.class);
        ApiFactory startUpFactory2 = ApiFactory.Companion;
        this.bookingApi = ApiFactory.getInstance().createService(BookingApi.class);
    }
}
