package jp.co.calralix.sybetix.model.gson.coupon

import k.n.d.e0.b

/**
 * Every field is nullable, so any of them may be absent.
 */
data class CouponFormat(
    @b("fontStyle")
    val fontStyles: ArrayList<String>?,
    @b("textColor")
    val textColor: String?,
    @b("fontSize")
    val fontSize: Int?
)
