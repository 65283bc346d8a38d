package app.chat.conversation.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.booking.paging.RemoteKey

/**
 * Page keys of the paged lists cached in SybetixDatabase, one row per list; the row's id is the
 * list's label, e.g. "conversation".
 */
@Dao
interface RemoteKeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(remoteKey: RemoteKey)

    @Query("SELECT * FROM remote_keys WHERE id = :remoteKeyId")
    suspend fun getById(remoteKeyId: String): RemoteKey?

    @Query("DELETE FROM remote_keys WHERE id = :label")
    suspend fun deleteByLabel(label: String)
}
