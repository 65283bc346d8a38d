/*
 * Room database for conversations, remote keys and cached posts, plus a creation callback that
 * clears those tables. Room generates the three abstract DAO getters. OnCreateCallback gets a
 * Provider rather than the database itself, so the instance is only resolved inside the coroutine
 * it launches on the given application scope, not when the callback is built.
 */
package jp.co.calralix.sybetix.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import app.booking.paging.RemoteKey
import app.chat.conversation.db.ConversationDao
import app.chat.conversation.db.Converters2
import app.chat.conversation.db.PostCacheDao
import app.chat.conversation.db.RemoteKeyDao
import javax.inject.Provider
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation
import jp.co.calralix.sybetix.model.gson.post.CachedPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Database(
    entities = [
        ImprovedConversation::class,
        RemoteKey::class,
        CachedPost::class,
    ],
    version = 2,
)
@TypeConverters(Converters2::class)
abstract class SybetixDatabase : RoomDatabase() {
    abstract fun getMessageDao(): ConversationDao
    abstract fun getConversationDao(): RemoteKeyDao
    abstract fun getPostDao(): PostCacheDao

    class OnCreateCallback(
        private val database: Provider<SybetixDatabase>,
        private val applicationScope: CoroutineScope
    ) : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // Clear cached conversations, posts and conversation remote keys
            applicationScope.launch {
                database.get().getMessageDao().deleteAll()
                database.get().getPostDao().deleteAll()
                // Only remote keys labelled "conversation" are deleted here; keys stored under any
                // other label are kept.
                database.get().getConversationDao().deleteByLabel("conversation")
            }
        }
    }
}
