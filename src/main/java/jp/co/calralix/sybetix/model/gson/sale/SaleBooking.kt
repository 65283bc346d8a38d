/*
 * Models one booking within a sale report, read by Gson, and gives list diffing its identity and
 * content checks.
 */
package jp.co.calralix.sybetix.model.gson.sale

import app.data.model.DiffItem
import app.util2.AppUtils
import com.google.gson.annotations.SerializedName
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import java.util.Date

data class SaleBooking(
    @SerializedName("objectId") val objectId: String = "",
    @SerializedName("client") val client: TopIxtetia? = null,
    @SerializedName("price") val price: Number = 0,
    @SerializedName("bookingDate") val bookingDate: Date? = null,
    @SerializedName("slot") val slot: Int = 0
) : DiffItem<SaleBooking> {

    /**
     * Falls back to an empty string when client or its avatar is null.
     */
    val customerAvatar: String
        get() = client?.avatar ?: ""

    val displayPrice: String
        get() = AppUtils.formatPrice(price)

    override fun areContentsTheSame(item: SaleBooking): Boolean = this == item

    /**
     * Identity rests on objectId alone, while areContentsTheSame compares all five constructor
     * fields.
     */
    override fun isTheSame(item: SaleBooking): Boolean = objectId == item.objectId
}
