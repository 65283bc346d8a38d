package app.customer.design

import app.data.model.ScopedResultSink
import app.util.onLoading

suspend fun CDViewModel.likePost(postId: String, callback: ScopedResultSink) {
    // Loading is reported first; any exception goes to onError instead of propagating.
    callback.onLoading()

    try {
        callback.onSuccess(repository.toggleBookmark(postId, true))
    } catch (e: Exception) {
        callback.onError(e)
    }
}
