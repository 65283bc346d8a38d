/*
 * Fetches station lines for the prefecture chosen in the view model's current tutorial step. The
 * result goes to the sink after a loading notice, and errors go to onError.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import jp.co.calralix.sybetix.model.gson.StationModel

internal suspend fun fetchStationLines(
        receiver: ScopedResultSink<List<StationModel>>,
        viewModel: IxtetiaUpdateInfoViewModel
) {
    BindingAdapters.notifyLoading(receiver)
    try {
        // A null tutorialStep value or a null code both become "". For example, no step yet gives
        // getLines(true, ""), so the flag is true exactly when no prefecture is known.
        val prefectureCode = viewModel.tutorialStep.value?.prefectureCode ?: ""
        val areas = viewModel.ixtetiaUpdateInfoRepository.areaApi.getLines(
                prefectureCode.isEmpty(),
                prefectureCode
        ).awaitResult()
        receiver.onSuccess(areas)
    } catch (e: Exception) {
        receiver.onError(e)
    }
}
