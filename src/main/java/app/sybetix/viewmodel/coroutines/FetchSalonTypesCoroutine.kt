/*
 * Fetches the salon type list from the tutorial API for the sink. It sends a loading notice first,
 * then either the result or the caught exception.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.BindingAdapters
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import jp.co.calralix.sybetix.model.gson.SalonType

internal suspend fun IxtetiaUpdateInfoViewModel.getSalonTypes(receiver: ScopedResultSink<ArrayList<SalonType>>) {
    BindingAdapters.notifyLoading(receiver)
    try {
        // Any failure from awaitResult lands in the catch, so the sink always gets exactly one of
        // onSuccess or onError.
        val areas = ixtetiaUpdateInfoRepository.tutorialApi.getSalonTypes().awaitResult()
        receiver.onSuccess(areas)
    } catch (e: Exception) {
        receiver.onError(e)
    }
}
