/*
 * Starts registration in a blank layout. It picks the phone-number fragment when the remote
 * authentication-flow config is variant B and the SMS fragment otherwise, and places it once.
 * Later steps swap fragments in through showFragment. Back presses are passed on only while the
 * back stack holds entries.
 */
package jp.co.calralix.sybetix.view.register_screen

import android.os.Bundle
import android.view.View
import app.account.AppBaseActivity
import app.ui.booking.BaseFragment
import app.ui.binding2.ActivityBlankBinding
import app.util2.RemoteConfigManager
import app.ui.register.phone.RegisterPhoneNumberFragment
import app.ui.register.phone.RegisterSmsFragment

class RegisterSMSActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBlankBinding
    override fun getLayoutRes(): Int = 0

    override fun getCustomContentView(): View {
        return binding.root
    }

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityBlankBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setToolbarIconVisible(false)

        val abConfig = RemoteConfigManager.getInstance().authenticationFlow
        if (savedInstanceState == null) addFragment(binding.rootLayout.id, when {
            abConfig.isVariantB -> RegisterPhoneNumberFragment()
            else -> RegisterSmsFragment()
        })
    }

    fun showFragment(fragment: BaseFragment) {
        // The fragment's simple class name is passed along, so every instance of the same fragment
        // class gets the same name.
        replaceFragmentWithAnimation(binding.rootLayout.id, fragment, fragment::class.java.simpleName)
    }

    override fun onBackPressed() {
        // When the back stack is empty the press is swallowed, so back cannot close the activity
        // from the first fragment.
        if (supportFragmentManager.backStackEntryCount != 0) {
            super.onBackPressed()
        }
    }
}
