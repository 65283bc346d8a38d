/*
 * Shows a booking's review and the people behind it. The review is pushed through data binding and
 * flushed, then its creation date is set. An optional reply section shows the ixtetia's name,
 * avatar, comment and comment date. The client's avatar and name are filled separately.
 */
package jp.co.calralix.sybetix.customview.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CustomerBookingReviewBinding
import app.util2.AppUtils
import app.util2.DateHelper
import jp.co.calralix.sybetix.model.gson.BookingModel

class CustomerBookingReviewView : ConstraintLayout {

    val binding: CustomerBookingReviewBinding =
        CustomerBookingReviewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * A null review or client leaves the matching views as they were, so a rebind can show stale
     * values there.
     */
    fun bind(booking: BookingModel) {
        val review = booking.review
        if (review != null) {
            binding.setReview(review)
            // Pending bindings are flushed now, so the review values are in place before the texts
            // below are set directly.
            binding.executePendingBindings()
            binding.commentText.text = DateHelper.formatDate(review.createdAt, "yyyy/MM/dd")

            val ixtetiaComment = review.ixtetiaComment
            // An empty ixtetia comment hides the whole reply section.
            if (ixtetiaComment.isEmpty()) {
                binding.rootLayout.visibility = View.GONE
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                // A null ixtetia gives a null name; the avatar loader still gets the null.
                val ixtetia = booking.ixtetia
                binding.priceText.text = ixtetia?.getUsername()
                AppUtils.loadIxtetiaAvatar(context, ixtetia, binding.ixtetiaAvatar)
                binding.serviceText.text = ixtetiaComment
                binding.menuText.text = DateHelper.formatDate(review.ixtetiaCommentAt, "yyyy/MM/dd")
            }
        }

        val client = booking.client
        if (client != null) {
            // The client avatar goes through the same loader that the ixtetia avatar uses.
            AppUtils.loadIxtetiaAvatar(context, client, binding.customerAvatar)
            binding.dateText.text = client.getUsername()
        }
    }
}
