/*
 * ButterKnife-style binding for the announcement dialog: the constructor finds the OK view and
 * attaches a debounced click handler, and unbind removes it. A click on OK selects a tab on the
 * hosting MainActivity, stores a flag in AppPreferences that the popup was shown, and dismisses
 * the dialog.
 */
package jp.co.calralix.sybetix.fragment.dialog

import android.view.View
import androidx.annotation.UiThread
import app.util2.AppPreferences
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import jp.co.calralix.sybetix.activity.MainActivity
import jp.sybetix.app.android.R

class AnnounceNewMenuItemDesignDialog_ViewBinding @UiThread constructor(
    dialog: AnnounceNewMenuItemDesignDialog,
    source: View
) : Unbinder {

    private var target: AnnounceNewMenuItemDesignDialog? = dialog

    private var okView: View? = null

    init {

        var view: View

        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'")
        okView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            // Requires the dialog's activity to be a MainActivity whose tab layout has a tab at
            // index 4, otherwise the cast or the !! throws.
            override fun doClick(clickedView: View) {
                (dialog.activity as MainActivity).tabLayout.getTabAt(4)!!.select()
                AppPreferences.putBoolean2("setting_is_showed_popup_ver_4_2", true)
                dialog.dismiss()
            }
        })
    }

    override fun unbind() {
        // A second call throws, because the first call set target to null.
        target ?: throw IllegalStateException("Bindings already cleared.");
        target = null

        okView?.setOnClickListener(null)
        okView = null
    }
}
