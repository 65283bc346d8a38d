/*
 * Holds one area's name and rank; totalRanking is read from either total or totalRanking, and
 * comparisonResult fills compareYesterdayResult.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName

data class IxtetiaAreaRankingDetail(
    @SerializedName("name")
    val name:String,
    @SerializedName("ranking")
    val ranking: Int,
    @SerializedName("total", alternate = ["totalRanking"])
    val totalRanking:Int,
    @SerializedName("comparisonResult")
    val compareYesterdayResult:Int
)
