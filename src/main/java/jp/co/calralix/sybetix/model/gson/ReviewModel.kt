/*
 * Carries one serializable review: three aspect ratings plus an overall average, a comment, the
 * parties involved, statistics, and a second comment with its own timestamp.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable
import java.util.Date

class ReviewModel : Serializable {

    var objectId: String = ""
    /**
     * Stored as given; nothing here derives it from the three aspect ratings below.
     */
    var averageRating: Float = 0f
    var serviceRating: Float = 0f
    var skillsRating: Float = 0f
    var priceRating: Float = 0f
    var comment: String = ""
    /**
     * customer below reuses the same TopIxtetia type as ixtetia.
     */
    var ixtetia: TopIxtetia?=null
    var customer: TopIxtetia?=null
    var statisticsModel: StatisticsModel?=null
    var createdAt: Date? = null
    /**
     * A flag kept alongside the ratings; this class does not act on it.
     */
    var isAutoReview: Boolean = false
    var ixtetiaComment: String = ""
    var ixtetiaCommentAt: Date? = null
}
