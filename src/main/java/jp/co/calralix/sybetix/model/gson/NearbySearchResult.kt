/*
 * Holds one nearby search reply: the JSON "users" array fills nailists, along with a numeric code
 * and an optional error.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName
import jp.co.calralix.sybetix.model.gson.linkto.LinkToTitle
import java.util.ArrayList

data class NearbySearchResult(
    @SerializedName("users")
    val nailists: ArrayList<TopIxtetia> = arrayListOf(),
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("error")
    val error: LinkToTitle? = null
) {
}
