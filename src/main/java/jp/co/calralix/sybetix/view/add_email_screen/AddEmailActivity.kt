package jp.co.calralix.sybetix.view.add_email_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.account.AppBaseActivity
import app.ui.binding2.ActivityBlankBinding
import app.ui.terms.AbstractEmailFragment
import app.util2.RemoteConfigManager

/**
 * Hosts the e-mail entry screen (AbstractEmailFragment.createForAbConfig picks the variant). The
 * extras EXTRA_IS_EDIT, extra_ixtetia_register and EXTRA_FROM_BOOKING_CALENDAR are read by the
 * fragment from this activity's intent.
 */
class AddEmailActivity : AppBaseActivity() {

    private lateinit var binding: ActivityBlankBinding

    /**
     * Screens opened from here (login, e-mail verification) that end with RESULT_OK finish this
     * activity with RESULT_OK too.
     */
    val finishOnOkLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    override fun getCustomContentView(): View = binding.root

    override fun getLayoutRes(): Int = 0

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityBlankBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setToolbarIconVisible(false)
        if (savedInstanceState == null) addFragment(
            binding.rootLayout.id,
            AbstractEmailFragment.createForAbConfig(RemoteConfigManager.getInstance().authenticationFlow)
        )
    }

    /**
     * Opens the given screen with the bundle as extras; its RESULT_OK finishes this screen.
     */
    fun launchActivity(target: Class<out Activity>, extras: Bundle) {
        finishOnOkLauncher.launch(Intent(this, target).putExtras(extras))
    }

    companion object {
        private fun createIntent(activity: Activity, isIxtetiaRegister: Boolean): Intent =
            Intent(activity, AddEmailActivity::class.java)
                .putExtra("extra_ixtetia_register", isIxtetiaRegister)

        @JvmStatic
        fun startFromActivity(activity: Activity, isIxtetiaRegister: Boolean, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, isIxtetiaRegister), requestCode)
        }

        /**
         * Onboarding passes (true, false) for ixtetia sign-up and (false, true) for customer sign-up.
         */
        @JvmStatic
        fun startFromFragment(fragment: Fragment, isIxtetiaRegister: Boolean, isCustomerRegister: Boolean, requestCode: Int) {
            fragment.startActivityForResult(
                createIntent(fragment.requireActivity(), isIxtetiaRegister)
                    .putExtra("extra_customer_register", isCustomerRegister),
                requestCode
            )
        }
    }
}
