package app.chat.list

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.repository.ConversationDbProvider
import app.conversation.paging.ConversationMediator
import kotlinx.coroutines.flow.collectLatest

class GetConversationsJob(
    private val fragment: ConversationsFragment
) {

    suspend fun execute() {

        val viewModel = fragment.viewModelOf()

        val repository = viewModel.repository

        val pagingSourceFactory = ConversationDbProvider(repository)


        // Caching in viewModelScope keeps loaded pages across fragment view recreation.
        @OptIn(ExperimentalPagingApi::class)
        val flow = Pager(
            config = PagingConfig(
                pageSize = 12,
            ),
            remoteMediator = ConversationMediator(
                database = repository.database,
                api = repository.api
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow.cachedIn(viewModel.viewModelScope)



        // collectLatest drops an unfinished submission when newer data arrives.
        flow.collectLatest {
            fragment.binding.recyclerview.apply {
                // Saved before submitData so the scroll position can be restored afterwards.
                fragment.layoutState = layoutManager?.onSaveInstanceState()

            }
            fragment.adapter?.submitData(it)
        }


    }
}
