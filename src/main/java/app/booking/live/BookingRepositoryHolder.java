package app.booking.live;

import app.api.proxy.ApiFactory;
import app.api.service.BookingApi;
import app.api.service.UserApi;

/**
 * Both services are taken from ApiFactory.getInstance() once, when the holder is constructed.
 */
public final class BookingRepositoryHolder {
    public final UserApi userApi;
    public final BookingApi bookingApi;

    public BookingRepositoryHolder() {
        ApiFactory startUpFactory = ApiFactory.INSTANCE;
        this.userApi = ApiFactory.getInstance().userApi();
        ApiFactory startUpFactory2 = ApiFactory.INSTANCE;
        this.bookingApi = ApiFactory.getInstance().bookingApi();
    }
}
