/*
 * Shows a paged grid of the posts a user has bookmarked, fetched from a cloud function, and opens
 * a detail screen with a shared-element transition when a cell is tapped. The page number lives in
 * loadState. Each successful page either replaces the list, when the empty state is showing, or is
 * appended to it. Each page is also copied into a separate posts list, which is handed to the
 * detail screen. refreshPosts clears both lists and restarts at page 1. Event-bus handlers are
 * registered in onStart and dropped in onDestroy; they keep bookmark counts current and take
 * scroll positions and extra pages back from the detail screen while a transition is pending.
 */
package app.ui.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.RecordData
import app.booking.data.ResourceLists
import app.booking.events.list.ListPostDataEventBus
import app.booking.events.list.ListPostPositionEventBus
import app.customer.design.SharedTransitionHelper
import app.event.FilterEventBus
import app.event.NetworkChangeEventBus
import app.event.SwipeEventBus
import app.salon.result.ActivityResultHandler
import app.ui.list.HotPostAdapter
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.NetworkSnackbar
import app.util2.ScrollPositionChecker
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.fragment.CustomerPageFragment
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Objects

class BookmarkListFragment : BaseListFragment<PostDetail>(), ScrollPositionChecker.ScrollableViewProvider, ActivityResultHandler {
    /**
     * Id of the user whose bookmarks are listed, read from the arguments in onCreate. It is sent
     * with every fetch and compared with the signed-in user to decide whether the empty view
     * shows.
     */
    private var userObjectId: String? = null
    private var noDataView: RelativeLayout? = null
    /**
     * Grid span count. onCreate sets it to 2 when the column menu is enabled and to 3 otherwise,
     * and it must be set before onViewCreated, which divides the screen width by it.
     */
    private var columnCount = 2
    /**
     * Filled by appendItems and replaceItems and emptied by refreshPosts. It is the list passed to
     * the detail screen, so tag positions index into it.
     */
    private val posts = ArrayList<PostDetail>()
    private var showColumnMenu = false

    /**
     * Maps the returned shared-element name to the thumbnail of the row at the given position and
     * scrolls there, so the return transition finds its target cell.
     */
    private val transitionHelper = SharedTransitionHelper(this, object : SharedTransitionHelper.TransitionCallback {
        override fun mapElements(names: List<String>, elements: MutableMap<String, View?>, position: Int) {
            (recyclerView.findViewHolderForAdapterPosition(position) as HotPostAdapter.HotPostViewHolder?)?.let {
                elements[names[0]] = it.thumbnailView
            }
        }

        override fun scrollTo(position: Int) {
            val fragment = this@BookmarkListFragment.parentFragment
            if (fragment is CustomerPageFragment) {
                // Scroll the parent page down to the list for positions further away
                if (position > 5) {
                    // Moves the outer scrollable layout down to the divider's y, so the grid is in
                    // view before it scrolls itself.
                    fragment.mScrollableLayout.scrollTo(0, fragment.mCustomerPageDevider.y.toInt())
                }
            }
            // Scrolling and resuming the postponed transition wait for the next pre-draw so the
            // target row exists. The activity check keeps requireActivity from throwing once the
            // fragment is detached.
            recyclerView.doOnPreDraw {
                recyclerView.scrollToPosition(position)
                if (activity != null) {
                    requireActivity().startPostponedEnterTransition()
                }
            }
        }
    })

    /**
     * RESULT_OK from the detail screen reloads from page 1. Any other result that carries data
     * goes to the transition helper, with 100 as its second argument.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshPosts()
        } else if (result.data != null) {
            transitionHelper.handleResult(result, 100)
        }
    }

    /**
     * Synchronized together with replaceItems. A null or empty page leaves posts unchanged.
     */
    @Synchronized
    override fun appendItems(items: ArrayList<PostDetail>?) {
        super.appendItems(items)
        if (items != null && !items.isEmpty()) {
            posts.addAll(items)
        }
    }

    /**
     * The layout depends on whether anyone is signed in at the time the view is created.
     */
    override fun getLayoutRes(): Int =
        if (ParseUser.getCurrentUser() != null) R.layout.fragment_customer_bookmark else R.layout.fragment_anonymous_bookmark

    /**
     * Matches the page size of 16 passed to fetchPosts in loadBookmarks.
     */
    override fun getPageSize(): Int =
        16

    /**
     * Paging is skipped until the first page has produced items. Otherwise the page number is
     * advanced before fetching, so after page 1 the request asks for page 2.
     */
    override fun onLoadMore() {
        if (items.isEmpty()) {
            return
        }
        loadState++
        loadBookmarks()
    }

    /**
     * Taps are ignored while a transition is pending, so a second launch cannot start. The
     * position comes from the view's tag.
     */
    override fun onItemClick(view: View) {
        if (transitionHelper.isPending()) {
            return
        }
        AnalyticsTracker.getInstance(context).logEvent(AnalyticsEvent.ViewPostFromLiked)
        val position = view.tag as Int
        val detail = posts.getOrNull(position)
        if (detail != null) {
            AnalyticsTracker.getInstance(context).trackViewPost(userObjectId.orEmpty(), detail.objectId, "mypage_liked")
        }
        val intent = Intent(activity, ListPostDetailActivity::class.java)
        intent.putParcelableArrayListExtra("extra_list_post", posts)
        intent.putExtra("extra_reference_type", "mypage_liked")
        // Gives the detail screen the tapped position, the current page number and whether more
        // pages can load, so it can continue paging from here.
        intent.putExtra("extra_infinity_post_param", RecordData().apply {
            imageUrl = "BOOKMARK"
            this.position = position
            level = loadState
            selected = adapter.loadMoreEnabled
        })
        // Recorded before launch, so the helper knows which row the return transition should
        // target.
        transitionHelper.setPendingPosition(position)
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as HotPostAdapter.HotPostViewHolder?
        if (holder != null) {
            val views = arrayOf<View>(holder.thumbnailView)
            val pairs = views.map { target: View -> Pair<View, String>(target, target.transitionName) }.toTypedArray()
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs)
            activityLauncher.launch(intent, compat)
        } else {
            activityLauncher.launch(intent)
        }
    }

    override fun handleResult(code: Int, data: Intent?) {
        transitionHelper.onActivityReenter(data)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Created with one span and then set to columnCount, so the grid uses whatever count
        // applies when it is built.
        val manager = GridLayoutManager(activity, 1)
        manager.spanCount = columnCount
        return manager
    }

    /**
     * Requests page loadState of 16 bookmarked posts for userObjectId. The callback decides
     * between replacing the list, appending to it, ending paging or showing the empty view.
     */
    fun loadBookmarks() {
        CloudApi.fetchPosts("BOOKMARK", userObjectId, null, null, loadState, 16, object : FunctionCallback<ArrayList<PostDetail>> {
            override fun done(postDetails: ArrayList<PostDetail>?, e: ParseException?) {
                // The loading view is hidden on every outcome.
                ViewUtils.setLoadingVisible(rootView, false)
                if (e == null) {
                    // The column menu appears only when the list has posts and the menu was
                    // requested.
                    setHasOptionsMenu((!postDetails!!.isEmpty() || !items.isEmpty()) && showColumnMenu)
                    // When the empty state is showing, the page is treated as a first load and
                    // replaces the list; otherwise it is appended.
                    if (!postDetails.isEmpty()) {
                        noDataView!!.visibility = View.GONE
                        if (isEmptyStateVisible) {
                            recyclerView.visibility = View.VISIBLE
                            replaceItems(postDetails)
                        } else {
                            appendItems(postDetails)
                        }
                    } else {
                        // An empty page ends paging: the loading flag is reset and the load-more
                        // footer removed.
                        resetLoadingFlag()
                        removeLoadMoreFooter()
                        if (isEmptyStateVisible) {
                            // Groups as (signed-in customer viewing their own list) or any
                            // ixtetia; the else branch covers signed-out users.
                            if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Customer && TextUtils.equals(ParseUser.getCurrentUser().objectId, userObjectId)
                                    || AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Ixtetia) {
                                noDataView!!.visibility = View.VISIBLE
                            } else if (ParseUser.getCurrentUser() == null) {
                                noDataView!!.visibility = View.VISIBLE
                            }
                            // The grid stays visible even when the empty view is not shown.
                            recyclerView.visibility = View.VISIBLE
                        }
                    }
                    // Runs after every successful fetch, so replaces, appends and footer removal
                    // all reach the grid.
                    adapter.notifyDataSetChanged()
                } else {
                    // Reverts the increment made in onLoadMore, so a retry asks for the same page.
                    // For example, a failure at page 3 leaves 2, and the next onLoadMore requests
                    // 3 again; page 1 is never decremented.
                    if (loadState > 1) {
                        loadState--
                    }
                    resetLoadingFlag()
                    showError(e)
                }
            }
        })
    }

    override fun getScrollableView(): View =
        recyclerView

    /**
     * Does nothing once detached. Otherwise it shows the loader, clears both lists and restarts at
     * page 1. The adapter null check covers calls made before onViewCreated creates it.
     */
    fun refreshPosts() {
        if (activity == null) {
            return
        }
        ViewUtils.setLoadingVisible(rootView, true)
        posts.clear()
        items.clear()
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        loadState = 1
        loadBookmarks()
    }

    override fun runPendingAction() {
        refreshPosts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys written by newInstance. A missing flag means no column menu, which gives three
        // columns.
        userObjectId = requireArguments().getString("extra_user_object_id")
        showColumnMenu = requireArguments().getBoolean("has_change_column_menu", false)
        if (showColumnMenu) {
            columnCount = 2
        } else {
            columnCount = 3
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means repeated calls do not stack duplicate items.
        menu.clear()
        inflater.inflate(R.menu.menu_customer_designs_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onStart registers only when mainActivity is a CustomActivity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: NetworkChangeEventBus) {
        // Retries only if a load-more was in progress. It reuses the current page number without
        // changing it.
        if (event.status === NetworkSnackbar.ConnectionStatus.CONNECTED && loadingMore) {
            loadBookmarks()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        while (true) {
            when (item.itemId) {
                R.id.menu_change_column_x2 -> {
                    (adapter as HotPostAdapter).isHeartVisible = true
                    columnCount = 2
                }
                R.id.menu_change_column_x3 -> {
                    (adapter as HotPostAdapter).isHeartVisible = false
                    columnCount = 3
                }
                else -> {
                    val columnCount = columnCount
                    (Objects.requireNonNull(recyclerView.layoutManager) as GridLayoutManager).spanCount = columnCount
                    val menu = toolbar!!.menu
                    menu.findItem(R.id.menu_change_column_x2).isVisible = columnCount != 2
                    menu.findItem(R.id.menu_change_column_x3).isVisible = columnCount != 3
                    val itemCount = adapter.items.size
                    if (itemCount > 0) {
                        adapter.notifyItemRangeChanged(0, itemCount, columnCount)
                    }
                    return super.onOptionsItemSelected(item)
                }
            }
            break
        }
        val columnCount = columnCount
        (Objects.requireNonNull(recyclerView.layoutManager) as GridLayoutManager).spanCount = columnCount
        val menu = toolbar!!.menu
        menu.findItem(R.id.menu_change_column_x2).isVisible = columnCount != 2
        menu.findItem(R.id.menu_change_column_x3).isVisible = columnCount != 3
        val itemCount = adapter.items.size
        if (itemCount > 0) {
            adapter.notifyItemRangeChanged(0, itemCount, columnCount)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // pendingAction is consumed here, so the refresh runs once per flag.
        if (pendingAction) {
            refreshPosts()
            pendingAction = false
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this) && mainActivity is CustomActivity) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noDataView = rootView.findViewById(R.id.view_no_data)
        // Cell width is fixed when the adapter is built; for example, 1080 / 2 gives 540. Later
        // column changes alter only the span count and the bind payload.
        val displayWidth = ResourceLists.screenWidth / columnCount
        adapter = HotPostAdapter(activity, items, layoutManager, columnCount, displayWidth)
        (adapter as HotPostAdapter).isHeartVisible = showColumnMenu
        (adapter as HotPostAdapter).doubleTapEnabled = showColumnMenu
        setupAdapter()
        loadState = 1
        loadBookmarks()
        // The menu is first requested per the argument; loadBookmarks recomputes it once results
        // arrive.
        setHasOptionsMenu(showColumnMenu)
        val layout = rootView.findViewById<SwipeRefreshLayout>(R.id.swRefresh)
        if (layout != null) {
            // The spinner stops at once, and the loader shown by refreshPosts takes its place.
            layout.setOnRefreshListener {
                layout.isRefreshing = false
                refreshPosts()
            }
        }
    }

    @Synchronized
    override fun replaceItems(items: ArrayList<PostDetail>?) {
        super.replaceItems(items)
        // Adds to posts without clearing it first; refreshPosts is the place that empties it.
        if (items!!.isNotEmpty()) {
            posts.addAll(items)
        }
    }

    @Subscribe
    fun onEvent(event: FilterEventBus) {
        if (mainActivity is CustomActivity) {
            // Finds the row whose objectId equals the event's name. The bookmark flag is set from
            // the event and the count moved by one, so 4 with a true flag becomes 5.
            val position = adapter.items.indexOfFirst { matchesObjectId(event, it) }
            val item = adapter.getItem(position)
            val flag = event.flag
            if (item != null) {
                item.isBookmark = flag
                val count = item.bookmarkCount
                item.bookmarkCount = if (flag) count + 1 else count - 1
                val items = adapter.items
                items[position] = item
                adapter.notifyItemChanged(position)
            }
        }
    }

    @Subscribe
    fun onEvent(event: SwipeEventBus?) {}
    @Subscribe
    fun onEvent(event: ListPostPositionEventBus) {
        // While returning from the detail screen, follows its position, so the target row gets
        // laid out.
        if (transitionHelper.isPending()) {
            recyclerView.scrollToPosition(event.position)
        }
    }

    @Subscribe
    fun onEvent(event: ListPostDataEventBus) {
        // Pages loaded in the detail screen are appended here, and their page number taken over,
        // so paging resumes after them.
        if (transitionHelper.isPending()) {
            loadState = event.page
            appendItems(event.posts as ArrayList<PostDetail>?)
        }
    }

    companion object {
        @JvmField
        val TAG = BookmarkListFragment::class.java.simpleName

        @JvmStatic
        fun matchesObjectId(e: FilterEventBus, detail: PostDetail): Boolean {
            return detail.objectId == e.name
        }

        @JvmStatic
        fun newInstance(userObjectId: String?, showColumnMenu: Boolean): BookmarkListFragment {
            val fragment = BookmarkListFragment()
            val args = Bundle()
            args.putString("extra_user_object_id", userObjectId)
            args.putBoolean("has_change_column_menu", showColumnMenu)
            fragment.arguments = args
            return fragment
        }
    }
}
