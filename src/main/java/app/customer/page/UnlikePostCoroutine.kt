package app.customer.page

import app.data.model.ScopedResultSink

internal suspend fun ScopedResultSink.UnlikePostCoroutine(
    viewModel: CustomerPageViewModel,
    postId: String
) {
    onLoading()
    try {
        // Passes false to clear the state; failures are reported through onError.
        val result = viewModel.postRepository.toggleBookmark(postId, false)
        onSuccess(result)
    } catch (e: Exception) {
        onError(e)
    }
}
