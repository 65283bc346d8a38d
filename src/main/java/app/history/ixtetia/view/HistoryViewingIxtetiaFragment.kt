/*
 * Shows the viewing history as a paged list in a RecyclerView and reloads it from the first page
 * on pull-to-refresh. onBindingCreated configures the action bar, the adapter and its decorations,
 * then stamps lastUpdatedMoment and calls loadHistory. loadHistory replaces two coroutine jobs:
 * one feeds PagingData from a Pager into the shared adapter, and the other scrolls to the top
 * whenever a refresh finishes. Per-item extra data arrives through loadIxtetiaItem, which patches
 * single rows of that same adapter.
 */
package app.history.ixtetia.view

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DividerItemDecoration
import app.util2.AppUtils
import app.data.model.BindingFragment
import app.data.model.Resource
import app.di.AppComponent
import p.a.b.a.m0.z.ixtetia.IxtetiaListFragment
import app.repository.ConversationFactory2
import app.repository.IxtetiaPagingSource
import app.ui.decoration.GridSpacingDecoration2
import app.ui.list.IxtetiaAdapter
import app.util2.DateHelper
import app.util2.ViewUtils
import jp.co.calralix.sybetix.activity.CustomActivity
import app.ui.binding2.IxtetiaHistoryBinding as FragmentHistoryViewingIxtetiaBinding
import app.customer.page.CustomerPageViewModel
import app.customer.page.CustomerViewModelFactory
import app.data.model.ResultStatus
import app.util.resourceLiveData
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.SlotDay
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 閲覧履歴ページ
 */

open class HistoryViewingIxtetiaFragment : BindingFragment<FragmentHistoryViewingIxtetiaBinding>() {
    /**
     * The factory only runs when the view model is first created for this fragment, and it pulls
     * four repositories from a fresh AppComponent.
     */
    internal val viewModel by viewModels<CustomerPageViewModel> {
        run {
            AppComponent.create().let {
                CustomerViewModelFactory(
                    it.customerRepository.get(),
                    it.postRepository.get(),
                    it.historyIxtetiaRepository.get(),
                    it.customerBookingInfoRepository.get()
                )
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryViewingIxtetiaBinding
        = FragmentHistoryViewingIxtetiaBinding::inflate

    override fun onBindingCreated(binding: FragmentHistoryViewingIxtetiaBinding) {
        // Stamps the current moment as a UTC string with milliseconds and a literal Z before the
        // first load; onRefreshComplete restamps it the same way.
        lastUpdatedMoment = DateHelper.formatUtcDate(Calendar.getInstance().time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Actionbar option
        setHasOptionsMenu(true)
        // The up arrow shows only when the EXTRA_SHOW_MAP_PIN_ICON argument is true, and missing
        // arguments count as false. The same flag picks the menu in onCreateOptionsMenu.
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(arguments?.getBoolean("EXTRA_SHOW_MAP_PIN_ICON", false) ?: false)

        binding.apply {

            refreshLayout.setOnRefreshListener {
                // The spinner is cleared at once rather than when paging finishes, so the refresh
                // indicator never covers the actual load.
                onRefreshComplete(binding)
            }

            adapter.addLoadStateListener(LoadStateObserver(this, this@HistoryViewingIxtetiaFragment))


            historyList.apply {

                setHasFixedSize(true)
                this@HistoryViewingIxtetiaFragment.adapter.apply {
                    // The lazy adapter is first created here, after construction, so the listener
                    // property it captures is already set.
                    pendingListener = IxtetiaItemClickListener(this@HistoryViewingIxtetiaFragment)
                }.also {
                    historyList.adapter = it
                }

                // Two decorations stack: a light blue-grey vertical divider and a spacing
                // decoration of activity_margin_15dp in gray_efefef.
                historyList.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    R.color.lightBlueGrey
                                )
                            )
                        )
                    })

                historyList.addItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.activity_margin_15dp)
                        .let {
                            GridSpacingDecoration2(
                                it,
                                false,
                                color = ContextCompat.getColor(context, R.color.gray_efefef)
                            )
                        }
                )
            }

            // Hides the whole root view during setup, and nothing in this method makes it visible
            // again.
            ViewUtils.setVisible(root, false)}

        // Starts the first load with the moment stamped above.
        loadHistory(lastUpdatedMoment)

    }

    private fun onRefreshComplete(binding: FragmentHistoryViewingIxtetiaBinding) {
        binding.refreshLayout.isRefreshing = false
        lastUpdatedMoment = DateHelper.formatUtcDate(Calendar.getInstance().time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        loadHistory(lastUpdatedMoment)
    }

    open fun openIxtetiaMap() {
        // Opens the map screen and tells it, through the argument bundle, to show the recent-view
        // list type.
        val args = bundleOf("IXTETIA_LIST_TYPE" to IxtetiaListFragment.ListType.RECENT_VIEW_IXTETIA_LIST)
        CustomActivity.startScreen(mainActivity, CustomActivity.ScreenType.NAILISTS_MAP, args)
    }



    /**
     * Built on first access with the listener below, and shared by every load so each new load
     * reuses the same list.
     */
    internal val adapter: IxtetiaAdapter by lazy {
        IxtetiaAdapter(listener)
    }
    /**
     * Both jobs are kept so each loadHistory call cancels the previous collectors first, and two
     * pagers never submit into one adapter.
     */
    private var historyJob: Job? = null
    private var loadStateJob: Job? = null
    open fun loadHistory( historyLimitMoment : String){


        // Observe data
        historyJob?.cancel()
        // Requires the binding to have a lifecycleOwner set, or the non-null assertion throws. The
        // job is tied to that owner's scope.
        historyJob = binding.lifecycleOwner!!.lifecycleScope.launch {
            // Empties the list before the new pager emits, so old rows don't linger during the
            // reload.
            adapter.submitData(PagingData.empty())

            val repo = viewModel.historyRepository

            // Page size is 10 and there is no initial key. cachedIn keeps loaded pages for as long
            // as this load runs, and collectLatest drops an unfinished submission as soon as newer
            // PagingData arrives.
            Pager(PagingConfig(pageSize = 10), null) { ConversationFactory2(repo, true).invoke() as IxtetiaPagingSource }.flow.cachedIn(this)
            .collectLatest {
                // Each page stream from the new pager replaces what the adapter holds.
                adapter.submitData(it)
            }

        }


        loadStateJob?.cancel()
        loadStateJob = binding.lifecycleOwner!!.lifecycleScope.launch {
            adapter.loadStateFlow
                // Only emit when REFRESH changes, as we only want to react on loads replacing the
                // list
                .distinctUntilChangedBy {
                    it.refresh
                }
                // Only react to cases where REFRESH completes i.e., NotLoading.
                .filter {
                    it.refresh is LoadState.NotLoading
                }
                .collect {
                    // This also fires after the first load completes, so the list always starts at
                    // the top.
                    binding.historyList.scrollToPosition(0)
                }

        }

    }

    private val listener = object : IxtetiaAdapter.Listener{
        override fun onIxtetiaSelected(ixtetia: TopIxtetia) {
            // Opens the detail screen with "home" as the source value.
            AppUtils.openIxtetiaDetail(activity, ixtetia, "home")
        }

        // Post and slot taps are accepted but have no effect here.
        override fun onPostSelected(post: PostDetail, position: Int) {
        }

        override fun onSlotSelected(slot: SlotDay, position: Int) {
        }
    }


    /**
     * Open so subclasses can supply their own empty-list text.
     */
    open fun getEmptyMessage(): String = getString(R.string.msg_no_history)


    /**
     * Any exception during loading support the fragment should be in error state
     */
    internal fun onLoadError(e: Exception, userVisible: Boolean) {
        // Forwards the error and its visibility flag unchanged.
        showErrorOptional(e, userVisible)
    }

    internal fun loadIxtetiaItem( index: Int, ixtetiaId : String, pageIndex : Int){
        // Each call builds a new LiveData that runs the collector with the view model, item id,
        // page index and the constant 9. Observing with viewLifecycleOwner ends delivery when the
        // view is destroyed.
        resourceLiveData<List<PostDetail>>(viewModel) { HistoryHasMorePostsCollector(viewModel, ixtetiaId, pageIndex, 9)(it) }
            .observe(viewLifecycleOwner){
                onItemStateChanged(index,it)
            }
    }

    private fun onItemStateChanged(index : Int, resource : Resource<*>){
        when(resource.status){

            ResultStatus.SUCCESS -> {
                // Passes the loaded data as a payload, so the adapter can rebind only part of the
                // row at that index. The index must still match the adapter position when the
                // result arrives.
                adapter.notifyItemChanged(index, resource.data)
            }

            // Errors and loading states leave the row unchanged.
            ResultStatus.ERROR -> {
                // Do nothing
            }

            ResultStatus.LOADING -> {

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps repeated calls from duplicating items. With null arguments the menu
        // stays empty.
        menu.clear()
        arguments?.let {
            when {
                it.getBoolean("EXTRA_SHOW_MAP_PIN_ICON", false) -> {
                    inflater.inflate(R.menu.menu_search_ixtetia_result, menu)
                }
                else -> {
                    inflater.inflate(R.menu.menu_close, menu)
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The change-view item opens the map and the close item finishes the activity; other
            // ids are left to super.
            item.itemId == R.id.menu_item_change_view -> {
                openIxtetiaMap()
            }
            item.itemId == R.id.menu_item_close -> {
                activity?.finish()
            }
        }

        // Returns the superclass result even when an item was handled above.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Starts empty and is overwritten with a fresh timestamp before every load.
     */
    var lastUpdatedMoment = ""
}
