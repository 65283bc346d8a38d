/*
 * Provides a shared base for fragments hosted by AppBaseActivity: most helpers cast the host
 * activity and forward loading, error, dialog, keyboard and message calls to it, and many return
 * early when the fragment is detached. A deferred-load mechanism ties the lifecycle to menu
 * visibility. mInitialized is set in onCreate and onResume and cleared in onStop. runWhenVisible
 * either runs runPendingAction at once or sets pendingAction, which setMenuVisibility later
 * replays through onVisibilityChanged. The progress dialog lives in
 * ColorfulDotProgressDialog.instance, shared by every fragment, so showLoadingDialog and
 * dismissProgress act on the same dialog.
 */
package app.ui.booking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.parse.ParseUser

import java.util.HashMap

import jp.co.calralix.sybetix.model.gson.BookmarkResult
import jp.sybetix.app.android.R

import app.util.BindingAdapters

import app.dialog.FirstBookmarkDialog
import app.dialog.LocationGuideListener
import app.dialog.LoginChoiceDialog
import app.dialog.DismissListener
import app.util2.AppPreferences
import app.ui.progress.ColorfulDotProgressDialog
import app.account.AppBaseActivity
import app.account.EmailPromptListener

open class BaseFragment : Fragment() {

    /**
     * Set by runWhenVisible when the screen cannot load yet. onVisibilityChanged clears it just
     * before replaying runPendingAction, so each deferred request runs at most once.
     */
    @JvmField var pendingAction: Boolean = false
    /**
     * True from onCreate or onResume until onStop. Both isActiveAndVisible and onVisibilityChanged
     * require it, so nothing deferred runs while the fragment is stopped.
     */
    var mInitialized = false

    /**
     * Share pointer from activity
     *
     */
    open val mainActivity: AppBaseActivity?
        get() = activity as AppBaseActivity?

    /**
     * The host activity as AppBaseActivity, for callers that need it non-null; throws when the
     * fragment is not attached.
     */
    val baseActivity: AppBaseActivity
        get() = requireActivity() as AppBaseActivity

    /**
     * Null when detached. Otherwise the host is cast, so a host of any other type throws
     * ClassCastException.
     */
    val toolbar: Toolbar?
        get() {
            return if (activity == null) null else (activity as AppBaseActivity).toolbar
        }

    /**
     * Dismisses the shared dialog and clears the instance so the next showLoadingDialog builds a
     * fresh one. A detached fragment leaves the dialog untouched.
     */
    open fun dismissProgress() {
        if (activity == null) return
        ColorfulDotProgressDialog.instance?.dismiss()
        ColorfulDotProgressDialog.instance = null
    }

    open fun hideLoading() {
        if (activity == null) return
        (activity as AppBaseActivity).hideLoading()
    }

    open fun showLoading() {
        if (activity == null) return
        (activity as AppBaseActivity).showLoading()
    }

    open fun showBookmarkResult(result: BookmarkResult) {
        // Shown once: the flag is stored before showing, and ixtetia users never see it.
        if (AppPreferences.getBooleanOrFalse("FIRST_BOOKMARKED").not()
            && BindingAdapters.isIxtetia(ParseUser.getCurrentUser()).not()) {

            AppPreferences.putBoolean2("FIRST_BOOKMARKED", true)
            FirstBookmarkDialog().apply {
                isCancelable = false
            }.show(childFragmentManager, FirstBookmarkDialog::class.java.simpleName)
        }

        // Got point
        val points = result.rewardPoint
        // Only a positive reward gets a toast; null and 0 show nothing. With points = 1 the
        // singular string is used; with points = 3 the plural string is formatted with "3".
        if (points != null && points > 0) {
            val layout = layoutInflater.inflate(R.layout.toast_got_lucky_point, null)
            layout.findViewById<TextView>(R.id.messageTxt)!!.text = getString(
                if (points == 1) R.string.msg_got_a_point else R.string.msg_got_multi_point,
                points.toString()
            )
            Toast(context).apply {
                view = layout
                duration = Toast.LENGTH_LONG
                show()
            }
        }
    }

    /**
     * showError always passes true as the redirect flag, showErrorOptional lets the caller choose
     * it, and showErrorWithCallback also passes a listener to the host's handleError.
     */
    open fun showError(e: Exception?) {
        if (activity == null) return
        (activity as AppBaseActivity).handleError(e, true, null)
    }

    open fun showErrorOptional(e: Exception?, redirectFlag: Boolean) {
        if (activity == null) return
        (activity as AppBaseActivity).handleError(e, redirectFlag, null)
    }

    open fun showErrorWithCallback(e: Exception?, redirectFlag: Boolean, dialogResultListener3: LocationGuideListener?) {
        if (activity == null) return
        (activity as AppBaseActivity).handleError(e, redirectFlag, dialogResultListener3)
    }

    /**
     * Uses requireActivity, so unlike hideLoading it throws when called while the fragment is
     * detached.
     */
    open fun dismissLoading() {
        (requireActivity() as AppBaseActivity).hideKeyboard()
        hideLoading()
    }

    /**
     * isMenuVisible holds the last value given to setMenuVisibility, so this is true only for a
     * fragment marked visible that has not been stopped since its last onCreate or onResume.
     */
    @SuppressLint("RestrictedApi")
    open fun isActiveAndVisible(): Boolean {
        return isMenuVisible && mInitialized
    }

    /**
     * Extenders can override this to skip loading
     */
    open fun shouldSkipLoad(): Boolean {
        return false
    }

    open fun canGoBack(): Boolean {
        return false
    }

    open fun isActivityBusy(): Boolean {
        // Delegates to the host's needsPhoneVerification and throws if the fragment is detached.
        return (requireActivity() as AppBaseActivity).needsPhoneVerification()
    }

    open fun hasFirebaseAuth(): Boolean {
        val user = ParseUser.getCurrentUser() ?: return false
        if (user.get("authData") != null) {
            val authData = user.get("authData") as HashMap<*, *>
            if (authData.containsKey("firebase")) {
                return false
            }
        }
        return true
    }

    open fun canShowDialog(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInitialized = true
    }

    override fun onResume() {
        super.onResume()
        javaClass.simpleName
        mInitialized = true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Because the flag is cleared here, a runWhenVisible call after stop is queued until the
        // fragment is resumed and made visible again.
        mInitialized = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the root view's z so it draws above sibling views with lower elevation in the
        // same container.
        ViewCompat.setTranslationZ(view, 100f)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Run this when screen is considered as visible
     */
    open fun runWhenVisible() {
        // A subclass returning true from shouldSkipLoad neither runs the action nor queues it.
        if (shouldSkipLoad()) return

        // isActiveAndVisible already checks mInitialized, so the condition equals that call alone.
        if (isActiveAndVisible() && mInitialized) {
            runPendingAction()
        } else {
            // Queued: a later onVisibilityChanged(true) runs the action once the fragment is
            // initialized.
            pendingAction = true
        }
    }

    /**
     * Empty hook where subclasses put their load. It is reached from runWhenVisible directly or
     * from onVisibilityChanged after a deferral.
     */
    open fun runPendingAction() {

    }

    /**
     * Replaces the item's action view with a text layout so the title becomes clickable text. A
     * null item is ignored, and the !! requires the layout to contain menu_title.
     */
    open fun setMenuTextAction(item: MenuItem?, text: String?, listener: View.OnClickListener?) {
        if (item == null) return
        item.setActionView(R.layout.custom_menu_textview)
        val menuTitle = item.actionView!!.findViewById<AppCompatTextView>(R.id.menu_title)!!
        menuTitle.text = text
        menuTitle.setOnClickListener(listener)
    }

    open fun onVisibilityChanged(visible: Boolean) {
        // Example: runWhenVisible while hidden sets pendingAction. A later setMenuVisibility(true)
        // on a started fragment clears the flag and runs the action, while
        // setMenuVisibility(false) leaves it queued.
        if (visible && pendingAction && mInitialized) {
            pendingAction = false
            runPendingAction()
        }
    }

    fun setProgressVisible(visible: Boolean) {
        (activity as AppBaseActivity).setToolbarIconVisible(visible)
    }

    fun showConfirmDialog(messageText: String, dialogResultListener3: LocationGuideListener) {
        (activity as AppBaseActivity).showErrorMessage(messageText, dialogResultListener3)
    }

    fun showDialogWithOptions(messageText: String, tourist: Boolean, dialogResultListener3: LocationGuideListener?) {
        (activity as AppBaseActivity).showDialog(messageText, tourist, dialogResultListener3)
    }

    fun dismissKeyboard() {
        if (activity == null) return
        (activity as AppBaseActivity).showLoading()
    }

    fun showKeyboard(view: View) {
        (requireActivity() as AppBaseActivity).showKeyboard(view)
    }

    fun focusAndShowKeyboard(text: EditText) {
        (requireActivity() as AppBaseActivity).showSoftInput(text)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        // The super call runs first, so isMenuVisible already holds the new value when the pending
        // action is replayed. Detached fragments skip the replay.
        super.setMenuVisibility(menuVisible)
        if (activity == null) return
        onVisibilityChanged(menuVisible)
    }

    open fun showLoadingDialog(title: String?) {
        if (activity == null) return
        var titleTmp = title

        val activity = activity as AppBaseActivity
        val fragmentManager = activity.supportFragmentManager
        // A null title falls back to the common loading string.
        if (titleTmp == null) {
            titleTmp = activity.getString(R.string.common_loading)
        }

        if (null == ColorfulDotProgressDialog.instance) {
            ColorfulDotProgressDialog.instance = ColorfulDotProgressDialog()
        }
        // The instance is created lazily and shared. If it is already added, this returns so a
        // second call does not show the dialog twice.
        if (ColorfulDotProgressDialog.instance?.isAdded == true) return

        // The title reaches the dialog only through the extra_title argument.
        ColorfulDotProgressDialog.instance?.arguments = bundleOf("extra_title" to titleTmp)
        (ColorfulDotProgressDialog.instance as ColorfulDotProgressDialog)
            .show(fragmentManager, ColorfulDotProgressDialog::class.java.simpleName)
    }

    /**
     * Private holder for the login choice dialog that showOptionsDialog opens.
     */
    private object action {

        fun openEmailForm(holder: BaseFragment) {
            holder.apply {
                val activity = activity as AppBaseActivity

                // The listener combines the host activity with a DismissListener built from
                // AppBaseActivity::noopDialogClick.
                LoginChoiceDialog().apply {
                    listener = EmailPromptListener(activity,
                        DismissListener(AppBaseActivity::noopDialogClick))
                }.show(activity.supportFragmentManager, LoginChoiceDialog::class.java.simpleName)
            }
        }
    }

    open fun showToast(message: String) {
        // Uses the application context, so the toast is not tied to the activity window. The cast
        // fails if the fragment is detached.
        Toast.makeText((activity as AppBaseActivity).applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    open fun setToolbarTitle(title: String?) {
        toolbar?.title = title
    }

    open fun showMessage(message: String) {
        (activity as AppBaseActivity).showMessage(message)
    }

    open fun showToast(messageRes: Int) {
        (activity as AppBaseActivity).showToast(messageRes)
    }

    open fun showMessageRes(messageRes: Int) {
        (activity as AppBaseActivity).showMessage(getString(messageRes))
    }

    open fun showOptionsDialog() {
        action.openEmailForm(this)
    }

    companion object {
        /**
         * Runs once when the class is initialized and turns on AppCompat's vector-from-resources
         * support for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
