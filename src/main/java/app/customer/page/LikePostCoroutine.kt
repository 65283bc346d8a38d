/*
 * Asks the repository to bookmark a post and reports loading, then the returned result or any
 * caught exception, to the sink.
 */
package app.customer.page

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.model.gson.BookmarkResult
import app.util.onLoading

internal suspend fun ScopedResultSink<BookmarkResult>.LikePostCoroutine(
    viewModel: CustomerPageViewModel,
    postId: String
) {
    onLoading()
    try {
        // The true flag is the only difference from UnlikePostCoroutine, which passes false.
        val result = viewModel.postRepository.bookmarkPost(postId, true)
        onSuccess(result)
    } catch (e: Exception) {
        onError(e)
    }
}
