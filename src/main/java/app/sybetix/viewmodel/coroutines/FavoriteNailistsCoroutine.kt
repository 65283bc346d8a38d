/*
 * Loads one page of the nailists the customer follows and passes the loading state, then the
 * untyped result or the caught exception, to the sink.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel

suspend fun FavoriteNailistsCoroutine(
    viewModel: IxtetiaListViewModel,
    page: Int,
    pageSize: Int,
    scope: ScopedResultSink<Any?>
) {
    scope.emitLoading()
    try {
        scope.onSuccess(
            viewModel.customerRepository.getMyFollowing(
                page, pageSize, ""
            )
        )
    } catch (e: Exception) {
        scope.onError(e)
    }
}
