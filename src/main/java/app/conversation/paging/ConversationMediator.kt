/*
 * Pages conversations from the server into the local database for a Paging source, tracking
 * progress in one remote key row named "conversation". Each load picks a page number from the load
 * type and the stored key, then fetches that page through a callback-based API call wrapped as a
 * suspending call. It then writes the rows and the next key. A refresh clears stored conversations
 * before inserting page one, and a short page ends pagination.
 */
package app.conversation.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.chat.conversation.db.ConversationDao
import app.chat.conversation.db.RemoteKeyDao
import app.booking.paging.RemoteKey
import app.api.service.ConversationApi
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.db.SybetixDatabase
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@ExperimentalPagingApi
class ConversationMediator(
    private val database: SybetixDatabase,
    private val conversationApi: ConversationApi
) : RemoteMediator<Int, ImprovedConversation>() {

    private val conversationDao: ConversationDao = database.getMessageDao()
    private val remoteKeyDao: RemoteKeyDao = database.getConversationDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ImprovedConversation>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                // Refresh restarts at page 1 whatever key is stored.
                LoadType.REFRESH -> 1

                // Pages are only added after the current ones, so prepending reports the end at
                // once.
                LoadType.PREPEND ->
                    return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    // Without a stored key, appending starts again from the first page
                    val remoteKey = remoteKeyDao.getById(remoteKeyId = "conversation")
                    if (remoteKey == null) {
                        1
                    } else {
                        // A stored null nextKey means the last page was already loaded.
                        remoteKey.nextKey
                            ?: return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }
            }
            val pageSize = state.config.pageSize

            // Suspends until the callback fires; a failure resumes with the ParseException, which
            // the generic catch turns into an error result.
            val response = suspendCoroutine<List<ImprovedConversation>> { cont ->
                conversationApi.searchConversations(
                    "",
                    loadKey,
                    pageSize
                ).runCallback(object : FunctionCallback<List<ImprovedConversation>> {
                    override fun done(list: List<ImprovedConversation>?, e: ParseException?) {
                        when (e) {
                            // A null list counts as empty, which the size check below treats as
                            // the end.
                            null -> cont.resume(list ?: mutableListOf())
                            else -> cont.resumeWithException(e)
                        }
                    }
                })
            }

            // A short page means no more data: with pageSize 20, a response of 13 items ends
            // pagination.
            val isEndOfList = response.size < pageSize
            // The refresh's delete and the insert commit together in one transaction.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    conversationDao.deleteAll()
                }
                conversationDao.insertAll(response)
            }
            database.withTransaction {
                // The key records this page and the next: after a full page 3 it stores next 4,
                // and null after a short page.
                remoteKeyDao.insert(
                    RemoteKey(
                        "conversation",
                        loadKey,
                        if (isEndOfList) null else loadKey.plus(1)
                    )
                )
            }
            MediatorResult.Success(endOfPaginationReached = isEndOfList)
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }
}
