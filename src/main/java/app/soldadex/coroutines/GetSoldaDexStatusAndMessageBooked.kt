/*
 * Fetches the status and the booked auto message together, copies the message's enabled flag onto
 * the view model, then reports the raw status through the sink. Each nested class wraps one
 * awaited API call, and the outer invoke starts both before awaiting either. The flag is set
 * before onSuccess, so it is already updated when onSuccess runs.
 */
package app.soldadex.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.model.gson.AutoMessage
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel
import kotlinx.coroutines.async
import app.util.onLoading

class GetSoldaDexStatusAndMessageBooked(private val viewModel: SettingSoldaDexViewModel) {
    class FetchSoldaDexStatus(private val viewModel: SettingSoldaDexViewModel) {
        suspend operator fun invoke(): Any {
            return viewModel.repository.api.getSoldaDexStatus().awaitResult()
        }
    }

    class FetchAutoMessage(private val viewModel: SettingSoldaDexViewModel) {
        suspend operator fun invoke(): Any {
            return viewModel.userConfigRepository.userConfigApi.getIxtetiaMessageBooked().awaitResult()
        }
    }

    suspend operator fun invoke(callback: ScopedResultSink<Any>) {
        callback.onLoading()
        try {
            // Both requests run concurrently in the sink's own scope
            val resultAutoMessage = callback.async {
                FetchAutoMessage(viewModel).invoke()
            }
            val resultSoldaDexStatus = callback.async {
                FetchSoldaDexStatus(viewModel).invoke()
            }
            // A result that is not an AutoMessage fails this cast; that exception, like one
            // rethrown by await, reaches onError.
            viewModel.isEnabled = (resultAutoMessage.await() as AutoMessage).isAutoMessageEnabled
            val result = resultSoldaDexStatus.await()
            callback.onSuccess(result)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
