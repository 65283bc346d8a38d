/*
 * Pairs a review list with its statistics; reading either before it is set throws.
 */
package jp.co.calralix.sybetix.model.gson

class ReviewIxtetiaModel {
    lateinit var reviews: ArrayList<ReviewModel>
    lateinit var statistics: StatisticsModel
}
