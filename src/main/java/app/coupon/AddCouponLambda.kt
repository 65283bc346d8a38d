package app.coupon

import app.data.model.ScopedResultSink
import app.util.showLoading
import kotlin.coroutines.cancellation.CancellationException

class AddCouponLambda(
    private val repository: CouponViewModel,
    private val couponCode: String
) {
    suspend fun invoke(result: ScopedResultSink<Boolean?>) {
        // Signal the loading state before the request starts
        result.showLoading()
        // Every Exception from the lookup reaches onError, except CancellationException, which
        // propagates.
        try {
            val isAvailable = repository.repository
                .checkLocalizedAvailability(couponCode)

            result.onSuccess(isAvailable)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            result.onError(e)
        }
    }
}
