/*
 * Result with status defaulting to true and rewardPoint to null.
 */
package jp.co.calralix.sybetix.model.gson

import com.google.gson.annotations.SerializedName

data class BookmarkResult(
        @SerializedName("status") val status: Boolean = true,
        @SerializedName("rewardPoint") val rewardPoint: Int? = null
)
