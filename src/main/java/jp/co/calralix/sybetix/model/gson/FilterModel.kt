/*
 * Holds search filter state (regions, menu categories, price range, stations and hash tag) and
 * turns it into display items and text. Selected areas always come from
 * AppPreferences.getSelectedAreas(regions), so area ids, items and text follow that call rather
 * than regions alone. getFilterList builds area, menu and price entries in that order.
 * clearFilter, clearHashTag and save write the model back through AppPreferences.saveFilterModel.
 */
package jp.co.calralix.sybetix.model.gson

import android.text.TextUtils
import app.booking.data.NailSummary
import app.util2.AppPreferences
import java.io.Serializable
import java.text.NumberFormat
import java.util.Locale
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R

class FilterModel : Serializable {

    var regions = ArrayList<Region>()
    var menuCategorySelecteds = ArrayList<MenuCategory>()
    var minPrice = 0
    var maxPrice = 0
    var selectedStationsId = ArrayList<String>()
    /**
     * Station names are grouped under string keys, and LinkedHashMap keeps those keys in insertion
     * order.
     */
    var selectedStationsName = LinkedHashMap<String, ArrayList<String>>()
    var selectedLine: StationModel? = null

    var hashTag: NailSummary? = null
    var areaName = ""
    var stationName = ""
    var isPublic = false
    var selectAllArea = false

    companion object {
        /**
         * How many area items appear before the remaining areas collapse into one counted item.
         */
        const val MAX_AREA_VISIBLE = 1
    }


    fun getAreaIds(): ArrayList<String> {
        return ArrayList<String>().apply {
            AppPreferences.getSelectedAreas(regions).forEach {
                add(it.objectId)
            }
        }
    }

    fun getMenuIds(): ArrayList<String> {
        return ArrayList<String>().apply {
            menuCategorySelecteds.forEach {
                add(it.objectId)
            }
        }
    }

    fun getStationIds(): ArrayList<String> {
        // Returns the live list, so a caller that changes it also changes this model.
        return selectedStationsId
    }

    fun getFilterList(): ArrayList<FilterItemModel> {

        val items = ArrayList<FilterItemModel>()

        if (!selectAllArea) {
            val areas: List<Area> = AppPreferences.getSelectedAreas(regions)

            // Show the first areas, then collapse the rest into a " +n" item
            for (area in areas) {
                if (items.size >= MAX_AREA_VISIBLE) {
                    // With areas A, B and C, A is added first, then at B this is 3 - 1 = 2, giving
                    // the items "A" and "B +2".
                    val numberOfAreas = areas.size - items.size
                    items.add(FilterItemModel(area.objectId, FilterType.AREA,area.name + " +" + numberOfAreas))
                    break
                }

                items.add(FilterItemModel(area.objectId, FilterType.AREA, area.name
                        ?: ""))
            }
        } else {
            // When all areas are selected there is a single item with an empty id that shows
            // areaName.
            items.add(FilterItemModel("", FilterType.AREA,areaName))
        }

        if (menuCategorySelecteds.isNotEmpty()) {
            // Three selected categories add " +2" after the first category's name.
            val numberOfMenu = if (menuCategorySelecteds.size > 1) {
                " +" + (menuCategorySelecteds.size - 1)
            } else {
                ""
            }

            val currentLanguage = Locale.getDefault().language

            // A default language code starting with "en" uses category, and every other language
            // uses categoryJA.
            val menuName: String = if (currentLanguage.startsWith("en")) {
                menuCategorySelecteds[0].category
            } else {
                menuCategorySelecteds[0].categoryJA
            }

            items.add(FilterItemModel("", FilterType.MENU,menuName + numberOfMenu))
        }


        // The price item appears only when both bounds are non-zero.
        if (minPrice != 0 && maxPrice != 0) {
            // Japanese grouping, so 12000 is formatted as "12,000".
            val nf = NumberFormat.getInstance(Locale.JAPAN)
            val maxPriceDefault = SybetixApplication.instance.resources.getInteger(R.integer.max_price)

            val min: String = nf.format(minPrice)
            // A maxPrice equal to the max_price integer resource shows the max_price string
            // instead of a number.
            val max = if (maxPrice == maxPriceDefault){
                SybetixApplication.instance.getString(R.string.max_price)
            } else {
                nf.format(maxPrice)
            }

            items.add(FilterItemModel("", FilterType.PRICE,"$min - $max"))
        }
        return items
    }

    fun getFilterString(): String {
        val areas: MutableList<String> = ArrayList<String>()
        if (selectAllArea) {
            areas.add(areaName)
        } else {
            for (area in AppPreferences.getSelectedAreas(regions)) {
                areas.add(area.name ?: "")
            }
        }

        // Areas A and B give "A・B", and no areas give an empty string.
        return TextUtils.join("・", areas)
    }

    fun hasFilter(): Boolean {
        val selectedAreas = AppPreferences.getSelectedAreas(regions)
        // Stations are read from AppPreferences.getFilterModel(), not from this instance's
        // selectedStationsId.
        val selectedStations = AppPreferences.getFilterModel().selectedStationsId

        if (!selectedAreas.isEmpty()) {

            return true
        } else if (!selectedStations.isEmpty()) {
            return true
        } else if (!menuCategorySelecteds.isEmpty()) {
            return true
        } else return minPrice != 0 && maxPrice != 0
    }

    /**
     * Resets every criterion except hashTag and isPublic, then persists the emptied model.
     */
    fun clearFilter() {
        areaName = ""
        regions.clear()
        selectAllArea = false
        menuCategorySelecteds.clear()
        minPrice = 0
        maxPrice = 0
        selectedStationsId.clear()
        selectedStationsName.clear()
        selectedLine = null
        stationName = ""
        AppPreferences.saveFilterModel(this)
    }

    fun clearHashTag() {
        hashTag = null
        AppPreferences.saveFilterModel(this)
    }

    fun save() {
        AppPreferences.saveFilterModel(this)
    }
}
