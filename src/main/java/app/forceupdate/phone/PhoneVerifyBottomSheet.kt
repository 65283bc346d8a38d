/*
 * Hosts the phone-verification flow in a bottom sheet whose blank layout holds one child fragment
 * at a time. setupBinding places the phone-entry fragment first, and later steps go through
 * showChildFragment, which swaps the child and records it on the back stack. Each time the sheet
 * resumes it checks needsVerification, which is worked out once from the current Parse user when
 * the sheet is built, and dismisses itself when that value is false. Every dismissal is passed on
 * to the listener given through setListener.
 */
package app.forceupdate.phone

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.data.model.BaseBindingBottomSheet
import app.dialog.DismissListener
import app.ui.binding2.BottomSheetBlankBinding
import app.ui.booking.BaseFragment
import com.parse.ParseUser
import jp.sybetix.app.android.R

class PhoneVerifyBottomSheet : BaseBindingBottomSheet<ViewDataBinding>() {

    // Users signed in through Firebase or allowed to skip phone verification need no update
    private val needsVerification: Boolean = ParseUser.getCurrentUser()?.let { user ->
        when {
            // authData is read as a map, and a "firebase" key yields false before skipVerifyPhone
            // is read. With no signed-in user the whole value is false, so the sheet closes as
            // well.
            user.get("authData")?.run { (this as HashMap<*, *>).containsKey("firebase") } ?: false -> false
            user.getBoolean("skipVerifyPhone") -> false
            else -> true
        }
    } ?: false

    private var listener: DismissListener? = null

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> ViewDataBinding
        = BottomSheetBlankBinding::inflate

    override fun setupBinding(binding: ViewDataBinding) {
        (binding as BottomSheetBlankBinding).apply {
            lifecycleOwner = viewLifecycleOwner
            // The first screen is added without a back stack entry, so popping the stack goes back
            // to it and does not remove it.
            val fragment = ForceUpdatePhoneFragment()
            childFragmentManager.beginTransaction().add(rootLayout.id, fragment, null)
                .commitAllowingStateLoss()
        }
    }

    override fun onBottomSheetShown(
        viewGroup: FrameLayout?,
        dialog: Dialog,
        state: Int,
    ) {
        // On a display 2000 pixels tall, for example, the sheet is set to 1700 pixels high, and
        // toInt truncates any fraction.
        viewGroup?.layoutParams?.height = (Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt()
        viewGroup?.requestLayout()
    }

    fun showChildFragment(fragment: BaseFragment) {
        with(binding as BottomSheetBlankBinding) {
            // The simple class name serves as both the tag and the back stack name, so two
            // children of the same class share that name.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
                .replace(rootLayout.id, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The listener hears of the dismissal after the base handling has run. With no listener
        // set, nothing more happens.
        listener?.onDismiss(dialogInterface)
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so the sheet closes as soon as it is shown when no
        // verification is needed.
        if (!needsVerification) dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(): PhoneVerifyBottomSheet = PhoneVerifyBottomSheet().apply {
            // Tapping outside or pressing back does not cancel this dialog, so it closes through
            // explicit dismiss calls such as the one in onResume.
            isCancelable = false
        }
    }
}
