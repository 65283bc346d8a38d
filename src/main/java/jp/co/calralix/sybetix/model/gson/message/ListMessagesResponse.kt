package jp.co.calralix.sybetix.model.gson.message

import com.google.gson.annotations.SerializedName

/**
 * One page of GetMessageList: the paging markers and the messages, in server order.
 */
data class ListMessagesResponse(
        @SerializedName("meta") val meta: ListMessagesMeta?,
        @SerializedName("messages") val messages: List<Message>
)
