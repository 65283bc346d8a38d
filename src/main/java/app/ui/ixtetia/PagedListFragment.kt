/*
 * Provides a reusable paged list screen: a RecyclerView fills its list from a first page of items,
 * then appends further pages that subclasses fetch when the user scrolls near the end.
 * setupRecyclerView runs from onCreateView and attaches the layout manager and a scroll listener.
 * The listener calls loadNextPage, and the subclass feeds the results back through setItems or
 * appendItems. Those two methods share one items list with the adapter and decide from the batch
 * size whether to show or hide the load-more footer. The loadTriggered flag lets only one request
 * run per page: it is set when a load starts and cleared when results arrive.
 */
package app.ui.ixtetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.list.BaseListAdapter
import jp.sybetix.app.android.R

abstract class PagedListFragment<T> : BaseSwipeRefreshFragment() {

    protected var isDataLoaded: Boolean = false
    var adapter: BaseListAdapter<T>? = null
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: RecyclerView.LayoutManager
    private var scrollListener: LoadMoreOnScrollListener? = null
    /**
     * A batch with fewer than this many items is taken as the last page. Example: with 12, a batch
     * of 7 hides load-more and a batch of 12 keeps it shown.
     */
    protected open val pageSize = 12
    protected var page = 1
    /**
     * Set by the scroll listener when eager loading is on, so that the next full page appended
     * chains one more loadNextPage call.
     */
    private var loadMorePending = false
    /**
     * The single list owned by the fragment and handed to the adapter as its items, so the adapter
     * and the fragment always see the same rows.
     */
    protected val items = ArrayList<T>()

    /**
     * アイテムクリック時のリスナー
     */
    private val onItemClickListener = View.OnClickListener {
        onItemClicked(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The super call must come first because setupRecyclerView reads rootView.
        super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()
        return rootView
    }

    /**
     * RecyclerView使用準備用
     */
    open fun setupRecyclerView() {
        // The layout must contain a RecyclerView with id recyclerview, or this cast fails.
        recyclerView = rootView!!.findViewById<View>(R.id.recyclerview) as RecyclerView
        recyclerView.setHasFixedSize(true)
        layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        // An empty anonymous subclass is needed because the listener class is abstract.
        scrollListener = object : LoadMoreOnScrollListener(layoutManager) {}
        recyclerView.addOnScrollListener(scrollListener!!)
        recyclerView.itemAnimator = null
    }

    /**
     * When true, a full page triggers the next page at once instead of waiting for a scroll.
     */
    open fun isLoadMoreEnabled(): Boolean {
        return false
    }

    abstract fun onItemClicked(viewItem: View)

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * 次ページのデータを読み込む
     */
    abstract fun loadNextPage()

    /**
     * Detaching the scroll listener stops further page requests until showLoadMore adds it back.
     */
    fun hideLoadMore() {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        adapter?.let {
            it.setLoadMoreEnabled(false)
            val itemCount = it.itemCount
            // The removed position is the item count read after load-more has been disabled.
            it.notifyItemRemoved(itemCount)
        }
    }

    fun showLoadMore() {
        scrollListener?.let {
            // Removing before adding keeps the listener from being registered twice when it is
            // already attached.
            recyclerView.removeOnScrollListener(it)
            recyclerView.addOnScrollListener(it)
            // Clears the one-shot guard so the next scroll near the end can load again.
            it.loadTriggered = false
        }
        adapter?.setLoadMoreEnabled(true)
    }

    @Synchronized
    open fun setItems(items: ArrayList<T>) {
        this.items.clear()
        this.items.addAll(items)
        val adapter = this.adapter!!
        adapter.items = this.items
        recyclerView.adapter = adapter
        // Example: with pageSize 12, a first batch of 5 hides the footer, while a batch of 12
        // shows it.
        if (items.size < pageSize) {
            // 最高が取れたと判断
            hideLoadMore()
        } else {
            showLoadMore()
            if (isLoadMoreEnabled()) {
                loadNextPage()
            }
        }
    }

    @Synchronized
    open fun appendItems(list: ArrayList<T>?) {
        // Clearing the guard first lets scrolling trigger loads again even when this batch turns
        // out empty.
        resetLoadMoreFlag()
        if (list == null || list.isEmpty()) {
            hideLoadMore()
            return
        }
        val startPos = this.items.size
        this.items.addAll(list)
        val adapter = this.adapter!!
        adapter.items = this.items
        // Only the appended range is notified, starting at the old size. Example: 12 existing rows
        // plus 12 new ones notify positions 12 to 23.
        adapter.notifyItemsInserted(startPos, list.size)
        if (list.size < pageSize) {
            // 最高が取れたと判断
            hideLoadMore()
        } else {
            showLoadMore()
            // A pending request recorded during the scroll is served here, then cleared so that it
            // chains only once.
            if (loadMorePending || isLoadMoreEnabled()) {
                loadNextPage()
                loadMorePending = false
            }
        }
    }

    fun setupAdapter() {
        adapter!!.itemClickListener = onItemClickListener
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 追加ページ読み込みのイベントを受け取るリスナー
     */
    abstract protected inner class LoadMoreOnScrollListener(protected val layoutManager: RecyclerView.LayoutManager)
        : RecyclerView.OnScrollListener() {

        /**
         * Set when a load starts and cleared by resetLoadMoreFlag or showLoadMore, so each page is
         * requested once.
         */
        var loadTriggered: Boolean = false
        private val visibleThreshold = 1
        private var gridLayoutManager: GridLayoutManager? = null
        private var linearLayoutManager: LinearLayoutManager? = null
        private var staggeredLayoutManager: StaggeredGridLayoutManager? = null

        /**
         * createLayoutManager must return a grid, linear or staggered grid manager, or the cast in
         * the last branch throws. The grid check comes first because a grid manager is also a
         * linear one.
         */
        init {
            if (layoutManager is GridLayoutManager) {
                gridLayoutManager = layoutManager
            } else if (layoutManager is LinearLayoutManager) {
                linearLayoutManager = layoutManager
            } else {
                staggeredLayoutManager = layoutManager as StaggeredGridLayoutManager
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skipping an empty list avoids a load on the first layout pass before any data
            // exists.
            if (!loadTriggered && layoutManager.itemCount > 0) {
                val firstVisiblePosition: Int
                if (gridLayoutManager != null) {
                    firstVisiblePosition = gridLayoutManager!!.findFirstVisibleItemPosition()
                } else if (linearLayoutManager != null) {
                    firstVisiblePosition = linearLayoutManager!!.findFirstVisibleItemPosition()
                } else if (staggeredLayoutManager != null) {
                    // Only the first span's position is used.
                    firstVisiblePosition = staggeredLayoutManager!!.findFirstVisibleItemPositions(null)[0]
                } else {
                    firstVisiblePosition = 0
                }
                // Example: first visible 8, 4 attached children, threshold 1: 8 + 4 + 1 = 13, so a
                // list of 13 items triggers a load.
                if (firstVisiblePosition + recyclerView.childCount + visibleThreshold >= layoutManager.itemCount) {
                    loadNextPage()
                    if (isLoadMoreEnabled()) {
                        loadMorePending = true
                    }
                    loadTriggered = true
                }
            }
        }
    }

    fun resetLoadMoreFlag() {
        // setupRecyclerView must have run, since the listener is dereferenced without a null
        // check.
        scrollListener!!.loadTriggered = false
    }

    private val viewCache3 = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache3.clear()
    }
}
