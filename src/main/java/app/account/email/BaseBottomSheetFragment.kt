/*
 * Shows a subclass layout inside a Material bottom sheet dialog. onCreateDialog builds the
 * BottomSheetDialog, and setupDialog inflates the layout from getLayoutId into contentView, styles
 * the sheet container, sets its peek height and then calls onDialogReady. useStandardBehavior is
 * read only inside setupDialog, so it must be set before that runs. It chooses between attaching a
 * new LockableBottomSheetBehavior and adjusting the behavior already on the sheet. onDestroyView
 * empties the view cache through clearViews.
 */
package app.account.email

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dialog.BaseAlertDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.stripe.android.R
import jp.co.calralix.sybetix.customview.LockableBottomSheetBehavior

/**
 * Base class to implement bottom sheet dialog on modal
 */
abstract class BaseBottomSheetFragment : BaseAlertDialogFragment() {

    /**
     * Assigned only in setupDialog, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    var useStandardBehavior = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(), theme
    )

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        contentView = View.inflate(context, getLayoutId(), null)
        dialog.setContentView(contentView)

        // Custom behavior.
        val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout.setBackgroundResource(jp.sybetix.app.android.R.drawable.bg_bottom_sheet_dialog)

        if (!useStandardBehavior) {
            // Attach a LockableBottomSheetBehavior through the layout params.
            val bottomSheetBehavior = LockableBottomSheetBehavior<FrameLayout>()
            // The peek height is the screen height in pixels from the system display metrics, so
            // the collapsed sheet can show up to a full screen of content.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            // This cast throws ClassCastException if the sheet container's parent is not a
            // CoordinatorLayout.
            val params = layout.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = bottomSheetBehavior

        } else {
            // Use the standard BottomSheetBehavior of the sheet.
            val behavior = BottomSheetBehavior.from(layout)
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        // Called last, so overrides already see contentView and the chosen behavior in place.
        onDialogReady()
    }

    protected open fun onDialogReady() {}

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    private val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
