/*
 * Fetches one page of recent reservations through the view model's repository and reports to a
 * ScopedResultSink: loading first, then either the returned list or the caught exception.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.onLoading
import jp.co.calralix.sybetix.model.gson.BookingModel

class RecentBookingsContinuation(
    private val viewModel: RepositoryViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val fromDate: String,
    private val toDate: String,
    private val statusFilter: String,
    private val sortOrder: String
) : Continuation<List<BookingModel>> {
    override suspend fun invoke(sink: ScopedResultSink<List<BookingModel>>) {
        sink.onLoading()
        try {
            // Paging and filter values are passed in the order received. Any exception raised by
            // the request or by awaitResult is caught below and handed to sink.onError instead of
            // propagating.
            val result = viewModel.repository.bookingApi.getRecentReservations(
                page,
                pageSize,
                fromDate,
                toDate,
                statusFilter,
                sortOrder,
            ).awaitResult()
            sink.onSuccess(result)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
