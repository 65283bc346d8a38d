/*
 * Hosts the login screens in a blank layout. It picks the first fragment from the remote-config
 * authentication flow, lets fragments swap screens through showFragment, and finishes with
 * RESULT_OK when an activity started through loginLauncher reports RESULT_OK. Back press reports
 * RESULT_CANCELED.
 */
package jp.co.calralix.sybetix.view.login_screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.account.AppBaseActivity
import app.ui.binding2.ActivityBlankBinding
import app.login.ui.LoginVariantAFragment
import app.login.ui.PhoneMailLoginFragment
import app.ui.booking.BaseFragment
import app.util2.RemoteConfigManager

class NewLoginActivity : AppBaseActivity() {

    private lateinit var binding: ActivityBlankBinding

    /**
     * It is registered during construction, before the activity starts, as the Activity Result API
     * requires. It is public so the hosted fragments can launch through it. Any result other than
     * RESULT_OK leaves this activity open.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getCustomContentView(): View = binding.root

    /**
     * The layout resource is 0 and the title is empty; the content comes from getCustomContentView
     * instead.
     */
    override fun getLayoutRes(): Int = 0

    override fun getTitleText(): String = ""

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getCustomContentView reads this lateinit binding, so it is assigned before
        // super.onCreate in case the base class asks for content there.
        binding = ActivityBlankBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setToolbarIconVisible(false)
        val flow = RemoteConfigManager.getInstance().authenticationFlow
        if (savedInstanceState == null) addFragment(
            /* id = */ binding.rootLayout.id,
            /* fragment = */ if (flow.isVariantB()) {
                LoginVariantAFragment()
            } else {
                PhoneMailLoginFragment()
            }
        )
    }

    /**
     * The fragment's simple class name is used as its tag, so two instances of the same class
     * share one tag.
     */
    fun showFragment(fragment: BaseFragment) {
        replaceFragmentWithAnimation(
            /* id = */ binding.rootLayout.id,
            /* fragment = */ fragment,
            /* tag = */ fragment::class.java.simpleName
        )
    }
}
