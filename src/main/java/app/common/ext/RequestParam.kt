package app.common.ext

/**
 * Form value of a request parameter (RequestAccessTokensCoroutine
 * sends the phone number as the Twilio "Identity"). The value goes as given: Retrofit
 * url-encodes form fields itself.
 */
fun toRequestParam(value: String): String = value
