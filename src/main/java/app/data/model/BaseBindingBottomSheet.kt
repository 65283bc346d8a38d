/*
 * Provides a base bottom sheet dialog fragment that inflates a subclass-supplied data binding,
 * passes it to setupBinding and configures the sheet each time the dialog is shown. When shown, a
 * full-height sheet is sized to the display height and expanded. Other sheets get a background and
 * peek height, through either the stock behavior (optionally with a state callback) or a
 * LockableBottomSheetBehavior put into the layout params. Back press, dismiss and the callback all
 * hide the keyboard, which reads binding, so they depend on onCreateView having run.
 */
package app.data.model

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.account.AppBaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.stripe.android.R
import jp.co.calralix.sybetix.customview.LockableBottomSheetBehavior

abstract class BaseBindingBottomSheet<T : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    open fun isFullHeight() = false

    /**
     * By default the peek height is the whole display height, so a collapsed sheet can show as
     * tall as its content allows.
     */
    open fun getPeekHeight() = getScreenHeight()

    fun getScreenHeight(): Int {
        // System resources give whole-display metrics in pixels, not the size of this dialog's
        // window.
        return Resources.getSystem().displayMetrics.heightPixels
    }

    open fun clearViews() {
        viewCache.clear()
    }


    fun showError(e: Exception) {
        // A null activity skips error handling, while a non-null activity of another type makes
        // this cast throw.
        val activity = activity as AppBaseActivity?
        activity?.handleError(e, true, null)
    }

    fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the binding root's window token, so this throws if binding was never assigned.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }


    open fun isBottomSheetCallbackEnabled() = false

    /**
     * Assigned in onCreateView, and reading it earlier throws.
     */
    lateinit var binding: T

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    abstract fun setupBinding(binding: T)

    private var useStandardBehavior = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because onCreateDialog reads theme next.
        setStyle(STYLE_NORMAL, jp.sybetix.app.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                hideKeyboard()
                // Pops one child fragment entry, then still hands the press to the default dialog
                // handling.
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                }

                super.onBackPressed()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment attaches the returned view itself.
        binding = getBindingInflater().invoke(inflater, container, false)
        setupBinding(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Full height sheets are expanded at once; others get the sheet background and peek height
        dialog.setOnShowListener { di ->

            val bottomSheet =
                (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (!isFullHeight()) {
                bottomSheet?.setBackgroundResource(jp.sybetix.app.android.R.drawable.bg_bottom_sheet_dialog)
                if (useStandardBehavior) {
                    val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
                    behavior?.peekHeight = getPeekHeight()

                    if (isBottomSheetCallbackEnabled()) {
                        behavior?.addBottomSheetCallback(bottomSheetCallback)
                    }
                } else {
                    // This new behavior replaces whatever behavior the sheet's layout params held.
                    val behavior = LockableBottomSheetBehavior<FrameLayout>()
                    behavior.peekHeight = getPeekHeight()
                    val layoutParams = bottomSheet?.layoutParams
                    (layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
                }
            } else {
                val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
                // The full-height branch requires the sheet view, and a missing one throws here.
                val layoutParams = bottomSheet!!.layoutParams
                layoutParams?.height = getScreenHeight()
                bottomSheet.layoutParams = layoutParams
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Called after every branch's setup, with a default that does nothing.
            onBottomSheetShown(bottomSheet, di as Dialog, style)
        }
    }

    open fun onBottomSheetShown(bottomSheet: FrameLayout?, dialog: Dialog, style: Int) {

    }

    /**
     * Commits with state loss allowed, so adding after state is saved does not throw, and an
     * IllegalStateException is recorded instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Attached only for standard-behavior sheets that enable it through
     * isBottomSheetCallbackEnabled.
     */
    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    hideKeyboard()
                    // A hidden sheet is dismissed so the fragment does not stay attached while out
                    // of sight.
                    dismiss()
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    hideKeyboard()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
