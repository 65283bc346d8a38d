package jp.co.calralix.sybetix.model.gson.post

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import jp.co.calralix.sybetix.model.gson.PostDetail

import com.google.gson.annotations.SerializedName

/**
 * Post のローカルDB用エンティティ
 */
@Entity(tableName = "cached_posts")
data class CachedPost(
    @PrimaryKey
    @SerializedName("objectId")
    val objectId: String = "",

    @Embedded(prefix = "obj_")
    @SerializedName("post")
    val post: PostDetail? = null
)
