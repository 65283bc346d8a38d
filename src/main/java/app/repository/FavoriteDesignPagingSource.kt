/*
 * Pages the current Parse user's bookmarked posts from postApi with 1-based keys and writes each
 * loaded page into the repository's cache on the IO dispatcher; a load at key 1 empties
 * postCacheDao first, and any exception becomes a LoadResult.Error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.parse.ParseUser
import java.io.IOException
import jp.co.calralix.sybetix.model.gson.PostDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteDesignPagingSource(
    private val repository: PostRepository,
    private val pageSize:Int
) : PagingSource<Int, PostDetail>() {

    override fun getRefreshKey(state: PagingState<Int, PostDetail>): Int? {
        // The refresh key comes from the page nearest the anchor: its prevKey 2 gives 3, otherwise
        // its nextKey 4 gives 3; with no anchor it is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.let { it + 1 }
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.let { it - 1 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostDetail> {
        val currentKey = params.key ?: 1
        if (currentKey == 1) {
            // first page: clear the cached posts before reloading
            repository.postCacheDao.deleteAll()
        }
        return try {
            val favouritePosts = repository.postApi.getPosts(
                currentKey,
                pageSize,
                "BOOKMARK",
                ParseUser.getCurrentUser()?.objectId ?: ""
            ).awaitResult()


            // cache the loaded posts
            withContext(Dispatchers.IO) { repository.cachePosts(favouritePosts) }

            // A short page ends paging: with pageSize 20, a full page of 20 at key 3 gives nextKey
            // 4, while 12 items give null.
            LoadResult.Page(
                data = favouritePosts,
                prevKey = if (currentKey == 1) null else currentKey - 1,
                nextKey = if(favouritePosts.size<pageSize) null else currentKey + 1,
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
