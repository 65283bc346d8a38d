package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel

/** Waits for gallery content changes from the repository and forwards the result to the sink. */
class ContentChangeObserver(
    private val viewModel: GalleryMultiSelectViewModel
) {

    /**
     * Suspends until the repository reports a change. Failures go to onError and are not thrown to
     * the caller.
     */
    suspend fun observe(scope: ScopedResultSink<Boolean>) {
        try {
            val result = viewModel.galleryMultiSelectRepository.awaitContentChange()
            scope.onSuccess(result)
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}
