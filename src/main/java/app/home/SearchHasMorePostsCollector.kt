/*
 * Fetches one page of posts for a search keyword through the view model's post repository and
 * reports to a result sink: loading first, then the page or the caught error.
 */
package app.home

import app.data.model.ScopedResultSink
import app.util.showLoading
import jp.co.calralix.sybetix.model.gson.PostDetail

class SearchHasMorePostsCollector constructor(
    private val viewModel: CustomerReservationViewModel,
    private val searchKeyword: String,
    private val offset: Int,
    private val pageLimit: Int
) {
    suspend operator fun invoke(flowCollector: ScopedResultSink<List<PostDetail>>) {
        flowCollector.showLoading()

        try {
            // The keyword goes into the same first argument that other callers use for an id.
            val postList = viewModel.postRepository.fetchPosts(
                searchKeyword,
                offset,
                pageLimit
            )
            flowCollector.onSuccess(postList)
        } catch (error: Exception) {
            flowCollector.onError(error)
        }
    }
}
