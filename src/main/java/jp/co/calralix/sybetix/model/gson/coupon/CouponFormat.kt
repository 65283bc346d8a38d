/*
 * Coupon text styling read by Gson; every field is nullable, so absent JSON keys stay null.
 */
package jp.co.calralix.sybetix.model.gson.coupon

import com.google.gson.annotations.SerializedName

data class CouponFormat(
    @SerializedName("fontStyle")
    val fontStyles: ArrayList<String>?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("fontSize")
    val fontSize: Int?
)
