package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.account.AppBaseActivity
import jp.co.calralix.sybetix.fragment.RankingTutorialFragment
import jp.sybetix.app.android.R

/**
 * Help screen for the customer ranks: hosts the ranking tutorial.
 */
class RankingHelpActivity : AppBaseActivity() {

    /** The same view on every call, as AppBaseActivity asks of getCustomContentView. */
    private val contentView: FrameLayout by lazy {
        FrameLayout(this).apply { id = View.generateViewId() }
    }

    override fun getCustomContentView(): View = contentView

    override fun getTitleText(): String = getString(R.string.label_title_ranking)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets the restored fragment back from the fragment manager.
        if (savedInstanceState == null) {
            replaceFragment(contentView.id, RankingTutorialFragment())
        }
    }

    companion object {
        /** NEW_TASK lets callers pass a non-activity context. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RankingHelpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) = start(context)
    }
}
