/*
 * Hosts a bottom sheet that embeds a SearchFilterSheet and links it to listeners outside. onCreate
 * reads the filter item and the stored filter model, and puts filterCallback into
 * SearchFilterSheet's shared filterListener slot. onStart hooks the sheet's BottomSheetBehavior
 * and publishes finishListener into another shared slot. onDestroyView and onDestroy clear those
 * slots only if they still hold this instance's objects. Applied filters go to filterApplier, and
 * sheet state changes go to the static callbacks.
 */
package app.filter.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import app.booking.data.ResourceLists
import app.data.model.BaseBindingBottomSheet
import app.dialog.LocationGuideListener
import app.ui.binding2.BottomSheetFilterBinding
import app.util2.AppPreferences
import app.util2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.calralix.sybetix.model.gson.FilterModel
import jp.sybetix.app.android.R

class FilterBottomSheetFragment : BaseBindingBottomSheet<BottomSheetFilterBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFilterBinding =
        BottomSheetFilterBindingInflater

    /**
     * Receives applied filters from filterCallback. It must be set before a filter is applied,
     * because onFilterApplied dereferences it with !!.
     */
    @JvmField var filterApplier : LocationGuideListener? = null
    object BottomSheetFilterBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetFilterBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetFilterBinding {
            return BottomSheetFilterBinding.inflate(inflater, parent, attachToParent)
        }
    }

    interface FilterSheetCallbacks {
        fun onSheetReady()
        fun onSheetStateChanged(state: Int)
        fun onSheetDismissed()
    }

    companion object {
        /**
         * Static, so one listener is shared by every instance. onStart reports readiness through
         * it, and the sheet callback reports each state change.
         */
        @JvmField var callbacks: FilterSheetCallbacks? = null
    }

    private var filterModel: FilterModel? = null
    private var filterItem: String? = null
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var finishListener: SearchFilterSheet.DismissListener? = null

    /**
     * Peek height is the screen height minus a top margin: style A when filterItem is "NONE",
     * style B otherwise. When there are no arguments, filterItem stays null. Null differs from
     * "NONE", so style B is used then.
     */
    override fun getPeekHeight(): Int {
        val height: Int = ResourceLists.screenHeight - resources.getDimensionPixelSize(R.dimen.bottom_sheet_style_A_margin_top)
        if (filterItem != "NONE") {
            return ResourceLists.screenHeight - resources.getDimensionPixelSize(R.dimen.bottom_sheet_style_B_margin_top)
        }
        return height
    }

    /**
     * Adds a SearchFilterSheet, given this sheet's own arguments, into filter_frame_layout, then
     * shows the pb_loading view.
     */
    override fun setupBinding(binding: BottomSheetFilterBinding) {
        val bundle = Bundle()
        val filterFragment: Fragment = SearchFilterSheet()
        filterFragment.setArguments(bundle)
        val args = getArguments()
        filterFragment.setArguments(args)

        childFragmentManager.beginTransaction()
            .add(R.id.filter_frame_layout, filterFragment)
            .commit()

        ViewUtils.setViewVisibility(R.id.pb_loading, binding.root, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (getArguments() != null) {
            // A missing key yields "NONE", which selects the style A margin in getPeekHeight.
            filterItem = requireArguments().getString("extra_filter_item", "NONE")
        }
        filterModel = AppPreferences.getFilterModel()
        // Falls back to an empty FilterModel when none is stored, so filterModel is non-null after
        // onCreate.
        if (filterModel == null) {
            filterModel = FilterModel()
        }
        // filterCallback is a property initializer, so it already exists here. The slot is static,
        // so the newest sheet to reach onCreate owns it.
        SearchFilterSheet.filterListener = filterCallback
    }

    private var filterCallback = object : SearchFilterSheet.FilterListener {
        override fun onFilterApplied(filterString: String?, isFilterApplied: Boolean, bundle: Bundle?) {
            // Forwards the filter string and flag; null is passed in place of the received bundle.
            filterApplier!!.onConfirm(filterString, isFilterApplied, null)
        }

        override fun onDismiss() {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Identity check: if a newer sheet has replaced the listener, that listener is left in
        // place.
        if (SearchFilterSheet.onFinishListener === finishListener) {
            SearchFilterSheet.onFinishListener = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Same identity rule for filterListener, which is cleared here because it is set in
        // onCreate rather than onStart.
        if (SearchFilterSheet.filterListener === filterCallback) {
            SearchFilterSheet.filterListener = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The behavior belongs to the container holding this fragment's view, so the view must
        // already be attached; a null parent makes the cast throw.
        val parent: ViewParent? = requireView().parent
        val behavior:BottomSheetBehavior<View> = BottomSheetBehavior.from(parent as View)
        // onStart can run more than once, so the previous callback is removed and only one stays
        // registered.
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        val newCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A hidden state is reported as a dismissal first, and then also as an ordinary
                // state change.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    callbacks?.onSheetDismissed()
                }
                callbacks?.onSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        sheetCallback = newCallback
        behavior.addBottomSheetCallback(newCallback)
        // Collapses the sheet when SearchFilterSheet's finish slot is invoked, using the behavior
        // captured in this onStart.
        finishListener = object : SearchFilterSheet.DismissListener {
            override fun onDismissed() {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        SearchFilterSheet.onFinishListener = finishListener

        callbacks?.onSheetReady()
    }
}
