/*
 * Starts a verification for the given number over the "call" channel. onStart runs first, then the
 * API result goes to onSuccess, or any thrown exception goes to onError.
 */
package app.auth.verifyotp

import app.util.onStart
import app.data.model.ResultCallback

/**
 * Suspend Fun : Send phone receive calls
 * @param phoneNumber
 */
suspend fun PhoneAuthViewModel.requestPhoneCallVerification(
    phoneNumber: String,
    scope: ResultCallback<Any>
) {
    scope.onStart()
    try {
        val request = twilioRepository.twilioApi.startVerification(
            /* authorizationHeader = */ twilioRepository.authorizationHeader,
            /* phoneNumber = */ phoneNumber,
            /* channel = */ "call")
        scope.onSuccess(request)
    } catch (e: Exception) {
        scope.onError(e)
    }
}
