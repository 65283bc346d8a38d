package app.home

import app.data.model.ScopedResultSink
import app.util.showLoading

class SearchHasMorePostsCollector constructor(
    private val viewModel: HomeSearchViewModel,
    private val searchKeyword: String,
    private val offset: Int,
    private val pageLimit: Int
) {
    /**
     * Emits loading first, then one success or error for this keyword page; fetch exceptions reach
     * the sink, not the caller.
     */
    suspend operator fun invoke(flowCollector: ScopedResultSink) {
        flowCollector.showLoading()

        try {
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
