/*
 * Renders a customer's reservation row and turns taps on its parts into calls on a ClickListener.
 * The booking and listener are plain properties read when a tap happens, so either can be set or
 * replaced after inflation; while the booking or listener is null a tap does nothing. Every
 * handler is wrapped in throttledClick and attached in onFinishInflate.
 */
package jp.co.calralix.sybetix.view.customer.page.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ItemCustomerReservationBinding
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import app.util.throttledClick

class CustomerRecentReservationView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val _binding: ItemCustomerReservationBinding =
        ItemCustomerReservationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Separate from the view's own click listener; receives every callback from this row.
     */
    var onClickListener: ClickListener? = null

    /**
     * The booking the handlers pass on; assigning it changes no displayed content here.
     */
    var booking: BookingModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Tapping anywhere on the row reports the booking itself.
        _binding.root.setOnClickListener(throttledClick {
            booking?.let { onClickListener?.onBookingClick(it) }
        })

        _binding.customerAvatar.setOnClickListener(throttledClick {
            // The avatar reports only the booking's ixtetia and does nothing when it is null.
            booking?.ixtetia?.let { onClickListener?.onIxtetiaClick(it) }
        })

        // A null isPresent is passed as false. A booking without a ixtetia is ignored.
        _binding.menuIcon.setOnClickListener(throttledClick {
            booking?.let { booking ->
                booking.ixtetia?.let { ixtetia ->
                    onClickListener?.onPresentClick(ixtetia, booking.isPresent ?: false)
                }
            }
        })

        // The status icon reports the booking whether or not it has a ixtetia.
        _binding.statusIcon.setOnClickListener(throttledClick {
            booking?.let { booking ->
                onClickListener?.onDetailClick(booking)
            }
        })

        // Passes the ixtetia's availability and active flags so the listener can choose the
        // action. It does nothing without a ixtetia.
        _binding.cancelButton.setOnClickListener(throttledClick {
            booking?.let { booking ->
                booking.ixtetia?.let { ixtetia ->
                    onClickListener?.onBookingAction(booking, ixtetia.isAvailableBooking, ixtetia.isActiveUser)
                }
            }
        })
    }

    interface ClickListener {
        fun onBookingClick(booking: BookingModel)
        fun onIxtetiaClick(ixtetia: TopIxtetia)
        fun onPresentClick(ixtetia: TopIxtetia, isPresent: Boolean)
        fun onBookingAction(booking: BookingModel, isAvailable: Boolean, isActive: Boolean)
        fun onDetailClick(booking: BookingModel)
    }
}
