/*
 * Hosts TabIxtetiaMenuFragment for a TopIxtetia received through the intent. The preview flag and
 * the user are read before super.onCreate, because getTitleText depends on both. The companion
 * builds the intent either from a full TopIxtetia or from a bare object id.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import app.util2.AnalyticsTracker
import app.util.setAppEventParamValue
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaMenuFragment
import jp.co.calralix.sybetix.model.gson.RecommendPromotion
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class IxtetiaMenuActivity : AppBaseActivity() {
    // Ixtetia
    lateinit var user: TopIxtetia
    var previewMode: Boolean = false
    /**
     * Holds whichever menu fragment is in the container, either the one restored after recreation
     * or a newly added one.
     */
    lateinit var childFragment: TabIxtetiaMenuFragment

  override  fun getLayoutRes() = R.layout.activity_ixtetia_menu

    /**
     * The title is empty in preview mode, and otherwise depends on whether the signed-in user owns
     * the menu being shown.
     */
    override fun getTitleText(): String {
        when {
            previewMode -> return ""
            // The ixtetia viewing their own menu gets the section label; everyone else gets the
            // tab label.
            isCurrentUserId(user.objectId) -> return resources.getString(R.string.label_menu_section)
            else -> return resources.getString(R.string.tab_page_menu)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values must be set before super.onCreate, since the base setup may ask for the
        // title and getTitleText reads user.objectId.
        previewMode = intent.getBooleanExtra("extra_preview_mode", false)
        // The cast throws if the extra is missing or is not a TopIxtetia.
        user = intent.getSerializableExtra("extra_ixtetia") as TopIxtetia
        super.onCreate(savedInstanceState)

        setExitPreviewVisible(previewMode)
        // findFragmentById returns the fragment the system restored after recreation; a new
        // fragment is created and added only when the container is empty, so the menu is never
        // shown twice.
        childFragment = supportFragmentManager.findFragmentById(R.id.menu_list_fl_content) as? TabIxtetiaMenuFragment
            ?: TabIxtetiaMenuFragment().also { addFragment(R.id.menu_list_fl_content, it) }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(applicationContext).trackCurrentScreen(
            this, "000011", IxtetiaMenuActivity::class.java
        )
    }


    companion object IxtetiaMenuLauncher {
        /**
         * Every argument except activity and user has a default, so callers set only the options
         * they need.
         */
        fun launch(activity: AppBaseActivity, user: TopIxtetia, menuChecked: ArrayList<String>? = null, preview: Boolean = false, isShowTutorial: Boolean = false, recommendPromotion: RecommendPromotion? = null, from: String? = null) {
            val intent = Intent(activity, IxtetiaMenuActivity::class.java)
            intent.putExtra("extra_ixtetia", user)
            intent.putExtra("EXTRA_LIST_MENU_FROM_SALON", menuChecked)
            intent.putExtra("extra_preview_mode", preview)
            intent.putExtra("extra_is_show_tutorial", isShowTutorial)
            intent.putExtra("extra_recommend_promotion", recommendPromotion)
            intent.setAppEventParamValue(from)
            activity.startActivity(intent)
        }

        /**
         * The TopIxtetia passed on carries only objectId, and every other field keeps its default.
         */
        fun launchById(activity: AppBaseActivity, objectId: String, menuChecked: ArrayList<String>?) {
            val ixtetia = TopIxtetia()
            ixtetia.objectId = objectId
            // The two positional false values turn off preview and the tutorial; the promotion and
            // source are left at their null defaults.
            launch(activity, ixtetia, menuChecked, false, false)
        }
    }


}
