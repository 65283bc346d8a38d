/*
 * Pairs current and expired coupon lists; either list may be null.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable
import java.util.ArrayList

data class ListCouponWrapper(
    val couponlist: ArrayList<Coupon>? = null,
    val expiredCoupons: ArrayList<Coupon>? = null
) : Serializable {
}
