/*
 * Holds current coupons under the JSON key couponlist and expired coupons separately; either list
 * is null when absent.
 */
package jp.co.calralix.sybetix.model.gson.coupon

import com.google.gson.annotations.SerializedName

data class ListMultipleCoupon(
    @SerializedName("couponlist")
    val coupons: List<MultipleCoupon>? = null,

    @SerializedName("expiredCoupons")
    val expiredCoupons: List<MultipleCoupon>? = null
)
