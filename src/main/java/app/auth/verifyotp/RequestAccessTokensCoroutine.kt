/*
 * Requests an access token for the given device token with the "push" argument, signalling onStart
 * first, then passing the API result to onSuccess or any thrown exception to onError.
 */
package app.auth.verifyotp

import app.util.onStart
import app.common.ext.toRequestParam
import app.data.model.ResultCallback

/**
 * Suspend Fun : Get Access Token
 * @param deviceToken
 */
suspend fun PhoneAuthViewModel.requestAccessTokens(
    deviceToken: String,
    callback: ResultCallback<Any>) {
    callback.onStart()
    try {
        val response =  twilioRepository.twilioApi.requestAccessToken(
            twilioRepository.authorizationHeader,
            toRequestParam(deviceToken),
            "push")
        callback.onSuccess(response)
    } catch (e: Exception) {
        callback.onError(e)
    }
}
