package jp.co.calralix.sybetix.model.gson.coupon

import k.n.d.e0.b

/**
 * Both lists default to null rather than empty; check before iterating.
 */
data class ListMultipleCoupon(
    @b("couponlist")
    val coupons: List<MultipleCoupon>? = null,

    @b("expiredCoupons")
    val expiredCoupons: List<MultipleCoupon>? = null
)
