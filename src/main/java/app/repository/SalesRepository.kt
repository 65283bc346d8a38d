/*
 * Fetches sale bookings for a date, drops those with no booking date, and returns the rest sorted.
 */
package app.repository

import app.api.service.SalesApi
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesRepository(internal val historyPaymentApi: SalesApi) {

    suspend fun getBookingsForSales(date: String): List<SaleBooking> {
        // Orders by booking date, then by slot when dates tie; a null slot sorts first.
        val comparator = compareBy(SaleBooking::bookingDate, SaleBooking::slot)
        val bookings = historyPaymentApi.getBookingsForSales(date)
            .awaitResult().filter { it.bookingDate != null }
        // Sorting runs off the caller's thread
        return withContext(Dispatchers.Default) {
            bookings.sortedWith(comparator)
                .toList()
        }
    }
}
