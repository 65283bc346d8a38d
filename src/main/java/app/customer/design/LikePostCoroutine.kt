package app.customer.design

import app.data.model.ScopedResultSink
import app.util.onLoading
import jp.co.calralix.sybetix.model.gson.BookmarkResult

suspend fun PostListViewModel.likePost(postId: String, callback: ScopedResultSink<BookmarkResult>) {
    // Loading is reported first; any exception goes to onError instead of propagating.
    callback.onLoading()

    try {
        callback.onSuccess(repository.bookmarkPost(postId, true))
    } catch (e: Exception) {
        callback.onError(e)
    }
}
