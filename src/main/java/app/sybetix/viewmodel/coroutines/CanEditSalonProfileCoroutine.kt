/*
 * Fetches staff settings, stores the outcome in the view model's isFirstRun and reports a Boolean
 * to the sink after a loading state; any Exception goes to onError instead.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

/**
 * Emits whether the salon profile can be edited, based on the fetched staff settings.
 */
suspend fun CanEditSalonProfileCoroutine(
    viewModel: IxtetiaUpdateInfoViewModel,
    continuation: ScopedResultSink<Boolean>
) {
    continuation.emitLoading()
    try {
        val result = viewModel.settingUserRepository.fetchStaffSettings()
        // A non-null result whose first flag is false returns early: isFirstRun and the emitted
        // value are both true, and staffRegisteredLiveData is not posted.
        if (result != null && !result.first) {
            viewModel.isFirstRun = true
            continuation.onSuccess(true)
            return
        }
        viewModel.staffRegisteredLiveData.postValue(true)
        // A null result or null second element gives false, so isFirstRun is set false too.
        val canEdit = result?.second?.canEditSalonProfile() ?: false
        viewModel.isFirstRun = canEdit
        continuation.onSuccess(canEdit)
    } catch (e: Exception) {
        continuation.onError(e)
    }
}
