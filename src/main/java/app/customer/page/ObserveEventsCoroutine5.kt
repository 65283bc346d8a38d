package app.customer.page

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CustomerPageNewFragment.ObserveEventsCoroutine5() {
    // Null event ids also trigger a reload here, unlike the ixtetia observer.
    customerViewModel.recentDesignsUpdatedFlow.collectLatest { eventId ->
        reloadRecentlyViewedDesigns()
    }
}
