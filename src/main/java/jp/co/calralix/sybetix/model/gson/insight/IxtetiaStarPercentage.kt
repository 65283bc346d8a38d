/*
 * Holds Gson-parsed Float values for the JSON keys "five" through "one"; every parameter defaults
 * to 0f, so a missing key yields zero.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName

data class IxtetiaStarPercentage(
        @SerializedName("five") val five: Float = 0f,
        @SerializedName("four") val four: Float = 0f,
        @SerializedName("three") val three: Float = 0f,
        @SerializedName("two") val two: Float = 0f,
        @SerializedName("one") val one: Float = 0f
)
