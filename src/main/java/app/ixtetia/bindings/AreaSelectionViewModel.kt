/*
 * Holds the area, prefecture and station choices for the search screens and turns button clicks
 * into events. Each on*Click method sets Unit on its own SingleEventLiveData, and the matching
 * listener field forwards a click to that method, so views can be wired either through data
 * binding or through setOnClickListener. loadSelection reads the application's shared regions into
 * this model and rebuilds selectedAreas and areaNames from the checked areas of the selected
 * prefecture. syncSelectedPrefecture goes the other way and writes the local region, prefecture
 * and area choices back onto the shared regions. hasSelectedArea, hasSelection and formatSlotDate
 * only read that state.
 */
package app.ixtetia.bindings

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.livedata.SingleEventLiveData
import app.region.live.SalonRepository
import app.util2.DateHelper
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.Area
import jp.co.calralix.sybetix.model.gson.Prefecture
import jp.co.calralix.sybetix.model.gson.Region
import jp.co.calralix.sybetix.model.gson.StationModel
import jp.sybetix.app.android.R
import java.util.Date

class AreaSelectionViewModel(salonProfileRepository: SalonRepository) : ViewModel() {

    private val repository: SalonRepository = salonProfileRepository

    /**
     * Taken from the application on first read, which happens in formatSlotDate, so no Context is
     * held before then.
     */
    val context: Context by lazy(AppContextProvider)


    /**
     * Display names of the checked areas, kept in the same order as selectedAreas by
     * loadSelection; a null wards value adds an empty string.
     */
    var areaNames: ArrayList<String> = arrayListOf()
    val stationNames: ArrayList<String> = arrayListOf()
    var selectedStation: StationModel? = null
    var stations: List<StationModel>? = null
    /**
     * Stays null until loadSelection meets its first checked area; after that, loadSelection
     * clears and refills it rather than replacing it.
     */
    var selectedAreas: ArrayList<Area>? = null
    var selectedPrefecture: Prefecture? = null
    /**
     * Set only by updateSelectedPrefecture, which makes it true even when the prefecture lookup
     * found nothing and selectedPrefecture became null.
     */
    var hasPendingChange = false

    var areasByPrefecture: LinkedHashMap<String, ArrayList<String>> = linkedMapOf()
    /**
     * Replaced by loadSelection with the application's regions; syncSelectedPrefecture reads its
     * first selected region and that region's first selected prefecture.
     */
    var regions: ArrayList<Region>? = null

    /**
     * Each click method below only posts Unit to its event and changes no other state, so
     * observers decide what the click does.
     */
    fun onSaveClick(view: View) {
        saveEvent.value = Unit
    }

    fun onNextDayClick(view: View) {
        nextDayEvent.value = Unit
    }

    fun onAreaSelectClick(view: View) {
        areaSelectEvent.value = Unit
    }

    fun onTodayClick(view: View) {
        todayEvent.value = Unit
    }

    fun onTomorrowClick(view: View) {
        tomorrowEvent.value = Unit
    }

    fun onCloseClick(view: View) {
        closeEvent.value = Unit
    }

    fun onApplyClick(view: View) {
        applyEvent.value = Unit
    }

    fun onSearchClick(view: View) {
        searchEvent.value = Unit
    }

    fun onBackClick(view: View) {
        backEvent.value = Unit
    }

    fun onPrefectureSelectClick(view: View) {
        prefectureSelectEvent.value = Unit
    }

    fun onRegionClick(view: View) {
        regionEvent.value = Unit
    }

    fun onResetClick(view: View) {
        resetEvent.value = Unit
    }

    fun onHelpClick(view: View) {
        helpEvent.value = Unit
    }

    fun onSortClick(view: View) {
        sortEvent.value = Unit
    }

    fun onDateSearchClick(view: View) {
        dateSearchEvent.value = Unit
    }

    fun onStationClick(view: View) {
        stationEvent.value = Unit
    }

    fun onClearClick(view: View) {
        clearEvent.value = Unit
    }

    // Copies the local region/prefecture selection onto the application's shared regions
    // and returns the matching shared prefecture, with its area checks carried over.
    fun syncSelectedPrefecture(): Prefecture? {
        // Stays null, and null is returned, unless a shared region with the selected region's
        // objectId holds a prefecture with the selected prefecture's objectId.
        var prefecture: Prefecture? = null
        // Null when regions is null, empty or has no selected region; only the first selected
        // region and its first selected prefecture count.
        val selectedRegion = regions?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.isSelected }
        val prefectureSelected = selectedRegion?.let { region ->
            region.prefectures.firstOrNull { it.isSelected }
        }
        if (selectedRegion != null && prefectureSelected != null) {
            val savedRegions = SybetixApplication.getInstance().regions
            // When the shared list is null or empty, nothing is changed and prefecture stays null.
            if (!savedRegions.isNullOrEmpty()) {
                // Every region other than the match is deselected.
                for (updateRegion in savedRegions) {
                    // Ids are compared with TextUtils.equals, which also treats two null ids as
                    // equal.
                    if (TextUtils.equals(updateRegion.objectId, selectedRegion.objectId)) {
                        updateRegion.isSelected = true
                        // In the matching region, every prefecture with the matching id is
                        // selected and all others are cleared; if several match, the last one is
                        // returned.
                        updateRegion.prefectures.forEach {
                            if (TextUtils.equals(it.objectId, prefectureSelected.objectId)) {
                                it.isSelected = true
                                prefecture = it
                            } else {
                                it.isSelected = false
                            }
                        }
                        // Skips the deselect below, so only the matching region stays selected.
                        continue
                    }
                    updateRegion.isSelected = false
                }
            }
        }
        // Copies each local area's isCheck onto the shared area with the same objectId. Example:
        // local A checked and B unchecked, with shared A, B and C, leaves shared A checked, B
        // unchecked and C as it was.
        if (prefectureSelected != null && prefecture != null) {
            val selectedPrefectureAreas = prefectureSelected.areasHasIxtetia
            val prefectureAreas = prefecture!!.areasHasIxtetia
            for (area in prefectureAreas) {
                for (selectedArea in selectedPrefectureAreas) {
                    if (TextUtils.equals(area.objectId, selectedArea.objectId)) {
                        area.isCheck = selectedArea.isCheck
                        // Only the first local area with a matching id is used for each shared
                        // area.
                        break
                    }
                }
            }
        }
        return prefecture
    }

    /**
     * Checks, in order, today, tomorrow and the day after tomorrow by moving the date back zero,
     * one or two days and asking DateUtils.isToday. Example: for a date 30 hours ahead, one day
     * back is 6 hours ahead, so it reads as tomorrow if that still falls today. Past dates and
     * dates three or more days ahead go to DateHelper.formatDate with the pattern given.
     */
    fun formatSlotDate(date: Date): String {
        val slotText = when {
            DateUtils.isToday(date.time) -> context.getString(R.string.today_slot)
            DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.tomorrow)
            DateUtils.isToday(date.time - 2 * DateUtils.DAY_IN_MILLIS) -> context.getString(
                R.string.the_day_after_tomorrow
            )
            else -> DateHelper.formatDate(date, "M\u6708 d\u65e5")
        }
        return slotText
    }

    /**
     * True only if some region is selected and holds a selected prefecture with more than zero
     * salons and at least one checked entry in areas (not areasHasIxtetia); a null list gives
     * false through the == true comparison.
     */
    fun hasSelectedArea(regions: ArrayList<Region>?): Boolean {
        return regions?.any {
            it.isSelected && it.prefectures.any {
                it.isSelected && it.numOfSalons > 0 && it.areas.any {
                    it.isCheck
                }
            }
        } == true
    }

    fun loadSelection() {
        val savedRegions = SybetixApplication.getInstance().regions
        // Assigned before any check, so regions is replaced even when the shared list is null or
        // empty.
        regions = savedRegions
        if (!savedRegions.isNullOrEmpty()) {
            // Returns early, leaving areaNames and selectedAreas as they were, when no region or
            // no prefecture is selected.
            val selectedRegion = savedRegions.firstOrNull { it.isSelected } ?: return
            val selectedPrefecture = selectedRegion.prefectures.firstOrNull { it.isSelected } ?: return
            val savedRegionId = selectedRegion.objectId
            // Also sets selectedPrefecture and hasPendingChange through updateSelectedPrefecture.
            selectRegion(savedRegionId, selectedPrefecture)
            val areas = selectedPrefecture.areasHasIxtetia
            // Checked areas and their names are appended. selectedAreas is created on the first
            // hit, and both lists are cleared beforehand, so earlier entries do not stay.
            areaNames.clear()
            selectedAreas?.clear()
            areas.forEach { area ->
                if (area.isCheck) {
                    val list = selectedAreas ?: arrayListOf<Area>().also { selectedAreas = it }
                    list.add(area)
                    areaNames.add(area.wards.orEmpty())
                }
            }
        }
    }

    /**
     * Looks the prefecture up by ids in the shared regions and passes the result on even when a
     * lookup fails, in which case selectedPrefecture becomes null.
     */
    private fun selectRegion(savedRegionId: String, selectedPrefecture: Prefecture) {
        SybetixApplication.getInstance().regions?.firstOrNull {
            it.objectId == savedRegionId
        }?.prefectures?.firstOrNull {
            it.objectId == selectedPrefecture.objectId
        }.also {
            updateSelectedPrefecture(it)
        }
    }

    /**
     * True if either list has an entry; loadSelection fills both from the same checked areas.
     */
    fun hasSelection(): Boolean {
        val hasSelectedAreas = !selectedAreas.isNullOrEmpty()
        val hasAreaNames = !areaNames.isNullOrEmpty()
        return hasSelectedAreas || hasAreaNames
    }

    val areaSelectEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    /**
     * Each listener forwards to its on*Click method. Listeners run only on clicks after
     * construction, so it does not matter that the methods are declared before the events they
     * post to.
     */
    val areaSelectListener: View.OnClickListener =
        View.OnClickListener { view -> onAreaSelectClick(view) }

    val regionEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val regionListener: View.OnClickListener =
        View.OnClickListener { view -> onRegionClick(view) }

    val prefectureSelectEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val prefectureSelectListener: View.OnClickListener =
        View.OnClickListener { view -> onPrefectureSelectClick(view) }

    val saveEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val saveListener: View.OnClickListener = View.OnClickListener { view -> onSaveClick(view) }

    val clearEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val clearListener: View.OnClickListener = View.OnClickListener { view -> onClearClick(view) }

    val backEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val backListener: View.OnClickListener = View.OnClickListener { view -> onBackClick(view) }

    val searchEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val searchListener: View.OnClickListener = View.OnClickListener { view -> onSearchClick(view) }

    val resetEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val resetListener: View.OnClickListener = View.OnClickListener { view -> onResetClick(view) }

    val applyEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val applyListener: View.OnClickListener = View.OnClickListener { view -> onApplyClick(view) }

    val closeEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val closeListener: View.OnClickListener = View.OnClickListener { view -> onCloseClick(view) }

    val todayEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val todayListener: View.OnClickListener = View.OnClickListener { view -> onTodayClick(view) }

    val tomorrowEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val tomorrowListener: View.OnClickListener = View.OnClickListener { view -> onTomorrowClick(view) }

    val nextDayEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val nextDayListener: View.OnClickListener = View.OnClickListener { view -> onNextDayClick(view) }

    val dateSearchEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val dateSearchListener: View.OnClickListener = View.OnClickListener { view -> onDateSearchClick(view) }

    val stationEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val stationListener: View.OnClickListener = View.OnClickListener { view -> onStationClick(view) }


    val helpEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val helpListener: View.OnClickListener = View.OnClickListener { view -> onHelpClick(view) }

    val sortEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    val sortListener: View.OnClickListener = View.OnClickListener { view -> onSortClick(view) }

    /**
     * Private so that only this model can post to it; observers see it through loadingState as
     * read-only LiveData.
     */
    private val loadingEvent: SingleEventLiveData<Boolean?> = SingleEventLiveData()

    val loadingState: LiveData<Boolean?> = loadingEvent

    /**
     * Whether the search screen's keyword panel is open (SearchFragment; CustomActivity's back closes it).
     */
    @JvmField
    val keywordVisible: MutableLiveData<Boolean> = MutableLiveData()

    private fun updateSelectedPrefecture(prefecture: Prefecture?) {
        selectedPrefecture = prefecture
        hasPendingChange = true
    }

    // Animates the view's parent while the view grows to wrap its content.
    fun expandView(view: View?) {
        // The parent must be a LinearLayout with a LayoutTransition set, or the cast and the calls
        // on transition fail; the 200 ms CHANGING transition animates the layout as the height
        // changes.
        val parent = view?.parent as LinearLayout
        val transition = parent.layoutTransition
        transition.setDuration(200)
        transition.enableTransitionType(LayoutTransition.CHANGING)
        // Changes the height on the existing layout params, and requestLayout makes the change
        // take effect.
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.requestLayout()
    }

}
