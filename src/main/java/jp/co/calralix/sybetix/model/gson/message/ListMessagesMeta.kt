package jp.co.calralix.sybetix.model.gson.message

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Paging markers of GetMessageList; the next page is asked for with latestSentAt,
 * messageRemovedAt and inCollection while hasMore is true.
 */
data class ListMessagesMeta(
        @SerializedName("hasMore") val hasMore: Boolean,
        @SerializedName("latestSentAt") val latestSentAt: Date?,
        @SerializedName("messageRemovedAt") val messageRemovedAt: Date?,
        @SerializedName("inCollection") val inCollection: String?
)
