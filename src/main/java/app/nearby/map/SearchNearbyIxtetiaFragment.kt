/*
 * Centres a map on the device's position and lists the ixtetia found within SEARCH_RADIUS of it.
 * setupMap either asks for location permission or starts tracking, and tracking writes fixes into
 * the view model's locationState. onViewCreated collects the view model's location flow, and each
 * non-null location moves the camera and starts a nearby search whose result states go to
 * handleSearchResult. lastLocation is shared: it filters small moves in the location callback and
 * is replayed by onLocationReady. startLocationTracking has to run before requestLocation can do
 * anything, because it creates the client, request and callback.
 */
package app.nearby.map

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.parse.ParseException
import com.parse.ParseGeoPoint
import jp.co.calralix.sybetix.model.gson.NearbySearchResult
import app.account.AppBaseActivity
import app.booking.data.AnalyticsEvent
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.di.AppComponent
import app.ui.booking.BaseMapFragment
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.LocationHelper
import app.util2.LocationSettingsFailureListener
import app.util2.LocationSuccessListener
import app.util2.ViewUtils
import jp.sybetix.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchNearbyIxtetiaFragment : BaseMapFragment() {



    /**
     * The view model is built by a factory that receives the remote service holder from a freshly
     * created AppComponent.
     */
    private val viewModel: LocationViewModel by viewModels { LocationViewModelFactory(AppComponent.create().remoteServiceHolder.get()) }
    /**
     * Registered at construction, as the result API requires, so it can be launched later from
     * setupMap.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onPermissionResult(it) }
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Holds the most recent location that passed the distance filter or was received from the view
     * model flow.
     */
    private var lastLocation: Location? = null


    override fun hasResults(): Boolean = (ixtetiaAdapter?.count ?: 0) > 0

    /**
     * If a location is already known it is pushed again into locationState instead of waiting for
     * a new fix.
     */
    override fun onLocationReady() {
        lastLocation?.let { viewModel.locationState.value = it } ?: requestLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.toolbar?.setTitle(R.string.label_search_map_title)
        ViewUtils.showLoading(this.view, false)
        // Collection runs only while the view is resumed, and collectLatest drops handling of a
        // location if a newer one arrives first.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.location.collectLatest {
                onLocationReceived(it)
            }
        }
    }

    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            lastLocation = location
            // zoom level derived from the search radius
            val zoom = (15.5f - Math.log(SEARCH_RADIUS * 1000 / 500) / Math.log(2.0)).toFloat()
            // With SEARCH_RADIUS 3.0 the zoom above is 15.5 - log2(3000/500) = 15.5 - log2(6),
            // about 12.9. Each doubling of the radius lowers it by one level.
            val update = CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom)
            getMapHandle().moveCamera(update)
            val point = ParseGeoPoint(location.latitude, location.longitude)
            // A new result holder is made for every location, and it is set to loading before the
            // background search posts success or error.
            val resultData = ResultLiveData<NearbySearchResult>()
            resultData.setLoading(0)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                try {
                    val result = viewModel.repository.api.searchIxtetiaNearLocation(1, SEARCH_LIMIT, point, SEARCH_RADIUS).awaitResult()
                    resultData.postValue(Resource(ResultStatus.SUCCESS, result, null, null))
                } catch (e: Exception) {
                    resultData.postValue(Resource(ResultStatus.ERROR, null, e, null))
                }
            }
            // The observer is tied to the view lifecycle, so it is dropped together with the view.
            resultData.observe(viewLifecycleOwner) {
                handleSearchResult(SEARCH_RADIUS, it)
            }
        }
    }

    /**
     * LOADING shows the spinner and hides the list, and ERROR passes the exception on only when it
     * is a ParseException, otherwise null.
     */
    private fun handleSearchResult(radius: Double, resource: Resource<out NearbySearchResult>) {
        when (resource.status) {
            ResultStatus.LOADING -> {
                ViewUtils.showLoading(view, true)
                setListVisibility(View.GONE)
            }

            ResultStatus.ERROR -> {
                ixtetiaCallback.done(null, resource.exception as? ParseException)
            }

            ResultStatus.SUCCESS -> {
                resource.data?.let {
                    ixtetiaCallback.done(it.nailists, null)
                    // Code 9022 still delivers the ixtetia list, then shows a localized message
                    // with "{radius}" replaced by the radius text, for example "3.0".
                    if (it.code == 9022) {
                        it.error?.let { t ->
                            val msg = (if (AppUtils.isEnglishLocale()) t.titleEn else t.titleJp).replace("{radius}", radius.toString())
                            AnalyticsTracker.getInstance(context).analytics.logEvent(AnalyticsEvent.NoNearbyIxtetia.toString(), Bundle())
                            (activity as AppBaseActivity).showMessage(msg)
                        }
                    }
                }
            }
        }
    }

    override fun setupMap() {
        getMapHandle().uiSettings.isZoomControlsEnabled = true
        getMapHandle().setOnMarkerClickListener(this)
        getMapHandle().setOnMapClickListener(this)
        getMapHandle().mapType = GoogleMap.MAP_TYPE_NORMAL
        // Tracking starts at once when permission is already held, otherwise it waits for
        // onPermissionResult.
        if (!hasLocationPermission()) {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        } else {
            startLocationTracking()
        }
    }

    /**
     * Either coarse or fine location counts as granted.
     */
    private fun hasLocationPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(requireActivity(), permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireActivity(), permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        if (hasLocationPermission()) {
            // Updates arrive on the calling thread's looper. When fusedLocationClient is still
            // null, the whole call, including its arguments, is skipped.
            fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, Looper.myLooper())
            // The last known location is also fetched, so the map can centre without waiting for
            // the first update.
            fusedLocationClient?.lastLocation?.addOnSuccessListener(requireActivity()) {
                updateLocation(it)
            }
        }
    }

    private fun updateLocation(location: Location?) {
        if (location != null) {
            viewModel.locationState.value = location
        }
    }

    private fun onPermissionResult(it: Map<String, Boolean>) {
        // A single granted permission is enough to start tracking.
        if (it.containsValue(true)) {
            startLocationTracking()
        } else {
            // With no permission granted the screen is left and a toast explains why.
            mainActivity?.apply {
                onBackPressed()
                showToast(R.string.location_denie)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationTracking() {
        try {
            // A RemoteException from enabling the my-location layer is rethrown unchecked as
            // RuntimeRemoteException.
            getMapHandle().isMyLocationEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // High-accuracy updates are requested every 10 s, and none arrive faster than every 5 s.
        locationRequest = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000
            fastestInterval = 5000
        }
        val locationHelper = LocationHelper(requireContext())
        // The settings check runs only when the GPS provider is off. Its success result is passed
        // to ignoreResult.
        if (!locationHelper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationHelper.settingsClient
                    .checkLocationSettings(locationHelper.settingsRequest)
                    .addOnSuccessListener(requireActivity(), LocationSuccessListener(locationHelper, ::ignoreResult))
                    .addOnFailureListener(requireActivity(), LocationSettingsFailureListener(locationHelper))
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val location = result?.locations?.lastOrNull()
                // Only the newest fix in a batch is used, and it is forwarded only when no
                // location is known yet or it lies more than DISTANCE_MAX (1000 m) from
                // lastLocation. A 400 m move therefore does not trigger a new search.
                if (location != null && (lastLocation == null || lastLocation!!.distanceTo(location) > DISTANCE_MAX)) {
                    updateLocation(location)
                }
            }
        }
        requestLocation()
    }

    // The outcome of the location settings check is not used here
    private fun ignoreResult(ignore: Boolean) {}

    override fun onDestroyView() {
        // Updates are removed when the view goes away, so the callback no longer writes into this
        // fragment's view model.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroyView()
    }

    /**
     * The client reference is cleared only when the fragment itself is destroyed, after the view
     * has been torn down.
     */
    override fun onDestroy() {
        fusedLocationClient = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Records this screen with the analytics tracker each time the fragment resumes.
        AnalyticsTracker.getInstance(context).trackCurrentScreen(mainActivity, "000006", SearchNearbyIxtetiaFragment::class.java)
    }

    companion object {
        const val SEARCH_RADIUS = 3.0
        /**
         * Distance in metres, compared against Location.distanceTo.
         */
        private const val DISTANCE_MAX = 1000.0f
        /**
         * Maximum number of results requested in one nearby search.
         */
        private const val SEARCH_LIMIT = 500
        private val LOCATION_PERMISSIONS = arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
    }
}
