/*
 * Fetches stations for the prefecture and line held in the view model's current tutorial step. It
 * sends loading, then the list or the exception, to the sink.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

internal suspend fun fetchStationLists(receiver: ScopedResultSink<List<StationModel>>,
                                       viewModel: IxtetiaUpdateInfoViewModel) {
    BindingAdapters.notifyLoading(receiver)
    try {
        // Each code falls back to "" on its own, so a prefecture without a line is sent as
        // (prefectureCode, ""), with no extra flag.
        val areas = viewModel.ixtetiaUpdateInfoRepository.areaApi.getStations(
                viewModel.tutorialStep.value?.prefectureCode ?: "",
            viewModel.tutorialStep.value?.lineCode ?: ""
        ).awaitResult()
        receiver.onSuccess(areas)
    } catch (e: Exception) {
        receiver.onError(e)
    }
}
