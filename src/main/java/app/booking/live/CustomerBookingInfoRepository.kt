/*
 * Turns finished Parse tasks or callback outcomes into SUCCESS or ERROR resources posted to live
 * data, and fetches the current user's latest reservation through the booking API. The task
 * helpers return a null Void? so they fit as task continuations. All three call setValue, so they
 * must run on the main thread.
 */
package app.booking.live

import androidx.lifecycle.MutableLiveData
import app.api.service.BookingApi
import app.data.model.Resource
import app.data.model.ResultStatus
import com.parse.ParseException
import com.parse.ParseUser
import bolts.Task
import jp.co.calralix.sybetix.model.gson.BookingInfoModel
import jp.co.calralix.sybetix.model.gson.BookingModel

class CustomerBookingInfoRepository(
    val api: BookingApi
) {
    // Callbacks that post the outcome of a Parse task into the given live data
    companion object {
        @JvmStatic
        fun postBooleanTaskResult(
            liveData: MutableLiveData<Resource<Boolean>>,
            task: Task<Boolean>
        ): Void? {
            // A task that completes with false counts as an error, and the error it posts may then
            // be null.
            if (task.isCompleted && task.error == null && task.result != null && task.result as Boolean) {
                liveData.setValue(Resource(ResultStatus.SUCCESS, task.result, null, null))
            } else {
                liveData.setValue(Resource(ResultStatus.ERROR, null, task.error, null))
            }
            return null
        }

        @JvmStatic
        fun <T> postTaskResult(
            liveData: MutableLiveData<Resource<T>>,
            task: Task<*>
        ): Void? {
            // Any non-null result counts as success; the cast to T is unchecked, so a wrong type
            // only fails where the value is later read.
            if (task.isCompleted && task.error == null && task.result != null) {
                @Suppress("UNCHECKED_CAST")
                liveData.setValue(Resource(ResultStatus.SUCCESS, task.result as T, null, null))
            } else {
                liveData.setValue(Resource(ResultStatus.ERROR, null, task.error, null))
            }
            return null
        }

        @JvmStatic
        fun postBookingInfo(
            liveData: MutableLiveData<Resource<BookingInfoModel>>,
            model: BookingInfoModel,
            parseException: ParseException?
        ) {
            if (parseException == null) {
                liveData.setValue(Resource(ResultStatus.SUCCESS, model, null, null))
            } else {
                liveData.setValue(Resource(ResultStatus.ERROR, null, parseException, null))
            }
        }
    }

    /**
     * Returns the first booking the API yields for the current Parse user, or null when that list
     * is empty; with no logged-in user an empty id is sent.
     */
    suspend fun getRecentReservation(): BookingModel? {
        return api.getRecentReservations(
            1,
            1,
            "",
            ParseUser.getCurrentUser()?.objectId ?: "",
            "CUSTOMER_MY_PAGE",
            null
        ).awaitResult().firstOrNull()

    }
}
