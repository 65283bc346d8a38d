/*
 * Backs a customer page screen. Click listeners push Unit into private SingleEventLiveData
 * sources, and the screen observes them through read-only LiveData. Refresh methods schedule
 * delayed signals on StateFlows that list sections collect. Each refresh method cancels its
 * previous pending Job before launching a new one in viewModelScope, so repeated calls within the
 * delay collapse into a single emission. Signals carry the current time, so each one differs from
 * the stored value and is not dropped by StateFlow's equality check. The caller must set
 * customerId and isLoggedIn before ownProfileClickListener can fire its event.
 */
package app.customer.page

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.live.CustomerBookingInfoRepository
import app.core.livedata.SingleEventLiveData
import app.repository.CustomerRepository
import app.repository.HistoryViewingIxtetiaRepository
import app.repository.PostRepository
import app.util2.DateHelper
import com.parse.ParseUser
import app.util.createOnClickListener
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.NotificationCountModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class CustomerPageViewModel(
    val customerRepository: CustomerRepository,
    val postRepository: PostRepository,
    val historyRepository: HistoryViewingIxtetiaRepository,
    val bookingRepository: CustomerBookingInfoRepository
) : ViewModel() {

    var customer: CustomerModel? = null
    var notificationCount: NotificationCountModel? = null
    var isSessionLoaded = false
    /**
     * Read by ownProfileClickListener: the own-profile event fires only when this is true and
     * customerId matches the current Parse user's objectId.
     */
    var isLoggedIn = false

    /**
     * Each Job holds the pending delayed emission for one section. It is kept so that the next
     * refresh call for that section can cancel it and restart the wait.
     */
    private var favoriteNailistsJob: Job? = null
    private var recentNailistsJob: Job? = null
    private var favoriteDesignsJob: Job? = null
    private var recentDesignsJob: Job? = null
    private var recentReservationJob: Job? = null

    var customerId: String = ""
    val initialLoad = AtomicBoolean(true)
    val refreshing = AtomicBoolean(false)

    private val customerNameSource = SingleEventLiveData<String>()
    val customerName: LiveData<String> = customerNameSource

    //click listeners
    private val profileEvent = SingleEventLiveData<Unit>()
    /**
     * Each event source is private and exposed only as LiveData, so observers can read it but only
     * this class can fire it. The paired listener fires it by setting Unit.
     */
    val profileEventLive: LiveData<Unit> = profileEvent
    val profileClickListener = createOnClickListener {
        profileEvent.value = Unit
    }

    private val designsEvent = SingleEventLiveData<Unit>()
    val designsEventLive: LiveData<Unit> = designsEvent
    val designsClickListener = createOnClickListener {
        designsEvent.value = Unit
    }

    private val nailistsEvent = SingleEventLiveData<Unit>()
    val nailistsEventLive: LiveData<Unit> = nailistsEvent
    val nailistsClickListener = createOnClickListener {
        nailistsEvent.value = Unit
    }

    private val reservationsEvent = SingleEventLiveData<Unit>()
    val reservationsEventLive: LiveData<Unit> = reservationsEvent
    val reservationsClickListener = createOnClickListener {
        reservationsEvent.value = Unit
    }

    private val historyEvent = SingleEventLiveData<Unit>()
    val historyEventLive: LiveData<Unit> = historyEvent
    val historyClickListener = createOnClickListener {
        historyEvent.value = Unit
    }

    private val favoritesEvent = SingleEventLiveData<Unit>()
    val favoritesEventLive: LiveData<Unit> = favoritesEvent
    val favoritesClickListener = createOnClickListener {
        favoritesEvent.value = Unit
    }

    private val reviewsEvent = SingleEventLiveData<Unit>()
    val reviewsEventLive: LiveData<Unit> = reviewsEvent
    val reviewsClickListener = createOnClickListener {
        reviewsEvent.value = Unit
    }

    private val bookingsEvent = SingleEventLiveData<Unit>()
    val bookingsEventLive: LiveData<Unit> = bookingsEvent
    val bookingsClickListener = createOnClickListener {
        bookingsEvent.value = Unit
    }

    private val pointsEvent = SingleEventLiveData<Unit>()
    val pointsEventLive: LiveData<Unit> = pointsEvent
    val pointsClickListener = createOnClickListener {
        pointsEvent.value = Unit
    }

    private val noticeEvent = SingleEventLiveData<Unit>()
    val noticeEventLive: LiveData<Unit> = noticeEvent

    private val couponsEvent = SingleEventLiveData<Unit>()
    val couponsEventLive: LiveData<Unit> = couponsEvent
    val couponsClickListener = createOnClickListener {
        couponsEvent.value = Unit
    }

    private val ownProfileEvent = SingleEventLiveData<Unit>()
    val ownProfileEventLive: LiveData<Unit> = ownProfileEvent

    // Only fires when the shown customer is the logged-in user
    val ownProfileClickListener = createOnClickListener {
        val currentUser = ParseUser.getCurrentUser()
        // If getCurrentUser returns null, the safe call yields null and comparing it with the
        // non-null customerId is false, so no event fires.
        if (customerId == currentUser?.objectId) {
            if (isLoggedIn)
                ownProfileEvent.value = Unit
        }
    }

    private val settingsEvent = SingleEventLiveData<Unit>()
    val settingsEventLive: LiveData<Unit> = settingsEvent
    val settingsClickListener = createOnClickListener {
        settingsEvent.value = Unit
    }

    private val bookingRefreshEvent = SingleEventLiveData<Unit>()
    val bookingRefreshEventLive: LiveData<Unit> = bookingRefreshEvent

    private val badgeCountEvent = SingleEventLiveData<Int>()
    val badgeCountLive: LiveData<Int> = badgeCountEvent

    /**
     * Unlike the Long flows below, this one is not filtered, so a collector first receives the
     * initial null and must ignore it until real timestamps arrive.
     */
    private val recentNailistsUpdated = MutableStateFlow<String?>(null)
    val recentNailistsUpdatedFlow: Flow<String?> = recentNailistsUpdated

    private val favoriteNailistsUpdated = MutableStateFlow(0L)
    /**
     * The filter hides the initial 0L, so collectors react only to values emitted by
     * refreshFavoriteNailistsList; the three flows below follow the same pattern for their own
     * refresh methods.
     */
    val favoriteNailistsUpdatedFlow = favoriteNailistsUpdated.filter { it != 0L }

    private val favoriteDesignsUpdated = MutableStateFlow(0L)
    val favoriteDesignsUpdatedFlow = favoriteDesignsUpdated.filter { it != 0L }

    private val recentDesignsUpdated = MutableStateFlow(0L)
    val recentDesignsUpdatedFlow = recentDesignsUpdated.filter { it != 0L }

    private val recentReservationUpdated = MutableStateFlow(0L)
    val recentReservationUpdatedFlow = recentReservationUpdated.filter { it != 0L }

    private val refreshEvent = SingleEventLiveData<Boolean>()
    val refreshEventLive: LiveData<Boolean> = refreshEvent

    private val notificationCountEvent = SingleEventLiveData<Int>()
    val notificationCountEventLive: LiveData<Int> = notificationCountEvent

    /**
     * Fires bookingRefreshEventLive at once, with no delay or cancellation, unlike the refresh
     * methods below.
     */
    fun triggerBookingRefresh() {
        bookingRefreshEvent.value = Unit
    }

    /**
     * Debounced: a call at t=0 followed by one at t=1500 cancels the first job, so with the
     * default 2000 ms only one timestamp is emitted, at about t=3500.
     */
    fun refreshFavoriteDesignsList(duration: Long = 2000) {
        favoriteDesignsJob?.cancel()
        favoriteDesignsJob = viewModelScope.launch {
            delay(duration)
            favoriteDesignsUpdated.emit(System.currentTimeMillis())
        }
    }

    /**
     * Same debounce with a 1000 ms default. A duration of 0 still goes through launch, so the
     * emission happens asynchronously rather than during this call.
     */
    fun refreshFavoriteNailistsList(duration: Long = 1000) {
        favoriteNailistsJob?.cancel()
        favoriteNailistsJob = viewModelScope.launch {
            delay(duration)
            favoriteNailistsUpdated.emit(System.currentTimeMillis())
        }
    }

    /**
     * Uses a fixed 2000 ms delay, so callers cannot shorten the wait as they can for the favorites
     * lists.
     */
    fun refreshRecentReservation() {
        recentReservationJob?.cancel()
        recentReservationJob = viewModelScope.launch {
            delay(2000)
            recentReservationUpdated.emit(System.currentTimeMillis())
        }
    }

    /**
     * Uses a fixed 3000 ms delay, the longest of the refresh methods, so this section updates last
     * after a burst of calls.
     */
    fun refreshRecentlyViewedDesignsList() {
        recentDesignsJob?.cancel()
        recentDesignsJob = viewModelScope.launch {
            delay(3000)
            recentDesignsUpdated.emit(System.currentTimeMillis())
        }
    }

    fun refreshRecentlyViewedNailistsList() {
        recentNailistsJob?.cancel()
        recentNailistsJob = viewModelScope.launch {
            delay(1000)
            // Emits a formatted date string instead of millis. Its millisecond-precision pattern
            // keeps successive values distinct, since an identical string would be dropped by the
            // StateFlow.
            recentNailistsUpdated.emit(
                DateHelper.formatUtcDate(
                    Calendar.getInstance().time,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            )
        }
    }
}
