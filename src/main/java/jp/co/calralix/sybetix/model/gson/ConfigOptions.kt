/*
 * Option settings, every field nullable with a zero or false default.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

class ConfigOptions {

    var maxBookingDay: Int? = 0
    var cancelPolicy: CancelPolicyType? = null
    var minCanBookingHour: Double? = 0.0
    var sawSoldaDexSetting: Int? = 0
    var paymentTutorial: Int? = 0
    var denyPushLike: Boolean? = false
    var denyPushFollow: Boolean? = false

    /**
     * Serializable because BookingModel, which is Serializable, holds a CancelPolicyType; the
     * TYPE_ constants are names to match against name.
     */
    class CancelPolicyType : Serializable {

        companion object {
            const val TYPE_HARD = "HARD"
            const val TYPE_NORMAL = "NORMAL"
            const val TYPE_SOFT = "SOFT"
        }

        var before1Day = 0f
        var onDay = 0f
        var name = ""
    }
}
