/*
 * Pairs an optional coupon with a nullable point value, serializably.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class RecommendPromotion(
    val coupon: Coupon? = null,
    val point: Int?
): Serializable
