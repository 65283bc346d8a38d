/*
 * Gathers the optional values a notification can carry, such as points, booking and staff ids,
 * link targets, rewards and salon details. Nearly every field is nullable, so callers check each
 * one.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import jp.co.calralix.sybetix.model.gson.notification.BookingPointReward

class NotifyParams : Serializable {

    /**
     * Starts at 0 and false, yet both stay nullable and can still be set to null.
     */
    var point: Int? = 0
    var expired: Boolean? = false

    @SerializedName("managedInfo")
    var managedInfo: SalonManagedInfo? = null

    var newMenus: ArrayList<String>? = null

    @SerializedName("alert")
    var alert: TimelineAlert? = null

    var identity: String? = null
    var bookingId: String? = null
    var staffId: String? = null

    var linkTo: LinkTo? = null
    var url: String? = null

    var reward: BookingPointReward? = null

    var rankName: String? = null

    var salonName: String? = null

    var salonLogoUrl: String? = null
}
