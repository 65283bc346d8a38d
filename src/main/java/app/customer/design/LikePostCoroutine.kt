package app.customer.design

import app.data.model.ScopedResultSink
import app.util.onLoading
import jp.co.calralix.sybetix.model.gson.BookmarkResult
import kotlin.coroutines.cancellation.CancellationException

suspend fun PostListViewModel.likePost(postId: String, callback: ScopedResultSink<BookmarkResult>) {
    // Loading is reported first; any exception other than cancellation goes to onError instead of propagating.
    callback.onLoading()

    try {
        callback.onSuccess(repository.bookmarkPost(postId, true))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        callback.onError(e)
    }
}
