package app.customer.design

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.repository.ProfilePagingFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecentlyViewedDesignsFragment : DesignListFragment() {
    override val isPagingEnabled: Boolean
        get() = true

    override fun useGridSpacing() = false

    override fun loadDesigns() {
        // Collection is tied to the fragment's lifecycle; collectLatest drops an unfinished submit
        // when newer paging data arrives.
        lifecycleScope.launch {
            val viewModel = vm
            Pager(
                config = PagingConfig(pageSize = viewModel.pageSize),
                pagingSourceFactory = ProfilePagingFactory(viewModel.repository, viewModel.pageSize)
            ).flow
                .cachedIn(viewModel.viewModelScope)
                .collectLatest { pagingData ->
                    pagingAdapter?.submitData(pagingData)
                }
        }
    }
}
