/*
 * Sends an image message in two steps: it uploads the file, then sends a message that refers to
 * the uploaded file. The callback-based file save is bridged into the coroutine through
 * suspendCoroutine and SaveFileCallback. The outcome goes to sendResult as a SUCCESS or ERROR
 * Resource.
 */
package app.chat.messages

import app.data.model.Resource
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.util.BindingAdapters
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.SaveCallback
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SendImageMessage(
    private val viewModel: MessagesViewModel,
    private val conversationId: String,
    private val sendResult: ResultLiveData<Any?>,
    private val imageFile: File
) {

    suspend operator fun invoke() {
        // Upload file first
        try {
            // Suspends until the save callback resumes the coroutine, with the saved file or with
            // the save's exception.
            val parseFile = suspendCoroutine<ParseFile> { continuation ->
                val pFile = ParseFile(imageFile)
                pFile.saveInBackground(SaveFileCallback(continuation, pFile))
            }
            val res = viewModel.repository.messageApi.sendImageMessage(conversationId, parseFile)
            val msg = res.awaitResult()
            sendResult.postValue(Resource(ResultStatus.SUCCESS, msg, null, null))
        } catch (e: Exception) {
            sendResult.postValue(Resource(ResultStatus.ERROR, null, e, null))
        }
    }

    /**
     * Bridges one save result into the continuation, so it must be given to a single save call.
     */
    class SaveFileCallback(private val continuation: Continuation<ParseFile>, private val file: ParseFile) : SaveCallback {
        override fun done(e: ParseException?) {
            if (e==null) {
                continuation.resume(file)
            } else {
                continuation.resumeWithException(e)
            }
        }
    }
}
