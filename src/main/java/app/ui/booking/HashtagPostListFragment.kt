/*
 * Lists posts for one hashtag keyword, reusing the list, paging and transition handling of
 * ListPostFragment. newInstance puts the keyword under KEY_WORD and onCreate reads it back.
 * loadPosts sends it with loadState to the cloud fetch, and openPostDetail passes the same keyword
 * and paging state, with the loaded posts, to the detail screen.
 */
package app.ui.booking

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.booking.data.CloudApi
import app.booking.data.RecordData
import app.ui.list.PostDetailAdapter
import app.util.CommonUtils
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.activity.ListPostDetailActivity
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R

class HashtagPostListFragment : ListPostFragment() {
    private var keyword: String? = null

    override fun setupRecyclerView() {
        super.setupRecyclerView()
    }

    override fun loadPosts() {
        CloudApi.fetchPosts(
            "HASHTAG", null, keyword, null, loadState, 24,
            object : FunctionCallback<ArrayList<PostDetail?>> {
                override fun done(
                    result: ArrayList<PostDetail?>?,
                    exception: ParseException?
                ) {
                    // Every reply, success or failure, stops the refresh indicator and hides the
                    // progress bar first.
                    swipeRefresh.isRefreshing = false
                    ViewUtils.setProgressVisibility(
                        R.id.list_post_pb_loading,
                        rootView,
                        false
                    )
                    if (exception == null && result != null) {
                        // While the empty state shows, a non-empty page replaces it; later pages
                        // are appended. An empty page with items already shown ends paging by
                        // resetting the loading flag and removing the footer.
                        if (result.isNotEmpty()) {
                            if (isEmptyStateVisible()) {
                                replaceItems(result)
                            } else {
                                appendItems(result)
                            }
                        } else if (!isEmptyStateVisible()) {
                            resetLoadingFlag()
                            removeLoadMoreFooter()
                        }
                    } else {
                        // Also reached when there is no exception but the result is null.
                        showError(exception)
                    }
                }

            })
    }

    override fun openPostDetail(
        postDetail: PostDetail,
        position: Int
    ) {
        // A detail launch is already pending, so repeated taps are ignored until the transition
        // helper clears the flag.
        if (transitionHelper.isPending()) {
            return
        }

        val intent = Intent(activity, ListPostDetailActivity::class.java).apply {
            putParcelableArrayListExtra("extra_list_post", posts)
            // The RecordData fields carry the query: imageUrl holds the list type, subtitle the
            // keyword, level the loadState and selected whether more pages exist.
            putExtra("extra_infinity_post_param", RecordData().apply {
                imageUrl = "HASHTAG"
                subtitle = keyword
                this.position = position
                level = loadState
                selected = hasMore
            })
        }
        transitionHelper.postPosition = position
        transitionHelper.pending.set(true)
        // A shared-element transition on the thumbnail works only while the row is still bound to
        // a view holder; otherwise the detail opens without it.
        var detailPostHolder = recyclerView.findViewHolderForAdapterPosition(position)
                as PostDetailAdapter.PostViewHolder?
        if (detailPostHolder != null) {
            val imageView = detailPostHolder.thumbnailView
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                Pair(imageView, imageView.transitionName)
            )

            resultLauncher.launch(intent, options)
        } else {
            resultLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            keyword = arguments?.getString("KEY_WORD")
        }
    }

    companion object {
        fun newInstance(
            keyword: String
        ): HashtagPostListFragment {
            val args = CommonUtils.createStringBundle("KEY_WORD", keyword)
            return HashtagPostListFragment().apply {
                arguments = args
            }
        }
    }
}
