/*
 * Gson model of a link target as a type string and a location string, each defaulting to empty.
 */
package jp.co.calralix.sybetix.model.gson.linkto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkToDetail(@SerializedName("type") val type: String = "",
                        @SerializedName("location") val location: String = "") :
        Serializable
