/*
 * Wipes every field of the stored tutorial proto in its DataStore and sends the outcome to the
 * sink after a loading state.
 */
package app.sybetix.viewmodel.coroutines

import app.util.emitLoading
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.IxtetiaTutorialProto
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

//clear data
suspend fun ClearDataCoroutine(
    viewModel: IxtetiaUpdateInfoViewModel,
    continuation: ScopedResultSink<IxtetiaTutorialProto>
) {
    continuation.emitLoading()
    try {
        continuation.onSuccess(
            viewModel.ixtetiaTutorialStepDataStoreManager.dataStore.updateData {
                // updateData returns the newly written, cleared message, which is what onSuccess
                // receives.
                it.toBuilder().clear().build()
            }
        )
    } catch (e: Exception) {
        continuation.onError(e)
    }
}
