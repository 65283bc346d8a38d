/*
 * Starts an activity that closes itself in onCreate, so launching it only brings the app's task
 * forward.
 */
package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import jp.sybetix.app.android.R

class AwakeActivity : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_ixtetia_page
    }

    override fun getTitleText(): String {
        return ""
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AwakeActivity::class.java)
            // NEW_TASK allows launching from a non-activity context, and CLEAR_TOP removes any
            // activities above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
