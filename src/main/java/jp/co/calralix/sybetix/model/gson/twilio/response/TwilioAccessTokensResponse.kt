/*
 * Carries the fields of a Twilio access token reply; each is nullable and its snake_case name
 * matches the JSON key directly.
 */
package jp.co.calralix.sybetix.model.gson.twilio.response

data class TwilioAccessTokensResponse(
    val account_sid: String?,
    val date_created: String?,
    val entity_identity: String?,
    val factor_friendly_name: String?,
    val factor_type: String?,
    val service_sid: String?,
    val sid: String?,
    val token: String?,
    val ttl: Int?,
    val url: String?
)
