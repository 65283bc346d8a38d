/*
 * Loads salon types and passes only those flagged isNew to the sink. Any exception is reported
 * through onError instead.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel

class ProcessSalonTypeCoroutine(
    private val viewModel: AddSalonPropertiesViewModel,
    private val collector: ScopedResultSink<Any?>
) {
    suspend fun execute() {
        try {
            val types = viewModel.repository.tutorialProcessApiService.getSalonTypes().awaitResult()
            // If no type is new, the sink receives an empty list.
            collector.onSuccess(types.filter { it.isNew })
        } catch (e: Exception) {
            collector.onError(e)
        }
    }
}
