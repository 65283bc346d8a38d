/*
 * Shows one tab of posts in a two-column staggered grid, with the tab chosen by the extra_type
 * argument. It fetches pages of 24 posts from CloudApi for that tab. Each answer goes through
 * onPostsLoaded into replaceItems or appendItems, which also copy the page into posts. Opening a
 * post hands posts, the filter and the paging state to a detail activity with a shared-element
 * transition; while that transition is pending, position and data events scroll this grid and add
 * pages loaded there. EventBus registration lasts from onStart to onDestroy: PostEventHolder and
 * MenuEventBus flag a page-1 reload for the next onResume, and FilterEventBus updates one post's
 * bookmark.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.PostEventHolder
import app.booking.data.RecordData
import app.booking.data.RecordStatus
import app.event.FilterEventBus
import app.event.MenuEventBus
import app.booking.events.list.ListPostDataEventBus
import app.booking.events.list.ListPostPositionEventBus
import app.customer.design.SharedTransitionHelper
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.salon.result.ActivityResultHandler
import app.ui.data.DataViewModel
import app.ui.data.DataViewModelFactory
import app.ui.list.BaseListAdapter
import app.ui.list.PostDetailAdapter
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.ViewUtils
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.fragment.HomeFragment
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Open so subclasses can override loadPosts and openPostDetail; results from the detail screen
 * also arrive through handleResult from ActivityResultHandler.
 */
open class ListPostFragment : BaseListFragment<PostDetail?>(), ActivityResultHandler {

    /**
     * Copy of every post shown, kept next to the base class's items; openPostDetail sends it to
     * the detail screen, so it is cleared each time items are reset to page 1.
     */
    var posts: ArrayList<PostDetail?>? = ArrayList()
    /**
     * Read from extra_type in onCreate, default 1; 1 maps to HOT, 2 to NEW and any other value to
     * FOLLOW, and only 3 runs the following check.
     */
    var listType: Int = 0
    var noDataLayout: RelativeLayout? = null

    lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * True when the last successful page had all 24 posts; it goes to the detail screen as
     * RecordData.selected.
     */
    var hasMore2 = true
    lateinit var okButton: View
    lateinit var viewModel: DataViewModel

    /**
     * When coming back from the detail screen, mapElements looks up the view holder at the
     * returned position; if that cell is off screen, no shared element is mapped.
     */
    var transitionHelper: SharedTransitionHelper =
        SharedTransitionHelper(this, object : SharedTransitionHelper.TransitionCallback {
            override fun mapElements(
                names: List<String?>,
                sharedElements: MutableMap<String?, View?>,
                position: Int
            ) {
                val holder =
                    recyclerView.findViewHolderForAdapterPosition(position) as PostDetailAdapter.PostViewHolder?
                if (holder != null) {
                    sharedElements[names[0]] = holder.thumbnailView
                }
            }

            override fun scrollTo(position: Int) {
                // Scrolling waits for the next pre-draw so the grid has laid out, and only then
                // releases the activity's postponed enter transition.
                recyclerView.doOnPreDraw {
                    recyclerView.scrollToPosition(position)
                    activity!!.startPostponedEnterTransition()
                }
            }
        })

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * RESULT_OK reloads from page 1, and any other result carrying data goes to
     * transitionHelper.handleResult with 100.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            refresh(true)
        } else if (result.data != null) {
            transitionHelper.handleResult(result, 100)
        }
    }

    /**
     * Synchronized together with replaceItems so the base list and posts change as a pair; a null
     * or empty page adds nothing to posts.
     */
    @Synchronized
    override fun appendItems(posts: ArrayList<PostDetail?>?) {
        super.appendItems(posts)
        if (posts != null && !posts.isEmpty()) {
            this.posts!!.addAll(posts)
        }
    }

    /**
     * Moves to the next page before requesting it, e.g. loadState 2 becomes 3 and page 3 is
     * fetched.
     */
    override fun onLoadMore() {
        loadState++
        loadPosts()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        noDataLayout = rootView.findViewById(R.id.post_no_data_rl)
        // Tapping it clears all filters in the parent HomeFragment; onPostsLoaded shows it only
        // when a first page comes back empty while a filter is active.
        okButton = rootView.findViewById<View>(R.id.tv_ok)!!

        // For Ixtetia accounts, the OK button is raised by a 64dp bottom margin.
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
            val params = okButton.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelOffset(R.dimen.activity_margin_64dp)
            okButton.layoutParams = params
        }

        okButton.setOnClickListener { v: View? ->
            (parentFragment as HomeFragment?)!!.clearAllFilters()
        }

        swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        swipeRefresh.setOnRefreshListener { refresh(false) }

        // The adapter is built on the base class's items list, so clearing items in refresh also
        // empties what the adapter shows.
        val adapterListener = AdapterListener(this)
        adapter = PostDetailAdapter(
            requireContext(),
            items as ArrayList<PostDetail>,
            layoutManager,
            adapterListener,
            listType
        ) as BaseListAdapter<PostDetail?>

        setupAdapter()

        // Only types 1 and 3 load here; other types wait for a later loadPosts call such as the
        // one in onVisibilityChanged.
        if (listType == 3 || listType == 1) {
            loadPosts()
        }
    }

    /**
     * Runs only for type 3. A stored extra_is_check_following of false skips this one call and is
     * overwritten with true, so only the first check is skipped; a missing argument counts as
     * true.
     */
    fun observeFollowing() {
        if (listType == 3) {
            if (!requireArguments().getBoolean("extra_is_check_following", true)) {
                requireArguments().putBoolean("extra_is_check_following", true)
                return
            }

            viewModel.fetchData().observe(viewLifecycleOwner) { w: Resource<HashMap<String, Any>> ->
                this.onFollowingLoaded(w)
            }
        }
    }

    /**
     * Acts only on a SUCCESS result whose map has a non-null posts key; a null or empty list hides
     * the create-post button and replaces the following tab in HomeFragment, and a non-empty list
     * changes nothing.
     */
    fun onFollowingLoaded(w: Resource<HashMap<String, Any>>) {
        if (w.status === ResultStatus.SUCCESS) {
            val map = w.data
            if (AppUtils.hasNonNullKey(map, "posts")) {
                @Suppress("UNCHECKED_CAST")
                val postsList = map!!["posts"] as ArrayList<PostDetail?>?
                if (postsList == null || postsList.isEmpty()) {
                    (parentFragment as HomeFragment?)!!.animateCreatePostButton(false)
                    (parentFragment as HomeFragment?)!!.replaceFollowingTab(true)
                }
            }
        }
    }

    /**
     * Hides the no-data view, then requests page loadState of 24 posts using the parent
     * HomeFragment's current filter, e.g. listType 2 sends NEW and 3 or 0 sends FOLLOW;
     * ListFunctionCallback receives the answer.
     */
    open fun loadPosts() {
        noDataLayout?.visibility = View.GONE
        // A page-1 request counts as pending until its answer, so each page-1 answer replaces the
        // list.
        if (loadState == 1) pendingRequests++

        val type = if (listType == 1) "HOT" else if (listType == 2) "NEW" else "FOLLOW"

        CloudApi.fetchPosts(
            type,
            null,
            null,
            (requireParentFragment() as HomeFragment).filterModel,
            loadState,
            24,
            ListFunctionCallback(this)
        )
    }

    /**
     * Returns once the fragment has no activity, since everything below touches views; any answer,
     * even an error, sets hasMore back to true and stops both loading indicators.
     */
    fun onPostsLoaded(list: ArrayList<PostDetail?>?, e: ParseException?) {
        if (activity == null) return
        // An empty or failed page-1 answer ends its count here; replaceItems ends the others.
        if (pendingRequests > 0 && (e != null || list.isNullOrEmpty())) pendingRequests--

        hasMore = true
        swipeRefresh.isRefreshing = false
        ViewUtils.setProgressVisible(R.id.list_post_pb_loading, rootView, false)

        if (e == null && list != null) {
            // A full page may have a successor: 24 posts sets hasMore2 true, 10 sets it false.
            hasMore2 = list.size >= 24

            if (!list.isEmpty()) {
                // While the empty state shows, the page replaces the list; otherwise it is added
                // after the current items.
                if (isEmptyStateVisible) replaceItems(list)
                else appendItems(list)
            } else {
                // An empty first page shows the no-data view; an empty later page ends loading and
                // drops the load-more footer.
                if (isEmptyStateVisible) {
                    // Display no data if this is first time loading
                    noDataLayout!!.visibility = View.VISIBLE
                    if ((requireParentFragment() as HomeFragment).isFilterActive) {
                        okButton.visibility = View.VISIBLE
                    } else {
                        okButton.visibility = View.GONE
                    }
                } else {
                    resetLoadingFlag()
                    removeLoadMoreFooter()
                }
            }
        } else {
            // Covers both an error and a null list; the no-data view stays hidden and the error
            // goes to showErrorOptional.
            noDataLayout!!.visibility = View.GONE
            showErrorOptional(e, false)
        }
    }

    /**
     * Resets to page 1, clearing posts, items and any pending action and telling the adapter
     * before loading; the spinner is shown only when isRefresh is true, as swipe-to-refresh passes
     * false and has its own indicator.
     */
    fun refresh(isRefresh: Boolean) {
        if (isRefresh) {
            ViewUtils.setProgressVisible(R.id.list_post_pb_loading, rootView, true)
        }

        hasMore = false
        pendingAction = false
        posts!!.clear()
        loadState = 1
        items!!.clear()
        adapter?.notifyDataSetChanged()

        posts!!.clear()
        loadPosts()
    }

    /**
     * Skips a load when items are already shown and no load-more is running.
     */
    override fun shouldSkipLoad(): Boolean {
        return items!!.size > 0 && !loadingMore
    }

    /**
     * During a load-more it fetches the current loadState page; otherwise it reloads from page 1
     * with the spinner.
     */
    override fun runPendingAction() {
        if (loadingMore) loadPosts()
        else refresh(true)
    }

    /**
     * On becoming visible, loads again while hasMore is false, which refresh sets before its
     * request and onPostsLoaded resets. The following check needs a signed-in user whose status
     * equals RecordStatus.ACTIVE.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)

        if (isVisible && !hasMore) {
            loadPosts()
        }

        if (isVisible && ParseUser.getCurrentUser() != null && TextUtils.equals(
                ParseUser.getCurrentUser().getString("status"),
                RecordStatus.ACTIVE.toString()
            )
        ) {
            observeFollowing()
        }
    }

    /**
     * Reads listType, which the adapter, loadPosts and openPostDetail depend on. Builds the view
     * model from the component's session store for observeFollowing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listType = arguments!!.getInt("extra_type", 1)

        val component = AppComponent.create() as AppComponent
        viewModel = DataViewModelFactory(
            component.sessionStore.get()
        ).create(DataViewModel::class.java)
    }

    /**
     * Unregisters here rather than in onStop, so events posted while the fragment is stopped still
     * reach it.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Only marks the list stale; the reload happens in the next onResume.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onEvent(event: PostEventHolder?) {
        pendingAction = true
    }

    override fun onItemClick(view: View) {
    }

    /**
     * A flagged pending action clears posts and the adapter, resets to page 1 and reloads with the
     * spinner; unlike refresh, it leaves hasMore unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (pendingAction) {
            posts!!.clear()
            pendingAction = false
            ViewUtils.setProgressVisible(R.id.list_post_pb_loading, rootView, true)
            loadState = 1
            adapter!!.clearItems()
            loadPosts()
        }

        if (ParseUser.getCurrentUser() != null && TextUtils.equals(
                ParseUser.getCurrentUser().getString("status"),
                RecordStatus.ACTIVE.toString()
            )
        ) {
            observeFollowing()
        }
    }

    override fun onStart() {
        super.onStart()

        // Checked first because onStart runs on every return to the foreground, but unregistering
        // happens only in onDestroy; EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Ignored while a transition is pending, so a second tap cannot launch again. Types 1, 2 and 3
     * map to hot_tab, new_tab and following_tab. trackViewPost is skipped for other types and for
     * posts without an author, while logEvent counts any type but 1 and 2 as following.
     */
    open fun openPostDetail(postDetail: PostDetail, position: Int) {
        if (transitionHelper.isPending) {
            return
        }

        val author = postDetail.briefCreatedBy
        var referenceType: String? = null
        when (listType) {
            1 -> {
                referenceType = "hot_tab"
            }

            2 -> {
                referenceType = "new_tab"
            }

            3 -> {
                referenceType = "following_tab"
            }

            else -> {}
        }
        if (author != null && referenceType != null) {
            AnalyticsTracker.getInstance(context)
                .trackViewPost(author.objectId, postDetail.objectId, referenceType)
        }


        when (listType) {
            1 -> {
                AnalyticsTracker.getInstance(requireContext())
                    .logEvent(AnalyticsEvent.ViewPostFromHot)
            }

            2 -> {
                AnalyticsTracker.getInstance(requireContext())
                    .logEvent(AnalyticsEvent.ViewPostFromNew)
            }

            else -> {
                AnalyticsTracker.getInstance(requireContext())
                    .logEvent(AnalyticsEvent.ViewPostFromFollowing)
            }
        }

        val intent = Intent(
            activity,
            ListPostDetailActivity::class.java)
        intent.putExtra("extra_filter_design", (requireParentFragment() as HomeFragment).filterModel)
        intent.putParcelableArrayListExtra("extra_list_post", posts)
        intent.putExtra("extra_reference_type", referenceType)
        var key = "FOLLOW"
        if (listType == 1) {
            key = "HOT"
        } else if (listType == 2) {
            key = "NEW"
        }
        // Gives the detail screen what it needs to keep paging. For example, a tap at position 5
        // on page 2 of type 1 sends HOT in imageUrl, 5 in position, 2 in level and hasMore2 in
        // selected.
        val record = RecordData()
        record.imageUrl = key
        record.position = position
        record.level = loadState
        record.selected = hasMore2
        intent.putExtra("extra_infinity_post_param", record)

        // Marks the transition pending before launch; this flag blocks further taps and gates the
        // position and data events below.
        transitionHelper.postPosition = position
        transitionHelper.pending.set(true)
        // If the tapped cell is on screen, its thumbnail becomes the shared element; otherwise the
        // detail screen opens without a scene animation.
        val holder: PostDetailAdapter.PostViewHolder? =
            recyclerView.findViewHolderForAdapterPosition(position) as PostDetailAdapter.PostViewHolder?
        if (holder != null) {
            val thumbnail = holder.thumbnailView
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    Pair(thumbnail, thumbnail.transitionName)
                )
            resultLauncher.launch(intent, options)
        } else {
            resultLauncher.launch(intent)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_list_post
    }

    /**
     * Matches the 24 that loadPosts requests and that onPostsLoaded compares against.
     */
    override fun getPageSize(): Int {
        return 24
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * Results without data are ignored. Otherwise it either reloads from page 1 or hands the data
     * to transitionHelper.onActivityReenter.
     */
    override fun handleResult(requestCode: Int, data: Intent?) {
        if (data == null) return

        if (requestCode == Activity.RESULT_OK) {
            refresh(true)
        } else {
            transitionHelper.onActivityReenter(data)
        }
    }

    /**
     * Adds the page to posts after the base replacement; posts is not cleared here, so refresh and
     * onResume clear it first.
     */
    @Synchronized
    override fun replaceItems(posts: ArrayList<PostDetail?>) {
        super.replaceItems(posts)
        if (!posts.isEmpty()) {
            this.posts!!.addAll(posts)
        }
    }

    /**
     * The event carries a post objectId in name and its bookmark state in flag. Nothing happens
     * before the adapter exists or while it is empty; the first match is updated and only that row
     * is redrawn.
     */
    @Subscribe
    fun onEvent(e: FilterEventBus) {
        val currentAdapter = adapter
        if (currentAdapter == null) {
            return
        }

        val postAdapter = currentAdapter as PostDetailAdapter
        val objectId = e.name
        val isBookmarked = e.flag
        val adapterItems = postAdapter.items
        if (adapterItems == null || adapterItems.isEmpty()) {
            return
        }
        // Update the bookmark state of the matching post only
        val size = postAdapter.items.size
        for (i in 0 until size) {
            val detail = postAdapter.items[i] as PostDetail
            if (TextUtils.equals(detail.objectId, objectId)) {
                detail.setBookmark(isBookmarked)
                detail.updateFavorite(isBookmarked)
                postAdapter.notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * Like PostEventHolder, it flags a page-1 reload for the next onResume.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onEvent(event: MenuEventBus?) {
        pendingAction = true
    }

    /**
     * Acts only while returning from the detail screen, scrolling to its reported position so
     * mapElements can find that cell.
     */
    @Subscribe
    fun onEvent(event: ListPostPositionEventBus) {
        if (!transitionHelper.isPending) {
            return
        }
        recyclerView.scrollToPosition(event.position)
    }

    /**
     * Acts only while a transition is pending, taking the event's page as loadState and appending
     * its posts, so pages loaded on the detail screen appear here too.
     */
    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onEvent(event: ListPostDataEventBus) {
        if (!transitionHelper.isPending) {
            return
        }
        loadState = event.page
        appendItems(event.posts as ArrayList<PostDetail?>?)
    }

    /**
     * Two vertical columns; this manager is also passed to PostDetailAdapter.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Both factories store the tab type under extra_type; the second also stores
     * extra_is_check_following, which observeFollowing reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(listType: Int): ListPostFragment {
            val args = Bundle()
            args.putInt("extra_type", listType)

            val fragment = ListPostFragment()
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newInstanceWithFollowCheck(listType: Int, isFollow: Boolean): ListPostFragment {
            val args = Bundle()
            args.putInt("extra_type", listType)
            args.putBoolean("extra_is_check_following", isFollow)

            val fragment = ListPostFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
