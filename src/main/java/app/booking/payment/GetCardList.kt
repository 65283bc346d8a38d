/*
 * Puts the sink into its loading state, then passes it the fetched cards or the exception
 * fetchCards throws.
 */
package app.booking.payment

import app.booking.data.CreditCard2
import app.data.model.ScopedResultSink
import app.util.startLoading

internal suspend fun BookingDetailViewModel.getCardList(callback: ScopedResultSink<ArrayList<CreditCard2>>) {
    callback.startLoading()
    try {
        callback.onSuccess(fetchCards())
    } catch (ex: Exception) {
        callback.onError(ex)
    }
}
