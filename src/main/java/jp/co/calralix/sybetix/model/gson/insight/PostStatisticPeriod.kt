/*
 * Gson model of a statistics period with Japanese and English titles plus an optional number and
 * unit; implementing Serializable requires every property type to stay serializable.
 */
package jp.co.calralix.sybetix.model.gson.insight

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostStatisticPeriod(
        @SerializedName("title_jp") val titleJp: String,
        @SerializedName("title_en") val titleEn: String,
        @SerializedName("number") val number: Int? = null,
        @SerializedName("unit") val unit: String? = null
) : Serializable
