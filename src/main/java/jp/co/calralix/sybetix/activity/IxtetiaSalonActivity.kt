package jp.co.calralix.sybetix.activity

import android.os.Bundle
import app.account.AppBaseActivity
import app.ui.booking.SalonEditFragment
import jp.sybetix.app.android.R

/**
 * The signed-in ixtetia's salon profile. SalonEditFragment reads extra_user_object_id and
 * extra_scroll_to_station_section from this activity's intent; extra_salon reaches it with the
 * other extras as arguments.
 */
class IxtetiaSalonActivity : AppBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_default_container

    override fun getTitleText(): String = getString(R.string.tab_page_salon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = SalonEditFragment()
            fragment.arguments = intent.extras
            addFragment(R.id.ll_container, fragment)
        }
    }
}
