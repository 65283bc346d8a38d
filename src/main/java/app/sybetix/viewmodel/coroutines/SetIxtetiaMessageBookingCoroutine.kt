package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel
import jp.co.calralix.sybetix.model.gson.AutoMessage

/**
 * Saves the booking message text and the auto-message flag through the user config repository,
 * then hands the returned AutoMessage to the sink; loading is emitted before the request.
 */
suspend fun SetIxtetiaMessageBookingCoroutine(
    viewModel: UserConfigViewModel,
    continuation: ScopedResultSink<AutoMessage>,
    booking: String,
    autoMessage: Boolean
) {
    continuation.emitLoading()
    try {
        continuation.onSuccess(viewModel.userConfigRepository.setIxtetiaMessageBooked(booking, autoMessage))
    } catch (e: Exception) {
        continuation.onError(e)
    }
}
