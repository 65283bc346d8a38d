package app.ixtetia.home

import app.data.model.ScopedResultSink
import app.util.startLoading

/**
 * Loading is signalled before the request. Any Exception, including coroutine cancellation, goes
 * to onFailure.
 */
suspend fun IxtetiaListViewModel2.getHasMorePosts(sink: ScopedResultSink, keyword: String, pageIndex: Int, pageSize: Int) {
    sink.startLoading()
    try {
        sink.onSuccess(repository.getHasMorePosts(keyword, pageIndex, pageSize))
    } catch (e: Exception) {
        sink.onFailure(e)
    }
}
