/*
 * Reloads the favorite designs on every emission of the view model's flow, whatever value arrives.
 */
package app.customer.page

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerPageNewFragment.ObserveEventsCoroutine4() {
    customerViewModel.favoriteDesignsUpdatedFlow.collectLatest { status ->
        reloadFavoriteDesigns()
    }
}
