/*
 * Hosts one slide booking fragment and keeps the toolbar title in step with the fragment back
 * stack. onCreate adds or reuses the slide fragment, then registers the back stack listener, so
 * updateTitle runs on each push or pop. A result for request 1002 with RESULT_OK is passed on to
 * the caller, followed by a back press and an event on the default EventBus.
 */
package jp.co.calralix.sybetix.view.booking.ixtetia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.account.AppBaseActivity
import app.event.SalonEventBus
import app.booking.slideinfo.SlideBookingInfoFragment
import app.ui.binding2.SlideBookingInfoBinding
import app.ui.booking.BookingInfoFragment2
import app.ui.booking.EmergencyCancelFragment
import app.util.BindingAdapters
import jp.co.calralix.sybetix.fragment.IxtetiaCancelBookingFragment
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus

class SlideIxtetiaBookingInfoActivity : AppBaseActivity() {
    private lateinit var slideFragment: SlideBookingInfoFragment
    /**
     * The listener is held in a field so the same instance is the one registered with the fragment
     * manager.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateTitle()
    }

    // Sets the toolbar title to match the fragment on top of the back stack.
    private fun updateTitle() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount

        // With an empty back stack the shown booking page is on top again, so its status is the
        // title, as the page set it.
        if (backStackEntryCount == 0) {
            // If the slide fragment has no binding yet, pager and page stay null and the title
            // falls back to an empty string.
            val pager = (slideFragment.binding as SlideBookingInfoBinding?)?.pager
            val page: BookingInfoFragment2? = pager?.let { BindingAdapters.findFragmentAt(it, slideFragment.childFragmentManager, it.currentItem) }
            setToolbarTitle(page?.statusText ?: "")
        } else {
            // The top entry's name is the one it was added to the back stack under, and it is
            // matched against known tags below.
            val name = supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name
            if (TextUtils.equals(name, IxtetiaCancelBookingFragment.TAG)) {
                setToolbarTitle(getString(R.string.title_cancel_booking))
            } else if (TextUtils.equals(name, EmergencyCancelFragment::class.java.simpleName)) {
                setToolbarTitle(getString(R.string.title_mergency_cancel))
            } else {
                // Any other top entry, including one with a null name, leaves an empty title.
                toolbar?.setTitle("")
            }
        }
    }
    override fun getTitleText(): String? {
        return null
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.activity_booking_info_new
    }

    override fun onConnected() {
        slideFragment.runWhenVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and 1002 without RESULT_OK, get only the base handling.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            // The result is set before the back press, so if the back press finishes the activity
            // the caller still receives RESULT_OK.
            onBackPressed()
            EventBus.getDefault().post(SalonEventBus(""))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, the fragment manager brings back its fragments, so the existing slide
        // fragment is reused instead of adding a second one.
        val restored = if (savedInstanceState != null) {
            supportFragmentManager.fragments.filterIsInstance<SlideBookingInfoFragment>().firstOrNull()
        } else {
            null
        }
        if (restored != null) {
            slideFragment = restored
        } else {
            slideFragment = SlideBookingInfoFragment()
            addFragment(R.id.booking_info_fl_content, slideFragment)
        }

        // Registered after slideFragment is assigned, because updateTitle reads that lateinit
        // field and would throw if it fired earlier.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }
}
