/*
 * Holds the booking API service for later calls; the constructor rejects a null service with a
 * Kotlin null check.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import app.api.service.BookingApi;

public final class BookingRepository {
    public final BookingApi bookingApi;

    public BookingRepository(BookingApi bookingApi) {
        Intrinsics.checkNotNullParameter(bookingApi, "bookingApiService");
        this.bookingApi = bookingApi;
    }
}
