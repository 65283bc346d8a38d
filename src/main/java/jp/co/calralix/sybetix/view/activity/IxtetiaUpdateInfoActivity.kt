/*
 * Runs a step-by-step tutorial screen whose pages sit in a swipe-disabled pager, with a progress
 * bar that follows the current step. The view model's progress, tutorialStep and errorLiveData
 * feed the progress bar, the page choice and error display. Loading the step goes through
 * getCurrentTutorialStep, then a save-state check, then either posting the step or fetching the
 * Parse user first. Salon connection events and accepted invitations rerun parts of this flow.
 * Reaching step 12 with a profile or configured salon finishes the activity.
 */
package jp.co.calralix.sybetix.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import kotlin.math.floor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.activity.inject.BaseIxtetiaUpdateInfoActivity
import app.activity.inject.PickerModeAction
import app.activity.inject.RefreshIxtetiaUpdateAction
import app.activity.inject.TabPageChangeListener
import app.booking.adapter.RegistrationPagerAdapter
import app.booking.data.AnalyticsEvent
import app.booking.data.IxtetiaTutorial
import app.event.HistoryEventBus
import app.event.SalonConnectionChangedEventBus
import app.data.model.Resource
import app.data.model.ResultStatus
import app.sybetix.viewmodel.coroutines.CanEditSalonProfileCoroutine
import app.sybetix.viewmodel.coroutines.ClearAllDataCoroutine
import app.sybetix.viewmodel.coroutines.CurrentTutorialStepLauncher
import app.ui.binding2.ActivityIxtetiaUpdateInfoBinding
import app.ui.booking.BaseFragment
import app.util2.AnalyticsTracker
import app.util.BindingAdapters
import app.util.resourceLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Both view models are activity-scoped through viewModels(), so pager fragments and this activity
 * can reach the same instances.
 */
class IxtetiaUpdateInfoActivity : BaseIxtetiaUpdateInfoActivity() {

    override fun getTitleText(): String {
        return ""
    }

    private val viewModel: IxtetiaUpdateInfoViewModel by viewModels()
    private val salonEventViewModel: SalonEventProcessor by viewModels()

    /**
     * Inflated lazily on first access; getCustomContentView hands its root to the base class as
     * the content view.
     */
    private val binding: ActivityIxtetiaUpdateInfoBinding by lazy {
        ActivityIxtetiaUpdateInfoBinding.inflate(layoutInflater)
    }

    override fun getCustomContentView(): View {
        return binding.root
    }

   /**
    * On every finger lift while some view has focus, the soft keyboard is hidden, and the event is
    * still passed to super so normal touch handling continues.
    */
   override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

       if (ev?.action == MotionEvent.ACTION_UP) {
           val v = currentFocus
           if (v != null) {
               val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
               imm.hideSoftInputFromWindow(v.windowToken, 0)
           }
       }
       return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1001 is the request code used by openInvitation, so only results from that screen are
        // checked, and only a true acceptance extra reloads the tutorial step.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.let { intent ->
                if (intent.getBooleanExtra("is_completed_accept_salon_invitation", false)) {
                    // a salon invitation is accepted
                    getCurrentTutorialStep()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The tag is "f" plus the current page index, so the lookup only finds a fragment tagged
        // that way. super.onBackPressed is never called, so back does not close the activity here.
        // It only lets a BaseFragment page react through canShowDialog.
        val currentFragment = supportFragmentManager.findFragmentByTag("f${binding.pagerView.currentItem}")
        if (currentFragment is BaseFragment) {
            currentFragment.canShowDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swiping is disabled, so pages change only through the setCurrentItem calls in
        // handleProfile and PickerModeAction.
        binding.loadingProgress.progress = 0
        binding.root.setOnClickListener { onRootClick(this, it) }
        binding.pagerView.isUserInputEnabled = false
        viewModel.apply {
            // current tutorial step live data
            progress.observe(this@IxtetiaUpdateInfoActivity) {
                updateProgress(this@IxtetiaUpdateInfoActivity, it)
            }
            tutorialStep.observe(this@IxtetiaUpdateInfoActivity) {
                handleProfile(this@IxtetiaUpdateInfoActivity, it)
            }
            errorLiveData.observe(this@IxtetiaUpdateInfoActivity) {
                onErrorReceived(this@IxtetiaUpdateInfoActivity, it)
            }
        }
        // A salon event click opens the invitation-waiting screen.
        salonEventViewModel.salonEvents.observeClicks(this) { openInvitation(this, it) }
        // start tutorial step
        getCurrentTutorialStep()
    }

    override fun onStart() {
        super.onStart()
        // The subscription runs from onStart until onDestroy, so connection events are received
        // even while the activity is stopped.
        BindingAdapters.registerSubscriber(EventBus.getDefault(), this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BindingAdapters.unregisterSubscriber(EventBus.getDefault(), this)
    }

    /**
     * A changed salon connection first runs the save-state check. After it succeeds, salon
     * information is cleared again with a refresh action, but only when this is not the first run.
     */
    @Subscribe
    fun onEvent(salonConnectionChangedEvent: SalonConnectionChangedEventBus) {
        // update tutorial info
        observeSaveState {
            if (!viewModel.isFirstRun) {
                viewModel.clearSalonInformation(RefreshIxtetiaUpdateAction(this))
            }
        }
    }

    /**
     * Each call builds a fresh resource live data and observer. Calling it again after an accepted
     * invitation adds another observer rather than reusing the first.
     */
    internal fun getCurrentTutorialStep() {
        resourceLiveData(viewModel, CurrentTutorialStepLauncher(viewModel)).observe(this) {
            observeTutorialState(this, it)
        }
    }

    private fun observeSaveState(callback: (() -> Unit)?) {
        // The Boolean result is not read. Only the resource status decides what handleLoadState
        // does.
        resourceLiveData<Boolean>(viewModel) { CanEditSalonProfileCoroutine(viewModel, it) }.observe(this) {
            handleLoadState(this, callback, it)
        }
    }

    /**
     * The spinner is shown while loading and hidden on error or success. On success, the callback
     * runs only after any needed clearing finishes. When not the first run, salon data is always
     * cleared first. On the first run it is cleared only if the current tutorial has no salon
     * name. With no tutorial value yet, the callback runs at once.
     */
    private fun handleLoadState(activity: IxtetiaUpdateInfoActivity, callback: (() -> Unit)?, resource: Resource<Boolean>) {
        when (resource.status) {
            ResultStatus.LOADING -> {
                activity.binding.pbLoading.visibility = View.VISIBLE
            }
            ResultStatus.ERROR -> {
                activity.binding.pbLoading.visibility = View.GONE
                activity.showError(resource.exception)
            }
            ResultStatus.SUCCESS -> {
                activity.binding.pbLoading.visibility = View.GONE
                if (viewModelOf(activity).isFirstRun) {
                    // without a salon name the salon information is cleared first
                    viewModelOf(activity).tutorialStep.value?.let { tutorial ->
                        if (tutorial.salonName.isNullOrEmpty()) {
                            viewModelOf(activity).clearSalonInformation {
                                callback?.invoke()
                            }
                        } else {
                            callback?.invoke()
                        }
                    } ?: run {
                        callback?.invoke()
                    }

                } else {
                    viewModelOf(activity).clearSalonInformation {
                        callback?.invoke()
                    }
                }
            }
        }

    }

    private fun observeTutorialState(activity: IxtetiaUpdateInfoActivity, resource: Resource<IxtetiaTutorial>) {
        when (resource.status) {
            ResultStatus.LOADING -> {
                activity.binding.pbLoading.visibility = View.VISIBLE
            }
            ResultStatus.ERROR -> {
                activity.binding.pbLoading.visibility = View.GONE
                activity.showError(resource.exception)
            }
            ResultStatus.SUCCESS -> {
                // The block waits until the activity is resumed. The pager is then rebuilt with a
                // new adapter, and the spinner stays visible 300 ms longer before hiding.
                activity.lifecycleScope.launchWhenResumed {
                    // setup view pager
                    setupPager(activity)
                    // On the first run the loaded step is posted straight to tutorialStepLiveData.
                    // Otherwise the Parse user is refreshed first, and PickerModeAction receives
                    // the step through onUserFetched.
                    observeSaveState {
                        if (viewModelOf(activity).isFirstRun) {
                            viewModelOf(activity).tutorialStepLiveData.postValue(resource.data)
                        } else {
                            viewModelOf(activity).apply {
                                val callback = PickerModeAction(activity, resource.data)
                                ParseUser.getCurrentUser().fetchInBackground(GetCallback<ParseUser> { u: ParseUser?, e: ParseException? ->
                                    onUserFetched(callback, u, e)
                                })
                            }
                        }
                    }
                    // hide loading with a bit of transition time
                    delay(300)
                    activity.binding.pbLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun setupPager(activity: IxtetiaUpdateInfoActivity) {
        // setup view pager
        val liveData = activity.binding
        val adapter = RegistrationPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        with(liveData.pagerView) {
            // Keeps one page on each side of the visible page alive.
            offscreenPageLimit = 1
            this.adapter = adapter
            currentItem = 0
            // A new TabPageChangeListener is registered each time setupPager runs.
            registerOnPageChangeCallback(TabPageChangeListener(activity))
        }
    }

    /**
     * Steps are mapped onto an 11-part scale and floored. Step 0 gives floor(1/11*100)=9. Step 8
     * gives 81, and steps 9 and 10 are pinned to floor(9/11*100)=81. Step 11 gives
     * floor(10/11*100)=90, and step 12 gives 100. A null step passes the first two checks and
     * throws at step!!.
     */
    private fun updateProgress(activity: IxtetiaUpdateInfoActivity, step: Int?) {
        val percent = when {
            step == 9 || step == 10 -> {
                floor(9 / 11f * 100)
            }
            step!! > 10 -> {
                val value = floor((step - 1).toFloat() / 11 * 100)
                activity.binding.loadingProgress.progress = value.toInt()
                value
            }
            else -> {
                floor((step + 1).toFloat() / 11 * 100)
            }
        }
        activity.binding.loadingProgress.progress = percent.toInt()
    }

    /**
     * The keyboard is hidden before any page change. Step 12 with a profile id and avatar id, or a
     * configured salon, ends the tutorial. Any other step of 1 or more refreshes the Parse user
     * before moving to page step+1. Lower steps move straight to page step+1, so step 0 opens page
     * 1. An uninitialized tutorial jumps to page 0 without animation, and null is ignored.
     */
    private fun handleProfile(activity: IxtetiaUpdateInfoActivity, tutorial: IxtetiaTutorial?) {
        activity.hideKeyboard()
        when {
            tutorial == null -> Unit
            tutorial.isInitialized -> {
                val hasProfile = (!tutorial.profileId.isNullOrEmpty() && !tutorial.avatarId.isNullOrEmpty()) ||
                        viewModel.salonConfigured.value == true
                // profile picture step reached with a complete profile or a configured salon
                if (tutorial.step == 12 && hasProfile) {
                    // Logs the completion event, then starts clearing all data in the view model
                    // scope. That scope is not tied to this activity's lifetime, so clearing is
                    // not tied to the finish that follows.
                    AnalyticsTracker.getInstance(activity).logEvent(AnalyticsEvent.IxtetiaSignupCompletedSalonProfile)
                    try {
                        viewModel.viewModelScope.launch { ClearAllDataCoroutine(viewModel) }
                    } catch (e: Exception) {
                    }

                    // The activity finishes first, then HistoryEventBus is posted for other
                    // subscribers. Passing 0 to overridePendingTransition removes the exit
                    // animation.
                    finish()
                    EventBus.getDefault().post(HistoryEventBus())
                    overridePendingTransition(0,0)
                } else if (tutorial.step >= 1) {

                    val callback: () -> Unit = {
                        activity.binding.pagerView.setCurrentItem(tutorial.step + 1)
                    }
                    activity.apply {
                        ParseUser.getCurrentUser().fetchInBackground(GetCallback<ParseUser> { u: ParseUser?, e: ParseException? ->
                            viewModel.onUserFetched(callback, u, e)
                        })
                    }
                } else {
                    activity.binding.pagerView.setCurrentItem(tutorial.step + 1)
                }
            }
            else -> {
                activity.binding.pagerView.setCurrentItem(0, false)
            }
        }
    }

    private fun onErrorReceived(activity: IxtetiaUpdateInfoActivity, e: Exception? = null) {
        activity.handleError(e, true, null)
    }

    /**
     * Starts CustomActivity as a transparent WAIT_SALON_INVITATION screen flagged as coming from
     * the tutorial. Its result comes back to onActivityResult under 1001.
     */
    private fun openInvitation(activity: IxtetiaUpdateInfoActivity, step: Int?) {
        Intent(activity, CustomActivity::class.java).apply {
            val bundle = bundleOf(
                "TYPE_SCREEN_TRANSPARENT" to CustomActivity.ScreenType.WAIT_SALON_INVITATION,
                "extra_is_from_tutorial" to true
            )
            putExtras(bundle)
            activity.startActivityForResult(this, 1001)
        }
    }

    private fun onRootClick(activity: IxtetiaUpdateInfoActivity, v: View) {
        activity.hideKeyboard()
    }

    /**
     * Returns the activity's own view model, so handleLoadState and observeTutorialState read the
     * same instance that observers use.
     */
    private fun viewModelOf(activity: IxtetiaUpdateInfoActivity): IxtetiaUpdateInfoViewModel {
        return activity.viewModel
    }

}
