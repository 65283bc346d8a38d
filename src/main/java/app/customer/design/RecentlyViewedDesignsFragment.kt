/*
 * Shows recently viewed designs as a paged list, feeding pages built from the view model's
 * repository into the inherited paging adapter.
 */
package app.customer.design

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.repository.ProfilePagingFactory
import jp.co.calralix.sybetix.model.gson.PostDetail
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecentlyViewedDesignsFragment : DesignListFragment() {
    override fun isPagingEnabled(): Boolean =
        true

    override fun useGridSpacing() = false

    override fun loadDesigns() {
        viewLifecycleOwner.lifecycleScope.launch {
            val viewModel = this@RecentlyViewedDesignsFragment.viewModel
            Pager(
                config = PagingConfig(pageSize = viewModel.pageSize),
                pagingSourceFactory = { ProfilePagingFactory(viewModel.repository, viewModel.pageSize).invoke() as PagingSource<Int, PostDetail> }
            ).flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collectLatest { pagingData ->
                    pagingAdapter?.submitData(pagingData)
                }
        }
    }
}
