/*
 * Holds a customer's booking points and their expiry, used amount, coupon lists and rank reward
 * value, on top of TopIxtetia.
 */
package jp.co.calralix.sybetix.model.gson

import java.util.Date

class CustomerModel : TopIxtetia() {
    var bookingPoint: Int? = 0
    var bookingPointExpireDate: Date? = null
    var usedAmount: Long? = null
    var couponlist = ArrayList<Coupon>()
    var couponBanners = ArrayList<Coupon>()

    var rankRewardReceivedAt: Int = 0
}
