/*
 * Describes a station or area from search results, which can be serialized and compared in list
 * diffs. Its line code is found through the parallel lists stationIds, lineCodes and lineNames,
 * which must line up index by index.
 */
package jp.co.calralix.sybetix.model.gson

import app.data.model.DiffItem
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StationModel(
    val objectId: String? = "",
    val name: String? = "",
    val postalCode: String = "",
    val prefectureCode: String = "",
    @SerializedName("suffixName")
    val suffixName: String = "",
    val lineName: String = "",
    var isSelected: Boolean = false,
    var numOfIxtetia: Int? = 0,
    @SerializedName("lineCodes")
    val lineCodes: ArrayList<String> = arrayListOf(),
    @SerializedName("lineNames")
    val lineNames: ArrayList<String> = arrayListOf(),
    @SerializedName("stationIds")
    val stationIds: ArrayList<String> = arrayListOf()
) : Serializable, DiffItem<StationModel> {

    fun getNameLocal(): String {
        // An empty or null objectId marks an area, so the area suffix is appended instead of the
        // station one. A null name is concatenated as the text "null".
        if (objectId.isNullOrEmpty()) {
            return name + SybetixApplication.getAppContext().getString(R.string.label_suffix_area)
        }
        return name + SybetixApplication.getAppContext().getString(R.string.text_salon_station)
    }

    fun getLineCode(): String? {
        // Falls back to matching by line name when the station id is not listed
        val index = stationIds.indexOf(this.objectId)
        // For example, with stationIds [a, b], lineCodes [L1, L2] and objectId b, the index is 1
        // and L2 is returned. getOrNull gives null if lineCodes is shorter.
        return if (index >= 0) {
            lineCodes.getOrNull(index)
        } else {
            // This seeds lineNames with the station's own lineName when the list is empty, and it
            // mutates that list, so later calls see the added entry.
            if (lineName.isNotEmpty() && lineNames.isEmpty()) {
                lineNames.add(lineName)
            }

            // The lineNames index is reused on lineCodes, so lookup by name only works when both
            // lists have the same length.
            if (lineCodes.size != lineNames.size) {
                return null
            }

            val lineIndex = lineNames.indexOf(this.lineName)
            if (lineIndex < 0) {
                return null
            }
            return lineCodes[lineIndex]
        }
    }

    override fun areContentsTheSame(item: StationModel): Boolean {
        // This uses data class equality, so every constructor field, including isSelected and
        // numOfIxtetia, must match.
        return kotlin.run { item == this }
    }

    override fun isTheSame(item: StationModel): Boolean {
        // Identity rests on objectId alone, so two items whose ids are both null, or both empty,
        // count as the same.
        return kotlin.run { item.objectId == this.objectId }
    }
}
