package app.menu.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import app.util.debouncedClickListener
import app.booking.data.SalonSetupStep
import app.event.ProgressEventBus
import app.core.livedata.SingleEventLiveData
import app.repository.RepositoryDependencies
import app.util2.AppPreferences
import app.util2.AppUtils
import app.ixtetia.menu.dialog.EmptyReason
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxtetiaPageViewModel(
    var repository: RepositoryDependencies
) : ViewModel() {

    val pageIndexEvent = SingleEventLiveData<Int>()
    val pageIndex: LiveData<Int> get() = pageIndexEvent
    var followJob: Job? = null
    val followStateEvent = SingleEventLiveData<Int>()
    val followState: LiveData<Int> get() = followStateEvent
    val tutorialEvent = SingleEventLiveData<Boolean>()
    val tutorial: LiveData<Boolean> get() = tutorialEvent
    val notificationCountEvent = SingleEventLiveData<Int>()
    val notificationCount: LiveData<Int> get() = notificationCountEvent
    val popupEvent = SingleEventLiveData<Boolean>()
    /**
     * Consecutive equal values are dropped, so posting the same popup state twice notifies once.
     */
    val popup: LiveData<Boolean> = popupEvent.distinctUntilChanged()
    val myPageClickEvent = SingleEventLiveData<Unit>()
    val myPageClick: LiveData<Unit> get() = myPageClickEvent
    val salonClickEvent = SingleEventLiveData<Unit>()
    val salonClick: LiveData<Unit> get() = salonClickEvent
    val topClickEvent = SingleEventLiveData<Unit>()
    val topClick: LiveData<Unit> get() = topClickEvent
    val bannerFlagEvent = SingleEventLiveData<Boolean>()
    val bannerFlag: LiveData<Boolean> get() = bannerFlagEvent
    val settingEvent = SingleEventLiveData<Boolean>()
    val setting: LiveData<Boolean> get() = settingEvent
    val refreshEvent = SingleEventLiveData<Boolean>()
    val refresh: LiveData<Boolean> get() = refreshEvent
    val dialogEvent = SingleEventLiveData<Boolean>()
    val dialog: LiveData<Boolean> get() = dialogEvent
    val shareEvent = SingleEventLiveData<Boolean>()
    val share: LiveData<Boolean> get() = shareEvent
    val menuClickEvent = SingleEventLiveData<Unit>()
    val menuClick: LiveData<Unit> get() = menuClickEvent
    val profileEvent = SingleEventLiveData<EmptyReason>()
    val profile: LiveData<EmptyReason> get() = profileEvent
    val reviewClickEvent = SingleEventLiveData<Unit>()
    val reviewClick: LiveData<Unit> get() = reviewClickEvent
    val photoClickEvent = SingleEventLiveData<Unit>()
    val photoClick: LiveData<Unit> get() = photoClickEvent
    val isNavigating = AtomicBoolean(false)
    var isTouchEnabled = false
    val touchTimeoutMillis = 3_000L
    val isTutorialShown = AtomicBoolean(false)
    val bannerEvent = SingleEventLiveData<Boolean>()
    val banner: LiveData<Boolean> get() = bannerEvent
    var isTutorialPending = false
    var isFollowing = false
    var isUnfollowing = false
    var trackJob: Job? = null

    val myPageClickListener: View.OnClickListener =
        debouncedClickListener { myPageClickEvent.value = Unit }

    val salonClickListener: View.OnClickListener =
        debouncedClickListener { salonClickEvent.value = Unit }

    val topClickListener: View.OnClickListener =
        debouncedClickListener { topClickEvent.value = Unit }

    val menuClickListener: View.OnClickListener =
        debouncedClickListener { menuClickEvent.value = Unit }

    // --- My-page hub (Host), initial-settings tutorial (group B) --------------------------------
    // The remaining-steps card has three rows: menu (first, topClickListener), schedule (second,
    // myPageClickListener) and post (third, thirdClickListener). Each row's flag is true while
    // its step is still missing.
    val noMenu = MutableLiveData<Boolean>()
    val noPost = MutableLiveData<Boolean>()
    /** The slot row follows setSettingFlag (true while no slot is open). */
    val tutorialEventC: LiveData<Boolean> get() = settingEvent
    val tutorialEventB: LiveData<Boolean> get() = noPost
    /** Values returned by the menu and design list screens; either side being true counts. */
    var hasActiveMenu = false
    var hasPost = false
    val thirdClickEvent = SingleEventLiveData<Unit>()
    val thirdClickListener: View.OnClickListener =
        debouncedClickListener { thirdClickEvent.value = Unit }
    val addMenuEvent: LiveData<Unit> get() = topClickEvent
    /** Set by the schedule row and by the page's schedule button alike. */
    val scheduleClickEvent: SingleEventLiveData<Unit> get() = myPageClickEvent
    val scheduleEvent: LiveData<Unit> get() = myPageClickEvent
    val addPostEvent: LiveData<Unit> get() = thirdClickEvent
    val showInitialTutorial = MutableLiveData<Boolean>()
    val initialTutorialVisible: LiveData<Boolean> get() = showInitialTutorial
    val showPostInitialTutorial = MutableLiveData<Boolean>()
    val postInitialBanner: LiveData<Boolean> get() = showPostInitialTutorial
    /** Why the post-initial card shows; its card click (menuClickListener) acts on it. */
    val emptyReason: SingleEventLiveData<EmptyReason> get() = profileEvent
    val postInitialState: LiveData<EmptyReason> get() = profileEvent
    val postInitialEvent: LiveData<Unit> get() = menuClickEvent
    /** Number of missing steps shown on the card. */
    val remainingStepCount = MutableLiveData<Int>()
    val tutorialPending: LiveData<Int> get() = remainingStepCount
    /** True while the tutorial card was showing at the last update. */
    var wasTutorialActive = false
    /** Fires when a tutorial that was showing is complete (congratulations dialog). */
    val completedEvent = SingleEventLiveData<Boolean>()
    val tutorialDone: LiveData<Boolean> get() = completedEvent
    /** All three steps done: the hub records setup FINISHED (TutorialFlagUpdater). */
    val tutorialCompleted = SingleEventLiveData<Unit>()
    val tutorialReload: LiveData<Unit> get() = tutorialCompleted
    /** Slots exist before HAD_MENU was recorded: the hub records HAD_MENU (HadMenuFetcher). */
    val slotsReadyEvent = SingleEventLiveData<Unit>()
    val hadMenuEvent: LiveData<Unit> get() = slotsReadyEvent
    /** true asks the hub to fetch and show the questionnaire dialog, false to close it (showBanner sets true). */
    val questionnaireRequest: SingleEventLiveData<Boolean> get() = tutorialEvent
    val visibleEvent: LiveData<Boolean> get() = tutorialEvent
    /** Set once the inline my-page banner has been reported shown in this view model's life. */
    val bannerDismissed = AtomicBoolean(false)
    /** The points popup was raised (checkBannerPopup), so the inline banner is hidden. */
    val bannerHidden: LiveData<Boolean> get() = bannerEvent

    /**
     * The inline my-page banner was shown: marks shownX10PointMyPage on the server once, off the
     * main thread; later binds hide the banner through bannerDismissed.
     */
    fun onBannerShown() {
        if (bannerDismissed.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    markTutorialShown()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun checkBannerPopup(data: IxtetiaPageModel?) {
        val user = data?.user ?: return

        // Group "B" needs setup to reach SALON_PROFILE; every other group needs HAD_MENU.
        val requiredStep = if (isSalonGroup()) {
            SalonSetupStep.SALON_PROFILE
        } else {
            SalonSetupStep.HAD_MENU
        }

        // All three must hold: bannerInfo is non-empty, setup progress is at or past the required
        // step, and the my-page points banner is not yet marked shown.
        if (user.bannerInfo.isNotEmpty() &&
            AppUtils.getProfileStepIndex(user.tutorialProcess) >= requiredStep.ordinal &&
            !user.shownX10PointMyPage
        ) {
            // compareAndSet only succeeds while the flag is still false.
            if (this.isTutorialShown.compareAndSet(false, true)) {
                this.bannerEvent.value = true
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        markTutorialShown()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun showBanner() {
        this.tutorialEvent.value = true
    }

    val abGroup: String
        get() = repository.remoteConfig.ixtetiaInitialSettings

    fun isSalonGroup() = this.abGroup == "B"

    fun setSettingFlag(value: Boolean) {
        this.settingEvent.value = value
    }

    /**
     * The flag is set only after call() returns, so if call() throws it stays false.
     */
    fun markTutorialShown() {
        repository.userApi.updateUserInformation(null, null, null, null, null, null, null, null, null, null, /* shownX10PointMyPage = */ true, null).call()
        this.isTutorialShown.set(true)
    }

    /**
     * Returns null, not false, when there is no logged-in user or the key was never stored.
     */
    fun getStationTutorialShown(): Boolean? {
        val userId = ParseUser.getCurrentUser()?.objectId
        if (TextUtils.isEmpty(userId)) return null
        // The key is per user, e.g. user "abc" gives "abc_showed_set_station_tutorial".
        val key = String.format("%s_showed_set_station_tutorial", userId)
        return if (AppPreferences.containsKey(key)) {
            AppPreferences.getBooleanOrDefault(key, false)
        } else null
    }

    /**
     * Does nothing when there is no logged-in user.
     */
    fun setStationTutorialShown(shown: Boolean) {
        val userId = ParseUser.getCurrentUser()?.objectId
        if (!TextUtils.isEmpty(userId)) {
            val key = String.format("%s_showed_set_station_tutorial", userId)
            AppPreferences.putBoolean2(key, shown)
        }
    }

    fun trackRecentPost(postId: String) {
        // A pending record is cancelled even when no user is logged in and nothing new is
        // scheduled.
        if (this.trackJob != null) {
            this.trackJob?.cancel()
        }
        if (ParseUser.getCurrentUser() == null) return

        // Only a post that stays current for 2 seconds is recorded; a newer call cancels this one
        // during the delay.
        this.trackJob = viewModelScope.launch(Dispatchers.IO) {
            delay(2_000)
            try {
                repository.postApi.trackRecentPost(postId).call()
                // Posted only after send() returns; on failure the exception is printed and
                // nothing is posted.
                EventBus.getDefault().post(ProgressEventBus())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
