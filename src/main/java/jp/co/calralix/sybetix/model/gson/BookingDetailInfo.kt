/*
 * Serializable booking summary of price, points, time and cancellation details; every field is
 * mutable and nullable, and cancelPolicy defaults to null.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

class BookingDetailInfo(
         var totalPrice: Number?,
         var maxPointCanUse: Number?,
         var spendTime: Number?,
         var cancelDate: String?,
         var cancelPolicy: ConfigOptions.CancelPolicyType? = null,
         var earnPointRate: Float?,
         var bonusPointRate: Number?
) : Serializable
