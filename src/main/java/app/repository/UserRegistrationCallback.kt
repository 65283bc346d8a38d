/*
 * Carries on card registration after a card token request. onResponse takes the token and card
 * number from the response body. It adds the card as the default, together with the current Parse
 * user's name, phone and phonetic fields, and hands the result to LiveDataCallback2 on resultData.
 * Network failures and empty bodies post an ERROR Resource instead. handleSaveResult turns a Parse
 * callback's result map into a SUCCESS Resource carrying its objectID.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.data.model.Resource
import app.data.model.ResultStatus
import app.network.payment.CardTokenResponse
import com.parse.ParseException
import com.parse.ParseUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRegistrationCallback(private val userRepository: ApiProvider, private val resultData: MutableLiveData<Resource<String?>?>)
    : Callback<CardTokenResponse?> {
    override fun onFailure(call: Call<CardTokenResponse?>, t: Throwable) {
        // The throwable itself is not kept, only its message and cause.
        val exception = Exception(t.message, t.cause)
        resultData.value = Resource(ResultStatus.ERROR, null, exception, null)
    }

    override fun onResponse(call: Call<CardTokenResponse?>, response: Response<CardTokenResponse?>) {
        if (response.body() != null) {
            val currentUser = ParseUser.getCurrentUser()
            // Missing profile fields are sent as empty strings, not null.
            val fullName = currentUser.getString("fullName") ?: ""
            val phone = currentUser.getString("phone") ?: ""
            val phonetic = currentUser.getString("phonetic") ?: ""
            val number = response.body()!!.requireCardNumber ?: ""
            val addCreditCard = userRepository.addCreditCardApi.addCreditCard(response.body()!!.token!!, fullName, phone, phonetic, number)
            // putParams adds setDefault true to the add-card request before it runs.
            addCreditCard.putParams(mapOf(Pair("setDefault", true))).runCallback(LiveDataCallback2(resultData))
        } else {
            resultData.value = Resource(ResultStatus.ERROR, null, Exception("Empty response"), null)
        }
    }

    companion object {

        @JvmStatic
        fun handleSaveResult(resultData: MutableLiveData<Resource<String?>?>, result: Any?, e: ParseException?) {
            if (e == null) {
                // A map without an objectID key still posts SUCCESS, with null data.
                val stripeCustomerResponse = result as HashMap<String, String>
                val objectId = stripeCustomerResponse["objectID"]
                resultData.value = Resource(ResultStatus.SUCCESS, objectId, null, null)
            } else {
                resultData.value = Resource(ResultStatus.ERROR, null, e, null)
            }
        }
    }
}
