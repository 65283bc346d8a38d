/*
 * Shows a Google map for picking the salon location and reads and writes that location through the
 * tutorial step held by an activity-scoped view model. The map arrives asynchronously, and once it
 * is ready the camera moves to any saved coordinates at zoom 18.5. A back click writes the
 * camera's centre into the step as step 7, while a close click or a dialog request records step 5
 * without coordinates. Each save changes the shared step object in place before passing it to
 * saveCurrentTutorialStep.
 */
package app.ixtetia.info.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.parse.ParseGeoPoint
import app.data.model.BindingFragment
import app.ui.binding2.FragmentIxtetiaSettingMapBinding
import app.type.ScreenField
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import jp.sybetix.app.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Lets the ixtetia set the salon location by positioning the map.
 */
class MapSettingFragment : BindingFragment<FragmentIxtetiaSettingMapBinding>(),
    OnMapReadyCallback {

    /**
     * Scoped to the activity, so the tutorial step read and written here is the same object other
     * screens of that activity see.
     */
    private val updateInfoViewModel: IxtetiaUpdateInfoViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its back and close click streams drive the two save paths below.
     */
    private val navigationViewModel: NavigationEventProcessor by viewModels()

    /**
     * Assigned only in onMapReady, which can come after clicks or visibility changes, so every use
     * outside that callback checks isInitialized first.
     */
    private lateinit var map: GoogleMap

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentIxtetiaSettingMapBinding
        = FragmentIxtetiaSettingMapBinding::inflate

    override fun onBindingCreated(binding: FragmentIxtetiaSettingMapBinding) {
        binding.navigationEvent = navigationViewModel
        // INVISIBLE hides the salon-manager button but keeps its layout space.
        binding.mapBinding.btnSalonManager.visibility = View.INVISIBLE

        // The cast throws if the child fragment with this id is not a SupportMapFragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        navigationViewModel.run {
            backEvents.observeClicks(viewLifecycleOwner) {
                // Check if map is initialized
                if (this@MapSettingFragment::map.isInitialized) {
                    // A back click before the map is ready saves nothing, so the step keeps its
                    // previous number and coordinates.
                    saveMapCenter()
                }
            }

            closeEvents.observeClicks(viewLifecycleOwner) {
                saveSettingMode()
            }
        }
    }

    /**
     * Save the salon location from currently positioned map center.
     */
    private fun saveMapCenter() {
        // Returns without saving if the view model holds no step yet or the camera has no target.
        val currentStep = updateInfoViewModel.tutorialStep.value ?: return
        val cameraPosition = map.getCameraPosition() ?: return
        val pos = cameraPosition.target ?: return
        val screen = ScreenField.SETTING_MAP
        // Step 7 marks the location as set; closing without back records step 5 and leaves any
        // stored coordinates untouched.
        currentStep.step = 7
        currentStep.salonLatitude = pos.latitude
        currentStep.salonLongitude = pos.longitude
        updateInfoViewModel.saveCurrentTutorialStep(currentStep)
    }

    /**
     * Save current step in this setting flow.
     */
    private fun saveSettingMode() {
        val currentStep = updateInfoViewModel.tutorialStep.value ?: return
        val screen = ScreenField.SETTING_MAP
        currentStep.step = 5
        updateInfoViewModel.saveCurrentTutorialStep(currentStep)
    }

    private fun moveCameraToSaved() {
        // Both coordinates must be non-null; if either is missing the camera stays where the map
        // put it.
        val lat = updateInfoViewModel.tutorialStep.value?.salonLatitude ?: return
        val lon = updateInfoViewModel.tutorialStep.value?.salonLongitude ?: return
        // Any exception from building the point or moving the camera goes to showError instead of
        // crashing the screen.
        try {
            val latLng = ParseGeoPoint(lat, lon)
            if (this::map.isInitialized) {
                map.run {
                    getUiSettings().setZoomControlsEnabled(true)
                    setMapType(1)
                    moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latLng.latitude, latLng.longitude), 18.5f
                        )
                    )
                }
            }
        } catch (e:Exception){
            showError(e)
        }
    }

    override fun onMapReady(googleMapInstance: GoogleMap) {
        // If the fragment is detached when the callback arrives, the map stays unassigned and
        // later moves and saves are skipped.
        if (activity == null) {
            return
        }
        map = googleMapInstance

        moveCameraToSaved()
    }

    /**
     * Each dialog request records step 5 and then always declines the dialog.
     */
    override fun canShowDialog(): Boolean {
        saveSettingMode()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Recentres whenever the fragment becomes menu-visible, so coordinates saved meanwhile are
        // shown; before onMapReady this does nothing.
        if (menuVisible) {
            moveCameraToSaved()
        }
    }
}
