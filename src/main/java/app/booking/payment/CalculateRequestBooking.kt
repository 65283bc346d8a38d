/*
 * Computes a booking request through the cloud API while loading payment cards in parallel under
 * supervisorScope. Cards are posted to mutableCards before the calculated map reaches the
 * callback, and an exception from either task surfaces at await and goes to onError.
 */
package app.booking.payment

import app.booking.data.CloudApi
import app.booking.data.MenuHistoryEntry
import app.data.model.ResultLiveData
import com.parse.ParseUser
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun BookingDetailViewModel.calculateRequestBooking(
    callback: ResultLiveData<HashMap<String, Any>>,
    items: ArrayList<MenuHistoryEntry>,
    dateTime: String,
    storeId: String?
) = supervisorScope {
    try {
        val result = async {
            suspendCoroutine<HashMap<String, Any>> { c ->
                CloudApi.calculateRequestBooking(items, dateTime, storeId) {
                    when (it.error) {
                        null -> c.resume(it.result)
                        else -> c.resumeWithException(it.error)
                    }
                    null
                }
            }
        }
        val getCards = async {
            when (storeId) {
                // A storeId equal to the current user's object id gets one dummy card instead of a
                // fetch; when both are null, this branch is also taken.
                ParseUser.getCurrentUser()?.objectId -> arrayListOf(createDummyCard())
                else -> fetchCards()
            }
        }
        mutableCards.postValue(getCards.await())
        callback.onSuccess(result.await())
    } catch (ex: Exception) {
        callback.onError(ex)
    }
}
