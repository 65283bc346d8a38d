/*
 * Coupon with styling, a quantity and an unlimited flag; its DiffItem methods match items by
 * objectId and count them as unchanged while quantity is equal.
 */
package jp.co.calralix.sybetix.model.gson.coupon

import app.data.model.DiffItem
import jp.co.calralix.sybetix.model.gson.Coupon
import com.google.gson.annotations.SerializedName

class MultipleCoupon: Coupon(), DiffItem<MultipleCoupon> {

    @SerializedName("format")
    var format: CouponFormat? = null
        private set

    @SerializedName("quantity")
    var quantity: Int = 1

    @SerializedName("unlimit")
    var isUnlimited: Boolean? = false

    /**
     * Format and the unlimited flag are not compared, so a change to only those is not reported as
     * a content change.
     */
    override fun areContentsTheSame(item: MultipleCoupon): Boolean {
        return quantity == item.quantity
    }

    override fun isTheSame(item: MultipleCoupon): Boolean {
        return objectId == item.objectId
    }
}
