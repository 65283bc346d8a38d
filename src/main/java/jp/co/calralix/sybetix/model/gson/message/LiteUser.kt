/*
 * Maps a user to a compact Gson record, copying fields from a ParseUser and turning each missing
 * text field into an empty string.
 */
package jp.co.calralix.sybetix.model.gson.message

import com.parse.ParseUser
import app.booking.data.RecordStatus
import app.parse.model.AppUser
import com.google.gson.annotations.SerializedName

data class LiteUser(

        @SerializedName("objectId") val objectId: String = "",
        @SerializedName("username") val username: String = "",
        @SerializedName("avatar") val avatar: String = "",
        @SerializedName("status") val status: RecordStatus? = null,
        @SerializedName("role") val role: String = ""
) {
    /**
     * Falls back to INACTIVE when status is unset, so readers always get a non-null value.
     */
    val userStatus: RecordStatus get() = status ?: RecordStatus.INACTIVE
    companion object {
        @JvmStatic
        fun from(user: ParseUser): LiteUser {
            val objectId = user.objectId ?: ""
            val username = user.username ?: ""
            // Only an AppUser yields an avatar URL; any other user gives an empty string.
            val avatarUrl = (user as? AppUser)?.activeAvatar?.data?.let { it.url } ?: ""
            // A missing status stays unset instead of failing the enum lookup
            val status = user.getString("status")?.let { RecordStatus.valueOf(it) }
            val role = user.getString("role") ?: ""
            return LiteUser(objectId, username, avatarUrl, status, role)
        }
    }
}
