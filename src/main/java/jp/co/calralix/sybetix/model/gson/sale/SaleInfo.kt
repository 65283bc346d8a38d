/*
 * Holds the totals for one sale period as read by Gson, and offers each amount as a string
 * formatted through AppUtils.formatPrice.
 */
package jp.co.calralix.sybetix.model.gson.sale

import app.util2.AppUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SaleInfo(
    @SerializedName("_id") val saleId: String = "",
    @SerializedName("startDate") val startDate: Date? = null,
    @SerializedName("endDate") val endDate: Date? = null,
    @SerializedName("totalSales") val totalSales: Number = 0,
    @SerializedName("treatmentSales") val treatmentSales: Number = 0,
    @SerializedName("cancelledSales") val cancelledSales: Number = 0,
    @SerializedName("averageUnitPrice") val averageUnitPrice: Number = 0,
) {

    /**
     * Each display getter formats its amount anew on every read; none is cached.
     */
    val displayAverageUnitPrice: String
        get() = AppUtils.formatPrice(averageUnitPrice)

    val displayCancelledSales: String
        get() = AppUtils.formatPrice(cancelledSales)

    val displayTotalSales: String
        get() = AppUtils.formatPrice(totalSales)

    val displayTreatmentSales: String
        get() = AppUtils.formatPrice(treatmentSales)
}
