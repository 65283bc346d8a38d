/*
 * Shows InputPointFragment under the input-point title. replaceFragment runs on every onCreate,
 * including after recreation, so a fresh fragment replaces any restored one.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import app.account.AppBaseActivity
import app.ui.booking.InputPointFragment
import jp.sybetix.app.android.R

class InputPointActivity : AppBaseActivity() {

    override fun getTitleText(): String {
        return resources.getString(R.string.title_input_point)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(R.id.input_point_fl_content, InputPointFragment())
    }

    override fun getLayoutRes(): Int = R.layout.activity_input_point
}
