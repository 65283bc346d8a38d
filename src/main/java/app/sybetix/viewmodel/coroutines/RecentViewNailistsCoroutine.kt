/*
 * Fetches one page of recently viewed Ixtetia entries from the history repository and delivers the
 * list, or the caught exception, to the sink after a loading state.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel

suspend fun RecentViewNailistsCoroutine(
    viewModel: IxtetiaListViewModel,
    page: Int,
    pageSize: Int,
    scope: ScopedResultSink<List<TopIxtetia>>
) {
    scope.emitLoading()
    try {
        scope.onSuccess(viewModel.historyRepository.getHistoryViewingIxtetia(page, pageSize, true))
    } catch (e: Exception) {
        scope.onError(e)
    }
}
