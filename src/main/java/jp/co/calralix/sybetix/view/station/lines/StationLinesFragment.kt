/*
 * Shows the lines of the prefecture passed to the hosting activity and leads on to a line's
 * stations. onCreate reads the preselected line id from the activity intent; on a first creation
 * it navigates straight to that line. onBindingCreated then sets up the adapter and observes the
 * repository query. handleLinesState turns each Resource into a loading, error or list state, and
 * marks and scrolls to the preselected line. Because onCreate runs before the view exists,
 * selectedLineId is already set when results arrive.
 */
package jp.co.calralix.sybetix.view.station.lines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.AppBaseActivity
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.ui.binding2.StationLinesBinding as FragmentStationLinesBinding
import app.di.AppComponent
import jp.co.calralix.sybetix.model.gson.StationModel
import app.ui.station2.StationListAdapter
import jp.co.calralix.sybetix.screen.station.lines.NavigateToStationsDirections
import jp.co.calralix.sybetix.screen.station.lines.RecyclerDetachListener
import app.station.select.StationsViewModel as StationLinesViewModel
import app.station.select.StationsViewModelFactory as StationLinesViewModelFactory
import jp.co.calralix.sybetix.screen.station.lines.StationSelectHandler
import jp.sybetix.app.android.R

class StationLinesFragment : BindingFragment<FragmentStationLinesBinding>() {
    /**
     * The factory takes the region repository from a freshly created AppComponent. viewModels
     * keeps one view model per fragment across configuration changes.
     */
    private val viewModel: StationLinesViewModel by viewModels {
        StationLinesViewModelFactory(AppComponent.create().regionRepository.get())
    }
    /**
     * Lazy, so a single adapter lives as long as the fragment and is attached to each new list
     * view.
     */
    private val adapter by lazy { StationListAdapter( true) }
    private var selectedLineId: String? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStationLinesBinding
        = FragmentStationLinesBinding::inflate

    override fun onBindingCreated(binding: FragmentStationLinesBinding) {
        (requireActivity() as AppBaseActivity).setTitle(R.string.title_salon_station)

        this.binding.lineList.adapter = adapter.apply {
            onStationClickListener =
                StationSelectHandler(
                    this@StationLinesFragment
                )
        }
        this.binding.lineList.addOnAttachStateChangeListener(RecyclerDetachListener(this.binding.lineList))

        val prefectureCode = requireActivity().intent.getStringExtra("extra_salon_prefecture_code")
        // A missing prefecture code becomes an empty string rather than null. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.repository.getStationsByPrefectures(prefectureCode ?: "")
            .observe(viewLifecycleOwner, {
                handleLinesState(it)
            })
    }

    private fun handleLinesState(state: Resource<List<StationModel>>) {
        when (state.status) {
            ResultStatus.LOADING -> binding.loadingBar.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                binding.loadingBar.visibility = View.GONE
                showMessage(state.exception?.message.orEmpty())
            }
            ResultStatus.SUCCESS -> {
                binding.loadingBar.visibility = View.GONE

                // Mark the previously chosen line and scroll to it
                var scrollTo = -1
                if (selectedLineId.isNullOrEmpty().not()) {
                    // Example: with selectedLineId "L2" and data [L1, L2, L3], scrollTo is 1, the
                    // L2 model is flagged as selected before submitList, and the list scrolls to
                    // row 1. If no id matches or data is null, scrollTo stays -1 and nothing
                    // scrolls.
                    scrollTo = state.data?.indexOfFirst { it.objectId == selectedLineId } ?: -1
                    if (scrollTo >= 0) {
                        state.data?.get(scrollTo)?.isSelected = true
                    }
                }

                adapter.submitList(state.data)
                if (scrollTo >= 0) {
                    binding.lineList.scrollToPosition(scrollTo)
                }
            }
        }
    }

    fun navigateToStations(model: StationModel) {
        findNavController().navigate(
            NavigateToStationsDirections(model.objectId ?: "", model.name ?: "")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The line id is read from the hosting activity's intent on every onCreate, so a recreated
        // fragment reads the same id; it only navigates on the first creation.
        selectedLineId = requireActivity().intent.getStringExtra("extra_salon_line_id")
        // A line passed in from the caller opens its stations right away
        if (savedInstanceState == null && selectedLineId.isNullOrEmpty().not()) {
            navigateToStations(StationModel(selectedLineId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
