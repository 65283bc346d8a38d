/*
 * Pairs a total with a comparison figure read from the JSON key comparisonResult.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName

data class InsightNumberCompare(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("comparisonResult")
    val compareLast30Days: Int = 0
    )
