/*
 * Models one booking read through Gson and derives display strings and prices from its fields.
 * Price results depend on hasChangeByAdmin, additionalPrice, penalty and bookingPointInfo, which
 * each derivation combines differently, so they can disagree for the same booking. Status checks
 * compare the status string with BookingStatus names and feed totalPrice.
 */
package jp.co.calralix.sybetix.model.gson

import android.os.Build
import app.booking.data.BookingStatus
import app.booking.data.MemoImageBookingModel
import app.data.model.DiffItem
import app.util2.AppUtils
import app.util2.times
import app.util2.DateHelper
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

/**
 * Data-class equality covers every constructor property, while isTheSame matches on objectId
 * alone.
 */
data class BookingModel(
    var objectId: String? = null,
    var status: String? = null,
    var bookingDate: Date? = null,
    var expiredDate: Date? = null,
    var requestedDate: Date? = null,
    var canceledDate: Date? = null,
    var cancelFree: String? = null,
    var slot: Int? = null,
    var expectedEndTime: Int? = null,
    var spendTime: Int? = null,
    var isRead: Boolean? = false,
    var isPaymentError: Boolean = false,
    var price: Int? = null,
    var additionalPrice: Int? = null,
    var memoAdditionalPrice: String? = null,
    var menuBookings: ArrayList<TempMenu> = arrayListOf(),
    var client: TopIxtetia? = null,
    var ixtetia: TopIxtetia? = null,
    var salon: SalonModel? = null,
    var coupon: Coupon? = null,
    var penalty: Number? = null,
    var memoDone: String? = null,
    @SerializedName("memoImages") var memoImages: List<MemoImageBookingModel> = arrayListOf(),
    @SerializedName("memoDoneDate") var memoDoneDate: Date? = null,
    var paymentMethod: String? = null,
    var isCharge: Boolean = false,
    var isKeep: Boolean = false,
    var cancelPolicy: ConfigOptions.CancelPolicyType? = null,
    var isReview: Boolean? = null,
    var review: ReviewModel? = null,
    var bookingPointInfo: BookingPointInfo? = null,
    val isPresent: Boolean? = false,
    var setSectionFutureTitle: Boolean? = false,
    var setSectionLastTitle: Boolean? = false,
    var setSpacingSection: Boolean? = false,
    @SerializedName("canNovisitCancel") var canNoVisitCancel: Boolean = true,
    @SerializedName("hasChangeByAdmin") val hasChangeByAdmin: Boolean = false,
    @SerializedName("canPayment") val canPayment: Boolean? = null,
    @SerializedName("bookingIconUrl") var bookingIconUrl: String? = "",
    @SerializedName("endPaymentTime") val endPaymentTime: Date? = null
) : Serializable, DiffItem<BookingModel> {
    // Uppercases objectId in the default locale; a null objectId yields the text "null", because
    // toString is called on a nullable value.
    val bookingCode: String
        get() = this.objectId?.uppercase(Locale.getDefault()).toString()

    // True for four statuses, NOVISIT included; a null status matches none.
    val isCanceledByCustomer: Boolean
        get() = status == BookingStatus.CANCELED_REQUEST.toString() ||
            status == BookingStatus.CANCELED_RESERVATION.toString() ||
            status == BookingStatus.CARD_ERROR_CANCEL.toString() ||
            status == BookingStatus.NOVISIT.toString()

    // EXPIRED is grouped here, so totalPrice charges nothing for an expired booking.
    val isCanceledByIxtetia: Boolean
        get() = status == BookingStatus.IXTETIA_CANCELED.toString() ||
            status == BookingStatus.DECLINED_RESERVATION.toString() ||
            status == BookingStatus.DECLINED_REQUEST.toString() ||
            status == BookingStatus.EXPIRED.toString()

    // Without point info, returns the penalty share rounded up as a Double (penalty 0.5 on 3001
    // gives 1501.0), or Int 0 when either value is null. With point info no penalty applies: an
    // admin-changed booking with an additionalPrice subtracts usePoint (5000 minus 300 gives
    // 4700); otherwise the stored priceAfterUsePoint is returned and must be non-null.
    val priceAfterUsePoint: Number
        get() {
            // additionalPrice replaces price only when an admin changed the booking.
            var actualPrice = if (additionalPrice != null && hasChangeByAdmin) additionalPrice else price
            return if (bookingPointInfo == null) {
                if (penalty == null || actualPrice == null) {
                    0
                } else {
                    ceil((penalty!!.toFloat() * actualPrice).toDouble())
                }
            } else {
                // This branch reads additionalPrice alone and never falls back to price.
                actualPrice = this.additionalPrice
                if (actualPrice == null || !hasChangeByAdmin) {
                    bookingPointInfo!!.priceAfterUsePoint!!
                } else {
                    actualPrice - (bookingPointInfo?.usePoint?.toInt() ?: 0)
                }
            }
        }

    // additionalPrice wins whenever present, whatever hasChangeByAdmin says; coupon value and used
    // points are then subtracted with no floor, so price 5000, coupon 500 and points 200 give
    // 4300.
    fun calculateFinalPrice(): Int {
        var actualPrice = additionalPrice ?: price ?: 0
        val couponValue = coupon?.value?.toInt() ?: 0
        val usePoint = bookingPointInfo?.usePoint?.toInt() ?: 0
        return actualPrice - couponValue - usePoint
    }

    val dateTimeBookingJp: String
        get() {
            val slotTime = AppUtils.formatTime(slot.toString())
            // The date is formatted in Japan time and parsed back with the same pattern, only to
            // obtain its weekday.
            val dateBookingJp =
                DateHelper.formatInJapanTime(bookingDate, "yyyy年MM月dd日")
            // java.time needs API 26, so older devices get an empty weekday and empty parentheses.
            val dayOfWeek = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDate.parse(dateBookingJp, DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
                    .dayOfWeek
                    .getDisplayName(TextStyle.SHORT_STANDALONE, Locale.JAPANESE)
            } else {
                ""
            }

            return String.format(
                "%s (%s) %s~", dateBookingJp, dayOfWeek, slotTime
            )
        }

    val dateTimeBookingShort: String
        get() {
            val slotTime = AppUtils.formatTime(slot.toString())
            val expectedEndTimeStr = AppUtils.formatTime(expectedEndTime.toString())
            // Uses UTC formatting for the day, unlike dateTimeBookingJp, which uses Japan time.
            val day = DateHelper.formatUtcDate(bookingDate, "MM/dd")
            return "$day $slotTime~$expectedEndTimeStr"
        }

    val dateTimeBookingDetail: String
        get() {
            val slotTime = AppUtils.formatTime(slot.toString())
            val expectedEndTimeStr = AppUtils.formatTime(expectedEndTime.toString())
            val day =
                DateHelper.formatUtcDate(bookingDate, "yyyy/MM/dd")
            return "$day $slotTime ~ $expectedEndTimeStr"
        }

    val startDateTimeBooking: String
        get() {
            val slotTime = AppUtils.formatTime(slot.toString())
            val day =
                DateHelper.formatUtcDate(bookingDate, "yyyy/MM/dd")
            return "$day $slotTime"
        }

    // Starts from a base price, then zeroes it or scales it by penalty according to status; other
    // statuses keep the base price.
    val totalPrice: Float
        get() {
            // Minimum administration fee unless the booking was changed by an admin
            val priceAdmin = if (hasChangeByAdmin) 0 else 100
            // The 100 floor applies only to additionalPrice, so 80 becomes 100; an admin-changed
            // booking ignores additionalPrice and uses price, the opposite of priceAfterUsePoint.
            var totalPrice = if (additionalPrice != null && !hasChangeByAdmin) {
                max(additionalPrice!!, priceAdmin).toFloat()
            } else {
                price?.toFloat() ?: 0F
            }
            // Cancellations by the ixtetia, SYBETIX_CANCELED and UNDONE bookings charge nothing.
            if (isCanceledByIxtetia || status == BookingStatus.SYBETIX_CANCELED.toString() || status == BookingStatus.UNDONE.toString()
            ) {
                totalPrice = 0f
            } else if (isCanceledByCustomer) {
                // Customer cancellations keep the penalty share truncated toward zero: 3001 with
                // penalty 0.5 gives 1500, and a null penalty gives 0.
                totalPrice = (totalPrice * (penalty?.toDouble() ?: 0f)).toInt().toFloat()
            }
            return totalPrice
        }

    // Two bookings with null objectId also count as the same item.
    override fun isTheSame(item: BookingModel): Boolean {
        return this.objectId == item.objectId
    }

    // Returns false for every pair, so contents never count as unchanged.
    override fun areContentsTheSame(item: BookingModel): Boolean {
        return false
    }

    object PaymentMethod {
        const val ATONE = "ATONE"
        const val ONLINE = "ONLINE"
        const val BANK_TRANSFER = "BANK_TRANSFER"
        const val PAYPAY = "PAYPAY"
    }
}

/**
 * Callable on a null booking; a null booking or salon yields false.
 */
fun BookingModel?.hasSalonLocation(): Boolean = this?.salon.hasLocation()

fun SalonModel?.hasLocation(): Boolean {
    if (this == null) {
        return false
    }
    // Coordinates count only when both are non-zero, so a latitude or longitude of exactly 0.0 is
    // treated as missing unless location is set.
    return this.location != null || (this.latitude != 0.0 && this.longitude != 0.0)
}
