package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel

suspend fun SetIxtetiaMessageBookingCoroutine(
    viewModel: UserConfigViewModel,
    continuation: ScopedResultSink,
    booking: String,
    autoMessage: Boolean
) {
    continuation.emitLoading()
    try {
        // The repository's return value is posted as-is; an exception while saving becomes an
        // error instead.
        continuation.postSuccess(viewModel.userConfigRepository.setIxtetiaMessageBooked(booking, autoMessage))
    } catch (e: Exception) {
        continuation.postError(e)
    }
}
