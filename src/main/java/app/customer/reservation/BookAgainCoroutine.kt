/*
 * Logs a book-again analytics event carrying the booking's id, then opens the booking menu for
 * that booking.
 */
package app.customer.reservation

import android.os.Bundle
import app.booking.data.AnalyticsEvent
import app.util2.AnalyticsTracker
import jp.co.calralix.sybetix.model.gson.BookingModel

suspend fun ReservationFragment.openBookAgain(booking: BookingModel) {

    val tracker = AnalyticsTracker.getInstance(context)
    // A null objectId is logged as an empty string.
    val bookingId = booking.objectId ?: ""
    tracker.analytics.logEvent(
        AnalyticsEvent.BookAgain.toString(),
        Bundle().apply { putString("booking_id", bookingId) }
    )

    openBookingMenu(booking)
}
