/*
 * Queries the profile API for the SoldaDex status and emits the returned Boolean, or the
 * exception, to the sink after signalling loading.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel

suspend fun SoldaDexCheckCoroutine(viewModel: UserConfigViewModel, continuation: ScopedResultSink<Boolean>) {
    continuation.emitLoading()
    try {
        continuation.onSuccess(viewModel.profileRepository.ixtetiaApi.getSoldaDexStatus().awaitResult())
    } catch (e: Exception) {
        continuation.onError(e)
    }
}
