package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters

/** Adds a treatment-done memo to a booking. */
class MemoTreatmentAdder(
    private val repository: MemoBookingViewModel,
    private val bookingId: String,
    private val treatmentId: String,
    private val memoIds: List<String>
) {

    suspend fun add(scope: ScopedResultSink) {
        // Loading is shown before the call. The response or the exception goes to the sink and is
        // never rethrown.
        BindingAdapters.showLoading(scope)

        try {
            val response = repository.memoBookingRepository.bookingApiService
                .markMemoTreatmentDone(bookingId, treatmentId, memoIds)
                .await()
            scope.onSuccess(response)
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}
