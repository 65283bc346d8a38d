/*
 * Reloads the recent reservation on every emission of the view model's flow, whatever value
 * arrives.
 */
package app.customer.page

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerPageNewFragment.ObserveEventsCoroutine6() {
    customerViewModel.recentReservationUpdatedFlow.collectLatest { status ->
        reloadRecentReservation()
    }
}
