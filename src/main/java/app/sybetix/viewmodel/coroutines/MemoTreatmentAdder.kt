package app.sybetix.viewmodel.coroutines

import androidx.lifecycle.LiveData
import app.data.model.Resource
import app.data.model.ScopedResultSink
import app.data.model.ViewModelResultSink
import app.util.BindingAdapters
import kotlinx.coroutines.launch

/** Adds a treatment-done memo to a booking. */
class MemoTreatmentAdder(
    private val repository: MemoBookingViewModel,
    private val bookingId: String,
    private val treatmentId: String,
    private val memoIds: List<String>
) {

    suspend fun add(scope: ScopedResultSink<Any?>) {
        // Loading is shown before the call. The response or the exception goes to the sink and is
        // never rethrown.
        BindingAdapters.showLoading(scope)

        try {
            val response = repository.memoBookingRepository.bookingApiService
                .addMemoTreatmentDone(bookingId, treatmentId, memoIds)
                .awaitResult()
            scope.onSuccess(response)
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}

/**
 * Saves the treatment memo of a booking in the view model's scope. The returned live data reports
 * loading, then the server response or the error.
 */
fun MemoBookingViewModel.submitMemo(bookingId: String, memoDone: String, memoImageIds: List<String>): LiveData<Resource<Any?>> {
    val sink = ViewModelResultSink<Any?>(this)
    sink.launch { MemoTreatmentAdder(this@submitMemo, bookingId, memoDone, memoImageIds).add(sink) }
    @Suppress("UNCHECKED_CAST")
    return sink as LiveData<Resource<Any?>>
}
