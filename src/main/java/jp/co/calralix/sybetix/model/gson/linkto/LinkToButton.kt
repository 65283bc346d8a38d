/*
 * Gson model pairing a button's LinkToTitle text with its LinkToDetail target; both are nullable
 * and default to null.
 */
package jp.co.calralix.sybetix.model.gson.linkto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkToButton(@SerializedName("text") val text: LinkToTitle? = null,
                        @SerializedName("linkTo") val linkTo: LinkToDetail? = null) :
        Serializable
