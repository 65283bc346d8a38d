/*
 * Wraps the callback-based unfollow request in a suspend function and posts the outcome to the
 * caller's live data as a SUCCESS or ERROR Resource.
 */
package app.menu.viewmodel

import app.booking.data.CloudApi
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.repository.ParseResultCallback
import kotlin.coroutines.suspendCoroutine

suspend fun IxtetiaPageViewModel.unfollowUserCoroutine(userId: String, liveResult: ResultLiveData<Any>) {
    try {
        // Suspends until the callback resumes the continuation; an exception resumed into it is
        // thrown here and lands in the catch below.
        val result = suspendCoroutine<Any?> { cont ->
            CloudApi.unfollowUser(userId, ParseResultCallback(cont))
        }
        liveResult.postValue(Resource(ResultStatus.SUCCESS, result, null, null))
    } catch (e: Exception) {
        liveResult.postValue(Resource(ResultStatus.ERROR, null, e, null))
    }
}
