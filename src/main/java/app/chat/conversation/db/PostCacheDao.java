/*
 * Room access to the cached_posts table: a bulk insert that replaces rows on conflict, a delete of
 * every row, both taking a Continuation as suspend functions do, and a Flow that emits the whole
 * table as a list.
 */
package app.chat.conversation.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.post.CachedPost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface PostCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<CachedPost> cachedPosts, Continuation<? super Unit> continuation);

    @Query("delete from cached_posts")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("select * from cached_posts")
    Flow<List<CachedPost>> getCachedPosts();
}
