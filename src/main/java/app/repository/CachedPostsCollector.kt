package app.repository

import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.post.CachedPost
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] which maps each emitted list of [CachedPost] to the list of their
 * [PostDetail]s, skipping entries without a post, and emits it to [upstream].
 *
 * @param upstream  The collector that receives the mapped list.
 */
class CachedPostsCollector(
    private val upstream: FlowCollector<List<PostDetail>>
) : FlowCollector<List<CachedPost>> {

    override suspend fun emit(value: List<CachedPost>) {
        val posts = mutableListOf<PostDetail>()
        value.forEach {
            // return@forEach skips only this entry. A list where no entry has a post still emits
            // an empty list.
            posts.add(it.post ?: return@forEach)
        }
        upstream.emit(posts)
    }
}
