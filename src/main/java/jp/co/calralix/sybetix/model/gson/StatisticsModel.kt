/*
 * Holds review statistics as Gson maps them, with the count and the averages defaulting to zero
 * when a key is absent.
 */
package jp.co.calralix.sybetix.model.gson

import jp.co.calralix.sybetix.model.gson.insight.IxtetiaStarPercentage
import com.google.gson.annotations.SerializedName

class StatisticsModel {
    var countReview = 0
    var averagePriceRating = 0f
    var averageServiceRating = 0f
    var averageSkillRating = 0f
    var totalAverage = 0f

    @SerializedName("starPercentage")
    var starPercentage: IxtetiaStarPercentage? = null
        /**
         * Only Gson's reflection fills this, and callers can read it but not assign it.
         */
        private set
}
