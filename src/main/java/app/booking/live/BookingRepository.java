/*
 * Holds the booking API service. The constructor throws at once on null, so the field is never
 * null.
 */
package app.booking.live;

import kotlin.jvm.internal.Intrinsics;

import app.api.service.BookingApi;

public final class BookingRepository {
    public final BookingApi bookingApiService;

    public BookingRepository(BookingApi bookingApi) {
        Intrinsics.checkNotNullParameter(bookingApi, "bookingApiService");
        this.bookingApiService = bookingApi;
    }
}
