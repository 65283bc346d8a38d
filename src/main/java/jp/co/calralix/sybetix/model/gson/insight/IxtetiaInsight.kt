/*
 * Gathers the insight response: a status flag, area rankings, booking and like counts, page-view
 * and follower comparisons, nail design totals, review averages and a popup read from
 * detailScreen.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName
import jp.co.calralix.sybetix.model.gson.PromotionPopup

/**
 * areaRanking and detailScreen may be null, while review has no default and must be passed when
 * built in Kotlin.
 */
data class IxtetiaInsight(
@SerializedName("status")
val status:Boolean = true,
@SerializedName("rankingAreaObject")
val areaRanking: IxtetiaAreaRanking?,
@SerializedName("numberOfBooking30Days")
val numberOfBooking30Days: Int = 0,
@SerializedName("numberOfViewMyPage")
val numberOfViewMyPage: InsightNumberCompare = InsightNumberCompare(),
@SerializedName("numberOfLikePost")
val numberOfLikePost:Int = 0,
@SerializedName("follower")
val follower: InsightNumberCompare = InsightNumberCompare(),
@SerializedName("nailDesign")
val nailDesign: NailDesign = NailDesign(),
@SerializedName("review")
val review: IxtetiaReview,
@SerializedName("detailScreen")
val detailScreen: PromotionPopup?)
