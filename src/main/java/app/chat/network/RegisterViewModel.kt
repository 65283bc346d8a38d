/*
 * Runs email verification in one of two ways: it asks a cloud function whether an address is
 * verified, or it fetches a verification link as JSON. Each path posts its result to its own
 * LiveData. A single stored job prevents overlapping runs. Callback-based calls (the Parse cloud
 * call and an Rx fetch) are turned into suspend functions with suspendCoroutine. The companion
 * converts a WorkManager WorkInfo into a Resource.
 */
package app.chat.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.booking.data.ApiFunction
import app.booking.data.CloudApi
import app.booking.data.VerifyEmailResult
import app.core.livedata.SingleEventLiveData
import app.data.model.Resource
import app.data.model.ResultStatus
import com.parse.ParseCloud
import app.util2.HttpJsonFetcher
import com.parse.ParseException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import jp.co.calralix.sybetix.SybetixApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap
import kotlin.coroutines.suspendCoroutine

class RegisterViewModel : ViewModel() {

    /**
     * The provider object is the lazy initializer, so WorkManager is fetched with the application
     * instance on first access.
     */
    val workManager by lazy(WorkManagerProvider)
    private var job: Job? = null

    /**
     * Receives the outcome of the checkVerifyEmail path, while the next field receives the outcome
     * of the link path; both are exposed read-only below.
     */
    private val mutableAuthResult = SingleEventLiveData<Resource<VerifyEmailResult>>()
    private val mutableVerifyResult = SingleEventLiveData<Resource<VerifyEmailResult>>()

    val authResult: LiveData<Resource<VerifyEmailResult>> = mutableAuthResult
    val verifyResult: LiveData<Resource<VerifyEmailResult>> = mutableVerifyResult


    /**
     * A null url selects the cloud-function check; any other url selects the link fetch.
     */
    fun handleVerifyEmail(email: String, url: String?, changeEmail: Boolean?) {
        val job = this.job
        // A call that arrives while the previous job is still running is dropped, not queued.
        if (job == null || job.isCompleted) {
            this.job = viewModelScope.launch(Dispatchers.IO) {
                if (url == null) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val res = checkVerifyEmail(email) as HashMap<String, Any>
                        // success is true only when the value is exactly Boolean true. Missing or
                        // mistyped string fields become null. A null changeEmail becomes false.
                        mutableAuthResult.postValue(
                            Resource(
                                ResultStatus.SUCCESS,
                                VerifyEmailResult(
                                    res["email"] as? String,
                                    res["success"] == true,
                                    res["id"] as? String,
                                    res["token"] as? String,
                                    changeEmail == true
                                ), null, null
                            )
                        )
                    } catch (ex: Exception) {
                        mutableAuthResult.postValue(Resource(ResultStatus.ERROR, null, ex, null))
                    }
                } else {
                    try {
                        // getString throws when a key is missing, which turns the whole result
                        // into ERROR. On success this path always reports success as true and
                        // passes changeEmail through unchanged, including null.
                        val res = verifyLink(url) as JSONObject
                        mutableVerifyResult.postValue(
                            Resource(
                                ResultStatus.SUCCESS,
                                VerifyEmailResult(
                                    res.getString("email"),
                                    true,
                                    res.getString("id"),
                                    res.getString("token"),
                                    changeEmail
                                ), null, null
                            )
                        )
                    } catch (ex: Exception) {
                        mutableVerifyResult.postValue(Resource(ResultStatus.ERROR, null, ex, null))
                    }
                }
            }
        }
    }

    private object WorkManagerProvider : Function0<WorkManager> {
        override fun invoke() = WorkManager.getInstance(SybetixApplication.instance)
    }

    /**
     * If the url contains "auth-email-verify", "&json=1" is added to its end, so "…?t=x" becomes
     * "…?t=x&json=1". A null or empty url fails the callback immediately.
     */
    suspend fun verifyLink(url: String?) = suspendCoroutine<Any?> { continuation ->
        var mVerifyUrl = url
        if (mVerifyUrl?.contains("auth-email-verify") == true) {
            mVerifyUrl += "&json=1"
        }
        val callback = ChatJsonCallback(continuation)
        if (!mVerifyUrl.isNullOrEmpty()) {
            // This holder lets the result lambda refer to the subscription that the same statement
            // creates, and it passes that subscription to dispatchResult.
            val disposable = kotlin.jvm.internal.Ref.ObjectRef<Disposable?>()
            // The fetch runs on an IO thread, and its result is delivered on the main thread to
            // HttpJsonFetcher.dispatchResult together with the callback.
            disposable.element = Observable.fromCallable { HttpJsonFetcher.fetchJson(mVerifyUrl) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result -> HttpJsonFetcher.dispatchResult(callback, disposable, result) },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        } else {
            // With no url there is nothing to fetch, so the call fails at once.
            callback.onError(IllegalArgumentException("No verification url"))
        }
    }

    /**
     * Calls the CheckVerifyEmailAuth cloud function with the base parameters plus email; the
     * callback created here holds the continuation.
     */
    suspend fun checkVerifyEmail(email: String) = suspendCoroutine<Any?> { continuation ->
        val callback = HashMapCallback<Any>(continuation)
        val params = CloudApi.buildBaseParams().also {
            it["email"] = email
        }
        ParseCloud.callFunctionInBackground<Any>(
            ApiFunction.CheckVerifyEmailAuth.toString(),
            params,
            callback
        )
    }

    companion object {
        /**
         * Returns null for null input. A finished, succeeded worker gives SUCCESS with the output
         * boolean, which defaults to true when absent. Any other finished state gives ERROR with a
         * ParseException built from the output code (default 0) and message; for example, code 101
         * gives ParseException(101, msg). Unfinished states give LOADING with 0.
         */
        private fun toAuthResult(workInfo: WorkInfo?): Resource<*>? {
            if (workInfo == null) {
                return null
            }
            return if (workInfo.state.isFinished) {
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    val resultIsEmailNotVerified = workInfo.outputData.getBoolean(
                        "EXTRA_WORK_CREATE_ACCOUNT_RESULT",
                        true
                    )
                    Resource(ResultStatus.SUCCESS, resultIsEmailNotVerified, null, null)
                } else {
                    val errorCode: Int = workInfo.outputData.getInt(
                        "EXTRA_WORK_EXCEPTION_CODE",
                        0
                    )
                    val errorMsg = workInfo.outputData
                        .getString("EXTRA_WORK_EXCEPTION_MSG")
                    val error = ParseException(errorCode, errorMsg)
                    Resource(ResultStatus.ERROR, null, error, null)
                }
            } else {
                Resource(ResultStatus.LOADING, null, null, 0)
            }
        }

        /** Java name of toAuthResult (VerifyEmailActivity maps the worker's WorkInfo with it). */
        @JvmStatic
        fun toResource(workInfo: WorkInfo?): Resource<*>? = toAuthResult(workInfo)
    }
}
