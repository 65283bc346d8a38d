/*
 * Feeds a Paging list with conversation search results, one page per asynchronous server call. The
 * callback-style call is bridged into the suspending load through ConversationCallback, and every
 * call is given the token of the shared cancellation source.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.parse.FunctionCallback
import com.parse.ParseException
import bolts.CancellationTokenSource
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.IOException

class ConversationPagingSource(
    private val source: ConversationRepository,
    private val searchKey: String,
    private val pageSize: Int,
    private val tokenSource: CancellationTokenSource
) : PagingSource<Int, ImprovedConversation>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImprovedConversation> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            // Suspends until ConversationCallback resumes; a ParseException is rethrown here and
            // becomes an Error result below.
            val conversations: List<ImprovedConversation> =
                suspendCoroutine { continuation ->
                    val call = source.api.searchConversations(searchKey, nextPageNumber, pageSize)
                    call.callAsync(tokenSource.token, ConversationCallback(continuation))
                }

            // Pages count from 1, so page 1 has no previous key, and an empty page ends paging;
            // key 3 returning rows gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = conversations,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (conversations.isNotEmpty()) nextPageNumber + 1 else null
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Both branches give the number of the page nearest the last viewed position (prevKey+1 or
     * nextKey-1); it is null when there is no anchor or no such page.
     */
    override fun getRefreshKey(state: PagingState<Int, ImprovedConversation>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }
}

class ConversationCallback(private val cont: Continuation<List<ImprovedConversation>>) : FunctionCallback<List<ImprovedConversation>> {
    override fun done(result: List<ImprovedConversation>?, e: ParseException?) {
        if (e == null)
            // A null result without an error counts as an empty page, which stops further loading.
            cont.resume(result ?: ArrayList())
        else
            cont.resumeWithException(e)
    }
}
