/*
 * Shows a schedule tab built on ScheduleFragment, with the label fixed to the last seven days.
 * fetchScheduleByMonth observes ScheduleFetcher's result, and processIxtetiaTabDataEvent stores it
 * in scheduleByMonths, which makes shouldSkipLoad true, and applies it through ApplyScheduleTask.
 * EventBus registration in onStart and removal in onDestroy let salon, connection and reload
 * events trigger reloads, even while the fragment is stopped. Work held in pendingAction runs on
 * resume or when the tab becomes visible. Deep-link arguments read in setMenuVisibility can show a
 * message once.
 */
package app.ixtetia.booking.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AppBaseActivity
import app.booking.data.ResourceLists
import app.data.model.Resource
import app.data.model.ResultStatus.ERROR
import app.data.model.ResultStatus.SUCCESS
import app.dialog.MessageDialogFragment
import app.dialog.RemindDeclineDialog
import app.event.ReloadScheduleEventBus
import app.event.ReportEventBus
import app.event.SalonConnectionChangedEventBus
import app.event.SalonEventBus
import app.ui.binding2.ScheduleIxtetiaTabFragmentBinding
import app.ui.booking.ApplyScheduleTask
import app.ui.booking.ScheduleFragment
import app.util2.AppPreferences
import app.util2.ViewUtils
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel
import jp.co.calralix.sybetix.fragment.IxtetiaBookingHistoryFragment
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel
import jp.co.calralix.sybetix.model.gson.WeekdayResultModel
import jp.sybetix.app.android.R
import com.google.gson.Gson
import app.util.BindingAdapters
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class IxtetiaBookingTabFragment : ScheduleFragment() {

    override fun canSetOpeningHour(): Boolean = false

    override fun shouldPostEvents(): Boolean = false

    @Subscribe
    override fun onEvent(reportEvent: ReportEventBus) {
        // Report events are ignored in this tab
    }

    private lateinit var binding: ScheduleIxtetiaTabFragmentBinding

    /**
     * Needs binding, so it runs from onCreateView after inflation. The observers are tied to the
     * view's lifecycle and end with the view.
     */
    override fun setupObservers() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Event-to-action mapping: lockEvent reloads with progress, unlockEvent opens the schedule
        // list screen, scheduleEvent opens help, and tutorialEvent opens the setting dialog.
        viewModel.lockEvent.observeClicks(viewLifecycleOwner, ::onRefreshRequested)
        viewModel.unlockEvent.observeClicks(viewLifecycleOwner, ::openScheduleScreen)
        viewModel.scheduleEvent.observeClicks(viewLifecycleOwner, ::onReloadRequested)
        viewModel.tutorialEvent.observeClicks(viewLifecycleOwner, ::onRetryRequested)
    }

    private fun onRefreshRequested(@Suppress("UNUSED_PARAMETER") int:Int?) {
        loadSchedule(true)
    }

    private fun openScheduleScreen(@Suppress("UNUSED_PARAMETER") int:Int?) {
        // Opens CustomActivity as the schedule list screen, starting at lastDate.
        val intent = Intent(mainActivity, CustomActivity::class.java)
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.NAIL_LIST_SCHEDULE)
        intent.putExtra("EXTRA_DATE_FIRST_SCHEDULE", lastDate)
        startActivity(intent)
    }

    private fun onReloadRequested(@Suppress("UNUSED_PARAMETER") int:Int?) {
        openHelp()
    }

    private fun onRetryRequested(@Suppress("UNUSED_PARAMETER") int:Int?) {
        showSettingDialog()
    }

    override fun shouldSkipLoad(): Boolean {
        // Any stored schedule, even an empty list, counts as loaded. It is set in
        // processIxtetiaTabDataEvent.
        return scheduleByMonths!= null
    }

    /**
     * Reloads with a progress indicator, then refreshes the booking state.
     */
    override fun runPendingAction() {
        loadSchedule(true)
        refreshBookingState()
    }

    override fun onVisibilityChanged(isVisibleToUser : Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        // A pending action waits until the tab is both visible and initialized. Until then it
        // stays pending for onResume or a later visibility change.
        if (isVisibleToUser && pendingAction && mInitialized) {
            runPendingAction()
            pendingAction = false
        }
        //show dialog when fragment visible again
        if (isVisibleToUser && pendingLockDialog) {
            // The lock state is read before it is forced below, so the warning shows only when the
            // schedule was not already locked. A null state counts as not locked.
            if (viewModel.isScheduleLocked() != true) (activity as AppBaseActivity?)!!.showDialogFragment(MessageDialogFragment.newInstance(getString(R.string.warn_cannot_change_data_joined_salon), false), MessageDialogFragment::class.java.simpleName, true)
            pendingLockDialog = false
            viewModel.setScheduleLocked(true) //force locked status
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. The parent must be a
        // IxtetiaBookingHistoryFragment, or the cast throws.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val fragmentParent = parentFragment as IxtetiaBookingHistoryFragment
            fragmentParent.setupTabsInLifecycle()
            data?.apply {
                val tabIndex = getIntExtra("extra_tab_index", 0)
                // Tab 3 is refreshed only when the result names it. With no data, only the tabs
                // are set up again.
                if (tabIndex == 3) {
                    fragmentParent.refreshLastTab()
                }
                // The remind dialog needs all three: the extra flag, tab index 3, and the
                // preference saying a reminder is due.
                if (getBooleanExtra("EXTRA_SHOW_REMIND_DECLINE_BOOKING", false) && tabIndex == 3 && AppPreferences.isRemindDeclineBookingDue()) {
                    RemindDeclineDialog.showAfterDelay(fragmentParent.childFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This tab adds no options menu.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduleIxtetiaTabFragmentBinding.inflate(inflater, container, false)
        setupObservers()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from the first onStart until onDestroy, so events also arrive while
        // the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getScrollPanel(): MyScrollablePanel = binding.scrollablePanel

    override fun getMonthText(): TextView = binding.tvMonth

    @Subscribe
    fun onEvent(salonEventBus: SalonEventBus) {
        // Events can arrive while the fragment is detached; with no activity, no reload starts.
        if (activity != null) {
            loadSchedule(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs an action held back while the tab was not resumed, then clears the flag so it runs
        // once.
        if (pendingAction) {
            runPendingAction()
            pendingAction = false
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again, and EventBus rejects a second registration of the same
        // subscriber, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is fixed text, so this tab shows no month name there.
        binding.tvMonth.text = getString(R.string.label_last_seven_days)
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (visible) {
            arguments?.let {
                val isFromDeepLink = it.getBoolean("from_deep_link", false)
                val mainTab = it.getString("extra_main_tab_name")

                if (isFromDeepLink && mainTab != null) {
                    if (mainTab == "TAB_RESERVATION") {
                        // Clearing the flag in the arguments makes the deep link act only once,
                        // the first time the menu becomes visible.
                        it.putBoolean("from_deep_link", false)
                        val subScreenList = it.getStringArrayList("sub_screen_list")
                        val subScreen = if (subScreenList == null) null else subScreenList.firstOrNull()
                        // Only the first sub-screen is checked, and a name not in
                        // ResourceLists.menuNames is shown as a message after 500 ms. For
                        // sub_screen_list ["A", "B"] with "A" not a menu name, a dialog with "A"
                        // appears.
                        if (subScreen != null && subScreen !in ResourceLists.menuNames) {
                            android.os.Handler(Looper.getMainLooper()).postDelayed({ showMessage(subScreen) }, 500)
                        }
                    }
                }
            }
        }
    }

    @JvmName("showMessageDialog")
    private fun showMessage(message : String?) {
        // Skipped when mainActivity is null at the time the delayed post runs.
        if (mainActivity != null) {
            BindingAdapters.showMessageDialog(mainActivity, message, false, null)
        }
    }

    override fun fetchScheduleByMonth(requestDate: Calendar) {
        // Each call observes a new LiveData from ScheduleFetcher.INSTANCE for the view's lifetime
        // and hands every result to processIxtetiaTabDataEvent.
        BindingAdapters.liveResource<HashMap<String, Any>>(ScheduleFetcher.INSTANCE).observe(viewLifecycleOwner) { processIxtetiaTabDataEvent(it as Resource<HashMap<String, Any>>) }
    }

    private fun processIxtetiaTabDataEvent(apiCallEvent: Resource<HashMap<String, Any>>) {
        when (apiCallEvent.status) {
            SUCCESS -> {
                val resultMap = apiCallEvent.data
                resultMap?.let {
                    // Storing this before ApplyScheduleTask makes shouldSkipLoad true from now on.
                    // A missing or non-map "ixtetiaSchedule" makes the cast throw.
                    scheduleByMonths = arrayListOf(resultMap["ixtetiaSchedule"] as HashMap<String, Any>)
                    // Turns the untyped weekdays value into a WeekdayResultModel by writing it to
                    // JSON and reading it back.
                    val weekdayResultModel: WeekdayResultModel =
                        Gson().fromJson(Gson().toJson(resultMap["weekdays"]), WeekdayResultModel::class.java)

                    // Runs with the schedule stored above, before the tutorial flag is read.
                    ApplyScheduleTask(
                        this,
                        scheduleByMonths!!,
                        weekdayResultModel
                    ).execute()

                    try {
                        val tuto = Gson()
                        val tutorialValue = resultMap["tutorial"]
                        if(tutorialValue != null) {
                            val tutorialJson = tuto.toJson(tutorialValue)
                            val tutorialConfig =
                                tuto.fromJson(tutorialJson, IxtetiaPageModel.TutorialConfig::class.java)
                            // Only a value of 1 sets the flag; any other value clears it. A
                            // missing tutorial or a parse failure leaves the flag as it was.
                            hasAvailableSlotsFlag =
                                if (tutorialConfig.hasAvailableSlots == 1) true else false
                        }
                    } catch (e: Exception) {
                        //Nothing to do
                    }
                }
            }

            // Failures go to showError, and any other status is ignored.
            ERROR -> showError(apiCallEvent.exception)
            else -> {
                //Nothing to do
            }
        }
    }

    @Subscribe
    fun onEvent(salonEventBus: SalonConnectionChangedEventBus) {
        refreshBookingState()
    }

    @Subscribe
    fun onEvent(reloadScheduleEventBus: ReloadScheduleEventBus) {
        // If the tab is not resumed, it reloads right away. If it is resumed, it fetches the
        // tutorial config first and lets that decide.
        if (!isResumed) {
            loadSchedule(reloadScheduleEventBus.showProgress)
        } else {
            val operation = TutorialFetcher(viewModel._repository)
            BindingAdapters.liveResource<IxtetiaPageModel.TutorialConfig>(operation).observe(viewLifecycleOwner) { processRefreshDataEvent(reloadScheduleEventBus, it as Resource<IxtetiaPageModel.TutorialConfig>) }
        }
    }

    private fun processRefreshDataEvent(reloadScheduleEventBus: ReloadScheduleEventBus, apiCallEvent: Resource<IxtetiaPageModel.TutorialConfig>) {
        when (apiCallEvent.status) {
            SUCCESS -> {
                apiCallEvent.data?.apply {
                    // Reloads only when showedSchedule is 1, using the event's showProgress. Null
                    // data or any other value leaves the schedule as it is.
                    if (showedSchedule == 1) {
                        loadSchedule(reloadScheduleEventBus.showProgress)
                    }
                }
            }

            ERROR -> showError(apiCallEvent.exception)
            else -> {
                //Nothing to do
            }
        }
    }
}
