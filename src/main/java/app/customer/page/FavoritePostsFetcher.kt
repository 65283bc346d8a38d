/*
 * Fetches page 1, with a page size of ten, of posts of type BOOKMARK for the signed-in user. It
 * signals loading first, then delivers the batch or the caught exception.
 */
package app.customer.page

import app.data.model.ResultCallback
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.PostDetail
import app.util.onLoading

class FavoritePostsFetcher(private val viewModel: CustomerPageViewModel) {

    suspend fun fetch(
        scope: ResultCallback<List<PostDetail>>
    ) {
        scope.onLoading()
        try {
            // When no user is signed in, an empty id is sent in place of the objectId.
            val batch = viewModel.postRepository.postApi.getPosts(
                1,
                10,
                "BOOKMARK",
                ParseUser.getCurrentUser()?.objectId ?: ""
            ).awaitResult()

            scope.onSuccess(batch)

        } catch (e: Exception) {
            scope.onError(e)
        }
    }
}
