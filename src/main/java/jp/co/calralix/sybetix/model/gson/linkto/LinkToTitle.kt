/*
 * Gson model of a two-language title; JSON keys "en" and "ja" map to titleEn and titleJp.
 */
package jp.co.calralix.sybetix.model.gson.linkto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkToTitle(@SerializedName("en") val titleEn: String = "",
                       @SerializedName("ja") val titleJp: String = "") : Serializable
