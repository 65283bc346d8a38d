/*
 * Shows the phone and email editing screens in a blank layout: onCreate puts
 * EditPhoneEmailFragment in the root container, and showFragment swaps later screens into that
 * same container. The companion start launches the activity for a result from a fragment, passing
 * a ScreenType extra.
 */
package jp.co.calralix.sybetix.view.change_phone_screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.account.AppBaseActivity
import app.changephone.ui.EditPhoneEmailFragment
import app.ui.binding2.ActivityBlankBinding
import app.ui.booking.BaseFragment

class ChangePhoneEmailActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBlankBinding
    override fun getCustomContentView(): View = binding.root
    override fun getTitleText(): String? {
        return ""
    }

    enum class ScreenType {
        EDIT_EMAIL,
        EDIT_PHONE
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so binding.root can already be read if
        // getCustomContentView is called during the base onCreate.
        binding = ActivityBlankBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setToolbarIconVisible(false)
        // On restore the fragment manager brings back its fragments, so the first fragment is
        // added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) addFragment(binding.rootLayout.id, EditPhoneEmailFragment())
    }

    fun showFragment(fragment: BaseFragment){
        replaceFragmentWithAnimation(binding.rootLayout.id, fragment, fragment.javaClass.simpleName)
    }

    companion object {
        fun start(fragment: Fragment, screenType: ScreenType, requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), ChangePhoneEmailActivity::class.java)
            // The enum goes in as a Serializable extra, so readers must use this same key.
            intent.putExtra("EXTRA_SCREEN_TYPE", screenType)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
