package jp.co.calralix.sybetix.model.gson

import k.n.d.e0.b

/**
 * Every method defaults to enabled; only bankTransferStatus can change after construction.
 */
data class PaymentMethodEnable(@b("ONLINE") val onlineStatus: Boolean = true,
                               @b("ATONE") val atoneStatus: Boolean = true,
                               @b("PAYPAY") val paypayStatus: Boolean = true,
                               @b("BANK_TRANSFER") var bankTransferStatus: Boolean = true) {
}
