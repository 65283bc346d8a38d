/*
 * Shows a paged list of TopIxtetia items from the customer repository on the history screen, and
 * can open the map screen. loadHistory starts two coroutines in the binding's lifecycle owner
 * scope. One sends pages to the adapter; the other scrolls the list back to the top when a refresh
 * finishes. Every call cancels and replaces both jobs, so repeated calls never stack collectors.
 */
package app.view.favorite

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.repository.RepositoryFactory
import app.history.ixtetia.view.HistoryViewingIxtetiaFragment
import p.a.b.a.m0.z.ixtetia.IxtetiaListFragment
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteNailistsFragment : HistoryViewingIxtetiaFragment() {
    /**
     * Keeps views in insertion order under Int keys; it is emptied in onDestroyView and
     * clearViewCache.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var itemsJob: Job? = null
    private var loadStateJob: Job? = null

    override fun loadHistory(historyLimitMoment: String) {
        itemsJob?.cancel()
        // If the binding has no lifecycle owner, nothing is launched and the field becomes null.
        // collectLatest cancels submitData for an older PagingData once a newer one arrives.
        itemsJob = binding!!.lifecycleOwner?.lifecycleScope?.launch {
            getItems(this).collectLatest {
                adapter.submitData(it)
            }
        }
        loadStateJob?.cancel()
        loadStateJob = binding!!.lifecycleOwner?.lifecycleScope?.launch {
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh } // Only emit when REFRESH changes.
                .filter { it.refresh is LoadState.NotLoading } // Only react to cases where REFRESH completes i.e., NotLoading.
                .collect { binding!!.historyList.scrollToPosition(0) }
        }
    }

    override fun getEmptyMessage(): String {
        return getString(R.string.common_no_data)
    }

    /**
     * Each call builds a new Pager; cachedIn keeps its pages for as long as the given scope runs.
     */
    private fun getItems(scope: CoroutineScope) =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = RepositoryFactory(viewModel.customerRepository) as () -> PagingSource<Int, TopIxtetia>
        ).flow
            .cachedIn(scope)

    /**
     * The cache is emptied after the base teardown, so it holds no views of the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun openIxtetiaMap() {
        // The map screen gets FLOWING_IXTETIA_LIST under the IXTETIA_LIST_TYPE key.
        CustomActivity
            .startScreen(
                mainActivity, CustomActivity.ScreenType.NAILISTS_MAP, bundleOf(
                    "IXTETIA_LIST_TYPE" to IxtetiaListFragment.ListType.FLOWING_IXTETIA_LIST
                )
            )
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
