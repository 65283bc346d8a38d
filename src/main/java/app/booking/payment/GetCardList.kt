package app.booking.payment

import app.booking.data.Card
import app.data.model.ScopedResultSink
import app.util.startLoading

internal suspend fun PaymentViewModel.getCardList(callback: ScopedResultSink<ArrayList<Card>>) {
    // Loading is signalled before the fetch, and any exception is routed to onError.
    callback.startLoading()
    try {
        callback.onSuccess(fetchCards())
    } catch (ex: Exception) {
        callback.onError(ex)
    }
}
