/*
 * Loads one page of posts for a keyword into the sink. It calls startLoading first, then passes
 * the fetched list to onSuccess, or any Exception to onError.
 */
package app.ixtetia.home

import app.data.model.ScopedResultSink
import app.util.startLoading
import jp.co.calralix.sybetix.model.gson.PostDetail

suspend fun IxtetiaListViewModel2.getHasMorePosts(sink: ScopedResultSink<List<PostDetail>>, keyword: String, pageIndex: Int, pageSize: Int) {
    sink.startLoading()
    try {
        sink.onSuccess(postRepository.fetchPosts(keyword, pageIndex, pageSize))
    } catch (e: Exception) {
        sink.onError(e)
    }
}
