/*
 * Runs one cloud function with a mutable parameter map and, when resultType is set, converts the
 * raw result through GsonConverter before it reaches the caller. Each entry point (blocking,
 * FunctionCallback, Bolts continuation, coroutine) sends the params as they are at that moment, so
 * putParams and removeParam must come before the call they should affect. hasResultType picks the
 * path in every method: with a type, results are converted and conversion failures become errors;
 * without one, the raw result is handed over as T.
 */
package app.api.parse

import com.parse.ParseCloud
import app.booking.data.ApiFunction
import app.util.json.GsonConverter
import com.parse.FunctionCallback
import com.parse.ParseException
import bolts.CancellationToken
import bolts.Continuation
import bolts.Task
import java.lang.reflect.Type
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FunctionCall<T>(val api: ApiFunction, var params: HashMap<String, Any?>, val resultType: Type?) : ParseRequest<T> {

    /**
     * Existing keys are overwritten, and returning this allows chained edits.
     */
    override fun putParams(data: Map<String, Any?>): ParseRequest<T> {
        params.putAll(data)
        return this
    }

    override fun removeParam(key: String): ParseRequest<T> {
        params.remove(key)
        return this
    }

    /**
     * Blocks the calling thread and discards the result; a failure is thrown to the caller.
     */
    override fun call() {
        ParseCloud.callFunction<Any?>(api.toString(), params)
    }

    override fun runCallback(callback: FunctionCallback<in T>) {
        if (hasResultType()) {
            ParseCloud.callFunctionInBackground(api.toString(), params,
                    FunctionCallback<Any?> { result, e -> onCallbackDone(callback, result, e) })
        } else {
            // Without a result type the callback receives the raw result, and the cast is
            // unchecked, so a type mismatch shows up only where the callback uses the value.
            ParseCloud.callFunctionInBackground(api.toString(), params, callback as FunctionCallback<Any?>)
        }
    }

    override fun callAsync(cancellationToken: CancellationToken, callback: FunctionCallback<in T>) {
        // The callback runs on the UI thread, and onTaskComplete applies the same conversion as
        // onCallbackDone.
        ParseCloud.callFunctionInBackground<Any?>(api.toString(), params).continueWith(Continuation { onTaskComplete(callback, it) },
                Task.UI_THREAD_EXECUTOR, cancellationToken)
    }

    override fun continueWith2(callback: Continuation<T, Void>, cancellationToken: CancellationToken) {
       if (hasResultType()) {
           // onSuccess converts only on success, so errors and cancellation pass straight to
           // callback. A conversion exception, including one from a null result, becomes the
           // task's error.
           ParseCloud.callFunctionInBackground<Any?>(api.toString(), params)
                   .onSuccess(Continuation<Any?, T> { GsonConverter.fromJson(it.result!!, resultType!!) as T })
                   .continueWith(callback, Task.UI_THREAD_EXECUTOR, cancellationToken)
       } else {
           ParseCloud.callFunctionInBackground<T>(api.toString(), params).continueWith(callback,
                   Task.UI_THREAD_EXECUTOR, cancellationToken)
       }
    }

    override suspend fun awaitResult(): T {
        return suspendCoroutine<T> { continuation ->
            if (hasResultType()) {
                ParseCloud.callFunctionInBackground(api.toString(), params, object: FunctionCallback<Any?> {
                    override fun done(result: Any?, e: ParseException?) {
                        if (e == null) {
                            try {
                                // Both a null result and a failed conversion resume with the
                                // exception, so the suspended caller sees it thrown.
                                continuation.resume(GsonConverter.fromJson(result!!, resultType!!) as T)
                            } catch (ex: Exception) {
                                continuation.resumeWithException(ex)
                            }
                        } else {
                            continuation.resumeWithException(e)
                        }
                    }
                })
            } else {
                ParseCloud.callFunctionInBackground(api.toString(), params, ResumeCallback<T>(continuation) as FunctionCallback<Any?>)
            }
        }
    }

    /**
     * The callback gets either a converted value or an error, never both; conversion failures are
     * wrapped in ParseException.
     */
    fun onCallbackDone(callback: FunctionCallback<in T>, result: Any?, e: ParseException?) = when (e) {
        null -> {
            try {
                callback.done(GsonConverter.fromJson(result!!, resultType!!) as T, null)
            } catch (ex: Exception) {
                callback.done(null, ParseException(ex))
            }
        }
        else -> callback.done(null, e)
    }

    private fun onTaskComplete(callback: FunctionCallback<in T>, task: Task<*>) {
        // For a cancelled task both result and error are null. With a result type, null as Any
        // throws and the callback gets a ParseException; without one, it gets done(null, null).
        val result = task.result
        @Suppress("THROWABLE_TYPE_MISMATCH")
        val error = task.error
        if (error == null) {
            // c.f. onCallbackDone
            if (hasResultType()) {
                try {
                    callback.done(GsonConverter.fromJson(result as Any, resultType!!) as T, null)
                } catch (ex: Exception) {
                    callback.done(null, ParseException(ex))
                }
            } else {
                callback.done(result as T, null)
            }
        } else {
            // done only accepts ParseException, so any other error type is wrapped in one.
            callback.done(null, if (error is ParseException) error else ParseException(error))
        }
    }

    fun hasResultType() = resultType != null
}
