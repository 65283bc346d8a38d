/*
 * Fills a booking detail card from a BookingModel. The card has a date header, an item and a row
 * per booked menu, coupon and point discount rows, an optional admin price change, the total, and
 * earned points. Cancelled and no-show statuses instead get an optional penalty row and a fee.
 * bind first resets visibilities and removes the rows it generated before footerLayout, so the
 * same view can be bound again. The date comes from getBookingDate and is formatted by getAddress.
 */
package jp.co.calralix.sybetix.customview.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.booking.data.BookingStatus
import app.ui.binding2.CustomerBookingInfoBinding
import app.util2.AppUtils
import app.util2.DateHelper
import p.a.b.a.w.menu.MenuItemView
import p.a.b.a.w.menu.MenuRowView
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R

class CustomerBookingInfoView : LinearLayoutCompat {

    /**
     * Inflating with attachToRoot true adds the layout's children to this view while the property
     * initializes, before the constructor body runs.
     */
    val binding: CustomerBookingInfoBinding = CustomerBookingInfoBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setLayoutParams(
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        )
        orientation = LinearLayoutCompat.VERTICAL
    }

    fun bind(booking: BookingModel?) {
        // A null booking returns at once and leaves whatever a previous bind displayed.
        if (booking == null) {
            return
        }

        val bookingDate = getBookingDate(booking)
        binding.addressText.text = getAddress(bookingDate)
        binding.dateText.text = context.getString(R.string.format_booking_total_duration, booking.spendTime)
        binding.staffText.text = context.getString(R.string.txt_total_price)
        // A rebind starts from the plain rows: the amount change and its memo card show only
        // for this booking's additional price below.
        binding.rowService.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
        binding.cardContainer.visibility = View.GONE

        // Every child ahead of footerLayout counts as a generated row and is removed, so rows from
        // an earlier bind do not pile up; if footerLayout is not in the table, nothing is removed.
        val footerIndex = binding.detailsTable.indexOfChild(binding.footerLayout)
        if (footerIndex >= 0) {
            binding.detailsTable.removeViews(0, footerIndex)
        }

        // index is the next insertion slot ahead of the footer: each menu adds two children, so
        // three menus fill positions 0 to 5.
        var index = 0
        for (menuBooking in booking.menuBookings) {
            val menuView = MenuItemView(context)
            binding.detailsTable.addView(menuView, index)
            index += 1
            // Margins are applied only when the assigned layout params support margins.
            val menuLayoutParams = menuView.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (menuLayoutParams != null) {
                val horizontal = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                menuLayoutParams.setMarginStart(horizontal)
                menuLayoutParams.setMarginEnd(horizontal)
                // index is 1 only right after the first menu view was added
                if (index != 1) {
                    val vertical = resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
                    menuLayoutParams.topMargin = vertical
                }
            }
            menuView.bindMenu(menuBooking)

            val menuRow = MenuRowView(context)
            binding.detailsTable.addView(menuRow, index)
            index += 1
            val rowParams = menuRow.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (rowParams != null) {
                val horizontal = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                rowParams.setMarginStart(horizontal)
                rowParams.setMarginEnd(horizontal)
                // The row sits 8dp below its item, while each later item sits 16dp below the
                // previous row.
                val vertical = resources.getDimensionPixelOffset(R.dimen.activity_margin_8dp)
                rowParams.topMargin = vertical
            }
            menuRow.bindMenu(menuBooking)
        }

        val couponObj = booking.coupon
        // The coupon value is truncated to Int and counts as 0 when missing; 500 is shown as
        // formatCurrency(-500).
        val couponValue = couponObj?.value?.toInt() ?: 0
        binding.emailText.text = AppUtils.formatCurrency(-couponValue)
        // The coupon row needs a positive value, but the divider check below uses any non-zero
        // value.
        binding.rowDiscount.visibility = if (couponValue > 0) View.VISIBLE else View.GONE

        val pointRowVisible: Boolean
        val usePoints = booking.bookingPointInfo?.usePoint?.toInt() ?: 0
        binding.totalText.text = AppUtils.formatPoints(-usePoints)
        pointRowVisible = usePoints != 0
        binding.rowTotal.visibility = if (pointRowVisible) View.VISIBLE else View.GONE

        // The divider and rowDuration appear when either discount is non-zero.
        val discountSectionVisible = couponValue != 0 || usePoints != 0
        binding.divider.visibility = if (discountSectionVisible) View.VISIBLE else View.GONE
        binding.rowDuration.visibility = if (discountSectionVisible) View.VISIBLE else View.GONE

        val additionalPrice = booking.additionalPrice
        if (additionalPrice != null) {
            // With an admin change, the footer and memo card stay hidden; the additional price
            // appears in rowPrice only for DONE bookings.
            if (booking.hasChangeByAdmin) {
                binding.footerLayout.visibility = View.GONE
                binding.cardContainer.visibility = View.GONE
                val isDone = BookingStatus.DONE.equalsName(booking.status)
                if (isDone) {
                    binding.noteText.text = AppUtils.formatCurrency(additionalPrice)
                }
                binding.rowPrice.visibility = if (isDone) View.VISIBLE else View.GONE
            } else {
                binding.footerLayout.visibility = View.VISIBLE
                binding.rowPrice.visibility = View.GONE
                val memo = booking.memoAdditionalPrice
                // A null memo leaves the card hidden, as set in the reset above.
                if (memo != null) {
                    binding.cardContainer.visibility = View.VISIBLE
                    binding.customerNameText.text = memo
                }
                val base = booking.price?.toInt() ?: 0
                // With price 5000, an additional price of 5500 shows "+" + formatCurrency(500),
                // and 4800 shows "-" + formatCurrency(200); a zero difference gets "+".
                val diff = additionalPrice.toInt() - base
                val prefix = if (diff >= 0) "+" else "-"
                binding.phoneText.text = prefix + AppUtils.formatCurrency(kotlin.math.abs(diff))
            }
        }

        // Additional price with an admin change shows price, additional price without one shows
        // the additional price, and no additional price shows price; a missing price counts as 0.
        val totalPrice = if (booking.additionalPrice != null) {
            if (booking.hasChangeByAdmin) booking.price?.toInt() ?: 0 else booking.additionalPrice?.toInt() ?: 0
        } else {
            booking.price?.toInt() ?: 0
        }

        // Unlike totalPrice, this uses the additional price whenever present, whatever the admin
        // flag, and it feeds the discount and penalty math.
        val priceValue = booking.additionalPrice?.toInt() ?: (booking.price?.toInt() ?: 0)
        // With priceValue 5500, coupon 500 and 300 points, discountTotal is 4700.
        val discountTotal = priceValue - couponValue - usePoints

        binding.timeText.text = AppUtils.formatCurrency(totalPrice)
        // The status is parsed by enum name; a null or unknown name gives null and lands in the
        // else branch.
        val status = booking.status?.let {
            try {
                BookingStatus.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        when (status) {
            BookingStatus.DONE,
            BookingStatus.WAITING_DONE,
            BookingStatus.CONFIRMED,
            BookingStatus.REQUESTED -> {
                // Only a DONE booking whose priceValue is exactly 100 hides the point and coupon
                // rows.
                if (status == BookingStatus.DONE && priceValue == 100) {
                    binding.rowTotal.visibility = View.GONE
                    binding.rowDiscount.visibility = View.GONE
                }
                // Without any discount, discountText is not written and keeps its previous text.
                if (couponValue != 0 || usePoints != 0) {
                    binding.discountText.text = AppUtils.formatCurrency(discountTotal)
                }
                val pointBonus = booking.bookingPointInfo
                var rewardPoints = 0
                val rate = pointBonus?.earnPointRate
                if (rate != null) {
                    // With discountTotal 4700, rate 0.01 and bonus rate 2, this gives 94.0,
                    // floored to 94 points. A missing bonus rate counts as 1, and a missing earn
                    // rate gives 0 points.
                    val pointEarned = discountTotal.toFloat() * rate
                    val bonusRate = booking.bookingPointInfo?.pointBonusRate?.toFloat() ?: 1.0f
                    rewardPoints = kotlin.math.floor((pointEarned * bonusRate).toDouble()).toInt()
                }
                binding.priceText.text = AppUtils.formatPoints(rewardPoints)
            }

            BookingStatus.DECLINED_RESERVATION,
            BookingStatus.UNDONE -> {
                // Declined and undone bookings show a total of 0 with the duration cleared.
                binding.rowService.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.dateText.text = null
                binding.timeText.text = AppUtils.formatCurrency(0)
                binding.staffText.text = context.getString(R.string.txt_total_price)
            }

            BookingStatus.NOVISIT,
            BookingStatus.CANCELED_RESERVATION,
            BookingStatus.EXPIRED,
            BookingStatus.IXTETIA_CANCELED,
            BookingStatus.CARD_ERROR_CANCEL,
            BookingStatus.SYBETIX_CANCELED,
            BookingStatus.DECLINED_REQUEST,
            BookingStatus.CANCELED_REQUEST -> {
                val penalty = booking.penalty
                val penaltyValue = penalty?.toFloat()
                // NOVISIT or CANCELED_RESERVATION with a zero penalty takes the else branch and
                // shows 0.
                val isZeroPenaltyNoVisit = (status == BookingStatus.NOVISIT || status == BookingStatus.CANCELED_RESERVATION) &&
                        (penaltyValue == 0f)
                if (penaltyValue != null && !isZeroPenaltyNoVisit) {
                    if (penaltyValue != 0f) {
                        val bookingDateTime = booking.bookingDate
                        val canceledDateTime = booking.canceledDate
                        // && binds tighter than ||, so NOVISIT always counts as same-day whatever
                        // the dates; otherwise both dates must exist and daysBetween must be at
                        // least 0.
                        val isCancelOnDay = bookingDateTime != null && canceledDateTime != null &&
                                DateHelper.daysBetween(bookingDateTime.getTime(), canceledDateTime.getTime()) >= 0 ||
                                BookingStatus.NOVISIT.equalsName(booking.status)
                        val stringId = if (isCancelOnDay) R.string.label_cancel_on_day else R.string.label_cancel_day_before
                        val penaltyLabel = context.getString(stringId)
                        val penaltyMenu = TempMenu()
                        penaltyMenu.mObjectId = penaltyLabel
                        penaltyMenu.mTitle = penaltyLabel
                        // A penalty of 0.5 gives an mPrice of 50.
                        penaltyMenu.mPrice = penaltyValue * 100
                        val menuRow = MenuRowView(context)
                        // The row goes directly before footerLayout, so the removal at the start
                        // of the next bind clears it too.
                        val serviceIndex = binding.detailsTable.indexOfChild(binding.footerLayout)
                        binding.detailsTable.addView(menuRow, serviceIndex)
                        val rowParams = menuRow.getLayoutParams() as? ViewGroup.MarginLayoutParams
                        if (rowParams != null) {
                            val horizontal = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                            rowParams.setMarginStart(horizontal)
                            rowParams.setMarginEnd(horizontal)
                            val vertical = resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
                            rowParams.topMargin = vertical
                        }
                        menuRow.bindMenu(penaltyMenu)
                    }
                    binding.dateText.text = null
                    val penaltyTotal: Number = AppUtils.multiplyAndRound(priceValue, penaltyValue)
                    val penaltyAmount = penaltyTotal.toInt()
                    // The cancellation fee charged is never below 100
                    var penaltyPrice = 100
                    // If multiplyAndRound yields 80, the total shows 100 and titleText becomes
                    // visible.
                    if (penaltyAmount < 100) {
                        binding.titleText.visibility = View.VISIBLE
                    } else {
                        penaltyPrice = penaltyAmount
                    }
                    binding.timeText.text = AppUtils.formatCurrency(penaltyPrice)
                } else {
                    binding.dateText.text = null
                    binding.timeText.text = AppUtils.formatCurrency(0)
                }
                binding.rowService.visibility = View.GONE
                // Only NOVISIT or CANCELED_RESERVATION with a positive penalty relabel staffText;
                // other statuses keep the total-price label set near the top.
                if ((status == BookingStatus.NOVISIT || status == BookingStatus.CANCELED_RESERVATION) &&
                    penaltyValue != null && penaltyValue > 0f) {
                    binding.staffText.text = context.getString(R.string.label_cancel_fee)
                }
            }
            else -> {
                // Any other status, including an unparsed one, only hides rowService.
                binding.rowService.visibility = View.GONE
            }
        }
    }

    /**
     * Joins the booking date, formatted in UTC as yyyy-MM-dd, with the slot's time text, then
     * parses the result with the default time zone and locale. A missing date or slot, or a parse
     * failure, gives null.
     */
    private fun getBookingDate(booking: BookingModel): Date? {
        val bookingDate = booking.bookingDate ?: return null
        val slot = booking.slot ?: return null
        return try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val datePart = DateHelper.formatUtcDate(bookingDate, "yyyy-MM-dd")
            val timePart = AppUtils.formatTime(slot.toString())
            formatter.parse("$datePart $timePart")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null date gives null, which leaves the header text empty.
     */
    private fun getAddress(bookingDate: Date?): String? {
        if (bookingDate == null) {
            return null
        }
        val pattern = if (AppUtils.isEnglishLocale()) "yyyy/MM/dd (EEE) HH:mm ~" else "yyyy年MM月dd日 (EEE) HH:mm ~"
        return DateHelper.formatDate(bookingDate, pattern)
    }
}
