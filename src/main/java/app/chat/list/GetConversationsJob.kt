/*
 * Streams conversation pages from the local database, with ConversationMediator loading more from
 * the repository API into that database, and submits each page set to the fragment's adapter. The
 * flow is cached in the view model scope, and execute suspends for as long as it is collected.
 */
package app.chat.list

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.conversation.paging.ConversationMediator
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalPagingApi::class)
class GetConversationsJob(
    private val fragment: ChatListFragment
) {

    suspend fun execute() {

        val viewModel = fragment.getViewModel()

        val repository = viewModel.repository

        val pagingSourceFactory = { repository.database.getMessageDao().pagedAll() }


        @OptIn(ExperimentalPagingApi::class)
        val flow = Pager(
            config = PagingConfig(
                pageSize = 12,
            ),
            remoteMediator = ConversationMediator(
                database = repository.database,
                conversationApi = repository.api
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow.cachedIn(viewModel.viewModelScope)



        // collectLatest drops unfinished work for a stale PagingData, and the layout state is
        // saved before each submission.
        flow.collectLatest {
            fragment.binding.recyclerView.apply {
                fragment.layoutState = layoutManager?.onSaveInstanceState()

            }
            fragment.adapter?.submitData(it)
        }


    }
}
