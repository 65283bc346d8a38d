/*
 * Reports loading, then asks the booking repository for the recent reservation. It delivers the
 * reservation as a success, or passes any caught Exception to onError.
 */
package app.customer.page

import app.data.model.ResultCallback
import jp.co.calralix.sybetix.model.gson.BookingModel
import app.util.onLoading

class RecentReservationFetcher(private val viewModel: CustomerPageViewModel) {

    suspend fun fetch(scope: ResultCallback<BookingModel>) {
        scope.onLoading()
        try {
            val data = viewModel.bookingRepository.getRecentReservation()
            scope.onSuccess(data)
        } catch (e: Exception) {
            scope.onError(e)
        }

    }
}
