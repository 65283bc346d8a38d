package app.ui.booking

import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import app.util.openIxtetiaProfile
import app.util2.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.parse.ParseException
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

/**
 * Map of nailists: a Google map with one marker per ixtetia that has a geo point, above a list of
 * the same nailists. Subclasses load the nailists (loadData, or their own search in setupMap) and
 * hand them to ixtetiaCallback; used as is, it shows the nailists of the last search result list.
 */
open class BaseMapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener, AdapterView.OnItemClickListener, MapLoadListener {

    private var map: GoogleMap? = null
    private var listView: ListView? = null
    private val markers = HashMap<Marker, TopIxtetia>()
    private val listController = ListController()

    var ixtetiaAdapter: ArrayAdapter<TopIxtetia>? = null

    /**
     * Receives the loaded nailists: an error is shown, a list replaces the markers and the rows.
     */
    val ixtetiaCallback: IxtetiaFindCallback = IxtetiaFindCallback { list, e ->
        ViewUtils.showLoading(view, false)
        if (e != null) showError(e) else showIxtetia(list ?: emptyList())
    }

    @JvmField
    val findCallback: IxtetiaFindCallback = ixtetiaCallback

    fun getMapHandle(): GoogleMap = map!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val mapContainer = FrameLayout(context).apply { id = View.generateViewId() }
        content.addView(mapContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2f))
        listView = ListView(context).apply { visibility = View.GONE }
        content.addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = ProgressBar(context).apply {
            id = R.id.pb_loading
            visibility = View.GONE
        }
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(mapContainer.id, mapFragment).commit()
        mapFragment.getMapAsync(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ixtetiaAdapter = object : ArrayAdapter<TopIxtetia>(requireContext(), android.R.layout.simple_list_item_1) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent) as TextView
                row.text = getItem(position)?.username
                return row
            }
        }
        listView?.adapter = ixtetiaAdapter
        listView?.onItemClickListener = this
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        setupMap()
    }

    /**
     * Runs once the map is ready; by default it loads the nailists.
     */
    open fun setupMap() {
        getMapHandle().setOnMarkerClickListener(this)
        getMapHandle().setOnMapClickListener(this)
        loadData()
    }

    /**
     * Default source: the nailists saved by the last search result list under "search_nails".
     */
    open fun loadData() {
        val saved = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
            .getString("search_nails", "")
        val gson = Gson()
        val nailists = TextUtils.split(saved, "\u201a\u2017\u201a").map { gson.fromJson(it, TopIxtetia::class.java) }
        ixtetiaCallback.done(nailists, null)
    }

    open fun hasResults(): Boolean = (ixtetiaAdapter?.count ?: 0) > 0

    /**
     * Called on resume while the map is ready but nothing is shown yet.
     */
    open fun onLocationReady() {
        listController.loadListener.onLoadRequested()
    }

    fun getListController(): ListController = listController

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        openIxtetiaProfile(activity, ixtetiaAdapter?.getItem(position), "map")
    }

    override fun onLoadRequested() {
        loadData()
    }

    fun setListVisibility(visibility: Int) {
        listView?.visibility = visibility
    }

    private fun showIxtetia(nailists: List<TopIxtetia>) {
        ixtetiaAdapter?.apply {
            clear()
            addAll(nailists)
        }
        setListVisibility(if (nailists.isEmpty()) View.GONE else View.VISIBLE)
        val googleMap = map ?: return
        googleMap.clear()
        markers.clear()
        var first: LatLng? = null
        for (ixtetia in nailists) {
            val geo = ixtetia.geo ?: continue
            val position = LatLng(geo.latitude, geo.longitude)
            if (first == null) first = position
            googleMap.addMarker(MarkerOptions().position(position).title(ixtetia.username))?.let { markers[it] = ixtetia }
        }
        // Subclasses that follow the user's location move the camera themselves.
        if (first != null && googleMap.cameraPosition.zoom <= googleMap.minZoomLevel) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 13f))
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val ixtetia = markers[marker] ?: return false
        openIxtetiaProfile(activity, ixtetia, "map")
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        setListVisibility(if (hasResults()) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        if (map != null && !hasResults()) onLocationReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
        markers.clear()
        listView = null
        clearViewCache()
    }

    open fun clearViewCache() {
    }

    /**
     * The list under the map: its view (options), who handles row taps and reloads, and the list mode.
     */
    inner class ListController {
        var loadListener: MapLoadListener = this@BaseMapFragment
        var mode = 0

        fun getOptions(): View? = listView

        fun setItemListener(listener: AdapterView.OnItemClickListener) {
            listView?.onItemClickListener = listener
        }
    }

    /**
     * Like Parse's FindCallback, for the ixtetia models that are not ParseObjects.
     */
    fun interface IxtetiaFindCallback {
        fun done(list: List<TopIxtetia>?, e: ParseException?)
    }
}

/**
 * Asked to load the nailists again, for example when the map comes back with nothing shown.
 */
fun interface MapLoadListener {
    fun onLoadRequested()
}
