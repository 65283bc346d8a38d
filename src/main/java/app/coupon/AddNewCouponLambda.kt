/*
 * Checks a coupon code's localized availability through the view model's repository and posts the
 * outcome to liveData: SUCCESS carrying the availability, or ERROR carrying the caught exception.
 */
package app.coupon

import app.data.model.ResultLiveData
import app.data.model.Resource
import app.data.model.ResultStatus

class AddNewCouponLambda(
    private val viewModel: CouponViewModel,
    private val couponCode: String,
    private val liveData: ResultLiveData<Boolean>
) {
    suspend fun invoke() {
        try {
            val isAvailable = viewModel.repository.checkLocalizedAvailability(couponCode)
            liveData.postValue(Resource(ResultStatus.SUCCESS, isAvailable, null, null))
        } catch (e: Exception) {
            liveData.postValue(Resource(ResultStatus.ERROR, null, e, null))
        }
    }
}
