/*
 * Runs a paged conversation search for one keyword and feeds its pages to the fragment's adapter.
 * invoke needs the fragment's view model to be set and to be a SearchViewModel; each source the
 * Pager creates shares its repository, the keyword and the fragment's cancellation source.
 */
package app.conversation.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.repository.ConversationPagingSource
import kotlinx.coroutines.flow.collectLatest

class SearchPagingLambda(
    private val owner: SearchConversationFragment,
    private val keyword: String
) {
    suspend fun invoke() {
        val viewModel = owner.viewModel.value!! as SearchViewModel
        val taskSource = owner.searchCancellation
        val baseRepository = viewModel.repository
        val query = keyword

        val flow = Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                ConversationPagingSource(
                    baseRepository,
                    query,
                    PAGE_SIZE,
                    taskSource
                )
            }
        ).flow.cachedIn(viewModel.viewModelScope)

        // collectLatest abandons an unfinished submitData when newer paging data arrives, and
        // pages are dropped while adapter is null.
        flow.collectLatest { pagingData ->
            owner.adapter?.submitData(pagingData)
        }
    }

    companion object {
        private const val PAGE_SIZE = 12
    }
}
