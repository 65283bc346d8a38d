package jp.co.calralix.sybetix.model.gson

import k.n.d.e0.b

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class PayPayResponse(@b("chargeId") val chargeId: String = "",
                          @b("amount") val amount: Int = 0,
                          @b("providerHtmlContent") val providerHtmlContent: String = "")
