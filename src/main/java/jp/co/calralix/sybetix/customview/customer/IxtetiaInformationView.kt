/*
 * bind sets visibility from two facts: whether the ixtetia is an active user and whether the
 * booking has a salon location. The address text gets a gesture detector rather than a click
 * listener, so that its confirmed single taps reach onSalonTap through TapListener.
 */
package jp.co.calralix.sybetix.customview.customer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import app.ui.binding2.IxtetiaInformationBinding
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.hasSalonLocation
import jp.sybetix.app.android.R

/**
 * Shows the ixtetia's avatar, name and salon. Data comes through bind, and taps are forwarded
 * through setOnViewClickListener.
 */
class IxtetiaInformationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // @JvmField makes binding a public field for Java callers, with no getter.
    @JvmField val binding =
        IxtetiaInformationBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    // The lint check is suppressed because the touch listener below never calls performClick.
    @SuppressLint("ClickableViewAccessibility")
    fun setOnViewClickListener(listener: IxtetiaClickListener) {
        binding.ivAvatar.setOnClickListener { listener.onAvatarClick() }
        binding.ivIconLeft.setOnClickListener { listener.onCallClick() }
        binding.ivIconRight.setOnClickListener { listener.onSendMessageClick() }

        // A new detector is created on each call, and it wraps the given listener.
        val gestureDetector = GestureDetectorCompat(context, TapListener(listener))
        // Every touch event goes to the detector so it can recognise single taps. Returning false
        // leaves the event to the view's own handling.
        binding.tvIxtetiaPrice.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    fun bind(model: BookingModel?) {
        if (model == null) return
        // Returns without changes when the model or its ixtetia is null.
        val ixtetia = model.ixtetia ?: return
        val avatarUrl = ixtetia.avatar
        val activeUser = ixtetia.isActiveUser
        // For inactive users, null is passed in place of the avatar URL.
        AppUtils.loadImageOrDefault(context, if (activeUser) avatarUrl else null, binding.ivAvatar)
        binding.tvIxtetiaName.text = ixtetia.username
        binding.tvIxtetiaDetail.text = model.salon?.salonName
        // Each run of line breaks becomes one space, so "A\r\nB" shows as "A B". A missing salon
        // or address gives null.
        val address: CharSequence? = model.salon?.salonAddress?.replace(Regex("[\r\n]+"), " ")
        // With a location, the address is shown only if it is non-empty. Without one, a
        // placeholder string is shown and all compound drawables are cleared.
        if (model.hasSalonLocation()) {
            binding.tvIxtetiaPrice.text = address
            binding.tvIxtetiaPrice.visibility =
                if (address != null && address.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            binding.tvIxtetiaPrice.text = context.getString(R.string.txt_ixtetia_will_be_available)
            binding.tvIxtetiaPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvIxtetiaPrice.visibility = View.VISIBLE
        }
        // The send-message icon is shown only for bookings with a salon location.
        binding.ivIconRight.visibility =
            if (model.hasSalonLocation()) View.VISIBLE else View.GONE
        binding.tvIxtetiaDetail.visibility =
            if (activeUser)
                View.VISIBLE
            else
                View.GONE
        // This must run after the visibility set above, so that the address or placeholder is
        // hidden for an inactive user whatever the location.
        if (!activeUser) binding.tvIxtetiaPrice.visibility = View.GONE
    }

    interface IxtetiaClickListener {
        fun onAvatarClick()
        fun onCallClick()
        fun onSendMessageClick()
        /**
         * Called through TapListener from the address text, not from a click listener.
         */
        fun onSalonTap()
    }
}
