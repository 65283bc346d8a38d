/*
 * Shows a paged grid of posts where the user can bookmark or unlike a post and switch between two
 * and three columns. onBindingCreated sets up swipe-to-refresh, the adapter and its listeners, and
 * an observer of viewModel.page that resizes the grid. It then calls loadDesigns, which streams
 * PagingData into pagingAdapter. Bookmark results update the row and are posted on EventBus as
 * FilterEventBus. The fragment is subscribed from onStart to onDestroyView, so every
 * FilterEventBus it receives, including its own, is applied to matching loaded items.
 */
package app.customer.design

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import jp.co.calralix.sybetix.model.gson.BookmarkResult
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.booking.data.AnalyticsEvent
import app.event.FilterEventBus
import app.event.TimerEventBus
import app.repository.PostPagingFactory
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus as Status
import app.util2.AnalyticsTracker
import app.util.prepareForSpanChange
import app.util.registerAndRefresh
import app.util.unregisterSafely
import app.salon.result.ActivityResultHandler
import app.di.AppComponent
import app.ui.binding2.CustomerListDesignsBinding
import app.ui.decoration.GridSpacingDecoration

open class DesignListFragment : BindingFragment<CustomerListDesignsBinding>(),
    ActivityResultHandler {

    /**
     * Built on first access. Both the launcher callback and handleResult pass their results to it.
     */
    val presenter: SharedTransitionHelper by lazy {
        SharedTransitionHelper(this, GridTransitionHandler(this))
    }
    /**
     * As a property initializer this registration runs when the fragment is constructed, which is
     * before it is created, as the Activity Result API requires. The callback forwards the result
     * along with RESULT_OK as the expected code.
     */
    internal val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.handleResult(it, Activity.RESULT_OK)
    }
    /**
     * The factory looks up postRepository from AppComponent only when the view model is first
     * created.
     */
    internal val viewModel by viewModels<PostListViewModel>(
        factoryProducer = {
            PostListViewModelFactory(
                AppComponent.getInstance().postRepository.get()
            )
        }
    )
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CustomerListDesignsBinding =
        CustomerListDesignsBinding::inflate

    /**
     * Set to null in onDestroyView. Every use goes through a null-safe call, so callbacks that
     * arrive after the view is gone do nothing.
     */
    var pagingAdapter: DesignsAdapter? = null

    /**
     * Logs a like or unlike depending on isBookmarked, then observes the request for as long as
     * the view lives. position is captured at call time, so if the list reloads first, the notify
     * hits whatever row is now at that index.
     */
    fun toggleBookmark(post: PostDetail, position: Int, isBookmarked: Boolean) {
        if (isBookmarked) {
            AnalyticsTracker.getInstance(requireContext()).trackLikePost("post_list")
        } else {
            AnalyticsTracker.getInstance(requireContext()).trackUnlikePost("post_list")
        }
        viewModel.bookmarkPost(post.objectId).observe(viewLifecycleOwner) { resource: Resource<BookmarkResult> ->
            when (resource.status) {
                Status.ERROR -> showError(resource.exception)
                Status.SUCCESS -> resource.data?.let { result ->
                    pagingAdapter?.notifyItemChanged(position, result.status)
                    EventBus.getDefault().post(FilterEventBus(post.objectId, result.status))
                    showBookmarkResult(result)
                }
                else -> Unit
            }
        }
    }

    /**
     * Works like toggleBookmark, but it logs a different event and shows no bookmark message on
     * success.
     */
    fun unlikePost(post: PostDetail, position: Int) {
        AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.UnLikePost)
        viewModel.unlikePost(post.objectId).observe(viewLifecycleOwner) { resource: Resource<BookmarkResult> ->
            when (resource.status) {
                Status.ERROR -> showError(resource.exception)
                Status.SUCCESS -> resource.data?.let { result ->
                    pagingAdapter?.notifyItemChanged(position, result.status)
                    EventBus.getDefault().post(FilterEventBus(post.objectId, result.status))
                }
                else -> Unit
            }
        }
    }

    override fun onBindingCreated(binding: CustomerListDesignsBinding) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter?.refresh()
            // Hide the refresh indicator shortly after the reload was requested
            lifecycleScope.launch(Dispatchers.Main) {
                // The indicator is hidden after a fixed 300 ms, whether or not the reload has
                // finished.
                delay(300)
                binding.swipeRefresh.isRefreshing = false
            }
        }
        pagingAdapter = DesignsAdapter(isPagingEnabled()).apply {
            itemListener = DesignItemListener(this@DesignListFragment)
            addLoadStateListener(LoadStateListener(this@DesignListFragment) as (CombinedLoadStates) -> Unit)
        }
        with(binding.recyclerView) {
            // The span count is read from the layout manager as it is at this moment. It falls
            // back to 1 when the manager is not a GridLayoutManager.
            if (useGridSpacing()) {
                addItemDecoration(
                    GridSpacingDecoration(
                        this@DesignListFragment.resources.getDimensionPixelOffset(R.dimen.activity_margin_1dp),
                        (layoutManager as? GridLayoutManager)?.spanCount ?: 1
                    )
                )
            }
            adapter = pagingAdapter
        }
        // Example: choosing x3 sets the page value to 3, so spanCount becomes 3. All loaded rows,
        // say 40, are then notified with payload 3, and the x3 item is hidden while x2 is shown.
        // Rows are notified even when the manager is not a grid.
        viewModel.page.observe(viewLifecycleOwner) { column ->
            val manager = binding.recyclerView.layoutManager as? GridLayoutManager
            if (manager != null) {
                binding.recyclerView.prepareForSpanChange()
                manager.spanCount = column
            }
            pagingAdapter?.snapshot()?.items?.size?.let { size ->
                if (size != 0) {
                    pagingAdapter?.notifyItemRangeChanged(0, size, column)
                }
            }
            toolbar?.menu?.let { menu ->
                menu.findItem(R.id.menu_change_column_x2)?.isVisible = column != 2
                menu.findItem(R.id.menu_change_column_x3)?.isVisible = column != 3
            }
        }
        // This runs after the adapter is attached, so the first submitData already has a target.
        loadDesigns()
    }

    override fun handleResult(resultCode: Int, data: Intent?) {
        presenter.onActivityReenter(data)
    }

    /**
     * The factory lambda creates a new PagingSource on every refresh, because the Paging library
     * does not reuse a source once it has been invalidated. collectLatest cancels an unfinished
     * submitData when newer PagingData arrives.
     */
    open fun loadDesigns() {
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = viewModel.repository
            val pageSize = viewModel.pageSize
            Pager(
                PagingConfig(pageSize),
                pagingSourceFactory = { PostPagingFactory(repository, pageSize).invoke() as PagingSource<Int, PostDetail> }
            ).flow
                .cachedIn(viewLifecycleOwner.lifecycleScope)
                .collectLatest { pagingData ->
                    pagingAdapter?.submitData(pagingData)
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first prevents duplicate items when the menu is built again.
        menu.clear()
        menuInflater.inflate(R.menu.menu_customer_designs_list, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onDestroyView() {
        pagingAdapter = null
        EventBus.getDefault().unregisterSafely(this)
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: TimerEventBus) {
        // Reads the last loaded position. When the list is empty, itemCount 0 gives max(-1, 0) =
        // 0.
        lifecycleScope.launch {
            pagingAdapter?.let { adapter ->
                val index = Math.max(adapter.itemCount - 1, 0)
                adapter.itemAt(index)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_change_column_x2 -> {
                // x2 turns animation and firstLoad on, while x3 turns both off. Setting the page
                // value then triggers the observer in onBindingCreated.
                pagingAdapter?.animateChanges = true
                pagingAdapter?.firstLoad = true
                viewModel.pageMutable.value = 2
            }
            R.id.menu_change_column_x3 -> {
                pagingAdapter?.animateChanges = false
                pagingAdapter?.firstLoad = false
                viewModel.pageMutable.value = 3
            }
            else -> Unit
        }
        // The method returns whatever super returns, so these items are not reported as consumed
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The subscription stays active through onStop and is removed only in onDestroyView.
        EventBus.getDefault().registerAndRefresh(this)
    }

    @Subscribe
    fun onEvent(event: FilterEventBus) {
        // Only rows whose flag actually differs are changed. A repeated event, such as this
        // fragment's own post arriving after the row was already updated with the same flag,
        // therefore causes no extra rebinds.
        pagingAdapter?.snapshot()?.items?.forEachIndexed { index, postDetail ->
            if (postDetail.objectId == event.name && postDetail.isBookmark != event.flag) {
                postDetail.isBookmark = event.flag
                pagingAdapter?.notifyItemChanged(index, event.flag)
            }
        }
    }

    /**
     * Subclasses return true to add spacing between grid cells.
     */
    open fun useGridSpacing(): Boolean = false

    /**
     * Passed to the DesignsAdapter constructor when the adapter is built.
     */
    open fun isPagingEnabled(): Boolean = true
}
