/*
 * Shows the stations on one line and preselects the station the host screen already chose.
 * onBindingCreated sets the title, wires a lazily built adapter and click handler, then observes
 * station data for the prefecture code from the host activity's intent and the line code argument.
 * Each emitted Resource goes to handleUiState, which switches the progress bar and then shows an
 * error message or submits the list. On success it also marks the station whose id is in the
 * intent and scrolls to it.
 */
package jp.co.calralix.sybetix.view.station.stations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.account.AppBaseActivity
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.ui.binding2.StationsBinding
import app.di.AppComponent
import app.ui.station2.StationListAdapter
import app.station.select.StationSelectHandler
import app.station.select.StationsFragmentArgs
import app.station.select.StationsViewModel
import app.station.select.StationsViewModelFactory
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.sybetix.app.android.R

class StationsFragment : BindingFragment<StationsBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> StationsBinding =
        StationsBinding::inflate

    private val args by navArgs<StationsFragmentArgs>()

    val adapter: Lazy<StationListAdapter> = lazy { StationListAdapter() }

    private val viewModel: StationsViewModel by viewModels {
        val component = AppComponent.create() as AppComponent
        StationsViewModelFactory(component.regionRepository.get())
    }

    override fun onBindingCreated(binding: StationsBinding) {
        // An empty lineName falls back to the fixed station title string.
        val title = if (args.lineName.isNotEmpty())
            args.lineName
        else
            getString(R.string.title_salon_station)

        val baseActivity = requireActivity() as AppBaseActivity
        baseActivity.actionBar.setTitle(title)

        // binding is expected to be set by the time onBindingCreated runs, so the non-null
        // assertion holds here.
        val stationList = this.binding!!.stationList
        val stationAdapter = adapter.value
        stationAdapter.onStationClickListener = StationSelectHandler(this)
        stationList.adapter = stationAdapter

        // A missing intent extra or a null lineCode becomes an empty string, so the repository
        // call always gets two non-null codes.
        val prefectureCode =
            requireActivity().intent.getStringExtra("extra_salon_prefecture_code") ?: ""
        viewModel.repository.getStationsByLine(prefectureCode, args.lineCode ?: "")
            .observe(viewLifecycleOwner) {
                handleUiState(this, it)
            }
    }

    companion object {
        /**
         * Takes the fragment as a parameter and reaches its binding and adapter through it, so it
         * needs a fragment whose view exists.
         */
        fun handleUiState(fragment: StationsFragment, resource: Resource<List<StationModel>>) {
            when (resource.status) {
                // LOADING only shows the progress bar and leaves the current list as it is.
                ResultStatus.LOADING -> fragment.binding!!.progressBar.visibility = View.VISIBLE
                ResultStatus.ERROR -> {
                    fragment.binding!!.progressBar.visibility = View.GONE
                    // A null exception or message gives an empty message string.
                    fragment.showMessage(resource.exception?.message.orEmpty())
                }
                ResultStatus.SUCCESS -> {
                    fragment.binding!!.progressBar.visibility = View.GONE

                    // Preselect and scroll to the station passed in by the calling screen
                    val stationId =
                        fragment.requireActivity().intent.getStringExtra("extra_salon_station_id")
                            ?: ""
                    // -1 means no matching station, so no selection and no scroll.
                    var scrollToPosition = -1
                    if (stationId.isNotEmpty()) {
                        scrollToPosition =
                            resource.data?.indexOfFirst { it.objectId == stationId } ?: -1
                        if (scrollToPosition >= 0) {
                            // The flag is set on the model before submitList, so the adapter sees
                            // the selection when it binds the rows.
                            resource.data?.get(scrollToPosition)?.isSelected = true
                        }
                    }
                    fragment.adapter.value.submitList(resource.data)

                    if (scrollToPosition >= 0) {
                        fragment.binding!!.stationList.scrollToPosition(scrollToPosition)
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
