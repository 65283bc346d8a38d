/*
 * Reads the booked auto message from the user config API and sends it to the sink, with a loading
 * state before the request.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.model.gson.AutoMessage
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel

suspend fun IxtetiaMessageBookedCoroutine(viewModel: UserConfigViewModel, continuation: ScopedResultSink<AutoMessage>) {
    continuation.emitLoading()
    try {
        // awaitResult suspends until the call finishes; anything it throws as an Exception is
        // routed to onError.
        continuation.onSuccess(viewModel.userConfigRepository.userConfigApi.getIxtetiaMessageBooked().awaitResult())
    } catch (e: Exception) {
        continuation.onError(e)
    }
}
