/*
 * Holds a PayPay charge reply read by Gson: the charge id, the amount and the provider's HTML
 * content, each with an empty default.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class PayPayResponse(@SerializedName("chargeId") val chargeId: String = "",
                          @SerializedName("amount") val amount: Int = 0,
                          @SerializedName("providerHtmlContent") val providerHtmlContent: String = "")
