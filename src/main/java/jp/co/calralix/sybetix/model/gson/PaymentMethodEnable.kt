/*
 * Holds one on/off flag per payment method, under the same key names the JSON uses.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to true, so a method whose key is absent stays enabled.
 */
data class PaymentMethodEnable(@SerializedName("ONLINE") val onlineStatus: Boolean = true,
                               @SerializedName("ATONE") val atoneStatus: Boolean = true,
                               @SerializedName("PAYPAY") val paypayStatus: Boolean = true,
                               @SerializedName("BANK_TRANSFER") var bankTransferStatus: Boolean = true) {
}
