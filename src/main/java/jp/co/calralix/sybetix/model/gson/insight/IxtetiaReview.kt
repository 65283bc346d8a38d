/*
 * Holds review averages and a count, with star percentages in a separate object; each number
 * defaults to zero, but starPercentage has no default.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName

data class IxtetiaReview(
@SerializedName("totalAverage")
val totalAverage: Float = 0f,
@SerializedName("countReview")
val countReview: Int = 0,
@SerializedName("averageSkillRating")
val averageSkillRating: Float = 0f,
@SerializedName("averageServiceRating")
val averageServiceRating: Float = 0f,
@SerializedName("averagePriceRating")
val averagePriceRating: Float = 0f,
@SerializedName("starPercentage")
val starPercentage: IxtetiaStarPercentage
)
