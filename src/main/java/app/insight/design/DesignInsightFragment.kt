/*
 * Shows a grid of design posts with their statistics, filtered by a period, a post action type and
 * a sort order held in an activity-scoped view model. When the view is created, the fragment wires
 * up its observers, the adapter and a paging scroll listener. It then watches a config fetch; on
 * success that fetch fills the period, type and order choices, selects the first of each and loads
 * page one. Filter and sort choices come from bottom sheets and a list dialog, and a new order
 * sets pageRequest to 1 to force a reload. While the shared-element presenter is pending,
 * event-bus events and returning results restore the page number, the extra posts and the scroll
 * position.
 */
package app.insight.design

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.parse.ParseConfig
import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost
import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod
import jp.sybetix.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.registerSubscriber
import app.util.unregisterSubscriber
import app.client.android.core.ui.paging.EndlessScrollListener
import app.salon.result.ActivityResultHandler
import app.booking.data.FilterDesignInfinityPostParam
import app.booking.events.list.ListPostDataEventBus
import app.booking.events.list.ListPostPositionEventBus
import app.customer.design.SharedTransitionHelper
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.util.BindingAdapters
import app.data.model.ResultStatus
import app.ui.binding2.FragmentDesignInsightBinding
import app.dialog.ListDialogFragment
import app.dialog.LocationGuideListener
import app.di.AppComponent
import app.type.PostAction
import app.type.SearchKey
import app.type.SortOrder
import app.ui.decoration.GridSpacingDecoration2
import app.util2.AppUtils

/**
 * Implements ActivityResultHandler so that a host can pass re-enter results to handleResult, which
 * restores the page and hands the intent to the transition helper.
 */
class DesignInsightFragment : BindingFragment<FragmentDesignInsightBinding>(), ActivityResultHandler {

    // ViewModel
    internal val viewModel by activityViewModels<InsightPostsViewModel> {
        // The view model is scoped to the activity, so it outlives this fragment's view and is
        // shared with any other code in the same activity that asks for InsightPostsViewModel.
        AppComponent.create().insightPostsViewModelFactory()
    }

    /**
     * Assigned in onBindingCreated; load, reload, the event handlers and handleInfinity all use it
     * and need it to be set first.
     */
    internal lateinit var postDesignAdapter: DesignPostAdapter
    /**
     * Created in onBindingCreated; handleInfinity attaches and detaches it, and loadingDone is
     * reset to false after each appended page so the next page can be requested.
     */
    private var infiniteScrollListener: EndlessScrollListener? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDesignInsightBinding {
        return FragmentDesignInsightBinding::inflate
    }

    /**
     * Lazy, so the helper and its shared-element callback are built the first time a result or
     * event touches the presenter.
     */
    internal val presenter by lazy {
        SharedTransitionHelper(this, PostsSharedElementCallback(this))
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    val filterResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleFilterResults(it)
    }

    override fun onBindingCreated(binding: FragmentDesignInsightBinding) {
        // Order matters here: observers and the adapter are set up before the config fetch is
        // observed, because a successful fetch immediately calls load, which uses the adapter.
        mainActivity?.setToolbarTitle(getString(R.string.text_design_insight_title))

        // Binding
        binding.viewModel = viewModel
        // Lets the data-binding layout observe the view model's LiveData only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.swipeRefresh.setOnRefreshListener {
            handleRefresh(binding)
        }

        // Get listener click event data
        viewModel.clickSource1.observeClicks(
            viewLifecycleOwner,
            { handlePeriodClicks() }
        )

        // Each click source opens its own chooser: period and type use the filter bottom sheet,
        // and order uses the list dialog.
        viewModel.clickSource2.observeClicks(
            viewLifecycleOwner,
            { handleTypeClicks() }
        )

        viewModel.clickSource3.observeClicks(
            viewLifecycleOwner,
            { handleOrderClicks() }
        )

        // Get listener data
        viewModel.selectedPeriodLive.observe(viewLifecycleOwner, {
            handlePeriodTitle(it)
        })

        viewModel.selectedTypeLive.observe(viewLifecycleOwner, {
            handleFilterTitle(it)
        })

        // hasMoreLive decides whether the scroll listener stays attached and whether the adapter
        // shows its footer.
        viewModel.hasMoreLive.observe(viewLifecycleOwner, {
            handleInfinity(it)
        })

        // Any value emitted here reloads from page one; handleRequest ignores the number itself.
        viewModel.pageRequestLive.observe(viewLifecycleOwner, {
            handleRequest(it)
        })

        // Init adapter
        postDesignAdapter = DesignPostAdapter().apply {
            onItemClick = InsightPostClickHandler(this@DesignInsightFragment)
        }

        // Init recyclerview
        val recyclerView = binding.recyclerView
        // Disables item animations, so replacing or appending posts redraws the items without
        // animating them.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(
            GridSpacingDecoration2(
                recyclerView.resources.getDimensionPixelOffset(R.dimen.activity_margin_2dp), true
            )
        )
        recyclerView.adapter = postDesignAdapter

        // Use span lookup
        val manager = recyclerView.layoutManager as GridLayoutManager
        // Lets the adapter decide, per position, how many of the manager's spanCount columns an
        // item takes.
        manager.spanSizeLookup = PostSpanSizeLookup(postDesignAdapter, manager.spanCount)

        // Listen scrolling for infinite scroll functionality
        infiniteScrollListener = InsightPostsPagingListener(manager, this)

        // The !! cannot fail because the listener was assigned on the previous line.
        recyclerView.addOnScrollListener(infiniteScrollListener!!)

        // Posts are not loaded directly from here: the first load only happens in
        // handleStatisticsState after the config arrives successfully.
        BindingAdapters.liveResource(ParseConfigFetcher.INSTANCE_ as (ResultLiveData<ParseConfig>) -> Any?).observe(viewLifecycleOwner, {
            handleStatisticsState(it)
        })
    }


    /**
     * Resets to page 1, and the result replaces the whole list through handlePostsState.
     */
    private fun load() {
        // Load the first page of posts
        viewModel.pageNumber = 1
        viewModel.loadPosts().observe(viewLifecycleOwner, {
            handlePostsState(it)
        })
    }

    /**
     * Advances pageNumber before loading, so with pageNumber 3 this requests page 4, and
     * handlePostsUpdate appends the result instead of replacing the list.
     */
    fun reload() {
        // Load more posts
        viewModel.pageNumber += 1
        viewModel.loadPosts().observe(viewLifecycleOwner, {
            handlePostsUpdate(it)
        })
    }

    /**
     * LOADING is ignored here. SUCCESS shows the empty text only for an empty list and replaces
     * the adapter contents, and a null data field leaves the list untouched.
     */
    private fun handlePostsState(result: Resource<ArrayList<InsightDesignPost>>) {
        when (result.status) {
            ResultStatus.LOADING -> {
            }
            ResultStatus.SUCCESS -> {
                hideLoading()
                result.data?.also {
                    binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

                    // Show posts
                    postDesignAdapter.submitList(it) {
                        // Scroll partial list to top
                        if (it.isNotEmpty()) {
                            // Runs in submitList's commit callback, so position 0 refers to the
                            // new list rather than the old one.
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
            ResultStatus.ERROR -> {
                hideLoading()

                // Show error state
                showError(result.exception)
            }
        }
    }

    /**
     * Handles pages after the first: it re-arms the paging listener and appends non-empty pages,
     * so an empty page changes nothing in the list.
     */
    private fun handlePostsUpdate(result: Resource<ArrayList<InsightDesignPost>>) {
        when (result.status) {
            ResultStatus.LOADING -> {
            }
            ResultStatus.SUCCESS -> {
                hideLoading()
                result.data?.also {
                    // Reset listener after loading.
                    infiniteScrollListener?.loadingDone = false

                    // Show posts
                    if (it.isNotEmpty()) {
                        postDesignAdapter.addPosts(it)
                    }
                }
            }
            ResultStatus.ERROR -> {
                hideLoading()

                // Show error state
                showError(result.exception)
            }
        }
    }

    /**
     * Turns remote config values into the view model's choices. Each list is serialised to JSON
     * and parsed back as a typed array, and a missing key leaves the matching choices unchanged.
     * Orders are always [ORDER_BY_COUNT, ORDER_BY_CREATED_AT] with ORDER_BY_COUNT selected, and
     * load runs on every SUCCESS, even when data is null.
     */
    private fun handleStatisticsState(result: Resource<ParseConfig>) {
        when (result.status) {
            ResultStatus.LOADING -> {
                dismissKeyboard()
            }
            ResultStatus.SUCCESS -> {
                result.data?.also {
                    val gson = Gson()
                    // Get list period filter
                    val postStatisticsPeriodString = it.getList<Any>("postStatisticPeriod")
                    if (postStatisticsPeriodString != null) {
                        val period = gson.fromJson(
                            gson.toJson(postStatisticsPeriodString),
                            Array<PostStatisticPeriod>::class.java
                        ).toList()

                        // Valid list period
                        val periodList = ArrayList(period)
                        // Assigned even when the list is empty, but a first period is selected
                        // only when one exists.
                        viewModel.periods.value = periodList

                        if (periodList.isNotEmpty()) {
                            // Select the first period by default
                            viewModel.selectedPeriod.value = periodList[0]
                        }
                    }

                    // Get list filter
                    val postType = it.get("postStatisticType")
                    // Read with get rather than getList, and then converted through the same JSON
                    // round trip into PostAction values.
                    if (postType != null) {
                        val types = gson.fromJson(
                            gson.toJson(postType),
                            Array<PostAction>::class.java
                        ).toList()

                        // Valid list type
                        val typeList = ArrayList(types)
                        viewModel.filterTypes.value = typeList

                        if (typeList.isNotEmpty()) {
                            // Select the first type by default
                            viewModel.selectedType.value = typeList[0]
                        }
                    }

                    // Fixed locally rather than read from config; index 0 becomes the default
                    // order.
                    val orders = arrayListOf(SortOrder.ORDER_BY_COUNT, SortOrder.ORDER_BY_CREATED_AT)
                    viewModel.orders.value = orders

                    // Set default order
                    viewModel.selectedOrder.value = orders[0]
                }

                // Load post data
                load()
            }
            ResultStatus.ERROR -> {
                hideLoading()

                // Show error state
                showError(result.exception)
            }
        }
    }

    /**
     * Chooses titleEn for an English locale and titleJp for any other locale.
     */
    private fun handlePeriodTitle(item: PostStatisticPeriod) {
        val title = if (AppUtils.isEnglishLocale()) item.titleEn else item.titleJp

        // Set period title
        binding.includeTop.setTitle(title)
    }

    /**
     * Any action other than POST_VIEW or POST_LIKE, including null, shows action.toString(), which
     * for a null action is the text "null".
     */
    private fun handleFilterTitle(action: PostAction?) {
        val titleStatistics = when (action) {
            PostAction.POST_VIEW -> {
                getString(R.string.text_design_insight_filter_views)
            }
            PostAction.POST_LIKE -> {
                getString(R.string.text_design_insight_filter_likes)
            }
            else -> {
                action.toString()
            }
        }

        // Set post type title
        binding.includeBottom.setTitle(titleStatistics)
    }

    /**
     * Remove-then-add keeps at most one copy of the listener registered however often hasMore is
     * true; when there is no more data, the listener is detached and the footer is hidden.
     */
    private fun handleInfinity(hasMore: Boolean) {
        if (hasMore) {
            infiniteScrollListener?.also { listener ->
                // Add listener if infiniteScrollListener is not null
                binding.recyclerView.removeOnScrollListener(listener)
                binding.recyclerView.addOnScrollListener(listener)
                listener.loadingDone = false
            }

            postDesignAdapter.showFooter = true
        } else {
            infiniteScrollListener?.loadingDone = false

            infiniteScrollListener?.also {
                // Remove listener if infiniteScrollListener is not null
                binding.recyclerView.removeOnScrollListener(it)
            }

            postDesignAdapter.showFooter = false
            // Notifies a removal at the position equal to the adapter's current itemCount, after
            // showFooter has been set to false.
            postDesignAdapter.notifyItemRemoved(postDesignAdapter.itemCount)
        }
    }

    /**
     * The requested page number is not used; every request starts again from page one.
     */
    private fun handleRequest(requestPageNumber: Int?) {
        load()
    }

    /**
     * Both filter handlers open the same bottom sheet and differ only in the SearchKey stored
     * under the filter-type argument; commitAllowingStateLoss stops the commit from throwing if
     * state has already been saved.
     */
    private fun handlePeriodClicks() {
        // Show filter dialog
        val args = Bundle().apply { putSerializable("extra_design_insight_filter_type", SearchKey.PERIOD) }
        val fragment = InsightFilterBottomSheet().apply { arguments = args }

        parentFragmentManager.beginTransaction()
            .add(fragment, fragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun handleTypeClicks() {
        // Show filter dialog
        val args = Bundle().apply { putSerializable("extra_design_insight_filter_type", SearchKey.TYPE) }
        val fragment = InsightFilterBottomSheet().apply { arguments = args }

        parentFragmentManager.beginTransaction()
            .add(fragment, fragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Returns without a dialog if no type or no order list is set. Each order is labelled by its
     * type and order pair; for example, POST_LIKE with both orders gives the likes-by-number and
     * likes-by-date labels. The when on type has no else branch, so these two cases cover every
     * PostAction.
     */
    private fun handleOrderClicks() {
        // Show sort dialog
        val type = viewModel.selectedTypeLive.value ?: return
        val orders = viewModel.ordersLive.value ?: return

        // Convert text of order to string array
        val choices = orders.map { order ->
            val statisticsName = when (type) {
                PostAction.POST_VIEW -> {
                    when (order) {
                        SortOrder.ORDER_BY_COUNT -> {
                            // : 閲覧数
                            getString(R.string.sort_views_by_number)
                        }
                        SortOrder.ORDER_BY_CREATED_AT -> {
                            // : 閲覧日時
                            getString(R.string.sort_views_by_date)
                        }
                    }
                }
                PostAction.POST_LIKE -> {
                    when (order) {
                        SortOrder.ORDER_BY_COUNT -> {
                            // : いいね数
                            getString(R.string.sort_likes_by_number)
                        }
                        SortOrder.ORDER_BY_CREATED_AT -> {
                            // : いいね日時
                            getString(R.string.sort_likes_by_date)
                        }
                    }
                }
            }

            statisticsName
        }

        val fragment = ListDialogFragment.newInstance(ArrayList(choices))
        fragment.listener = object : LocationGuideListener {
            override fun onConfirm(data: String, mustValidate: Boolean, bundle: Bundle) {
                if (mustValidate) {
                    // The chosen position indexes viewModel.orders; setting pageRequest to 1
                    // triggers handleRequest and a fresh load, and choosing the order that is
                    // already selected does nothing.
                    val position = bundle.getInt("position")

                    val types = viewModel.orders.value
                    if (types != null) {
                        val result = types[position]

                        if (result != viewModel.selectedOrder.value) {
                            viewModel.selectedOrder.value = result
                            viewModel.pageRequest.value = 1
                        }
                    }
                }
            }

            override fun onSkip(data: String) {
            }
        }

        fragment.show(childFragmentManager, fragment::class.java.simpleName)
    }

    /**
     * Load starts at once, while the refresh spinner is cleared about 200 ms later on the main
     * thread.
     */
    private fun handleRefresh(b: FragmentDesignInsightBinding) {
        // Stop refresh UI
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            // Set binding for variable stop refresh
            b.swipeRefresh.isRefreshing = false
        }

        dismissKeyboard()

        load()
    }

    private fun handleFilterResults(result: ActivityResult) {
        // Only a result code of 100 with a FilterDesignInfinityPostParam extra restores
        // pageNumber, but the result is passed to the presenter in every case.
        if (result.resultCode == 100) {
            val bundle = result.data?.extras
                ?.getSerializable("extra_view_filter_design_post_param") as? FilterDesignInfinityPostParam
            bundle?.also {
                viewModel.pageNumber = it.page
            }
        }

        // Forward the result to the shared transition helper
        presenter.handleResult(result, 100)
    }

    override fun handleResult(requestCode: Int, intent: Intent?) {
        // The page number is restored only while a shared transition is pending and an intent
        // exists; onActivityReenter is called either way, even with a null intent.
        if (presenter.isPending && intent != null) {
            val bundle = intent.extras?.getSerializable("extra_view_filter_design_post_param") as? FilterDesignInfinityPostParam
            bundle?.also {
                viewModel.pageNumber = it.page
            }
        }
        presenter.onActivityReenter(intent)
    }

    @Subscribe
    fun onEvent(event: ListPostPositionEventBus) {
        // Scroll restore applies only during a pending shared transition; events at other times
        // are ignored.
        if (presenter.isPending) {
            binding.recyclerView.scrollToPosition(event.position)
        }
    }

    @Subscribe
    fun onEvent(event: ListPostDataEventBus) {
        // During a pending transition, this takes the page number from the event and appends the
        // event's posts to the current list.
        if (presenter.isPending) {
            viewModel.pageNumber = event.page
            @Suppress("UNCHECKED_CAST")
            postDesignAdapter.addPosts(event.posts as List<InsightDesignPost>)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onDestroyView, so events are received from
        // start until the view is torn down.
        EventBus.getDefault().registerSubscriber(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregisterSubscriber(this)
        super.onDestroyView()
    }

    companion object
}
