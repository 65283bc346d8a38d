/*
 * Fetches one page of posts for an ixtetia id through the view model's post repository and reports
 * to a result sink: loading first, then the page or the caught error.
 */
package app.history.ixtetia.view

import app.data.model.ScopedResultSink
import app.customer.page.CustomerPageViewModel
import app.util.showLoading
import jp.co.calralix.sybetix.model.gson.PostDetail

class HistoryHasMorePostsCollector constructor(
    private val viewModel: CustomerPageViewModel,
    private val ixtetiaId: String,
    private val offset: Int,
    private val pageLimit: Int
) {
    suspend operator fun invoke(flowCollector: ScopedResultSink<List<PostDetail>>) {
        flowCollector.showLoading()

        try {
            val postList = viewModel.postRepository.fetchPosts(
                ixtetiaId,
                offset,
                pageLimit
            )
            flowCollector.onSuccess(postList)
        } catch (error: Exception) {
            flowCollector.onError(error)
        }
    }
}
