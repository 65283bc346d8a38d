/*
 * Bridges a Parse function callback into a suspended coroutine. On success it resumes the waiting
 * continuation with the non-hidden entries, and on a ParseException it resumes it with that
 * exception instead.
 */
package app.repository

import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class IxtetiaCallback(private val continuation: Continuation<ArrayList<TopIxtetia>>) : FunctionCallback<List<TopIxtetia>> {
    override fun done(result: List<TopIxtetia>?, e: ParseException?) {
        if (e == null) {
            // Hidden nailists are left out
            val ixtetiaList = ArrayList<TopIxtetia>()
            // A null result resumes with an empty list, not an error.
            result?.forEach {
                if (!it.isHidden) {
                    ixtetiaList.add(it)
                }
            }
            continuation.resume(ixtetiaList)
        } else {
            continuation.resumeWithException(e)
        }
    }

}
