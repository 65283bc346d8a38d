/*
 * Holds the text of one timeline alert, read from the "content" key.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class TimelineAlert(
    @SerializedName("content")
    val content: String,
)
