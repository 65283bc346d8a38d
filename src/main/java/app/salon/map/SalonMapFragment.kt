/*
 * Lets the user place a pin for a salon on a Google map and saves it to the salon's profile.
 * onCreate reads the salon model from the arguments. onViewCreated asks the embedded
 * SupportMapFragment for the map. onMapReady keeps the map and centers it on any saved location.
 * The next button then reads the camera's center, writes it into the same model and sends it with
 * CloudApi.updateSalonProfile. It watches the LiveData result to show loading, an error, or, on
 * success, close the activity.
 */
package app.salon.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.event.HistoryEventBus
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.repository.LiveDataFunctionCallbackB
import app.salon.postalcode.SalonViewModel
import app.ui.binding2.FragmentStep4PinSalonMapBinding
import app.util2.AnalyticsTracker
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.parse.ParseGeoPoint
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.sybetix.app.android.R
import com.google.android.gms.maps.CameraUpdateFactory

class SalonMapFragment : BindingFragment<FragmentStep4PinSalonMapBinding>(), com.google.android.gms.maps.OnMapReadyCallback {
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Used only when the map first loads and the salon already has a location; larger values zoom
     * in closer.
     */
    private val zoomLevel = 18.5f
    private lateinit var mUpdateInfo: SalonModel
    /**
     * Copied from the model in onCreate and read only in onMapReady; while null the camera stays
     * at the map's default view.
     */
    private var location: ParseGeoPoint? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStep4PinSalonMapBinding
        = FragmentStep4PinSalonMapBinding::inflate

    private val viewModel: SalonViewModel by viewModels {
        (AppComponent.create() as AppComponent).salonViewModelFactory()
    }

    override fun onBindingCreated(binding: FragmentStep4PinSalonMapBinding) {
        binding.nextButton.setOnClickListener(View.OnClickListener {
            // googleMap is set only in onMapReady, so taps before the map has loaded do nothing.
            if (googleMap == null) {
                return@OnClickListener
            }
            AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaProfileMap)
            // The saved point is the camera's center, so whatever position the user has panned to
            // becomes the salon location.
            val latitude = googleMap!!.getCameraPosition().target.latitude
            val longitude = googleMap!!.getCameraPosition().target.longitude
            val geoPoint = ParseGeoPoint(latitude, longitude)
            mUpdateInfo.location = geoPoint
            // Disabled so repeated taps cannot send a second update while one is pending; only the
            // ERROR branch turns it back on.
            binding.nextButton.isEnabled = false
            // save the pinned location, starting in the loading state
            val data = MutableLiveData(Resource<Boolean?>(ResultStatus.LOADING, null, null, 0))
            CloudApi.updateSalonProfile(mUpdateInfo, LiveDataFunctionCallbackB(data))
            // Each tap makes its own LiveData and observer, tied to the view lifecycle so delivery
            // stops once the view is destroyed.
            data.observe(getViewLifecycleOwner(), { t: Resource<Boolean?> ->
                val res = t
                when (res.status) {
                    ResultStatus.LOADING -> {
                        showLoading()
                    }
                    ResultStatus.ERROR -> {
                        hideLoading()
                        binding.nextButton.isEnabled = true
                        showError(res.exception)
                    }
                    ResultStatus.SUCCESS -> {
                        hideLoading()
                        AnalyticsTracker.getInstance(context).logEvent(AnalyticsEvent.IxtetiaSignupCompletedSalonProfile)
                        activity?.finish()
                        // Any subscriber on the default EventBus gets HistoryEventBus after the
                        // activity is told to finish; the zero transition then removes the closing
                        // animation.
                        org.greenrobot.eventbus.EventBus.getDefault().post(HistoryEventBus())
                        activity?.overridePendingTransition(0, 0)
                    }
                }
            })
        })
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { view: View? -> requireActivity().supportFragmentManager.popBackStack() })
    }

    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        // If the map arrives after the fragment has detached, googleMap stays null and the next
        // button stays inert.
        if (activity == null) {
            return
        }
        this.googleMap = googleMap
        googleMap.getUiSettings().setZoomControlsEnabled(true)
        // 1 = normal map type
        googleMap.setMapType(1)
        if (location != null) {
            val latLng = LatLng(location!!.latitude, location!!.longitude)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
            googleMap.moveCamera(cameraUpdate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getArguments() is checked first because requireArguments() throws when no arguments were
        // given; get() also checks that the extra_salon key holds a value.
        if (getArguments() != null && requireArguments().get("extra_salon") != null) {
            mUpdateInfo = requireArguments().getSerializable("extra_salon") as SalonModel
            location = mUpdateInfo.location
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must host a SupportMapFragment under R.id.map or this cast throws;
        // getMapAsync later calls onMapReady on this fragment.
        val fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
    }
}
