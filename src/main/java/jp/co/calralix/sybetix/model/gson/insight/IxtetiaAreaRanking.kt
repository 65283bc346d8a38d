/*
 * Groups three area rankings, each possibly null; the JSON key country fills the region property.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName

data class IxtetiaAreaRanking(
    @SerializedName("country")
    val region: IxtetiaAreaRankingDetail?,
    @SerializedName("province")
    val province: IxtetiaAreaRankingDetail?,
    @SerializedName("wards")
    val wards: IxtetiaAreaRankingDetail?
)
