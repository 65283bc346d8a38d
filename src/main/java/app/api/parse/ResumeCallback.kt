/*
 * Resumes a coroutine continuation from a Parse callback, with the result when no error is
 * reported, otherwise with the ParseException thrown at the suspension point.
 */
package app.api.parse

import com.parse.FunctionCallback
import com.parse.ParseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeCallback<T>(private val continuation: Continuation<T>): FunctionCallback<T> {
    override fun done(result: T, e: ParseException?) {
        return if (e == null) continuation.resume(result) else continuation.resumeWithException(e)
    }
}
