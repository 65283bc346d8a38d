/*
 * Sizes and labels booking buttons from settings: ixtetiaPage chooses the top button's dimensions,
 * and a non-empty text relabels both buttons when booking is available.
 */
package jp.co.calralix.sybetix.model.gson

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import jp.sybetix.app.android.R

data class BookingButtonModel(
        private var ixtetiaPage: Int = 0,
        private var postsList: Int = 0,
        private var reviewsList: Int = 0,
        private var text: String = ""
) {

    fun setBookingStyleIxtetiaPage(bookingTopBtn: TextView, bookingBtn: TextView, isAvailableBooking: Boolean) {
        val layoutParams = bookingTopBtn.layoutParams
        // Zero selects the small fixed width and height; any other value stretches the top button
        // to its parent's width at the button_height_46dp height.
        if (ixtetiaPage == 0) {
            layoutParams.width = bookingTopBtn.context.resources.getDimensionPixelOffset(R.dimen.button_booking_small_w)
            layoutParams.height = bookingTopBtn.context.resources.getDimensionPixelOffset(R.dimen.button_booking_small_h)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = bookingTopBtn.context.resources.getDimensionPixelOffset(R.dimen.button_height_46dp)
        }
        bookingTopBtn.layoutParams = layoutParams
        // Both labels stay unchanged if text is empty or booking is unavailable.
        if (!TextUtils.isEmpty(text) && isAvailableBooking) {
            bookingTopBtn.text = text
            bookingBtn.text = text
        }
    }
}
