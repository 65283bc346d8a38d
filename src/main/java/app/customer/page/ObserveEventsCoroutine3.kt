/*
 * Reloads the favorite nailists on every emission of the view model's flow, whatever value
 * arrives.
 */
package app.customer.page

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerPageNewFragment.ObserveEventsCoroutine3() {
    customerViewModel.favoriteNailistsUpdatedFlow.collectLatest { status ->
        reloadFavoriteNailists()
    }
}
