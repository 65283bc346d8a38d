/*
 * Shows one ixtetia's reviews as a paged list with a statistics header row and a booking button.
 * setupRecyclerView reads the ixtetia and the screen flags from the activity intent, or fetches
 * the ixtetia by object id when no ixtetia extra is present. Loading starts from onViewCreated,
 * setUserVisibleHint or that fetch callback, and always goes through loadStatistics.
 * loadStatistics stores the statistics in the shared header row and then calls loadReviews.
 * loadReviews hands its page to setItems or appendItems. showLoading resets the page and the list
 * before loading again, and the reply and edit actions open a CommentDialog.
 */
package app.ui.ixtetia

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.databinding.ViewIds
import app.dialog.CommentDialog
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.ScrollPositionChecker
import app.util2.ViewUtils
import app.util.addPaymentFirebaseType
import app.util.addPaymentParams
import app.util.analyticsScreenName
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.adapter.IxtetiaTabReviewAdapter
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager
import jp.co.calralix.sybetix.model.gson.ReviewModel
import jp.co.calralix.sybetix.model.gson.StatisticsModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

/**
 * Review tab for one ixtetia. Row 0 is always a header carrying the review statistics.
 */
class TabIxtetiaReviewFragment : PagedListFragment<ReviewModel>(),
    ScrollPositionChecker.ScrollableViewProvider {

    /**
     * Null until the intent extra is read or the object-id fetch returns. The booking click
     * dereferences it without a null check.
     */
    private var ixtetia: TopIxtetia? = null
    private var ixtetiaObjectId: String? = null
    private var previewMode = false
    private var bookingAvailable = false
    private var bookingButtonText: String? = null

    /**
     * One header object is reused for every load, so statistics written into it show up wherever
     * it sits at row 0.
     */
    private var headerReview = ReviewModel()
    private val reviewListener = object : IxtetiaTabReviewAdapter.ReviewActionListener {

        override fun onReplyClick(position: Int, reviewId: String, customer: TopIxtetia) {
            // A reply starts with an empty comment, while an edit passes the existing review text
            // to prefill the dialog.
            showReviewDialog(position, reviewId, customer, "")

        }

        override fun onEditClick(position: Int, reviewId: String, review: String, customer: TopIxtetia) {
            showReviewDialog(position, reviewId, customer, review)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_ixtetia_review
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads here only when the tab is visible and the ixtetia is already known. Otherwise
        // loading starts from the getMyPageSideIxtetia callback or setUserVisibleHint.
        if (userVisibleHint && !isDataLoaded) {
            if (ixtetia != null) {
                loadStatistics()
            }
        }
        (findChildView(ViewIds.bookingBtn) as TextView)
            .text = bookingButtonText
        (findChildView(ViewIds.bookingBtn) as TextView)
            .isEnabled = bookingAvailable

        (findChildView(ViewIds.bookingBtn) as TextView).visibility = if (ParseUser.getCurrentUser() != null
            && AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Customer
            && !previewMode
        ) View.GONE else View.VISIBLE
        (findChildView(ViewIds.bookingBtn) as TextView).setOnClickListener {
            // In preview mode no analytics event is sent, but the booking screen still opens.
            val act = activity
            if (!previewMode) {
                AnalyticsTracker.getInstance(act)
                    .trackStartRequest(
                        "review",
                        ixtetia!!.isSoldaDex,
                        ixtetia!!.objectId,
                        act?.analyticsScreenName
                    )
            }
            // The booking screen gets a request-booking flag that is the negation of isSoldaDex,
            // along with the ixtetia id and "review" as the source.
            val intent = Intent(act, BookingMenuActivity::class.java)
            intent.putExtra(
                "extra_is_request_booking",
                !ixtetia!!.isSoldaDex
            )
            intent.putExtra("extra_user_object_id", ixtetiaObjectId)
            intent.putExtra("extra_firebase_type", "review")
            intent.addPaymentParams(act?.analyticsScreenName)
            intent.addPaymentFirebaseType("review")
            startActivity(intent)
        }
    }

    internal fun showReviewDialog(position: Int, reviewId: String, ixtetia: TopIxtetia, comment: String) {
        val userName: String = ixtetia.getUsername()
        val dialogFragment = CommentDialog()
        val bundle = Bundle()
        bundle.putString("extra_user_name", userName)
        bundle.putString("extra_comment", comment)
        dialogFragment.arguments = bundle
        val tabIxtetiaReviewFragment: TabIxtetiaReviewFragment = this
        // The handler receives the fragment, review id, row position, original comment and
        // ixtetia, so it can act on that row once the dialog is done.
        dialogFragment.listener = ReviewCommentDialogHandler(tabIxtetiaReviewFragment, reviewId, position, comment, ixtetia)
        dialogFragment.show(childFragmentManager, CommentDialog::class.java.simpleName)
    }

    /**
     * reloadAll and refreshList differ only in the flag passed to the base showLoading. Both reset
     * and reload everything.
     */
    fun reloadAll() {
        showLoading(true)
    }

    fun refreshList() {
        showLoading(false)
    }

    /**
     * Kept false, so later pages load only when scrolling reaches the end, never eagerly.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    fun loadReviews() {
        // Uses the current page and pageSize. A callback that arrives after the view is destroyed
        // is ignored.
        CloudApi.getIxtetiaReviews(ixtetia?.objectId, page, pageSize) { result, err ->
            if (view == null) {
                return@getIxtetiaReviews
            }
            ViewUtils.showLoadingView(rootView, false)
            isDataLoaded = true
            if (result != null) {
                if (!result.isEmpty()) {
                    // page is 1 and the list is empty only right after showLoading, so any other
                    // state appends. Example: with pageSize 12, a first page of 11 reviews plus
                    // the header gives 12 rows, so load-more stays shown.
                    if (items.isNotEmpty() || page != 1) {
                        // 追加結果
                        appendItems(result)
                    } else {
                        // 最初の結果
                        result.add(0, headerReview)
                        setItems(result)
                    }
                } else {
                    // データが存在しない場合
                    if (items.isNotEmpty() || page != 1) {
                        // 追加結果
                        resetLoadMoreFlag()
                        // An empty later page means the end was reached, so the footer goes away
                        // and the scroll guard is cleared.
                        hideLoadMore()
                    } else {
                        // 最初の結果
                        if (ParseUser.getCurrentUser() != null) {
                            // The ixtetia viewing her own reviews gets a prompt. Other nailists,
                            // customers and signed-out users get plain no-data. Other signed-in
                            // roles get nothing.
                            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
                                // Shown only when the signed-in ixtetia is the one whose reviews
                                // these are, compared by object id.
                                if (TextUtils.equals(ixtetia?.objectId, ParseUser.getCurrentUser().objectId)) {
                                    findChildView(ViewIds.viewNoDataIxtetia)!!.visibility = View.VISIBLE
                                    AppUtils.applyAppTypeface(findChildView(ViewIds.tv_no_data_title) as TextView)
                                    (findChildView(ViewIds.tv_no_data_title) as TextView).text = getString(R.string.no_data_let_check_reviews_from_customers)
                                    (findChildView(ViewIds.tv_no_data_sub_title) as TextView).text = getString(R.string.no_data_review_sub_title)
                                } else {
                                    ViewUtils.showNoDataView(rootView, true, getString(R.string.common_no_data))
                                }
                            } else if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
                                ViewUtils.showNoDataView(rootView, true, getString(R.string.common_no_data))
                            }
                        } else {
                            ViewUtils.showNoDataView(rootView, true, getString(R.string.common_no_data))
                        }
                    }
                }
            } else {
                // A null result is treated as an error, whatever the list holds.
                showError(err)
            }
        }
    }

    fun loadStatistics() {
        // Hides both no-data views before the reload, so a previous empty state does not linger.
        findChildView(ViewIds.viewNoDataIxtetia)!!.visibility = View.GONE
        ViewUtils.showNoDataView(rootView, false, "")
        CloudApi.getReviewStatistics(ixtetia?.objectId) { statisticsModel: StatisticsModel?, err->
            if (err == null) {
                // statistics情報と口コミの読み込み
                headerReview.statisticsModel = statisticsModel
                loadReviews()
            } else {
                ViewUtils.showLoadingView(rootView, false)
                isDataLoaded = true
                // ヘッダーのみ表示
                val items = ArrayList<ReviewModel>()
                items.add(headerReview)
                // If statistics fail, only the header row is shown. One item is below pageSize, so
                // load-more is hidden.
                setItems(items)
            }
            // The swipe refresh indicator stops in both branches, without waiting for reviews.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showLoading(show: Boolean) {
        super.showLoading(show)
        isDataLoaded = false
        // Resetting the page and clearing the items before loadStatistics makes loadReviews take
        // its first-page branch.
        page = 1
        items.clear()
        // Tells the adapter the shared list is now empty before new data arrives.
        adapter!!.notifyDataSetChanged()
        loadStatistics()
    }

    override fun loadNextPage() {
        // The page advances before the fetch, so loadReviews asks for the next page.
        page++
        loadReviews()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Runs from the base onCreateView, before onViewCreated, so the extras are set before the
        // view logic uses them.
        ixtetia = activity?.intent?.getSerializableExtra("extra_ixtetia") as TopIxtetia?
        bookingButtonText =
            activity?.intent?.getStringExtra("EXTRA_IXTETIA_PAGE_BUTTON_BOOKING_TEXT")
        previewMode = activity!!.intent.getBooleanExtra("extra_preview_mode", false)
        bookingAvailable =
            activity!!.intent.getBooleanExtra("extra_is_available_booking", false)
        // The adapter gets the fragment's own items list, the same one later replaced through
        // setItems and appendItems.
        adapter = IxtetiaTabReviewAdapter(context, items, CustomLinearLayoutManager(context))
        if (ixtetia == null) {
            // ネイリスト情報の読み込み
            ixtetiaObjectId = activity?.intent?.getStringExtra("extra_user_object_id")
            // Without a ixtetia extra, the ixtetia is fetched by object id. A reply arriving after
            // the view is gone is dropped.
            CloudApi.getMyPageSideIxtetia(ixtetiaObjectId) { result, err->
                if (view == null) {
                    return@getMyPageSideIxtetia
                }
                // ixtetia is assigned even when the user is null, but the adapter only gets a
                // non-null user. loadStatistics runs either way.
                if (err == null) {
                    val user = result!!.user
                    ixtetia = user
                    if (user != null) {
                        (adapter as IxtetiaTabReviewAdapter).topIxtetia = user
                    }
                    loadStatistics()
                } else {
                    ViewUtils.showLoadingView(rootView, false)
                    showError(err)
                }
            }
        } else {
            ixtetiaObjectId = ixtetia!!.objectId
            (adapter as IxtetiaTabReviewAdapter).topIxtetia = ixtetia!!
        }
        // Needs the adapter created above. It attaches the click listener and sets the adapter on
        // the RecyclerView.
        setupAdapter()
        (adapter as IxtetiaTabReviewAdapter).listener = reviewListener
        (adapter as IxtetiaTabReviewAdapter).readOnly = previewMode
        if (recyclerView != null) {
            // Adds bottom padding from the booking-button margin dimension.
            recyclerView.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.recycler_view_margin_for_revervation_button))
        }
    }

    override fun getScrollableView(): View {
        // Gives ScrollPositionChecker the review list as the view it tracks.
        return recyclerView!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return CustomLinearLayoutManager(context)
    }

    /**
     * Row taps do nothing, and reply and edit actions arrive through reviewListener instead.
     */
    override fun onItemClicked(viewItem: View) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the fragment is attached. In that case onViewCreated starts
        // the load instead.
        if (activity == null) return
        if (isVisibleToUser && !isDataLoaded) {
            loadStatistics()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache20 = mutableMapOf<Int, View?>()
    fun findChildView(viewId: Int): View? {
        // Caches found views by id. A missing view is not cached, so it is looked up again on the
        // next call. The cache is cleared when the view is destroyed, so a recreated view is never
        // served stale children.
        return viewCache20[viewId] ?: (view?.findViewById<View>(viewId)
            ?.also { viewCache20[viewId] = it})
    }

    override fun clearViewCache() {
        viewCache20.clear()
    }
}
