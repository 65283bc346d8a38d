/*
 * Shows one user's posts as a paged grid, 24 per request. When the signed-in owner views their own
 * page outside preview, a create-post button appears and a recommended-posts header row is loaded
 * first at items[0], followed by the posts. Other users' pages and preview mode load the posts
 * directly. Every loaded post is also mirrored into a separate posts list, which is handed to the
 * detail screen. Opening a post records the scroll position and the current page so the grid can
 * be restored when the user returns. EventBus events keep bookmarks, paging and the shared-element
 * return position in sync.
 */
package jp.co.calralix.sybetix.fragment.ixtetia.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.parse.ParseException
import com.parse.ParseUser

import java.util.ArrayList

import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.activity.IxtetiaDesignActivity
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.adapter.PostAdapter
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity
import jp.sybetix.app.android.R

import app.databinding.ViewIds
import app.ui.ixtetia.PagedListFragment
import app.ui.ixtetia.IxtetiaSharedElementCallback
import app.booking.data.ResourceLists
import app.event.FilterEventBus
import app.booking.data.AnalyticsEvent
import app.booking.data.AccountType
import app.booking.data.RecordData as InfinityPostParam
import app.booking.data.CloudApi
import app.booking.data.PostEventHolder
import app.event.MenuEventBus
import app.booking.events.list.ListPostPositionEventBus
import app.booking.events.list.ListPostDataEventBus
import app.util2.AnalyticsTracker
import app.util2.ScrollPositionChecker
import app.util2.AppPreferences
import app.util.getAccountType
import app.util.setLoadingVisible
import app.util.setNoDataVisible
import app.customer.design.SharedTransitionHelper
import app.salon.result.ActivityResultHandler
import app.ui.list.RecommendPostAdapter
import app.ui.binding2.TabIxtetiaDesignBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TabIxtetiaDesignFragment: PagedListFragment<Any?>(), ScrollPositionChecker.ScrollableViewProvider, ActivityResultHandler {
    private var isPreviewMode: Boolean = false

    /**
     * Index of the clicked post within posts, not counting the header row, used to restore
     * scrolling after a reload; 0 means there is nothing to restore.
     */
    @JvmField var savedPosition = 0

    /**
     * Pixel top of the clicked item view, passed as the offset when scrolling back to
     * savedPosition.
     */
    private var savedOffset = 0

    /**
     * True when the last fetched page was full (24 posts), so the detail screen can assume more
     * pages exist.
     */
    private var hasMorePages = false

    // page # at the time user clicked an item, used to scroll to saved / clicked item
    @JvmField var pageAtClick = 0

    @BindView(R.id.rlDesignNodata)
    lateinit var rlDesignNodata: LinearLayout

    @JvmField var binding: TabIxtetiaDesignBinding? = null
    /**
     * Holds only PostDetail entries, without the header row, so its indices match the positions
     * sent to ListPostDetailActivity.
     */
    private val posts: ArrayList<PostDetail> = ArrayList()

    private var userObjectId: String? = ""
    private val postPresenter by lazy { SharedTransitionHelper(this, IxtetiaSharedElementCallback(this)) }
    /**
     * Registered during construction, because result launchers must be registered before the
     * fragment is started.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResultReceived(it)
    }
    /**
     * Column count of the grid; 3 matches the initial menu state, in which only the switch to two
     * columns is visible.
     */
    private var spanCount = 3

    companion object {
        var defaultValue: Number = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read from the required arguments, so the fragment cannot be created
        // without an arguments bundle.
        userObjectId = requireArguments().getString("extra_user_object_id")
        isPreviewMode = requireArguments().getBoolean("extra_preview_mode")
    }

    private fun onCreatePostClick(view: View) {
        // Logs the analytics event, then opens the multi-image gallery in create-post mode with at
        // most 10 images and multiple selection forced.
        val tracker = AnalyticsTracker.getInstance(requireContext())
        tracker.logEvent(AnalyticsEvent.IxtetiaPostStart)
        val intent = Intent(activity, GalleryMultiSelectActivity::class.java)
        val bundle = bundleOf(
            "EXTRA_INIT_FILE_NUMBER" to 0,
            "EXTRA_MAX_SELECT_IMAGE_NUMBER" to 10,
            "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to true,
            "EXTRA_IS_CREATE_POST" to true,
            "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays up until onRefreshPostsLoaded or onPostsLoaded hides it.
        setLoadingVisible(rootView, true)
        if (isPreviewMode || !mainActivity!!.isCurrentUserId(userObjectId)) {
            findViewCached<TextView>(ViewIds.btnCreatePost)!!.visibility = View.GONE
            loadPosts()
        } else {
            findViewCached<TextView>(ViewIds.btnCreatePost)!!.visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.btnCreatePost)!!.setOnClickListener { onCreatePostClick(it) }
            refreshPosts()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_tab_ixtetia_design

    // Loads the recommended posts header; the post list follows when download is set
    private fun refreshPosts(download: Boolean = true) {
        CloudApi.getRecommendPosts { response, e ->
            onRefreshPostsLoaded(download, response, e)
        }
    }

    /**
     * On the first load the recommended list is appended as items[0]; later loads replace that
     * slot in place and refresh only row 0, so the post rows after it are left untouched.
     */
    private fun onRefreshPostsLoaded(download: Boolean, response: ArrayList<PostDetail?>?, e: ParseException?) {
        if (e == null) {
            (adapter as PostAdapter).run {
                headerEnabled = true
                if (items.isEmpty()) {
                    items.add(response)
                    notifyDataSetChanged()
                } else {
                    items[0] = response
                    notifyItemChanged(0)
                }
            }
            // With download false only the header is refreshed, so the spinner is hidden here
            // instead of in onPostsLoaded.
            if (download) {
                loadPosts()
            } else {
                setLoadingVisible(rootView, false)
            }
        } else {
            showErrorOptional(e, false)
            setLoadingVisible(rootView, false)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding = TabIxtetiaDesignBinding.bind(rootView!!)
        // The column-switch menu is offered only for another user's page or in preview; the
        // owner's own page keeps a fixed layout with the header.
        setHasOptionsMenu(isPreviewMode || !mainActivity!!.isCurrentUserId(userObjectId))
    }

    override fun showLoading(isRefresh: Boolean) {
        super.showLoading(isRefresh)
        // A plain reload drops the saved scroll target; a refresh keeps it so the grid can return
        // to the clicked post.
        if (!isRefresh) {
            this.savedPosition = 0
            this.savedOffset = 0
        }
        // Both lists are emptied together, so posts and the post rows in items start again from
        // page 1 in step.
        posts.clear()
        this.page = 1
        items.clear()
        adapter!!.notifyDataSetChanged()
        if (isPreviewMode || !mainActivity!!.isCurrentUserId(userObjectId)) {
            loadPosts()
        } else {
            refreshPosts()
        }
        // The notification count is fetched only when a ixtetia views their own page outside
        // preview, because only then is the host activity a IxtetiaDesignActivity.
        if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().getAccountType() === AccountType.Ixtetia && TextUtils.equals(
                ParseUser.getCurrentUser().objectId,
                userObjectId
            )
            && !isPreviewMode
        ) {
            // The activity is cast before the request starts, so the callback reports to the
            // activity that was present when the request was made.
            val designActivity = activity as IxtetiaDesignActivity
            CloudApi.getIxtetiaNotificationCount(userObjectId) { count, e ->
                designActivity.onNotificationCountLoaded(count, e)
            }
        }
    }

    /**
     * Paging from the base class is allowed only while the saved clicked position lies beyond the
     * rows loaded so far.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return this.savedPosition > items.size
    }

    /**
     * Each element is cast to PostDetail, so only post lists may be passed here; the header list
     * is added to items directly instead. An empty list adds nothing to posts.
     */
    @Synchronized
    override fun setItems(list: ArrayList<Any?>) {
        super.setItems(list)
        if (list.isNotEmpty()) {
            val loadedPosts = list.map { it as PostDetail }
            this.posts.addAll(loadedPosts)
        }
    }

    /**
     * Same mirroring as setItems; a null or empty page leaves posts unchanged.
     */
    @Synchronized
    override fun appendItems(list: ArrayList<Any?>?) {
        super.appendItems(list)
        if (list?.isNotEmpty() == true) {
            val loadedPosts = list.map { it as PostDetail }
            this.posts.addAll(loadedPosts)
        }
    }

    override fun handleResult(resultCode: Int, data: Intent?) {
        // Passes the returned data to the transition helper so the shared element can return to
        // the right grid cell.
        postPresenter.onActivityReenter(data)
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        // The result is passed on tagged with 100, the same number onActivityResult checks before
        // reloading everything.
        postPresenter.handleResult(result, 100)
    }

    override fun loadNextPage() {
        // The next page is requested only when more than one row is loaded.
        if (items.size > 1) {
            this.page++
            loadPosts()
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // The local spanCount shadows the field: the owner's own page outside preview uses the
        // field value (3 at setup), and every other case passes 1 to the adapter.
        val spanCount = if (mainActivity!!.isCurrentUserId(userObjectId) && !isPreviewMode) this.spanCount else 1
        adapter = PostAdapter(context, items, layoutManager, spanCount, ResourceLists.screenWidth / this@TabIxtetiaDesignFragment.spanCount).apply {
            val isCurrentUser = mainActivity!!.isCurrentUserId(userObjectId)
            showLikeCount = false
            // Double-tap is allowed on other users' pages and in preview, and not on the owner's
            // own page outside preview.
            allowDoubleTap = !isCurrentUser || isPreviewMode
        }
        (adapter as? PostAdapter)?.photoListener = object : RecommendPostAdapter.OnActionListener {
            override fun onPostClicked(item: PostDetail, pos: Int) {
                (adapter as PostAdapter).getRecommendPosts().apply {
                    // Removing a recommendation and appending null keeps the header's slot count.
                    // For example, [a, b, c] with pos 1 becomes [a, c, null], and the server
                    // receives [a, c].
                    removeAt(pos)
                    add(null)
                    adapter?.notifyItemChanged(0)
                    submitRecommendPosts()
                }
            }

            override fun onMoreClicked() {
                // The editor screen receives the object ids of the current non-null
                // recommendations.
                CustomActivity.startScreenForResult(this@TabIxtetiaDesignFragment, CustomActivity.ScreenType.SET_RECOMMEND_POST,
                    Bundle().apply { putSerializable("EXTRA_RECOMMEND_POST", (adapter as PostAdapter).getRecommendPosts().filterNotNull().map { it.objectId }.toCollection(ArrayList())) })
            }
        }
        setupAdapter()
    }

    private fun submitRecommendPosts() {
        // Sends the recommended ids with the nulls dropped; on success nothing changes locally,
        // and an error is shown without a rollback.
        CloudApi.setRecommendPosts((adapter as PostAdapter).getRecommendPosts().filterNotNull().map { it.objectId }.toCollection(ArrayList())) { success, e ->
            if (e != null) {
                showErrorOptional(e, false)
                setLoadingVisible(rootView, false)
            }
        }
    }

    public override fun onItemClicked(viewItem: View) {
        if (isPreviewMode) {
            val inApp = getString(R.string.customer_will_see_post_detail)
            showMessage(inApp)
        } else {
            // A click is ignored while a shared-element transition from a previous click is still
            // pending.
            if (postPresenter.isPending()) return

            // Track Analytic event
            val tracker = AnalyticsTracker.getInstance(context)
            tracker.logEvent(AnalyticsEvent.ViewPostFromIxtetiaPage)

            // show detail
            val itemPosition: Int = if (isPreviewMode || !mainActivity!!.isCurrentUserId(userObjectId)) {
                // On the owner's page the view tag counts the header row, so one is subtracted to
                // get the index in posts; for example, tag 5 gives post 4.
                viewItem.tag as Int
            } else {
                (viewItem.tag as Int) - 1
            }
            this.savedOffset = viewItem.top
            this.savedPosition = itemPosition
            this.pageAtClick = page
            val i = Intent(activity, ListPostDetailActivity::class.java)
            i.putParcelableArrayListExtra("extra_list_post", posts)
            val param = InfinityPostParam()
            param.imageUrl = "USER"
            param.position = itemPosition
            param.level = page
            param.title = userObjectId
            param.selected = hasMorePages
            i.putExtra("extra_infinity_post_param", param)
            postPresenter.setPendingPosition(itemPosition)
            // The header shifts adapter positions by one, so post 4 is looked up at adapter
            // position 5 when the header is enabled.
            val holder = binding!!.recyclerview.findViewHolderForAdapterPosition(itemPosition + if (adapter?.headerEnabled == true) 1 else 0) as? PostAdapter.PostViewHolder
            if (holder != null) {
                val views = arrayOf<View>(holder.thumbnailView)
                // Builds the scene transition from the thumbnail's transitionName; when the cell
                // is not laid out, the detail screen opens without the animation.
                val pairs = views.map { Pair<View, String>(it, it.transitionName) }.toTypedArray()
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *pairs)
                activityLauncher.launch(i, options)
            } else {
                activityLauncher.launch(i)
            }
        }
    }

    override fun getScrollableView(): View {
            return recyclerView!!
        }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(activity, 1)
        gridLayoutManager.spanCount = spanCount
        return gridLayoutManager
    }

    private fun loadPosts() {
        // Requests the current page of the user's posts, 24 at a time, with both middle filters
        // null.
        CloudApi.fetchPosts("USER", userObjectId, null, null, page, 24) { result, e ->
            onPostsLoaded(result, e)
        }
    }

    private fun onPostsLoaded(result: ArrayList<PostDetail>?, e: ParseException?) {
        // The callback may arrive after the fragment is detached; in that case the result is
        // dropped.
        if (activity != null && isAdded) {
            this.isDataLoaded = true
            setLoadingVisible(rootView, false)
            setNoDataVisible(rootView, false, "")
            findViewCached<View>(ViewIds.view_no_data)!!.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            if (e == null) {
                if (result?.isNotEmpty() == true) {
                    val list = ArrayList<Any?>(result)
                    appendItems(list)
                    // A full page of 24 suggests another page; a shorter page ends paging.
                    this.hasMorePages = list.size == 24
                    // Navigate to last position
                    val factor = (this.savedPosition * 1.0f / (page * 24) * 1.0f)
                    if (factor <= 1f && factor > 0f) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            this.savedPosition + 1,
                            this.savedOffset
                        )
                    } else if (factor > 1f) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            items.size,
                            this.savedOffset
                        )
                    }
                    // Once the page that was current at click time has been reloaded, the restore
                    // target is cleared so later pages do not scroll again.
                    if (this.pageAtClick == page) {
                        this.savedPosition = 0
                        this.pageAtClick = 0
                    }
                } else {
                    // The no-data views appear only when at most one row, such as the header
                    // alone, is present; an empty later page simply ends paging.
                    if (items.size < 2) {
                        if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().getAccountType() === AccountType.Ixtetia && TextUtils.equals(
                                ParseUser.getCurrentUser().objectId,
                                userObjectId
                            )
                            && !isPreviewMode
                        ) {
                            findViewCached<View>(ViewIds.view_no_data)!!.visibility = View.VISIBLE
                        } else {
                            setNoDataVisible(rootView, true, getString(R.string.tab_design_no_data_msg))
                        }
                    }
                    // An empty page stops further load-more attempts and hides the footer spinner.
                    this.resetLoadMoreFlag()
                    this.hideLoadMore()
                }
                // The tutorial shows while the owner has between one and eight posts
                val itemCount = adapter?.itemCount!! - 1
                findViewCached<TextView>(ViewIds.postTutorialTxt)!!.visibility =
                    if ((1..8).contains(itemCount) && !isPreviewMode && mainActivity!!.isCurrentUserId(userObjectId)) View.VISIBLE else View.GONE
            } else {
                // Any fetch error is shown as the generic network error message.
                setNoDataVisible(rootView, true, getString(R.string.network_error))
            }
        }
    }

    @Subscribe
    fun onEvent(postEventHolder: PostEventHolder) {
        adapter?.items?.let {
            for ((position, item) in it.withIndex()) {
                // The `is` check skips the header row; each matching post gets its bookmark flag
                // set and its count moved by one in the direction of the change.
                if (item is PostDetail && item.objectId == postEventHolder.objectId) {
                    item.isBookmark = postEventHolder.isBookmarked
                    val count = if (postEventHolder.isBookmarked) (item.bookmarkCount + 1) else (item.bookmarkCount - 1)
                    item.bookmarkCount = count
                    adapter?.let { ad -> 
                        ad.items[position] = item
                        ad.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(loginEvent: MenuEventBus) {
        // Stores the tutorial-shown flag under a key built from the current user's object id
        // followed by a fixed suffix.
        if (!AppPreferences.hasShowedPostTutorialForIxtetia()) {
            AppPreferences.putBoolean2(ParseUser.getCurrentUser().objectId + "-showed_post_tutorial_for_ixtetia", true)
        }
        this.savedPosition = 0
        this.savedOffset = 0
        // Clears the restore target first, so this refresh reloads from the top.
        showLoading(true)
        MainActivity.checkBookingAvailability(context, findViewCached<RelativeLayout>(ViewIds.root), false)
    }

    @Subscribe
    fun onEvent(filterEvent: FilterEventBus) {
        showLoading(true)
    }

    @Subscribe
    fun onEvent(event: ListPostPositionEventBus) {
        if (postPresenter.isPending()) {
            // While a return transition is pending, scrolling to the position reported by the
            // detail screen lets the target cell be laid out.
            binding!!.recyclerview.scrollToPosition(event.position)
        }
    }

    @Subscribe
    fun onEvent(event: ListPostDataEventBus) {
        if (postPresenter.isPending()) {
            // Pages loaded inside the detail screen are appended here, and the page number is
            // synced so the next fetch continues after them.
            this.page = event.page
            appendItems(event.posts as ArrayList<Any?>)
        }
    }

    override val pageSize: Int get() = 24

    private val viewCache4 = mutableMapOf<Int, View>()
    /**
     * Successful lookups are cached by id; a null result is not cached, so the lookup is retried
     * on the next call. The cast to T is unchecked.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (!viewCache4.containsKey(id)) {
            val view = view?.findViewById<T>(id)
            if (view != null) {
                viewCache4[id] = view
            }
            return view
        }
        return viewCache4[id] as T
    }

    /**
     * Called from onDestroyView, so cached views from a destroyed layout are never returned.
     */
    override fun clearViewCache() = viewCache4.clear()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Two columns turn on like counts and three turn them off; any other item only refreshes
        // the current layout.
        when	(item.itemId) {
            R.id.menu_change_column_x2 -> {
                this.spanCount = 2
                (adapter as PostAdapter).showLikeCount = true
            }
            R.id.menu_change_column_x3 -> {
                this.spanCount = 3
                (adapter as PostAdapter).showLikeCount = false
            }
        }
        // The existing layout manager is updated in place, so the adapter and its items are kept.
        binding!!.recyclerview.layoutManager.let { if (it is GridLayoutManager) it.spanCount = spanCount }
        // Hides the menu entry for the layout that is already active.
        toolbar?.menu?.let {
            it.findItem(R.id.menu_change_column_x2)?.isVisible = this.spanCount != 2
            it.findItem(R.id.menu_change_column_x3)?.isVisible = this.spanCount != 3
        }
        val size = adapter?.items?.size ?: 0
        // Passing spanCount as the payload asks the adapter to rebind every row for the new column
        // count.
        if (size!=0) {
            (adapter as? PostAdapter)?.notifyItemRangeChanged(0, size, spanCount)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_customer_designs_list, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Matches the initial three-column grid: only the switch to two columns is offered.
        menu.findItem(R.id.menu_change_column_x2)?.isVisible = true
        menu.findItem(R.id.menu_change_column_x3)?.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so registration is guarded against a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only in onDestroy keeps events arriving while the fragment is stopped, for
        // example while the detail screen is on top.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding belongs to the view, so it is released along with the view; binding!! calls
        // fail until onViewReady binds again.
        binding = null
        clearViewCache()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 with RESULT_OK reloads every post from page 1 and clears both the
        // adapter and posts.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setLoadingVisible(rootView, true)
            this.page = 1
            posts.clear()
            adapter!!.clearItems()
            loadPosts()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Request code 1 refreshes only the recommended header and passes download false, so
            // the loaded posts stay in place.
            CloudApi.getRecommendPosts { response, e ->
                onRefreshPostsLoaded(false, response, e)
            }
        }
    }
}
