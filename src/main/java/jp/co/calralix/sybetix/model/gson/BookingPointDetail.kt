/*
 * Flattens a BookingPointInfo into plain Int fields, with 0 for each missing value.
 */
package jp.co.calralix.sybetix.model.gson

class BookingPointDetail {
    var usePoint: Int = 0
    var priceBooking: Int = 0
    var priceAfterUsePoint: Int = 0
    var remainPoint = 0
    var totalPoint = 0


    companion object {
        @JvmStatic
        fun from(info: BookingPointInfo?): BookingPointDetail? {
            // Returns null when the info or its priceBooking is null; remainPoint and totalPoint
            // are never set here and stay 0.
            if (info?.priceBooking == null) return null
            return BookingPointDetail().apply {
                usePoint = info.usePoint?.toInt() ?: 0
                priceBooking = info.priceBooking?.toInt() ?: 0
                priceAfterUsePoint = info.priceAfterUsePoint?.toInt() ?: 0
            }
        }
    }
}
