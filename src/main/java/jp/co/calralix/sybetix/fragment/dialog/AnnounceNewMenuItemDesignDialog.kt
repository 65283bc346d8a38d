/*
 * Dialog fragment that inflates the new-menu-item announcement layout and lets ButterKnife bind
 * its views; the Unbinder from onCreateView is kept so onDestroyView can release those bindings.
 */
package jp.co.calralix.sybetix.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import butterknife.Unbinder
import jp.sybetix.app.android.R

class AnnounceNewMenuItemDesignDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView, so onDestroyView depends on the view having been created
     * first, or reading it throws.
     */
    lateinit var unbinder: Unbinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_announce_new_menu_item_design, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

}
