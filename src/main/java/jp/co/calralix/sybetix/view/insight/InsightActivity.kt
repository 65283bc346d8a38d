/*
 * Hosts InsightFragment in an inflated binding and hands it a copy of the launching intent's
 * extras as its arguments. It forwards activity-reenter results to every attached fragment that
 * implements ActivityResultHandler. After the default back handling, it opens SplashActivity when
 * this activity was the root of its task.
 */
package jp.co.calralix.sybetix.view.insight

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.AppBaseActivity
import app.insight.InsightFragment
import app.salon.result.ActivityResultHandler
import app.ui.binding2.InsightActivityBinding
import jp.co.calralix.sybetix.activity.SplashActivity
import jp.sybetix.app.android.R

/** The type Insight activity. */
class InsightActivity : AppBaseActivity() {

    /**
     * Inflated on first access, which happens through getCustomContentView or when the fragment
     * container id is read.
     */
    private val binding by lazy { InsightActivityBinding.inflate(layoutInflater) }

    override fun getCustomContentView(): View = binding.root

    override fun getTitleText(): String = getString(R.string.text_view_insight_title)

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)

        // Each fragment currently in the manager that implements the handler gets the same result
        // code and data, in list order.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ActivityResultHandler) {
                fragment.handleResult(
                    resultCode,
                    data,
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Starts SplashActivity when nothing sits below this activity in the task.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window calls run before super.onCreate, ahead of any content being set.
        requestWindowTransitions()
        disableSharedElementOverlay()

        super.onCreate(savedInstanceState)

        // Fetch extras
        val intent = intent
        val extras = if (intent != null) intent.extras else null

        // Add Fragment
        val args = Bundle().apply {
            // A missing intent or missing extras leaves the fragment with an empty, non-null
            // arguments bundle.
            if (extras != null) {
                putAll(extras)
            }
        }
        // Adding only on first creation keeps a recreated activity from stacking a second fragment
        // on the one the fragment manager restores.
        if (savedInstanceState == null) addFragment(binding.fragmentContainer.id, InsightFragment().apply { arguments = args })
    }
}
