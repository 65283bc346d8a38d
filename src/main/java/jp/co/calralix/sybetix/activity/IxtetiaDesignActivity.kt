/*
 * Shows one user's design list inside a TabIxtetiaDesignFragment, with a booking button that opens
 * BookingMenuActivity. onCreate reads its settings from intent extras, using the same keys the
 * companion launcher writes. When the signed-in user is viewing their own page outside preview
 * mode, it requests a post count. The callback for that count puts it in the toolbar title and in
 * a static default on the fragment class, and returns it to the caller as the activity result.
 * Views are looked up through getCachedView, which keeps each view it finds in viewCache.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.salon.result.ActivityResultHandler
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import com.parse.ParseException
import com.parse.ParseUser
import app.util.getAppEventParamValue
import app.util.setAppEventParamValue
import app.util.setAppEventType
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaDesignFragment
import jp.co.calralix.sybetix.model.gson.NotificationCountModel
import jp.sybetix.app.android.R

/**
 * Nailistのページ：Design
 */
class IxtetiaDesignActivity : AppBaseActivity() {
    /**
     * Id of the page owner: it is compared with the signed-in user's id to decide whether to fetch
     * the post count, and it is passed on to both the fragment and the booking screen.
     */
    private var userObjectId: String? = null
    // preview mode
    private var previewMode: Boolean = false
    // booking menu param
    private var isRequestBooking: Boolean = false
    // booking button text
    private var bookingText: String? = null
    // availability for booking
    private var isAvailableBooking: Boolean = false

    private var markIconUrl: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_ixtetia_design
    }

    override fun getTitleText(): String {
        return if (previewMode) "" else resources.getString(R.string.title_design_list)
    }

    /**
     * Calling plain finish here closes the screen at once and skips the reverse shared-element
     * transition that finishAfterTransition would normally run.
     */
    override fun finishAfterTransition() {
        super.finish()
    }

    /**
     * Every attached fragment that implements ActivityResultHandler gets the reenter result; the
     * safe cast skips all other fragments.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            (fragment as? ActivityResultHandler)?.handleResult(resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowTransitions()
        disableSharedElementOverlay()

        // These two extras are read before super.onCreate, so getTitleText already sees the right
        // previewMode if the base class asks for the title during its setup.
        previewMode = intent.getBooleanExtra("extra_preview_mode", false)
        bookingText = intent.getStringExtra("EXTRA_IXTETIA_PAGE_BUTTON_BOOKING_TEXT")

        super.onCreate(savedInstanceState)

        userObjectId = intent.getStringExtra("extra_user_object_id")
        isRequestBooking = intent.getBooleanExtra("extra_is_request_booking", false)
        isAvailableBooking = intent.getBooleanExtra("extra_is_available_booking", false)
        markIconUrl = intent.getStringExtra("EXTRA_MARK_ICON_URL")

        // The count is requested only when someone is signed in, their object id equals
        // userObjectId and preview is off; a visitor's view of the page never triggers it.
        if (ParseUser.getCurrentUser() != null && TextUtils.equals(
                ParseUser.getCurrentUser().objectId,
                userObjectId
            ) && !previewMode
        ) {
            CloudApi.getIxtetiaNotificationCount(
                userObjectId
            ) { response: NotificationCountModel?, e: ParseException? -> onNotificationCountLoaded(response, e) }
        }
        setExitPreviewVisible(previewMode)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            val designFragment = TabIxtetiaDesignFragment()
            val arguments = Bundle()
            // Precondition: the extra_user_object_id extra must be present, because the non-null
            // assertion throws when it is absent.
            arguments.putString("extra_user_object_id", userObjectId!!)
            arguments.putBoolean("extra_preview_mode", previewMode)
            designFragment.arguments = arguments
            addFragment(R.id.design_list_fl_content, designFragment)
        }

        (getCachedView(ViewIds.bookingBtn) as TextView).text = bookingText
        (getCachedView(ViewIds.bookingBtn) as TextView).isEnabled = isAvailableBooking
        // ログインしている && ユーザーが会員様ではない && プレビューモードではない場合は非表示
        (getCachedView(ViewIds.bookingBtn) as TextView).visibility = if (
            ParseUser.getCurrentUser() != null &&
            AppUtils.getAccountType(ParseUser.getCurrentUser()) != AccountType.Customer &&
            !previewMode
        ) View.GONE else View.VISIBLE
        (getCachedView(ViewIds.bookingBtn) as TextView).setOnClickListener {
            // The start of the request is logged before the booking screen opens, with the
            // signed-in id or null when no one is signed in.
            AnalyticsTracker.getInstance(this).trackStartRequest(
                "design",
                isRequestBooking,
                ParseUser.getCurrentUser()?.objectId,
                getAppEventParamValue()
            )

            val bookingIntent = Intent(this, BookingMenuActivity::class.java)
            bookingIntent.putExtra("extra_is_request_booking", !isRequestBooking)
            bookingIntent.putExtra("extra_user_object_id", userObjectId)
            bookingIntent.putExtra("extra_firebase_type", "design")
            bookingIntent.putExtra("EXTRA_MARK_ICON_URL", markIconUrl)
            bookingIntent.setAppEventType("design")
            bookingIntent.setAppEventParamValue(getAppEventParamValue())
            startActivity(bookingIntent)
        }
    }

    /** Post-count result: used by onCreate and by TabIxtetiaDesignFragment when it reloads. */
    fun onNotificationCountLoaded(response: NotificationCountModel?, e: ParseException?) {
        // On error nothing changes, so the title keeps its plain text and no result is set.
        if (e == null) {
            // A zero count turns the booking-available preference off; a non-zero count leaves the
            // preference as it was and never turns it back on.
            if (response!!.countPost == 0) {
                AppPreferences.setBookingAvailable(false)
            }
            // This is a companion-level field, so the count is shared with every
            // TabIxtetiaDesignFragment instance and outlives this activity.
            TabIxtetiaDesignFragment.defaultValue = response.countPost
            // タイトルに件数をつける
            val countResult: String = SybetixApplication.getInstance()
                .getString(R.string.title_design_list_has_count)
            // The count is formatted into the title resource; for example, a count of 3 fills the
            // resource's placeholder with 3. If there is no toolbar, the safe call skips the
            // update.
            toolbar?.title = String.format(countResult, response.countPost)
            // Tells the caller whether this ixtetia has at least one design post.
            setResult(RESULT_OK, Intent().putExtra("extra_has_design_post", response.countPost != 0))
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(applicationContext).trackCurrentScreen(
            this, "000009", IxtetiaDesignActivity::class.java
        )
    }

    companion object IxtetiaDesignLauncher {
        /**
         * bookingText is always written, even when it is null, while markIconUrl is written only
         * when it is non-empty; onCreate reads both an absent extra and a null one back as null.
         */
        fun launch(
            activity: AppBaseActivity,
            objectId: String,
            preview: Boolean,
            isRequestBooking: Boolean,
            isAvailableBooking: Boolean,
            bookingText: String?,
            markIconUrl: String?,
            from: String?
        ) {
            val intent = Intent(activity, IxtetiaDesignActivity::class.java)
            intent.putExtra("extra_user_object_id", objectId)
            intent.putExtra("extra_preview_mode", preview)
            intent.putExtra("extra_is_request_booking", isRequestBooking)
            intent.putExtra("extra_is_available_booking", isAvailableBooking)
            intent.putExtra("EXTRA_IXTETIA_PAGE_BUTTON_BOOKING_TEXT", bookingText)
            intent.setAppEventParamValue(from)
            if (!markIconUrl.isNullOrEmpty()) intent.putExtra("EXTRA_MARK_ICON_URL", markIconUrl)
            activity.startActivity(intent)
        }
    }

    /**
     * Cache keyed by view id for the lifetime of the activity; a failed lookup is not stored, so
     * the next call tries findViewById again.
     */
    val viewCache = mutableMapOf<Int, View>()
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
