/*
 * Shows a user's reviews in a TabIxtetiaReviewFragment, with the toolbar title blanked in preview
 * mode. The preview flag is read before super.onCreate so that getTitleText can use it. The
 * companion builds the intent either from an id or from a TopIxtetia plus the booking button
 * state. Going back from the last screen of the task opens the splash screen, so the app does not
 * simply close.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import app.ui.ixtetia.TabIxtetiaReviewFragment
import app.util2.AnalyticsTracker
import app.util.setAppEventParamValue
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class IxtetiaReviewActivity : AppBaseActivity() {
    /**
     * Set once from the intent in onCreate and read by getTitleText.
     */
    private var previewMode: Boolean = false

    override fun getLayoutRes() = R.layout.activity_ixtetia_review

    override fun getTitleText(): String {
        return if (previewMode) "" else resources.getString(R.string.label_review)
    }

    /**
     * super.onBackPressed finishes this screen first; if it was the only activity in its task,
     * SplashActivity starts so the user lands back in the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the title is correct if the base class requests it during
        // setup.
        previewMode = intent.getBooleanExtra("extra_preview_mode", false)
        super.onCreate(savedInstanceState)
        setExitPreviewVisible(previewMode)
        // The fragment is added only on first creation, because after recreation the restored
        // fragment is already in review_fl_content.
        if (savedInstanceState == null) addFragment(R.id.review_fl_content, TabIxtetiaReviewFragment())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(applicationContext).trackCurrentScreen(
            this, "000012", IxtetiaReviewActivity::class.java
        )
    }

    companion object IxtetiaReviewLauncher {
        /**
         * Passes only the ixtetia id and always turns preview off.
         */
        fun launchById(activity: AppBaseActivity, ixtetiaId: String) {
            val intent = Intent(activity, IxtetiaReviewActivity::class.java)
            intent.putExtra("extra_user_object_id", ixtetiaId)
            intent.putExtra("extra_preview_mode", false)
            activity.startActivity(intent)
        }

        /**
         * Passes the ixtetia object and booking button state in place of an id; ixtetia may be
         * null.
         */
        fun launchWithIxtetia(
            activity: AppBaseActivity, ixtetia: TopIxtetia?, preview: Boolean,
            isAvailableBooking: Boolean, buttonText: String?, from: String?
        ) {
            val intent = Intent(activity, IxtetiaReviewActivity::class.java)
            // A null ixtetia is still written, so a reader of extra_ixtetia gets null back.
            intent.putExtra("extra_ixtetia", ixtetia)
            intent.putExtra("extra_preview_mode", preview)
            intent.putExtra("extra_is_available_booking", isAvailableBooking)
            intent.putExtra("EXTRA_IXTETIA_PAGE_BUTTON_BOOKING_TEXT", buttonText)
            intent.setAppEventParamValue(from)
            activity.startActivity(intent)
        }
    }
}
