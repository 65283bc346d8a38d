package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

internal suspend fun fetchStationLines(
        receiver: ScopedResultSink<AreaResponse>,
        viewModel: IxtetiaUpdateInfoViewModel
) {
    BindingAdapters.notifyLoading(receiver)
    try {
        // A missing step or prefecture code becomes an empty string, and the first argument is
        // then true to mark it unset.
        val prefectureCode = viewModel.tutorialStep.value?.prefectureCode ?: ""
        val areas = viewModel.ixtetiaUpdateInfoRepository.areaApi.getStationLines(
                prefectureCode.isEmpty(),
                prefectureCode
        ).awaitResult()
        receiver.onSuccess(areas)
    } catch (e: Exception) {
        receiver.onError(e)
    }
}
