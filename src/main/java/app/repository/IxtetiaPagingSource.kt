/*
 * Feeds pages of viewing history to the Paging library, keyed by 1-based page number. load
 * suspends on the callback API through IxtetiaCallback, so hidden entries are removed before
 * paging sees them. getRefreshKey restarts near the last anchored position.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

class IxtetiaPagingSource(
        private val repository: HistoryViewingIxtetiaRepository,
        private val includeHidden: Boolean
) : PagingSource<Int, TopIxtetia>() {
    override fun getRefreshKey(state: PagingState<Int, TopIxtetia>): Int? {
        // Example: a closest page with prevKey 2 gives key 3, while the first page (prevKey null,
        // nextKey 2) gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TopIxtetia> {
        val page = params.key ?: 1
        return try {
            val ixtetiaList = suspendCoroutine<ArrayList<TopIxtetia>> { cont ->
                repository.historyViewingIxtetiaService.getIxtetiaViewHistory(page, 10, null, includeHidden).runCallback(IxtetiaCallback(cont))
            }
            // Paging stops only on an empty list after filtering, so a page of ten hidden entries
            // also ends it.
            LoadResult.Page(
                    data = ixtetiaList,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (ixtetiaList.isNotEmpty()) page + 1 else null
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: java.lang.Exception) {
            // A ParseException resumed by IxtetiaCallback is rethrown at the suspension point and
            // lands here.
            LoadResult.Error(e)
        }
    }
}
