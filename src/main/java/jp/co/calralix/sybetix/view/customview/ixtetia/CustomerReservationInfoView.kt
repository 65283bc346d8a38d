/*
 * Vertical container that inflates a reservation info layout into itself and puts a divider
 * between its children. It exposes the binding and a note text view for callers to fill, and
 * forwards card taps to a listener.
 */
package jp.co.calralix.sybetix.view.customview.ixtetia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding2.CustomerReservationInfoBinding
import jp.sybetix.app.android.R
import app.util.debounceClickListener

class CustomerReservationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    interface ReservationClickListener {
        fun onReservationClick()
    }

    @JvmField val binding: CustomerReservationInfoBinding = CustomerReservationInfoBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width and content height. SHOW_DIVIDER_MIDDLE draws the divider only between
        // children, not before the first or after the last.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.linear_divider_black_opacity_25)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    val tvBookingNumber: AppCompatTextView
        get() = binding.tvNote

    fun setOnClickListener(listener: ReservationClickListener) {
        // Only taps on cardInfo reach the listener, and they are debounced.
        binding.cardInfo.setOnClickListener(debounceClickListener {
            listener.onReservationClick()
        })
    }
}
