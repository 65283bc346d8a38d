/*
 * Fetches every region from the area API after sending a loading notice to the sink. It delivers
 * the list through onSuccess, or sends any exception to onError instead.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters
import jp.co.calralix.sybetix.model.gson.Region
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

internal suspend fun fetchListOfAllAreas(
        receiver: ScopedResultSink<List<Region>>,
        viewModel: IxtetiaUpdateInfoViewModel
) {
    BindingAdapters.notifyLoading(receiver)
    try {
        // awaitResult suspends until the call finishes, and a failed call surfaces as an exception
        // that the catch below handles.
        val areas = viewModel.ixtetiaUpdateInfoRepository.areaApi.getAllAreas(0).awaitResult()
        receiver.onSuccess(areas)
    } catch (e: Exception) {
        receiver.onError(e)
    }
}
