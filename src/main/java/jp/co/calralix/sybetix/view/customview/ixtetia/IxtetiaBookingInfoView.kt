/*
 * Renders one booking as a summary: a start date-time heading, the total duration, menu rows
 * inserted above the table footer, coupon and point discount rows, any admin-changed price
 * difference, and a total, final or cancellation-fee amount chosen by booking status. bind is the
 * only entry point. It first removes the dynamic rows left by the previous call, then rebuilds
 * them and toggles the fixed rows of the inflated binding. It finishes by queuing ScrollDownTask
 * on a one-shot pre-draw listener, so the scroll container moves to its right end once layout is
 * done.
 */
package jp.co.calralix.sybetix.view.customview.ixtetia

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import app.booking.data.BookingStatus
import app.ui.binding2.LayoutIxtetiaBookingInfoBinding
import app.util2.AppUtils
import app.util2.DateHelper
import p.a.b.a.w.menu.MenuItemView
import p.a.b.a.w.menu.MenuRowView
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R
import java.text.SimpleDateFormat
import kotlin.math.absoluteValue

class IxtetiaBookingInfoView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's children become direct children of this
     * view. The field is public because ScrollDownTask reaches the scroll container through it.
     */
    val binding: LayoutIxtetiaBookingInfoBinding =
        LayoutIxtetiaBookingInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Gives the view itself full width, wrap-content height and vertical stacking.
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun bind(booking: BookingModel?, isShowFinalPrice: Boolean) {
        // A null booking returns at once and leaves the previously bound content as it was.
        if (booking == null) return

        // Pairs date and slot. If either is missing, or parsing throws, the heading text is set to
        // null and the label is cleared.
        binding.nameLabel.text = (booking.bookingDate to booking.slot)
            .let {
                val date = it.first
                val time = it.second

                if (date == null || time == null) {
                    null
                } else {
                    try {
                        // Joins the UTC-formatted date and the formatted time into one "yyyy-MM-dd
                        // HH:mm" string and parses it back into a Date, so that a single pattern
                        // can format both parts.
                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(
                            DateHelper.formatUtcDate(date, "yyyy-MM-dd") +
                                    " " +
                                    AppUtils.formatTime(time.toString())
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            }?.let {
                // The English and Japanese patterns differ only in their date separators. Both end
                // with "~", marking a start time.
                if (AppUtils.isEnglishLocale()) {
                    DateHelper.formatDate(it, "yyyy/MM/dd (EEE) HH:mm ~")
                } else {
                    DateHelper.formatDate(it, "yyyy年MM月dd日 (EEE) HH:mm ~")
                }
            }

        binding.statusLabel.text =
            context.getString(R.string.format_booking_total_duration, booking.spendTime)

        // Removes every child before the footer, which clears the menu and penalty rows added by
        // the last bind. The footer and the rows after it stay. If the footer is not a child, the
        // index is -1 and nothing is removed.
        val indexOfFooter = binding.table.indexOfChild(binding.footer)
        if (indexOfFooter >= 0) {
            binding.table.removeViews(0, indexOfFooter)
        }

        // Insertion positions count up from 0, so menus keep their order at the top. Each menu
        // adds two children, an item view and then a row view. With two menus, children 0 to 3 are
        // menu views and the footer moves to index 4.
        var childIndex = 0
        booking.menuBookings.forEachIndexed { index, tempMenu ->
            MenuItemView(context).let {
                binding.table.addView(it, childIndex++)
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                    marginEnd = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                    if (index != 0) topMargin =
                        resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
                }
                it.bindMenu(tempMenu)
            }

            MenuRowView(context).let {
                binding.table.addView(it, childIndex++)
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                    marginEnd = resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                    // The row view always sits 8dp below its own item view.
                    topMargin = resources.getDimensionPixelOffset(R.dimen.activity_margin_8dp)
                }
                it.bindMenu(tempMenu)
            }
        }

        // クーポン未使用の場合は非表示にする
        val couponPrice = booking.coupon?.value?.toInt() ?: 0
        // The coupon is shown negated, so a coupon of 500 is formatted as -500. Its row is shown
        // only for a positive value.
        binding.timeLabel.text = AppUtils.formatCurrency(-(couponPrice))
        binding.timeRow.visibility = if (couponPrice > 0) View.VISIBLE else View.GONE

        // Points are truncated to Int, with null counting as 0. Unlike the coupon row, the point
        // row shows for any nonzero value, negative included.
        val pointValue = booking.bookingPointInfo?.usePoint?.toInt() ?: 0
        binding.priceValue.text = AppUtils.formatPoints(-pointValue)
        binding.menuRow.visibility = if (pointValue != 0) View.VISIBLE else View.GONE

        // 値引きあるかないか
        val isDiscount = couponPrice != 0 || pointValue != 0
        binding.divider.visibility = if (isDiscount) View.VISIBLE else View.GONE
        binding.headerRow.visibility = if (isDiscount) View.VISIBLE else View.GONE

        // The admin-changed path hides the footer and memo. It shows dateRow with the additional
        // price only when the status name matches DONE, and noteValue is written only in that
        // case.
        if (booking.additionalPrice != null) {
            if (booking.hasChangeByAdmin) {
                binding.footer.visibility = View.GONE
                binding.cvAdditionalPriceMemo.visibility = View.GONE
                val isVisible = BookingStatus.DONE.equalsName(booking.status)
                if (isVisible) {
                    binding.noteValue.text = AppUtils.formatCurrency(booking.additionalPrice)
                }
                binding.dateRow.visibility = if (isVisible) View.VISIBLE else View.GONE
            } else {
                binding.footer.visibility = View.VISIBLE
                binding.dateRow.visibility = View.GONE
                // メモの内容表示
                val memo = booking.memoAdditionalPrice
                if (memo != null) {
                    binding.cvAdditionalPriceMemo.visibility = View.VISIBLE
                    binding.nameValue.text = memo
                    if (isShowFinalPrice) {
                        // The yen icon is placed at the start of durationValue only in final-price
                        // mode and only when a memo exists.
                        binding.durationValue.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_yen_new,
                            0,
                            0,
                            0
                        )
                    }
                }

                // The sign is prefixed by hand because only the magnitude is formatted. Additional
                // 5500 against price 5000 gives "+" and 500; additional 4500 gives "-" and 500. A
                // difference of zero gets "+".
                val priceDifference = (booking.additionalPrice ?: 0) - (booking.price ?: 0)
                binding.dateValue.text =
                    "${if (priceDifference >= 0) "+" else "-"}${AppUtils.formatCurrency(priceDifference.absoluteValue)}"
            }
        }

        // The displayed amount is the original price when an admin changed the booking, otherwise
        // the additional price when present, otherwise the price. A null result becomes 0.
        val finalPrice = (
                if (booking.additionalPrice != null) {
                    // hasChangeByAdminがtrueの場合は修正前の金額を表示
                    if (booking.hasChangeByAdmin) {
                        booking.price
                    } else {
                        booking.additionalPrice
                    }
                } else {
                    booking.price
                }
                ) ?: 0
        // totalPrice prefers additionalPrice even for admin-changed bookings, so it can differ
        // from finalPrice. For example, with additional 6000 and price 5000 after an admin change,
        // 5000 is displayed but the discount and penalty math use 6000.
        val totalPrice = booking.additionalPrice ?: booking.price ?: 0
        // Can fall below 100 or go negative. The CONFIRMED group clamps it before display.
        val bookingPrice = totalPrice - couponPrice - pointValue

        binding.statusValue.text = AppUtils.formatCurrency(finalPrice)
        binding.noteLabel.text = context.getString(R.string.txt_total_price)
        binding.priceLabel.visibility = if (isDiscount) View.VISIBLE else View.GONE

        // Final-price mode hides the scroll container, relabels the total and enlarges it in
        // pink-red.
        if (isShowFinalPrice) {
            binding.scroll.visibility = View.GONE
            binding.noteLabel.text = context.getString(R.string.txt_final_amount)

            (binding.noteLabel.layoutParams as TableRow.LayoutParams)
                .apply {
                    marginStart = 0
                    marginEnd = 0
                    binding.statusValue.setTextColor(context.getColor(R.color.pinkRedTwo))
                    binding.statusValue.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.text_size_19)
                    )
                    if (isDiscount) {
                        binding.menuValue.visibility = View.VISIBLE
                        // The weight change on menuValue is applied by reassigning its params. The
                        // styling calls inside this block run whatever the params are.
                        binding.menuValue.layoutParams =
                            (binding.menuValue.layoutParams as TableRow.LayoutParams)
                                .apply {
                                    weight = 1f

                                    binding.menuValue.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                    binding.menuValue.text =
                                        "(${context.getString(R.string.txt_ixtetia_sale)})"

                                    binding.timeValue.setTextColor(
                                        ContextCompat.getColor(
                                            binding.timeValue.context,
                                            R.color.black_191919
                                        )
                                    )
                                    binding.timeValue.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                    binding.timeLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
                                    binding.timeLabel.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimension(R.dimen.text_size_13)
                                    )

                                    binding.durationLabel.setTextColor(
                                        ContextCompat.getColor(
                                            binding.durationLabel.context,
                                            R.color.black_191919
                                        )
                                    )
                                    binding.durationLabel.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                    binding.priceValue.setTextColor(ContextCompat.getColor(context, R.color.black))
                                    binding.priceValue.setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimension(R.dimen.text_size_13)
                                    )

                                    binding.menuLabel.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                    binding.menuLabel.setTextColor(
                                        ContextCompat.getColor(
                                            binding.menuLabel.context,
                                            R.color.black
                                        )
                                    )
                                }
                    } else {
                        // Without discounts, the weight and start alignment go to noteLabel
                        // itself. Its params are reassigned below so the change takes effect.
                        weight = 1f
                        binding.noteLabel.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                    binding.noteLabel.layoutParams = this
                }
        }

        // show/hide Penalty content
        val status = booking.status?.let {
            try {
                BookingStatus.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        // Hidden on every bind. Only the branches below can show it again.
        binding.cancelMin100yenDesTxt.visibility = View.GONE
        when (status) {
            BookingStatus.CONFIRMED,
            BookingStatus.WAITING_DONE,
            BookingStatus.DONE,
            BookingStatus.REQUESTED -> {
                // A DONE booking totalling exactly 100 hides both the coupon row and the point
                // row.
                if (status == BookingStatus.DONE && totalPrice == 100) {
                    binding.menuRow.visibility = View.GONE
                    binding.timeRow.visibility = View.GONE
                }
                // クーポンかポイントを使用している時だけ
                if (isDiscount) {
                    // The payable price never drops below 100, or 0 after an admin change. Take
                    // total 1000, coupon 0 and points 1000: bookingPrice is 0, price is clamped to
                    // 100, the room left is 900, and points are shown as -900, not -1000.
                    val minPrice = if (booking.hasChangeByAdmin) 0 else 100
                    val price = if (bookingPrice < minPrice) minPrice else bookingPrice
                    val discountPrice = (totalPrice - price).let {
                        if (pointValue > it) {
                            it
                        } else {
                            pointValue
                        }
                    }
                    // ポイント値引きをマイナスに変換
                    binding.priceValue.text = AppUtils.formatPoints(-discountPrice)
                    // Shows the clamped payable price, not the raw bookingPrice.
                    binding.discountedPriceValue.text = AppUtils.formatCurrency(price)

                    // クーポンかポイントの金額が、合計料金と同じか、それ以上必要な場合表示
                    val isPenalty = bookingPrice <= 100 && isDiscount && !booking.hasChangeByAdmin
                    binding.cancelMin100yenDesTxt.visibility = if (isPenalty) View.VISIBLE else View.GONE
                }
            }

            BookingStatus.CANCELED_REQUEST,
            BookingStatus.DECLINED_REQUEST,
            BookingStatus.EXPIRED,
            BookingStatus.CANCELED_RESERVATION,
            BookingStatus.IXTETIA_CANCELED,
            BookingStatus.CARD_ERROR_CANCEL,
            BookingStatus.NOVISIT,
            BookingStatus.SYBETIX_CANCELED -> {
                // Penalty as a Float. A null penalty is treated the same as a free cancellation.
                val penalty: Float? = booking.penalty?.toFloat()
                // A zero penalty counts as free only for NOVISIT and CANCELED_RESERVATION. Other
                // cancelled statuses with 0 skip the penalty row but still reach the fee
                // computation and its 100 floor.
                val isFree =
                    (status == BookingStatus.NOVISIT || status == BookingStatus.CANCELED_RESERVATION) &&
                            penalty == 0f
                if (penalty == null || isFree) {
                    binding.statusLabel.text = null
                    binding.statusValue.text = AppUtils.formatCurrency(0)
                    binding.noteLabel.text = context.getString(R.string.txt_total_price)
                } else {
                    if (penalty != 0f) {
                        val bookingDate = booking.bookingDate
                        val canceledDate = booking.canceledDate

                        // The same-day label is chosen when daysBetween from the booking date to
                        // the cancel date is non-negative, or when the status is NOVISIT.
                        // Otherwise the day-before label is used.
                        val label =
                            context.getString(
                                if (
                                    (
                                            bookingDate != null && canceledDate != null &&
                                                    DateHelper.daysBetween(bookingDate.time, canceledDate.time) >= 0
                                            ) ||
                                    BookingStatus.NOVISIT.equalsName(booking.status)
                                ) {
                                    R.string.label_cancel_on_day
                                } else {
                                    R.string.label_cancel_day_before
                                }
                            )

                        MenuRowView(context).let {
                            // Builds a synthetic menu whose id and title are the label and whose
                            // price is the penalty times 100, so a penalty of 0.5 becomes 50.0.
                            val tempMenu = TempMenu().apply {
                                mObjectId = label
                                mTitle = label
                                mPrice = (penalty * 100f).toDouble()
                            }
                            // Inserted directly before the footer, after the menus, so the next
                            // bind's removeViews clears it too.
                            val index = binding.table.indexOfChild(binding.footer)
                            binding.table.addView(it, index)
                            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                marginStart =
                                    resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                                marginEnd =
                                    resources.getDimensionPixelSize(R.dimen.activity_margin_16dp)
                                topMargin =
                                    resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
                            }
                            it.bindMenu(tempMenu)
                        }
                    }

                    binding.statusLabel.text = null

                    // キャンセル料を表示
                    val cancelPrice = AppUtils.roundDownPenalty(totalPrice, booking.penalty)
                        .toInt()
                        .let {
                            if (it < 100) {
                                binding.cancelMin100yenDesTxt.visibility = View.VISIBLE
                                100
                            } else {
                                it
                            }
                        }
                    binding.statusValue.text = AppUtils.formatCurrency(cancelPrice)
                    binding.noteLabel.text = context.getString(R.string.label_cancel_fee)
                }
            }

            // These statuses charge nothing, so the total is shown as 0 and the duration text is
            // cleared.
            BookingStatus.UNDONE,
            BookingStatus.DECLINED_RESERVATION -> {
                binding.cancelMin100yenDesTxt.visibility = View.GONE
                binding.statusLabel.text = null
                binding.statusValue.text = AppUtils.formatCurrency(0)
                binding.noteLabel.text = context.getString(R.string.txt_total_price)
            }

            else -> {
            }
        }
        // The listener fires once before statusLabel's next draw and then removes itself. Each
        // bind registers a new one.
        OneShotPreDrawListener.add(binding.statusLabel, ScrollDownTask(binding.statusLabel, this))
    }
}
