/*
 * Loads page 1, with a page size of ten, of recently viewed accounts from the history repository
 * with includeHidden set to true. It reports loading, success or failure to the callback.
 */
package app.customer.page

import app.data.model.ResultCallback
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import app.util.onLoading

class RecentlyViewedNailistsFetcher(
    private val viewModel: CustomerPageViewModel
) {
    suspend fun fetch(scope: ResultCallback<List<TopIxtetia>>) {
        scope.onLoading()
        try {
            val data = viewModel.historyRepository.getHistoryViewingIxtetia(
                page = 1,
                pageSize = 10,
                includeHidden = true
            )

            scope.onSuccess(data)
        } catch (e: Exception) {
            scope.onError(e)
        }
    }
}
