package app.customer.page

import app.data.model.ScopedResultSink

internal suspend fun ScopedResultSink.LikePostCoroutine(
    viewModel: CustomerPageViewModel,
    postId: String
) {
    onLoading()
    try {
        // Passes true to set the state; any exception goes to onError instead.
        val result = viewModel.postRepository.toggleBookmark(postId, true)
        onSuccess(result)
    } catch (e: Exception) {
        onError(e)
    }
}
