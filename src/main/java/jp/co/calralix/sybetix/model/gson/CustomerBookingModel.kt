/*
 * Booking list with a hasMore flag; serializing it also requires BookingModel to be Serializable.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable
import java.util.ArrayList

data class CustomerBookingModel(
    var bookings: ArrayList<BookingModel>,
    var hasMore: Boolean,
) : Serializable
