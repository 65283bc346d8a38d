package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel

suspend fun IxtetiaMessageBookedCoroutine(viewModel: UserConfigViewModel, continuation: ScopedResultSink) {
    continuation.emitLoading()
    try {
        // Any exception from the service call or its await is posted as an error instead of
        // propagating.
        continuation.postSuccess(viewModel.userConfigRepository.service.getIxtetiaMessageBooked().await())
    } catch (e: Exception) {
        continuation.postError(e)
    }
}
