/*
 * Sends a phone number and OTP code to be checked and reports the outcome through the callback. A
 * successful response passes its body to onSuccess. A failed one has its JSON error body parsed
 * for code and message, which becomes an exception for onError. Exceptions from the call or from
 * parsing also reach onError.
 */
package app.auth.verifyotp

import android.accounts.AuthenticatorException
import java.nio.charset.StandardCharsets
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R
import app.util.onStart
import app.data.model.ResultCallback
import okhttp3.internal.readBomAsCharset
import org.json.JSONObject

suspend fun PhoneAuthViewModel.requestVerificationCheck(
    phoneNumber: String,
    otpCode : String,
    callback: ResultCallback<Any>) {
    callback.onStart()
    try {
        val response = twilioRepository.twilioApi.checkVerification(
            /* authorizationHeader = */ twilioRepository.authorizationHeader,
            /* phoneNumber = */ phoneNumber,
            /* otpCode = */ otpCode)
        if(response.isSuccessful) {
            callback.onSuccess(response.body())
        }else{
            // If a failed response has no error body, no callback runs after onStart.
            response.errorBody()?.let {
                // The body's BOM or declared charset is used, with UTF-8 as the default, and use
                // closes the source after reading.
                val error = JSONObject(it.source().use { source ->
                    source.readString(source.readBomAsCharset(it.contentType()?.charset(StandardCharsets.UTF_8)
                        ?: StandardCharsets.UTF_8))
                })
                val code = error.getInt("code")
                val message = error.getString("message")
                // Code 20404 gets a message from string resources instead of the server's text.
                if (code == 20404){
                    callback.onError(AuthenticatorException(SybetixApplication.getAppContext()
                        .getString(R.string.txt_auth_false_because_expired_otp)))
                }else {
                    callback.onError(Exception(message))
                }
            }
        }
    } catch (e: Exception) {
        callback.onError(e)
    }
}
