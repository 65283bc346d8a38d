/*
 * Holds a date window, a booking-day limit, weekday data and unavailable days, kept as Date values
 * and as strings in two lists that nothing here keeps in step.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

class ChangeDateAvailableModel : Serializable {
    var startDate: Date? = null
    var endDate: Date? = null
    var userId: String = ""
    var maxBookingDay: Int = 0
    var weekdays: WeekdayResultModel? = null

    var notAvailableDays: ArrayList<Date> = ArrayList()
    var notAvailableDaysString: ArrayList<String> =  ArrayList()

}
