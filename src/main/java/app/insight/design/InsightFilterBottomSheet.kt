/*
 * Bottom sheet where the user picks one option for an insight post filter: content type, period or
 * sort order, chosen by a serializable argument. setupBinding sets the title, the preselected
 * value and a listener for that filter kind. It then observes the matching list in the
 * activity-scoped view model and feeds it to one SelectableListAdapter. onViewCreated builds a
 * SelectionTracker on the same RecyclerView and hands it to that adapter. The companion exposes
 * the sheet's view model statically.
 */
package app.insight.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding2.FragmentDesignInsightFilterBinding
import app.di.AppComponent
import app.data.model.BaseBindingBottomSheet
import app.selection.ItemSelectionPredicate
import app.selection.LongKeyProvider
import app.selection.RecyclerDetailsLookup
import app.type.SearchKey as PostFilterType
import java.util.Collections
import jp.sybetix.app.android.R

class InsightFilterBottomSheet : BaseBindingBottomSheet<FragmentDesignInsightFilterBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDesignInsightFilterBinding =
        FragmentDesignInsightFilterBinding::inflate

    /**
     * Activity-scoped, so other fragments of the hosting activity that request this view model get
     * the same instance and its selections.
     */
    val viewModel: InsightPostsViewModel by activityViewModels {
        AppComponent.create().insightPostsViewModelFactory()
    }

    /**
     * Stays TYPE when the sheet is shown without arguments.
     */
    private var filterType = PostFilterType.TYPE

    private lateinit var selectionTracker: SelectionTracker<Long>
    private lateinit var optionAdapter: SelectableListAdapter<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            // With arguments present the key must hold a SearchKey; a missing key yields null, and
            // the cast to the non-null type throws.
            filterType = requireArguments().getSerializable("extra_design_insight_filter_type") as PostFilterType
        }
    }

    override fun setupBinding(binding: FragmentDesignInsightFilterBinding) {
        // Each branch assigns optionAdapter with the view model's current selection as its initial
        // value and observes the option list for the sheet's lifecycle.
        when (filterType) {
            PostFilterType.TYPE -> {
                binding.tvTitle.text = getString(R.string.text_di_select_display_content)
                optionAdapter = SelectableListAdapter(viewModel.selectedTypeLive.value)
                optionAdapter.listener = FilterTypeSelectListener(this)
                binding.rvOptions.adapter = optionAdapter

                viewModel.filterTypesLive.observe(this) { filterTypes ->
                    val typeOptions = ArrayList<Any>(filterTypes)
                    // The selected type is listed first
                    if (typeOptions[0] != viewModel.selectedTypeLive.value) {
                        // Only positions 0 and 1 are exchanged: with [A, B] and B selected the
                        // adapter gets [B, A]. Swapping a copy leaves the LiveData's own list in
                        // its order.
                        Collections.swap(typeOptions, 0, 1)
                    }
                    optionAdapter.setItems(typeOptions)
                }
            }

            PostFilterType.PERIOD -> {
                binding.tvTitle.text = getString(R.string.text_di_select_period)
                optionAdapter = SelectableListAdapter(viewModel.selectedPeriodLive.value)
                optionAdapter.listener = PeriodSelectListener(this)
                binding.rvOptions.adapter = optionAdapter

                viewModel.periodsLive.observe(this) { periods ->
                    optionAdapter.setItems(periods as ArrayList<Any>)
                }
            }

            PostFilterType.ORDER_BY -> {
                binding.tvTitle.text = getString(R.string.label_sorting)
                optionAdapter = SelectableListAdapter(viewModel.selectedOrderLive.value)
                optionAdapter.listener = OrderSelectListener(this)
                binding.rvOptions.adapter = optionAdapter

                viewModel.ordersLive.observe(this) { orders ->
                    optionAdapter.setItems(orders as ArrayList<Any>)
                }
            }
        }

        // Added after the when, so every filter kind gets the same vertical divider between rows.
        binding.rvOptions.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LongKeyProvider's Long keys match the Long storage strategy, and "options" identifies
        // this tracker's selection in saved state.
        selectionTracker = SelectionTracker.Builder(
            "options",
            binding.rvOptions,
            LongKeyProvider(),
            RecyclerDetailsLookup(binding.rvOptions),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(ItemSelectionPredicate(false))
            .build()
        // optionAdapter is lateinit and must already have been assigned by setupBinding, or this
        // access throws.
        optionAdapter.selectionTracker = selectionTracker
    }

    companion object {
        @JvmStatic
        fun viewModelOf(dialog: InsightFilterBottomSheet): InsightPostsViewModel = dialog.viewModel
    }
}
