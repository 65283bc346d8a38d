/*
 * Wraps the callback-based follow request in a suspend function and posts the outcome to the
 * caller's live data as a SUCCESS or ERROR Resource.
 */
package app.menu.viewmodel

import app.booking.data.CloudApi
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.repository.ContinuationCallback
import kotlin.coroutines.suspendCoroutine

suspend fun IxtetiaPageViewModel.followUserCoroutine(userId: String, liveResult: ResultLiveData<Any>) {
    try {
        // Suspends until the callback resumes the continuation; an exception resumed into it is
        // thrown here and lands in the catch below.
        val result = suspendCoroutine<Any?> { cont ->
            CloudApi.followUser(userId, ContinuationCallback<Any>(cont))
        }
        liveResult.postValue(Resource(ResultStatus.SUCCESS, result, null, null))
    } catch (e: Exception) {
        liveResult.postValue(Resource(ResultStatus.ERROR, null, e, null))
    }
}
