/*
 * Reloads the recently viewed nailists each time the view model's flow emits a non-null event id;
 * null emissions are ignored.
 */
package app.customer.page

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerPageNewFragment.ObserveEventsCoroutine2() {
    customerViewModel.recentNailistsUpdatedFlow.collectLatest { eventId ->
        if (eventId != null) {
            reloadRecentlyViewedNailists()
        }
    }
}
