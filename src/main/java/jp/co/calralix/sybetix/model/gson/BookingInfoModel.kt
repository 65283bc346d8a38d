/*
 * Holds the data for one booking screen: the booking, the user's booking info, saved cards and
 * flags for payment and cancellation.
 */
package jp.co.calralix.sybetix.model.gson

import app.booking.data.CreditCard2
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class BookingInfoModel {
    var bookingDetail: BookingModel? = null
    var infoUserBooking: InfoUserBookingModel? = null
    var cardList: ArrayList<CreditCard2> = ArrayList()
    var card: CreditCard2? = null
    var cancelFree: String? = null

    var canPayment = false
    var haveBookingMemoDone: Boolean = false
    var bookingIconUrl: String? = null

    /**
     * Maps the JSON key canNovisitCancel, with a lowercase v, onto this property.
     */
    @SerializedName("canNovisitCancel")
    var canNoVisitCancel = true
}
