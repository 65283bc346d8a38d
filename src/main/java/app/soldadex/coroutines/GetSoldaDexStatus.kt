/*
 * Signals loading, awaits the status call on the repository's API, and passes the raw result to
 * onSuccess or any thrown exception to onError.
 */
package app.soldadex.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel
import app.util.onLoading

class GetSoldaDexStatus (private val viewModel: SettingSoldaDexViewModel){

    suspend operator fun invoke(callback : ScopedResultSink<Any?>){
        callback.onLoading()
        try {
            val result = viewModel.repository.api.getSoldaDexStatus().awaitResult()
            callback.onSuccess(result)
        } catch (e : Exception){
            callback.onError(e)
        }
    }
}
