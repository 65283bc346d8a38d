/*
 * Uploads each file in order as a post photo and reports 1-based progress before each upload. It
 * delivers the resulting ParseFile list in file order. The first failure stops the remaining
 * uploads and goes to the sink's error.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import com.parse.ParseFile
import jp.co.calralix.sybetix.viewmodel.UploadFileViewModel
import java.io.File

/** Uploads post files to Parse storage and reports the created parse file references. */
class ParsePostFileUploader(
    private val files: ArrayList<File>,
    private val model: UploadFileViewModel
) {

    suspend fun upload(scope: ScopedResultSink<ArrayList<ParseFile>>) {
        try {
            val parseFile = arrayListOf<ParseFile>()
            files.forEachIndexed { index, file ->
                scope.onLoading(index + 1)
                parseFile.add(model.repository.uploadPostPhoto(file))
            }
            scope.onSuccess(parseFile)
        } catch (exception: Exception) {
            scope.onError(exception)
        }
    }
}
