/*
 * Binds one salon card. The constructor sets up a five-column menu type grid that starts with an
 * empty list, adds a SupportMapFragment into the card's map container, and routes clicks on the
 * name and the three photos to onClick. The companion functions set up the map once it is ready:
 * they clear it, turn off gestures and place one marker at the salon's coordinates, and both map
 * and marker taps open the salon map screen. salon must be assigned before any photo tap, since
 * the gallery reads its photos.
 */
package app.ui.ixtetia

import android.os.RemoteException
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.list.BaseListAdapter
import app.ui.binding2.SalonCardBinding
import app.ui.booking.BaseFragment
import app.salon.photo.SalonPhotosDialog
import app.util2.AppUtils
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import jp.co.calralix.sybetix.adapter.ixtetia.page.SalonTypeTapTopAdapter
import jp.co.calralix.sybetix.model.gson.SalonModel
import jp.co.calralix.sybetix.model.gson.SalonType
import jp.sybetix.app.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

class SalonSectionController constructor(
        private val tabFragment: BaseFragment,
        internal val binding: SalonCardBinding) : View.OnClickListener {

    lateinit var salon: SalonModel
    internal val mapFragment = SupportMapFragment()

    init {
        // The manager is created with one span and then set to five, so each row holds five items.
        val gridManager = GridLayoutManager(tabFragment.context, 1)
        gridManager.spanCount = 5

        val tapTopAdapter: BaseListAdapter<SalonType> = SalonTypeTapTopAdapter(tabFragment.context, ArrayList<SalonType>(), gridManager)
        tapTopAdapter.setLoadMoreEnabled(false)

        binding.menuList.layoutManager = gridManager
        binding.menuList.setHasFixedSize(true)
        binding.menuList.isNestedScrollingEnabled = false
        binding.menuList.adapter = tapTopAdapter

        // commit only schedules the transaction, so the map fragment is attached later, not by the
        // end of init.
        tabFragment.childFragmentManager.beginTransaction()
                .add(R.id.salonMapView, mapFragment)
                .commit()

        binding.nameText.setOnClickListener(this)
        binding.photoOne.setOnClickListener(this)
        binding.photoTwo.setOnClickListener(this)
        binding.photoThree.setOnClickListener(this)
    }

    companion object {

        /**
         * On google map view ready.
         */
        fun onMapReady(salon: SalonModel, controller: SalonSectionController, map: GoogleMap) {
            // Clearing first keeps repeated calls from stacking markers.
            map.clear()
            // With gestures off the map acts as a static preview; taps still reach the click
            // listeners set below.
            map.getUiSettings().setAllGesturesEnabled(false)

            val salonLoc = LatLng(salon.latitude, salon.longitude)

            val options = MarkerOptions()
            options.position(salonLoc)

            val salonMarker = map.addMarker(options)

            if (salonMarker != null) {
                try {
                    salonMarker.showInfoWindow()
                } catch (e: RemoteException) {
                    // Rethrown as the unchecked RuntimeRemoteException from the Maps library.
                    throw RuntimeRemoteException(e)
                }
            }

            // Centers the camera on the salon at zoom level 16.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(salonLoc, 16f))
            map.setOnMapClickListener { latLng -> openSalonDetail(controller, salon, latLng) }
            map.setOnMarkerClickListener { marker -> onMarkerClick(controller, salon, marker) }
        }

        /**
         * Open salon detail map screen.
         */
        fun openSalonDetail(controller: SalonSectionController, salon: SalonModel, salonLoc: LatLng) {
            // The cast gives null when the fragment is detached and throws if the activity is not
            // an AppCompatActivity.
            AppUtils.openSalonMap(controller.tabFragment.activity as AppCompatActivity?, salon)
        }

        /**
         * Open location map marker clicked.
         */
        fun onMarkerClick(controller: SalonSectionController, salon: SalonModel, marker: com.google.android.gms.maps.model.Marker): Boolean {
            AppUtils.openSalonMap(controller.tabFragment.activity as AppCompatActivity?, salon)
            // Returning true consumes the click, so the map's default marker handling is skipped.
            return true
        }
    }

    /**
     * Open salon photo gallery.
     */
    private fun openPhotoGallery(position: Int) {
        // Passes a new list copied from salon.salonPhotos, along with the tapped index and a 5:4
        // ratio.
        SalonPhotosDialog.newInstance(tabFragment,
                allowEdit = false,
                images = ArrayList(salon.salonPhotos),
                position = position,
                ratio = "5:4")
    }

    /**
     * On salon name text or salon photo clicked.
     */
    override fun onClick(v: View?) {
        if (v === binding.nameText) {
            // The name view's tag must hold a SalonModel; the cast throws otherwise.
            val item = v?.tag as SalonModel
            AppUtils.openSalonLocation(tabFragment.activity as AppCompatActivity?, item)

        } else if (v === binding.photoOne) {
            openPhotoGallery(0)

        } else if (v === binding.photoTwo) {
            openPhotoGallery(1)

        } else if (v === binding.photoThree) {
            openPhotoGallery(2)
        }
    }
}
