/*
 * Pairs two sets of payment-method flags, which Gson reads from the bookingFlow and paymentError
 * keys.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class PaymentConfig(@SerializedName("bookingFlow") val bookingFlow: PaymentMethodEnable, @SerializedName("paymentError") val paymentError: PaymentMethodEnable) {
}
