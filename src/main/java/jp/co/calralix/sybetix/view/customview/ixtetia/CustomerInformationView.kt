/*
 * Fills a customer header with an ixtetia's avatar and names, shows or hides a call button, a
 * repeat icon and a card, and passes taps on four of its views to a ClickListener. Every method
 * writes into the one inflated binding, so each call changes only its own views and leaves the
 * rest as earlier calls set them.
 */
package jp.co.calralix.sybetix.view.customview.ixtetia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding2.LayoutCustomerInformationBinding
import app.booking.data.BookingStatus
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import app.util.debounceClickListener

class CustomerInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Passing true for attachToRoot adds the inflated layout as this view's own children, so the
     * binding's views are laid out inside it.
     */
    private val binding: LayoutCustomerInformationBinding = LayoutCustomerInformationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    interface ClickListener {
        fun onMessageClick()
        fun onAvatarClick()
        fun onCallClick()
        fun onPastReservationsClick()
    }

    fun bindIxtetia(ixtetia: TopIxtetia?) {
        // A null ixtetia leaves the previously bound values in place.
        ixtetia ?: return
        val isActiveUser = ixtetia.isActiveUser()
        // View.setOnClickListener makes a view clickable again, so bindIxtetia must run after
        // setOnClickListener for an inactive user's avatar to stay unclickable.
        binding.circleImageView.isClickable = isActiveUser
        // The active branch sets all three texts and shows the second and third views again,
        // because an earlier inactive bind may have hidden them.
        if (isActiveUser) {
            AppUtils.loadIxtetiaAvatar(context, ixtetia, binding.circleImageView)
            binding.firstTextView.text = ixtetia.fullName
            binding.secondTextView.text = ixtetia.phonetic
            binding.secondTextView.visibility = View.VISIBLE
            binding.thirdTextView.text = ixtetia.username
            binding.thirdTextView.visibility = View.VISIBLE
        } else {
            AppUtils.loadImageOrDefault(context, "", binding.circleImageView)
            binding.firstTextView.setText(R.string.inactive_user_name)
            // Hiding these keeps an earlier active ixtetia's phonetic and username from showing
            // for an inactive one.
            binding.secondTextView.visibility = View.GONE
            binding.thirdTextView.visibility = View.GONE
        }
    }

    fun setCallButton(booking: BookingModel?) {
        // The button shows only when the phone is non-empty and the status name matches CONFIRMED
        // or WAITING_DONE. A null booking gives a null phone, so it is hidden, and so is a
        // CONFIRMED booking with an empty phone.
        val isVisible = booking?.client?.phone.isNullOrEmpty().not() &&
                (BookingStatus.CONFIRMED.equalsName(booking?.status) ||
                        BookingStatus.WAITING_DONE.equalsName(booking?.status))
        setCallButtonVisible(isVisible)
    }

    /**
     * Sets the button directly and skips the booking check, so it can overrule an earlier
     * setCallButton.
     */
    fun setCallButtonVisible(visible: Boolean) {
        binding.firstImageView.isVisible = visible
    }

    fun setOnClickListener(listener: ClickListener) {
        // Each tap goes through debounceClickListener, and calling this again replaces the
        // handlers on all four views.
        binding.circleImageView.setOnClickListener(debounceClickListener {
            listener.onAvatarClick()
        })

        binding.firstImageView.setOnClickListener(debounceClickListener {
            listener.onCallClick()
        })

        binding.thirdImageView.setOnClickListener(debounceClickListener {
            listener.onMessageClick()
        })

        binding.cardView.setOnClickListener(debounceClickListener {
            listener.onPastReservationsClick()
        })
    }

    /**
     * This and setPastReservationsVisible both toggle the same cardView, so whichever runs last
     * decides its visibility.
     */
    fun setMelroZaVisible(isVisible: Boolean) {
        binding.cardView.isVisible = isVisible
    }

    fun setPastReservationsVisible(visible: Boolean) {
        binding.cardView.isVisible = visible
    }

    fun setRepeatIcon(iconUrl: String?) {
        // A null or empty URL hides the icon. Otherwise the icon is shown and the image is loaded
        // into it.
        if (iconUrl.isNullOrEmpty()) binding.secondImageView.isVisible = false
        else binding.secondImageView.apply {
            isVisible = true
            AppUtils.loadImageUncached(iconUrl, this)
        }
    }
}
