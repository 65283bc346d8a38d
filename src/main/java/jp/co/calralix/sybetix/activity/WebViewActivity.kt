/*
 * Shows web content in a WebContentFragment placed in a plain container, with the toolbar title
 * taken from an intent extra or a default string. start includes the URL and HTML extras only when
 * they are non-null. startWithUrl sends only the title and URL. onCreate builds the fragment from
 * the URL and HTML extras, then sets the whole extras bundle as its arguments.
 */
package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.booking.WebContentFragment
import app.account.AppBaseActivity
import jp.sybetix.app.android.R

class WebViewActivity : AppBaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?, url: String?, htmlContent: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            if (url != null) {
                intent.putExtra("extra_url", url)
            }
            if (htmlContent != null) {
                intent.putExtra("extra_html_content", htmlContent)
            }
            context.startActivity(intent)
        }

        fun startWithUrl(context: Context, title: String?, url: String?, htmlContent: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes() = R.layout.activity_default_container

    override fun getTitleText() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var title: String? = null
        intent?.extras?.let {
            title = it.getString("extra_title")
        }
        // Falls back to the default title when the extra is missing or null.
        title = title ?: getString(R.string.title_banner_detail)
        toolbar.visibility = View.VISIBLE
        supportActionBar?.title = title
        val fragment = WebContentFragment.Factory.newInstance(intent.getStringExtra("extra_url"),
                intent.getStringExtra("extra_html_content"))
        fragment.arguments = intent.extras
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) addFragment(R.id.ll_container, fragment)
    }
}
