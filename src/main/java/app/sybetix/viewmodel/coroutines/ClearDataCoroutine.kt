package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

//clear data
suspend fun ClearDataCoroutine(
    viewModel: IxtetiaUpdateInfoViewModel,
    continuation: ScopedResultSink
) {
    continuation.emitLoading()
    try {
        continuation.postSuccess(
            viewModel.tutorialStepDataStoreManager.dataStore.updateData {
                // Removes every key in this DataStore, not only the tutorial step; the emptied
                // preferences are posted as the result.
                it.toMutablePreferences().apply { clear() }
            }
        )
    } catch (e: Exception) {
        continuation.postError(e)
    }
}
