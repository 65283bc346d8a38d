/*
 * Signals loading, fetches staff settings and reports whether the cancel policy may be edited; any
 * thrown exception goes to onError.
 */
package app.soldadex.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel
import app.util.onLoading

class CheckCanEditCancelPolicy(private val viewModel: SettingSoldaDexViewModel) {
    suspend operator fun invoke(callback: ScopedResultSink<Boolean>) {
        callback.onLoading()
        try {
            val staffSettings = viewModel.repository.fetchStaffSettings()
            // A pair whose first is false yields true outright; a null pair or a null second
            // yields false below.
            if (staffSettings != null && !staffSettings.first) {
                callback.onSuccess(true)
                return
            }
            callback.onSuccess(staffSettings?.second?.canEditCancelPolicy() == true)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

}
