/*
 * Shows loading, then awaits the requested page of transfer history. The response is mapped into
 * transfer items and reported as success. Any exception from the request or from the mapping is
 * reported as the error.
 */
package app.sybetix.viewmodel.coroutines

import app.transfer.summary.TransferItemMapper
import app.data.model.ScopedResultSink
import app.util.BindingAdapters

/** Loads a page of transfer history and maps it into transfer items. */
class TransferHistoryFetcher(
    private val transferViewModel: TransferViewModel,
    private val page: Int
) {

    suspend fun fetch(scope: ScopedResultSink<Any?>) {
        BindingAdapters.showLoading(scope)

        try {
            val response =
                transferViewModel.transferRepository.transferService.getTransferHistory(page).awaitResult()
            scope.onSuccess(TransferItemMapper.instance.toTransferItems(response))
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}
