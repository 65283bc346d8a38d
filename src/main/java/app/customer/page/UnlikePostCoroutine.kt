/*
 * Calls the repository's bookmarkPost with false for a post and reports loading, then the result
 * or any caught exception, to the sink.
 */
package app.customer.page

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.model.gson.BookmarkResult
import app.util.onLoading

internal suspend fun ScopedResultSink<BookmarkResult>.UnlikePostCoroutine(
    viewModel: CustomerPageViewModel,
    postId: String
) {
    onLoading()
    try {
        // The false flag is the only difference from LikePostCoroutine, which passes true.
        val result = viewModel.postRepository.bookmarkPost(postId, false)
        onSuccess(result)
    } catch (e: Exception) {
        onError(e)
    }
}
