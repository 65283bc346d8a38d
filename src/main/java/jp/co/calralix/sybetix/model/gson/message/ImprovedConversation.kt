package jp.co.calralix.sybetix.model.gson.message

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.model.DiffItem
import app.parse.model.Conversation
import com.google.gson.annotations.SerializedName
import com.parse.ParseUser
import java.util.Date

/**
 * A conversation between two users, as the cloud functions return it and as the conversations
 * table caches it. userOne and userTwo are stored flattened under the one_ and two_ prefixes.
 */
@Entity(tableName = "conversations")
data class ImprovedConversation(
    @PrimaryKey @SerializedName("objectId") val objectId: String = "",
    @SerializedName("latestSentTime") val latestSentTime: Date? = null,
    @SerializedName("latestMessage") val latestMessage: String? = null,
    @SerializedName("userIds") val userIds: List<String> = emptyList(),
    @SerializedName("userIdRemoves") val userIdRemoves: List<String> = emptyList(),
    @SerializedName("userOneRemovedAt") val userOneRemovedAt: Date? = null,
    @SerializedName("userTwoRemovedAt") val userTwoRemovedAt: Date? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @Embedded(prefix = "one_") @SerializedName("userOne") val userOne: LiteUser? = null,
    @Embedded(prefix = "two_") @SerializedName("userTwo") val userTwo: LiteUser? = null,
    @SerializedName("userOneId") val userOneId: String? = null,
    @SerializedName("userTwoId") val userTwoId: String? = null,
    @SerializedName("userOneUnRead") var userOneUnread: Int = 0,
    @SerializedName("userTwoUnRead") var userTwoUnread: Int = 0
) : DiffItem<ImprovedConversation> {

    /** The other participant, seen from the signed-in user. */
    val sender: LiteUser?
        get() = if (isCurrentUserOne()) userTwo else userOne

    val senderId: String?
        get() = sender?.objectId ?: if (isCurrentUserOne()) userTwoId else userOneId

    /** Messages the signed-in user has not read yet. */
    val userUnread: Int
        get() = if (isCurrentUserOne()) userOneUnread else userTwoUnread

    /** Clears the signed-in user's unread count on this copy. */
    fun markRead() {
        if (isCurrentUserOne()) userOneUnread = 0 else userTwoUnread = 0
    }

    private fun isCurrentUserOne(): Boolean {
        val me = ParseUser.getCurrentUser()?.objectId ?: return false
        return me == userOneId || me == userOne?.objectId
    }

    override fun isTheSame(otherItem: ImprovedConversation): Boolean = objectId == otherItem.objectId

    override fun areContentsTheSame(otherItem: ImprovedConversation): Boolean = this == otherItem

    companion object {
        /** Builds the cached form of a Parse Conversation whose userOne and userTwo are included. */
        fun from(conversation: Conversation): ImprovedConversation {
            val one = conversation.getParseUser("userOne")?.let { LiteUser.from(it) }
            val two = conversation.getParseUser("userTwo")?.let { LiteUser.from(it) }
            return ImprovedConversation(
                objectId = conversation.objectId ?: "",
                latestSentTime = conversation.latestSentTime,
                latestMessage = conversation.latestMessage,
                userIds = conversation.getList<String>("userIds") ?: emptyList(),
                userIdRemoves = conversation.getList<String>("userIdRemoves") ?: emptyList(),
                userOneRemovedAt = conversation.getDate("userOneRemovedAt"),
                userTwoRemovedAt = conversation.getDate("userTwoRemovedAt"),
                createdAt = conversation.createdAt,
                userOne = one,
                userTwo = two,
                userOneId = one?.objectId,
                userTwoId = two?.objectId,
                userOneUnread = conversation.getInt("userOneUnRead"),
                userTwoUnread = conversation.getInt("userTwoUnRead")
            )
        }
    }
}
