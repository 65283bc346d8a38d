package app.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.AccountType
import app.data.model.Resource
import app.data.model.ResultCallback
import app.data.model.ResultLiveData
import app.data.model.ResultStatus
import app.data.model.ViewModelResultSink
import app.util2.AppUtils
import app.util2.PrefsStore
import app.util2.ViewUtils
import com.google.gson.Gson
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.RankingModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.co.calralix.sybetix.model.gson.post.CachedPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/*
 * Kotlin forms (extensions and top-level functions) of the helpers in BindingAdapters, ViewUtils
 * and AppUtils, for the Kotlin callers that use them as such.
 */

// ----- Result callbacks: every "start" form reports loading with no progress. -----

fun ResultCallback<*>.emitLoading() = onLoading(0)

fun ResultCallback<*>.onStart() = onLoading(0)

fun ResultCallback<*>.onLoading() = onLoading(0)

fun ResultCallback<*>.showLoading() = onLoading(0)

fun ResultCallback<*>.startLoading() = onLoading(0)

/** Sets loading with the given progress on the main thread. */
fun ResultLiveData<*>.startLoading(progress: Int) = setLoading(progress)

fun ResultCallback<*>.loading() = onLoading(0)

// ----- Live data builders. -----

/** Runs the block on a new ResultLiveData (which it reports into) and returns it. */
@Suppress("UNCHECKED_CAST")
fun <T> resultLiveData(block: ResultLiveData<T>.() -> Unit): LiveData<Resource<T>> {
    val data = ResultLiveData<T>()
    data.block()
    return data as LiveData<Resource<T>>
}

fun <T> resourceLiveData(block: ResultLiveData<T>.() -> Unit): LiveData<Resource<T>> = resultLiveData(block)

/**
 * Kotlin form of BindingAdapters.resourceLiveData for a suspend block of the sink: runs it in the
 * view model's scope and returns the sink, which reports loading, then success or error.
 */
@Suppress("UNCHECKED_CAST")
fun <T> resourceLiveData(viewModel: ViewModel, block: suspend (ViewModelResultSink<T>) -> Unit): LiveData<Resource<T>> {
    val sink = ViewModelResultSink<T>(viewModel)
    viewModel.viewModelScope.launch { block(sink) }
    return sink as LiveData<Resource<T>>
}

fun <T> liveDataOf(block: (ResultLiveData<T>) -> Any?): LiveData<Resource<T>> = resultLiveData { block(this) }

fun <T> toResultLiveData(block: (ResultLiveData<T>) -> Any?): LiveData<Resource<T>> = resultLiveData { block(this) }

/** Runs the suspend block in the view model's scope, reporting loading, then its value or error. */
fun <T> loadResource(viewModel: ViewModel, block: suspend () -> T): LiveData<Resource<T>> {
    val data = MutableLiveData<Resource<T>>(Resource(ResultStatus.LOADING, null, null, 0))
    viewModel.viewModelScope.launch {
        try {
            data.value = Resource(ResultStatus.SUCCESS, block(), null, null)
        } catch (e: Exception) {
            data.value = Resource(ResultStatus.ERROR, null, e, null)
        }
    }
    return data
}

/** Posts a callback's outcome into the live data: the error when there is one, else the result. */
fun <T> onPostsLoaded(data: MutableLiveData<Resource<T>>, result: T?, exception: Exception?) {
    data.value = if (exception == null) {
        Resource(ResultStatus.SUCCESS, result, null, null)
    } else {
        Resource(ResultStatus.ERROR, null, exception, null)
    }
}

fun <T> onBookmarkSaved(data: MutableLiveData<Resource<T>>, result: T?, exception: Exception?) =
    onPostsLoaded(data, result, exception)

/** The posts held by the cached rows (rows without a post are dropped). */
fun Flow<List<CachedPost>>.mapToPostDetails(): Flow<List<PostDetail>> = map { rows -> rows.mapNotNull { it.post } }

// ----- Cloud calls. -----

fun <T> callFunctionInBackground(name: String, params: Map<String, *>, callback: FunctionCallback<T>) =
    ParseCloud.callFunctionInBackground(name, params, callback)

// ----- Views. -----

fun View.showLoading(show: Boolean) = ViewUtils.showLoading(this, show)

fun View.showStatusMessage(show: Boolean, message: String) = ViewUtils.showMessage(this, show, message)

fun setLoadingVisible(root: View?, show: Boolean) = ViewUtils.setLoadingVisible(root, show)

fun setNoDataVisible(root: View?, show: Boolean, message: String) = ViewUtils.setEmptyView(root, show, message)

fun loadDrawableRes(resId: Int, imageView: ImageView) = AppUtils.loadDrawableRes(resId, imageView)

fun <T : ViewDataBinding> ViewStubProxy.inflateStub(setup: (T) -> Unit) =
    BindingAdapters.showStub<T>(this) { setup(it) }

fun ViewStubProxy.hideStub() = BindingAdapters.hideStub(this)

/** Drops the recycled views and item offsets so a new span count lays out from scratch. */
fun RecyclerView.prepareForSpanChange() {
    recycledViewPool.clear()
    invalidateItemDecorations()
}

// ----- Click listeners (throttled, 300 ms). -----

fun debounceClickListener(action: (View) -> Unit): View.OnClickListener =
    BindingAdapters.singleClickListener(0, { view: View -> action(view) }, 1)

fun debouncedClickListener(action: (View) -> Unit): View.OnClickListener = debounceClickListener(action)

fun throttledClick(action: (View) -> Unit): View.OnClickListener = debounceClickListener(action)

fun createOnClickListener(action: (View) -> Unit): View.OnClickListener = debounceClickListener(action)

// ----- Users and numbers. -----

fun ParseUser.getUserRole(): AccountType? = AppUtils.getUserRole(this)

fun ParseUser.getAccountType(): AccountType? = AppUtils.getUserRole(this)

/** A user is eligible for per-user events when logged in. */
fun isEligibleUser(user: ParseUser?): Boolean = BindingAdapters.isValidUser(user)

fun Int.formatNumber(): String = AppUtils.formatNumber(this)

/** A missing amount shows as 0. */
fun Long?.formatNumber(): String = AppUtils.formatNumber(this ?: 0L)

fun Int.toHexColor(): String = AppUtils.toHexColor(this)

fun List<BookingModel>.toIdList(): ArrayList<String> = ViewUtils.toIdList(this)

fun <T> MutableList<T?>.fitToSize(size: Int) = BindingAdapters.padToSize(this, size)

/** The customer rank thresholds (the rank with its achieved amount, by rank level) saved from the remote config. */
fun customerRanks(): Map<Int, RankingModel> {
    val saved = PrefsStore(SybetixApplication.getAppContext()).readStringList("list_customer_ranks") ?: return emptyMap()
    val gson = Gson()
    val ranks = HashMap<Int, RankingModel>()
    for (json in saved) {
        val model = gson.fromJson(json, RankingModel::class.java) ?: continue
        ranks[model.getLevelRank(model.name ?: "")] = model
    }
    return ranks
}

// ----- EventBus. -----

fun EventBus.registerSubscriber(subscriber: Any) = BindingAdapters.registerSubscriber(this, subscriber)

fun EventBus.unregisterSubscriber(subscriber: Any) = BindingAdapters.unregisterSubscriber(this, subscriber)

fun EventBus.registerAndRefresh(subscriber: Any) = BindingAdapters.registerSubscriber(this, subscriber)

fun EventBus.unregisterSafely(subscriber: Any) = BindingAdapters.unregisterSubscriber(this, subscriber)

// ----- Intent extras for analytics. -----

fun Intent.setAppEventParamValue(value: String?) {
    putExtra(BindingAdapters.EXTRA_APP_EVENT_PARAM_VALUE, value)
}

fun Intent.setAppEventType(type: String?) {
    putExtra(BindingAdapters.EXTRA_APP_EVENT_TYPE, type)
}

fun Activity.getAppEventParamValue(): String? = intent?.getStringExtra(BindingAdapters.EXTRA_APP_EVENT_PARAM_VALUE)

val Activity.analyticsScreenName: String?
    get() = getAppEventParamValue()

val Fragment.analyticsScreenName: String?
    get() = activity?.getAppEventParamValue()

/** Carries the screen the payment flow starts from. */
fun Intent.addPaymentParams(screenName: String?) {
    putExtra(BindingAdapters.EXTRA_APP_EVENT_PARAM_VALUE, screenName)
}

/** Carries the Firebase event type of the booking ("extra_firebase_type"). */
fun Intent.addPaymentFirebaseType(type: String?) {
    putExtra("extra_firebase_type", type)
}

// ----- Navigation. -----

fun openIxtetiaProfile(activity: Activity?, ixtetia: TopIxtetia?, from: String?) =
    BindingAdapters.openIxtetiaProfile(activity, ixtetia, from)

fun Activity.navigateIxtetiaProfile(ixtetia: TopIxtetia?) = BindingAdapters.openIxtetiaProfile(this, ixtetia, null)

fun openChat(activity: Activity?, conversationId: String?, memberIds: List<String>?, avatarUrl: String?, username: String?) =
    BindingAdapters.openChat(activity, conversationId, memberIds, avatarUrl, username)

fun Activity.openChatRoom(conversationId: String?, memberIds: List<String>?, avatarUrl: String?, username: String?) =
    BindingAdapters.openChat(this, conversationId, memberIds, avatarUrl, username)
