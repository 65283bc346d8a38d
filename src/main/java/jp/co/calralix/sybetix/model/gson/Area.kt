/*
 * Area record read from JSON by Gson that can appear in checkable and diffed lists. Its identity
 * is objectId, its shown name is wards, and its salon count drives hasIxtetia.
 */
package jp.co.calralix.sybetix.model.gson

import app.booking.data.CheckableItem
import app.data.model.DiffItem
import com.google.gson.annotations.SerializedName

data class Area(
        @SerializedName("objectId")
        val objectId: String = "",
        @SerializedName("wards")
        var wards: String? = "",
        @SerializedName("parent")
        val parent: Parent? = null,
        @SerializedName("numOfSalons")
        val numOfSalons: Int? = 0,
        @SerializedName("prefectureId")
        val prefectureId: String = "",
        @SerializedName("province")
        val province: String = ""
) : CheckableItem(), DiffItem<Area> {

    /**
     * Two areas count as the same item when their objectId matches, even if other fields differ;
     * content equality is checked separately below.
     */
    override fun isTheSame(item: Area): Boolean {
        return item.objectId == objectId
    }

    /**
     * Uses data-class equality over all constructor fields, so a change in any one of them counts
     * as different content.
     */
    override fun areContentsTheSame(item: Area): Boolean {
        return item == this
    }

    override fun getId(): String {
        return objectId
    }

    override fun getName(): String? {
        return wards
    }

    fun hasIxtetia(): Boolean {
        // A null count is treated as zero, so null, 0 or a negative count gives false, and 3 gives
        // true.
        val hasIxtetia = numOfSalons ?: 0
        return hasIxtetia > 0
    }
}
