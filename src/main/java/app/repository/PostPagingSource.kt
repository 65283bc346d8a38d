/*
 * Feeds pages of recently viewed posts to the Paging library and stores each fetched page in a
 * local cache through the repository. Loading page 1 clears the cache first, so a refresh rebuilds
 * it and later pages add to it.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import jp.co.calralix.sybetix.model.gson.PostDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class PostPagingSource(
        private val repository: PostRepository,
        private val pageSize: Int
) : PagingSource<Int, PostDetail>() {
    override fun getRefreshKey(state: PagingState<Int, PostDetail>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostDetail> {
        val page = params.key ?: 1
        // Loading the first page starts the cache afresh
        if (page == 1) {
            // This runs outside the try, so a failure here propagates instead of becoming
            // LoadResult.Error.
            repository.postCacheDao.deleteAll()
        }
        return try {
            val resultMyPosts = repository.postApi.getRecentViewedPosts(page, pageSize).awaitResult()
            // The page is returned only after caching finishes, so a cache failure also yields
            // LoadResult.Error.
            withContext(Dispatchers.IO) {
                repository.cachePosts(resultMyPosts)
            }
            // A short page ends paging: with pageSize 20, a page of 20 gives nextKey page+1, but a
            // page of 19 gives null.
            LoadResult.Page(
                    data = resultMyPosts,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (resultMyPosts.size >= pageSize) page + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: java.lang.Exception) {
            LoadResult.Error(e)
        }
    }
}
