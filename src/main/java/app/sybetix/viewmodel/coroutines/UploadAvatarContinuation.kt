/*
 * Uploads one image file with the tag "AVATAR" through the repository and reports loading, the
 * returned string pair, or the caught exception to the sink.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import java.io.File
import app.util.onLoading

class UploadAvatarContinuation(
    private val viewModel: IxtetiaUpdateInfoViewModel,
    private val imageFile: File
) : Continuation<Pair<String, String>> {
    override suspend fun invoke(sink: ScopedResultSink<Pair<String, String>>) {
        sink.onLoading()
        try {
            // The tag is the only difference from UploadProfileContinuation, which sends "SALON"
            // through the same upload call.
            val result = viewModel.ixtetiaUpdateInfoRepository.uploadFile(imageFile, "AVATAR")
            // The (objectId, URL) pair from uploadFile is passed to the sink unchanged.
            sink.onSuccess(result)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
