/*
 * Hosts the onboarding flow in a blank screen: it makes the status bar translucent with dark
 * icons, hides the toolbar icon, places the onboarding fragment once, and then asks for
 * notification permission for the onboarding case.
 */
package jp.co.calralix.sybetix.view.on_boarding_screen

import android.os.Bundle
import android.view.View
import app.account.AppBaseActivity
import app.ui.binding2.ActivityBlankBinding
import app.notification.ui.NotificationRequireType
import app.auth.onboarding.OnboardingFragment
import com.jaeger.library.StatusBarUtil

class OnBoardingActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBlankBinding
    override fun getLayoutRes(): Int = 0

    override fun getCustomContentView(): View {
        return binding.root
    }

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate so that getCustomContentView never reads
        // this lateinit field unassigned, which would throw.
        binding = ActivityBlankBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        setToolbarIconVisible(false)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) addFragment(binding.rootLayout.id, OnboardingFragment())
        requireNotificationPermission(NotificationRequireType.BOARD_REQUIRE_NOTIFICATION, false, false)
    }

}
