/*
 * Pages the followers list from CustomerRepository's activityApi at ten users per request,
 * starting at key 1 and dropping hidden users before each page is returned; any exception becomes
 * a LoadResult.Error.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.CommonUtils
import java.io.IOException
import jp.co.calralix.sybetix.model.gson.TopIxtetia

class FavoriteIxtetiaPagingSource(
    private val repository: CustomerRepository,
) : PagingSource<Int, TopIxtetia>() {

    override fun getRefreshKey(state: PagingState<Int, TopIxtetia>): Int? {
        // The refresh key is the nearest page's prevKey adjusted by 1, otherwise its nextKey
        // adjusted by -1, both through CommonUtils.addToInteger.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.let {
                CommonUtils.addToInteger(it, 1)
            }
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.let { CommonUtils.addToInteger(it, -1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TopIxtetia> {
        return try {
            val currentKey = params.key ?: 1
            val userList = repository.activityApi.getMyFollowers(
                currentKey, 10, "",
                true, true
            ).awaitResult()
                .users.filter { !it.isHidden }

            // Paging stops only when a page is empty after filtering, so a page whose users are
            // all hidden also ends the list.
            LoadResult.Page(
                data = userList,
                prevKey = if (currentKey == 1) null else currentKey - 1,
                nextKey = if (userList.isEmpty()) null else currentKey + 1,
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
