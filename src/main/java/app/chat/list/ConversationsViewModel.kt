/*
 * Tracks chat-list state for one screen and reacts to live query events on conversations that
 * include the current user. Events enter through onLiveQueryEvent, which starts IO coroutines that
 * read or fetch conversations through the repository, store them in the local dao, and post the
 * results to one-shot LiveData streams. The client, query and listener are each built lazily once.
 * Because of that, onCleared unsubscribes and unregisters the same instances it later disconnects.
 * disconnectIfUnused schedules a delayed disconnect and replaces any that is still pending.
 */
package app.chat.list

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.booking.data.AppConstants
import app.core.livedata.SingleEventLiveData
import app.parse.model.Conversation
import app.repository.ConversationRepository
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URI
import java.util.Date

class ConversationsViewModel(
    val repository: ConversationRepository
) : ViewModel() {
    /**
     * Holds the pending delayed disconnect, so a new call to disconnectIfUnused can cancel the old
     * one.
     */
    var timeoutJob: Job? = null
    private val timeoutMillis = 5 * 60 * 1000L
    /**
     * Wait before disconnecting: 10 * 1000 = 10000 ms.
     */
    val disconnectDelayMillis = 10 * 1000L
    var countDownTimer: CountDownTimer? = null

    private val mutableKeyword = SingleEventLiveData<String>()
    val keyword = mutableKeyword as LiveData<String>

    val mutableLoading = SingleEventLiveData<Boolean>()
    val loading = mutableLoading as LiveData<Boolean>

    private val mutableConversation = SingleEventLiveData<ImprovedConversation>()
    /**
     * Receives conversations from CREATE and ENTER events after they are fetched and stored.
     */
    val conversation = mutableConversation

    private val mutableSelectedConversation = SingleEventLiveData<ImprovedConversation>()
    /**
     * Receives conversations from UPDATE events.
     */
    val selectedConversation = mutableSelectedConversation as LiveData<ImprovedConversation>

    val mutableUnread = SingleEventLiveData<Boolean>()
    /**
     * Observers get a value only when it differs from the previous one, so repeated true posts
     * arrive once.
     */
    val unread = mutableUnread.distinctUntilChanged()

    val mutableBusy = SingleEventLiveData<Boolean>()
    val busy = mutableBusy as LiveData<Boolean>

    val mutableError = SingleEventLiveData<Exception>()
    val error = mutableError as LiveData<Exception>

    private val mutableException = SingleEventLiveData<Exception>()
    /**
     * Receives failures from the coroutines started by onLiveQueryEvent.
     */
    val exception = mutableException as LiveData<Exception>

    /**
     * Every getClient call returns the one client created on first access, including the call in
     * onCleared.
     */
    private val clientLazy = lazy {
        ParseLiveQueryClient.Factory.getClient(URI.create(String(AppConstants.WEB_SOCKET_URL)))
    }

    val queryLazy = lazy {
        Conversation.getQuery().apply {
            // The current user is read only when the query is first built; with no user logged in,
            // the match value is null.
            whereEqualTo("userIds", ParseUser.getCurrentUser()?.objectId)
        }
    }

    val listenerLazy = lazy {
        LiveQueryCallbacks(this)
    }

    fun setKeyword(keyword: String) {
        mutableKeyword.value = keyword
    }

    fun onLiveQueryEvent(
        query: ParseQuery<*>?,
        event: SubscriptionHandling.Event?,
        conversation: Conversation
    ) {
        // Only CREATE, ENTER and UPDATE are handled; other events are ignored.
        when (event) {
            SubscriptionHandling.Event.CREATE, SubscriptionHandling.Event.ENTER -> {

                // Conversations without a latest message or sent time are skipped, so empty
                // conversations never reach the list.
                if (conversation.getLatestMessage() != null && conversation.getLatestSentTime() != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            // The full conversation is fetched and inserted before posting, so
                            // observers get a value already in the dao.
                            val remoteItem = repository.fetchConversation(conversation.objectId)
                            repository.dao.insert(remoteItem)
                            mutableConversation.postValue(remoteItem)
                        } catch (e: Exception) {
                            mutableException.postValue(e)
                        }
                    }
                }
            }

            SubscriptionHandling.Event.UPDATE -> {
                if (conversation.getLatestMessage() != null && conversation.getLatestSentTime() != null) {

                    // A missing userIdRemoves field gives null, which counts as not removed.
                    val isUserRemoved =
                        (conversation.get("userIdRemoves") as ArrayList<*>?)?.contains(ParseUser.getCurrentUser()?.objectId)
                            ?: false

                    // Updates are dropped for users listed as having removed the conversation.
                    if (!isUserRemoved) {
                        viewModelScope.launch(Dispatchers.IO) {
                            try {
                                val localItem = repository.dao.getById(conversation.objectId)
                                if (localItem != null) {
                                    // Cache the update only when it is not older than the local copy.
                                    val newTime = conversation.getLatestSentTime() ?: Date(0)
                                    // A missing time falls back to the epoch, so a local copy with
                                    // no time is always overwritten, and equal times also cache.
                                    val oldTime = localItem.latestSentTime ?: Date(0)
                                    if (newTime >= oldTime) {
                                        repository.cacheConversation(conversation)
                                    }
                                    // This posts the local copy read after the cache call,
                                    // whether or not the update was cached.
                                    mutableSelectedConversation.postValue(
                                        repository.dao.getById(conversation.objectId) ?: localItem
                                    )
                                } else {
                                    // A conversation not yet cached locally is fetched whole and
                                    // inserted, as in CREATE.
                                    val remoteItem =
                                        repository.fetchConversation(conversation.objectId)
                                    repository.dao.insert(remoteItem)
                                    mutableSelectedConversation.postValue(remoteItem)
                                }
                            } catch (e: Exception) {
                                mutableException.postValue(e)
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }


    fun getClient() = clientLazy.value

    /**
     * Call manually to reconnect.
     *
     */
    fun reconnectClient() {
        getClient().reconnect()
    }

    fun disconnectIfUnused() {
        // Cancelling first means repeated calls restart the 10-second wait rather than stacking
        // disconnects.
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            delay(disconnectDelayMillis)
            // The job runs in viewModelScope, so clearing the ViewModel cancels a pending
            // disconnect.
            getClient().disconnect()
        }
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Reading queryLazy and listenerLazy here builds them if they were never used.
        getClient().unsubscribe(queryLazy.value)
        getClient().unregisterListener(listenerLazy.value)
        getClient().disconnect()
        super.onCleared()
    }

}
