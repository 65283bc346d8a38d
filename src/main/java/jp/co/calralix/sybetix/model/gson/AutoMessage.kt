/*
 * Gson model pairing the JSON status flag with message text; isContentNotSet is true only for an
 * empty message.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class AutoMessage(
         @SerializedName("status")
        val isAutoMessageEnabled: Boolean = false,
         @SerializedName("message")
        val message: String = ""
) {
        fun isContentNotSet() = message == ""
}
