/*
 * Point data for a booking, all nullable, so readers convert with toInt and supply defaults.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class BookingPointInfo(
        var usePoint: Number?,
        var priceBooking: Number?,
        var priceAfterUsePoint: Number?,
        var userBookingPointId: String?,
        var earnPointRate: Float?,
        var pointBonusRate: Number?
): Serializable {

}
