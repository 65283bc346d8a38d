/*
 * Models one chat message for Gson and implements DiffItem, matching messages by id and comparing
 * the parts that can change.
 */
package jp.co.calralix.sybetix.model.gson.message

import app.data.model.DiffItem
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Message(

        @SerializedName("messageId") val messageId: String,
        @SerializedName("senderId") val senderId: String,
        @SerializedName("createdAt") val createdAt: Date,
        @SerializedName("isRead") val isRead: Boolean,
        @SerializedName("text") val text: String?,
        @SerializedName("image") val image: String?

) : DiffItem<Message> {
    /**
     * Ignores sender and time, so only a change in read state, text or image counts as changed
     * content.
     */
    override fun areContentsTheSame(item: Message): Boolean {
        return isRead == item.isRead && text == item.text && image == item.image
    }

    override fun isTheSame(item: Message): Boolean {
        return messageId == item.messageId
    }
}
