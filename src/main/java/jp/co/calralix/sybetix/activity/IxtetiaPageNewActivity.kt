/*
 * Loads a user's page model from CloudApi and shows it in a SalonFragment, with a loading
 * indicator visible while the request runs. The fragment field is set only after a load succeeds,
 * so every other method checks isInitialized before using it. onConnected either wakes up the
 * loaded fragment or retries the load. A PlaceholderModel event marks a pending resume and redraws
 * the fragment by detaching and re-attaching it. The companion offers three entry points that
 * chain into one another and fill unset arguments with defaults.
 */
package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.booking.data.PlaceholderModel
import app.event.ResultEventBus
import app.salon.result.ActivityResultHandler
import app.ui.booking.BaseFragment
import app.ui.ixtetia.SalonFragment
import app.util2.AnalyticsTracker
import app.util2.ViewUtils
import com.parse.ParseUser
import app.util.isEligibleUser
import app.util.setAppEventParamValue
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.sybetix.app.android.R
import com.jaeger.library.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IxtetiaPageNewActivity : AppBaseActivity() {
    // User ID
    private lateinit var userId: String
    /**
     * Uninitialized until the first successful loadPage callback.
     */
    lateinit var fragment: BaseFragment

    /**
     * When the connection comes back, an already loaded page is only told to refresh when visible,
     * and a page that never loaded is requested again.
     */
    override fun onConnected() {
        if (::fragment.isInitialized) {
            fragment.runWhenVisible()
        } else {
            loadPage()
        }
    }

  override  fun getLayoutRes() = R.layout.activity_ixtetia_page_new

    override fun getTitleText() = ""

    override fun finishAfterTransition() {
        super.finish()
    }

    /**
     * Only the current page fragment receives the reenter result, and nothing is forwarded before
     * the page has loaded.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        if (::fragment.isInitialized) {
            (fragment as? ActivityResultHandler)?.handleResult(resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowTransitions()
        disableSharedElementOverlay()
        super.onCreate(savedInstanceState)

        // Makes the status bar fully transparent over the content and switches it to dark icons
        // for a light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        userId = intent.extras?.getString("extra_user_object_id") as String

        intent.extras?.getString("EXTRA_MARK_ICON_URL")
        // The page is requested on every creation, including after recreation, and replaceFragment
        // then puts the new SalonFragment in place of any restored one.
        loadPage()
    }

    @Subscribe
    fun onEvent(loginEvent: PlaceholderModel) {
        // The pending flag is set even when no page has loaded yet, and in that case the method
        // returns right after.
        isPendingResume = true
        if (!::fragment.isInitialized) return
        // フラグメントを付け直して再描画する
        val transaction = supportFragmentManager.beginTransaction()
        transaction.detach(fragment)
        transaction.attach(fragment)
        transaction.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(applicationContext)
            .trackCurrentScreen(this, "000008", IxtetiaPageNewActivity::class.java)
    }

    fun loadPage() {
        // The indicator is shown before the request and hidden in the callback whatever the
        // outcome.
        ViewUtils.setViewVisible((getCachedView(ViewIds.pb_loading)), true)
        CloudApi.getMyPageSideCustomer(
            userId,
            true
        ) { page: IxtetiaPageModel?, e: com.parse.ParseException? ->
            ViewUtils.setViewVisible((getCachedView(ViewIds.pb_loading)), false)
            if (page != null) {
                // The id and page model are set directly on the new fragment, then it replaces
                // whatever occupies the root container.
                val f = SalonFragment()
                f.ixtetiaId = userId
                f.ixtetiaPage = page
                fragment = f
                replaceFragment(R.id.root, f)
                // The ResultEventBus event is posted only for users for whom isEligibleUser holds.
                if (isEligibleUser(ParseUser.getCurrentUser())) {
                    EventBus.getDefault().post(ResultEventBus())
                }
            } else {
                // A null page counts as a failure, and the exception from the callback is passed
                // to showError.
                showError(e)
            }
        }
    }

    companion object {
        /**
         * Opens the page on tab index 0 with no tab name and no source.
         */
        @JvmStatic
        fun start4(context: Context, objectId: String) {
            startWithTab(context, objectId, 0, null)
        }

        @JvmStatic
        fun startWithTab(context: Context, objectId: String, tabIndex: Int?, tabName: String?) {
            startWithDetails(context, objectId, tabIndex, tabName, null)
        }

        @JvmStatic
        fun startWithDetails(context: Context, objectId: String, tabIndex: Int?, tabName: String?, from: String?) {
            val intent = Intent(context, IxtetiaPageNewActivity::class.java)
            intent.putExtra("extra_user_object_id", objectId)
            intent.putExtra("extra_tab_index", tabIndex)
            intent.putExtra("extra_user_name", tabName)
            intent.setAppEventParamValue(from)
            // CLEAR_TOP removes any activities above an existing instance in the task; with
            // SINGLE_TOP, that instance receives the intent through onNewIntent and is not
            // recreated.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }


    /**
     * Same view cache as in the other activities: hits are kept by id, and misses are looked up
     * again on the next call.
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
