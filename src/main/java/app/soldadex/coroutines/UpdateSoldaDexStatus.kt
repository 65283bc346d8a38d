/*
 * Sends the requested enabled value to the status update call and reports the outcome, with no
 * loading signal. A response map holding an error key becomes an exception carrying the English or
 * Japanese message, chosen by locale; other responses go to onSuccess.
 */
package app.soldadex.coroutines

import app.data.model.ScopedResultSink
import app.util2.AppUtils
import com.google.gson.Gson
import jp.co.calralix.sybetix.model.gson.ErrorResult
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel

class UpdateSoldaDexStatus(private val viewModel: SettingSoldaDexViewModel, private val enabled: Boolean) {
    suspend operator fun invoke(callback: ScopedResultSink<Any>) {
        try {
            val result = viewModel.repository.api.updateSoldaDexStatus(enabled).awaitResult()
            if ((result as Map<*, *>)["error"] != null) {
                // Serializing the map and parsing it back turns the generic response into the
                // typed ErrorResult.
                val jsonString = Gson().toJson(result)
                val errorResult = Gson().fromJson(jsonString, ErrorResult::class.java)
                errorResult?.let { errorResponse ->
                    callback.onError(Exception(if (AppUtils.isEnglishLocale()) errorResponse.error.en else errorResponse.error.ja))
                }
            } else {
                callback.onSuccess(result)
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
