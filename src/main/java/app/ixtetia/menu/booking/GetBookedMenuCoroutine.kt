package app.ixtetia.menu.booking

import app.util.BindingAdapters
import app.data.model.ScopedResultSink
import app.repository.FetchBookedMenuAction
import jp.co.calralix.sybetix.model.gson.TempMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Starts the loading state, then hands the booked menus or the failure to the sink.
internal suspend fun ScopedResultSink<ArrayList<TempMenu>>.getBookedMenu(
    viewModel: MenuViewModel,
    ixtetiaId: String
) {
    // The loading state starts before the fetch, so it is already showing when a failure reaches
    // onError.
    BindingAdapters.startLoading(this)
    try {
        val menus = arrayListOf<TempMenu>()
        // The fetch runs on the IO dispatcher; whatever it returns is passed to onSuccess.
        withContext(Dispatchers.IO) {
            FetchBookedMenuAction(viewModel.repository, ixtetiaId, menus).invoke()
        }.let {
            onSuccess(it)
        }
    } catch (e: Exception) {
        // Exceptions thrown by the fetch or by onSuccess both end up here.
        onError(e)
    }
}
