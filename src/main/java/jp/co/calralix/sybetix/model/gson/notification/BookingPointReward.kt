/*
 * Holds a booking point reward notice read by Gson, with two nullable popup text fields, a point
 * count and a status flag.
 */
package jp.co.calralix.sybetix.model.gson.notification

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookingPointReward(
    @SerializedName("popupContent")
    val popupContent: String?,

    @SerializedName("popupContentEn")
    val popupContentEn: String?,

    @SerializedName("point")
    val point: Int,

    @SerializedName("status")
    val status: Boolean
): Serializable
