/*
 * Fetches page 1, with a page size of ten, of recently viewed posts through the post API and
 * awaits the call. After signalling loading, it forwards the batch or any caught Exception to the
 * callback.
 */
package app.customer.page

import app.data.model.ResultCallback
import jp.co.calralix.sybetix.model.gson.PostDetail
import app.util.onLoading

class RecentlyViewedPostsFetcher(private val viewModel: CustomerPageViewModel) {

    suspend fun fetch(scope: ResultCallback<List<PostDetail>>) {
        scope.onLoading()
        try {
            val batch = viewModel.postRepository.postApi.getRecentViewedPosts(
                1,
                10
            ).awaitResult()

            scope.onSuccess(batch)

        } catch (e: Exception) {
            scope.onError(e)
        }
    }
}
