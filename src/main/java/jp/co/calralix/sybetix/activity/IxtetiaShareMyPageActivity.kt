package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import jp.sybetix.app.android.R

/**
 * Shares the signed-in ixtetia's page link (from CloudApi.getDeepLinkToShare): opens the system
 * share sheet for the URL in extra_share_url and closes itself.
 */
class IxtetiaShareMyPageActivity : AppBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, IxtetiaShareMyPageActivity::class.java)
            intent.putExtra("extra_share_url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes() = R.layout.activity_default_container

    override fun getTitleText() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("extra_share_url")
        if (savedInstanceState == null && !url.isNullOrEmpty()) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(share, getString(R.string.export_url)))
        }
        finish()
    }
}
