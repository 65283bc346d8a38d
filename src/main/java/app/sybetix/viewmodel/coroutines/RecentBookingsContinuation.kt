package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.onLoading

class RecentBookingsContinuation(
    private val viewModel: RepositoryViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val fromDate: String,
    private val toDate: String,
    private val statusFilter: String,
    private val sortOrder: String
) : Continuation<app.data.model.StateContainer<List<Booking>>> {
    override suspend fun invoke(sink: ScopedResultSink<app.data.model.StateContainer<List<Booking>>>) {
        sink.onLoading()
        try {
            // Paging, dates, status and sort are forwarded as given, with no checks or defaults
            // applied here.
            val result = viewModel.repository.bookingApi.fetchRecentBookings(
                page = page,
                pageSize = pageSize,
                fromDate = fromDate,
                toDate = toDate,
                statusFilter = statusFilter,
                sortOrder = sortOrder,
            ).await()
            // The list reaches the sink as returned, so an empty list still counts as success.
            sink.onSuccess(result)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
