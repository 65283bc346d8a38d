/*
 * Carries a Twilio verification check reply; amount and payee are typed Any, so they hold whatever
 * JSON shape Gson parses.
 */
package jp.co.calralix.sybetix.model.gson.twilio.response

data class TwilioVerificationCheckResponse(
    val account_sid: String?,
    val amount: Any?,
    val channel: String?,
    val date_created: String?,
    val date_updated: String?,
    val payee: Any?,
    val service_sid: String?,
    val sid: String?,
    val status: String?,
    val to: String?,
    val valid: Boolean?
)
