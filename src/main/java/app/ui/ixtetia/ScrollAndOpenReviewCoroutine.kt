package app.ui.ixtetia

import android.view.View
import jp.co.calralix.sybetix.activity.IxtetiaReviewActivity
import app.util.BindingAdapters
import kotlinx.coroutines.delay

suspend fun scrollAndOpenReviewScreen(fragment: SalonFragment) {
        fragment.showLoading()

        // Wait, scroll to the review section, then open the review list screen.
        val delayTime = 2000L

        // After this 2000 ms wait, binding may already be null if the view was destroyed, and the
        // `!!` below would throw.
        delay(delayTime)

        fragment.hideLoading()
        val offset = fragment.reviewScrollOffset()

        fragment.binding!!.scrollContainer.scrollY = offset.toInt()

        // Removing the tab extra keeps this scroll and launch from repeating when the intent is
        // read again.
        fragment.baseActivity.intent.removeExtra("extra_tab_index")

        fragment.binding!!.scrollContainer.visibility = View.VISIBLE

        // With no selected ixtetia, the scroll still happens but no review screen opens.
        val ixtetia = fragment.currentIxtetia ?: return

        val activity = fragment.baseActivity

        IxtetiaReviewActivity.launchWithIxtetia(
                activity,
                ixtetia,
                fragment.isOwnProfile(),
                ixtetia.isAvailableBooking,
                fragment.binding!!.bookingBtn.text.toString(),
                BindingAdapters.getReferencePage(fragment))
    }
