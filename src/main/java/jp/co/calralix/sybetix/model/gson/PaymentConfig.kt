package jp.co.calralix.sybetix.model.gson

import k.n.d.e0.b

/**
 * Both fields are non-null with no defaults, so both must be supplied.
 */
data class PaymentConfig(@b("bookingFlow") val bookingFlow: PaymentMethodEnable, @b("paymentError") val paymentError: PaymentMethodEnable) {
}
