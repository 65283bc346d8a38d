/*
 * Uploads each file in order through the repository using the given prefix. Before each upload it
 * reports 1-based progress, then delivers pairs of the returned string and the file's absolute
 * path. The first exception stops the loop and is reported as the error.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.UploadFileViewModel
import java.io.File

/** Uploads local image files to Parse image storage. */
class ImageParseUploader(
    private val files: ArrayList<File>,
    private val model: UploadFileViewModel,
    private val prefix: String
) {

    suspend fun upload(scope: ScopedResultSink<Any?>) {
        try {
            val result = arrayListOf<Pair<String, String>>()
            files.forEachIndexed { index, file ->
                scope.onLoading(index + 1)
                result.add(Pair(model.repository.uploadTypedData(file, prefix), file.absolutePath))
            }
            scope.onSuccess(result)
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}
