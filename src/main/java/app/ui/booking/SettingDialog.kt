/*
 * Shows a week's opening schedule in a dialog with one switch and one time field per day, and
 * sends only the changed days to the server. onViewCreated fetches the weekdays through CloudApi,
 * and loadWeekdays fills the switches and attaches every click and toggle listener only after that
 * fetch succeeds. Toggles go through onSwitchChecked. Time fields open a range picker seeded from
 * openTimes and closeTimes. Save compares the WeekdayModel change flags into a request map in
 * createRequestParams and either reports no change or calls CloudApi.updateWorkTime, whose answer
 * arrives in onSaveResult.
 */
package app.ui.booking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.dialog.ConfirmDialogFragment
import app.dialog.PairNumberPickerDialog
import app.dialog.RangeTimePickerDialogFragment
import app.ui.binding2.ScheduleUpdateBinding
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.WeekdayModel
import jp.co.calralix.sybetix.model.gson.WeekdayResultModel
import jp.co.calralix.sybetix.model.gson.WeekdayResultParentModel
import jp.sybetix.app.android.R

/**
 * Lets the user update the open and close time.
 */
class SettingDialog : DialogFragment(), View.OnClickListener {

    interface Listener

    /**
     * Assigned in onCreateView; any access before that, or from a fetch callback arriving with no
     * view, throws because it is lateinit.
     */
    private lateinit var binding: ScheduleUpdateBinding

    /**
     * Chooses confirm-dialog versus direct toggling, dismiss versus finishing the activity on an
     * empty save, and whether initForNewIxtetia runs, so it must be set before the weekday fetch
     * returns.
     */
    var isInitialSetup = true
    /**
     * Read from the arguments in onCreate; when true the close icon stays hidden and the back key
     * never finishes the activity.
     */
    private var fromTutorialSchedule = false
    /**
     * Null until the fetch succeeds; save clicks are ignored while it is null.
     */
    private var weekdayResult : WeekdayResultModel? = null
    private var hasOpenDay = false
    /**
     * Typed as the empty Listener, but every use casts it to ScheduleCloseListener, so an assigned
     * object of another type throws ClassCastException at the first callback.
     */
    var listener: Listener? = null

    /**
     * True if the ixtetia can edit the schedule.
     *
     * When false, a warning about having joined a salon is shown instead of
     * applying the changes.
     */
    var isEditable = true

    /**
     * One shared instance, so onSwitchChecked can detach and re-attach exactly this object when it
     * reverts a toggle.
     */
    internal val checkedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                onSwitchChecked(buttonView, isChecked)
            }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.let {
            (it as ScheduleCloseListener).onClose()
        }
    }

    /**
     * Dispatches on view identity against the bound views; clicks on any other view fall through
     * and do nothing.
     */
    override fun onClick(view: View?) {
        when {
            view === binding.icon -> {
                listener?.let {
                    (it as ScheduleCloseListener).onClose()
                }
                dismissAllowingStateLoss()
            }
            view === binding.saveButton -> {
                if (isEditable) {
                    if (weekdayResult == null) {
                        return
                    }

                    // Recomputed from the time fields' enabled state right before saving, so it
                    // reflects toggles made since loading.
                    hasOpenDay = hasAnyEnabledDay()

                    val params: HashMap<String, Any>? = createRequestParams()

                    // Params are empty when no day has a changed time or off flag; then nothing is
                    // sent and onSave gets false as its second argument.
                    if (params == null || params.isEmpty()) {
                        listener?.let {
                            (it as ScheduleCloseListener).onSave(hasOpenDay, false)
                        }

                        if (isInitialSetup) {
                            listener?.let {
                                (it as ScheduleCloseListener).onClose()
                            }
                            dismissAllowingStateLoss()
                        } else {
                            // Outside initial setup an unchanged save ends the whole hosting
                            // activity rather than only the dialog.
                            requireActivity().finish()
                        }
                    } else {
                        (activity as? AppBaseActivity)?.showLoading()
                        // The loading indicator shown here is hidden in onSaveResult on both
                        // success and failure.
                        CloudApi.updateWorkTime(params, FunctionCallback<Any> { result, e -> onSaveResult(result, e) })
                    }
                } else {
                    // When not editable the save button is labelled OK in onViewCreated and only
                    // closes the dialog.
                    listener?.let {
                        (it as ScheduleCloseListener).onClose()
                    }
                    dismissAllowingStateLoss()
                }
            }
            // The seven time fields; each tag is expected to hold that day's WeekdayModel, and a
            // null tag makes the click a no-op.
            view === binding.subtitleText || view === binding.breakStartText || view === binding.breakEndText
                    || view === binding.endTimeText || view === binding.titleText
                    || view === binding.timeText || view === binding.startTimeText -> {
                if (ViewUtils.isClickAllowed(view, 300) && view != null && view.tag != null) {
                    if (isEditable) {
                        // Setup initial time
                        val model = view.tag as WeekdayModel
                        // indexOf gives -1 when the formatted time is not in the list, and that -1
                        // reaches the picker unchanged in initValues.
                        val leftIndex = openTimes.indexOf(model.openTimeFormated)
                        val rightIndex = closeTimes.indexOf(model.closeTimeFormated)

                        val dialog = RangeTimePickerDialogFragment()
                        dialog.arguments = Bundle().apply {
                            putString("title", this@SettingDialog.getString(R.string.open_time))
                            putStringArray("valuesLeft", openTimes.toTypedArray())
                            putStringArray("valuesRight", closeTimes.toTypedArray())
                            putIntArray("initValues", intArrayOf(leftIndex, rightIndex))
                        }
                        // The listener gets the model and the clicked view, so the picked pair is
                        // applied to that one day.
                        dialog.listener = OpenCloseTimeListener(model, view)
                        dialog.show(childFragmentManager, PairNumberPickerDialog::class.java.simpleName)
                    } else {
                        showCannotChangeWarning()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromTutorialSchedule = requireArguments().getBoolean("extra_from_tutorial_schedule")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The feature request is made here, inside onCreateDialog, because a window feature
            // must be requested before the dialog's content is set.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Back and outside touches cannot cancel the dialog; closing goes through the icon,
            // save or onBackKey.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnDismissListener { onDismissed(it) }
            setOnKeyListener { d, keyCode, event -> onBackKey(d, keyCode, event) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScheduleUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isEditable) {
            // Relabels save to OK; onClick then treats it as a plain close.
            binding.saveButton.text = getString(R.string.common_OK)
        }

        // Asynchronous; the result and error both arrive in loadWeekdays.
        CloudApi.getWeekdaysForProfile(FunctionCallback<WeekdayResultParentModel> { result, e -> loadWeekdays(result, e) })
    }

    private fun loadWeekdays(result: WeekdayResultParentModel?, e: ParseException?) {
        if (result != null) {
            weekdayResult = result.weekdays

            // initForNewIxtetia runs only when isInitialSetup is false.
            if (!isInitialSetup) {
                weekdayResult!!.initForNewIxtetia()
            }

            weekdayResult?.apply {
                // Switch names do not follow the day they control: tuesdaySwitch reflects monday,
                // saturdaySwitch tuesday, and so on, matching the pairs in onSwitchChecked and
                // updateTimeEnabled. The states are set before the listeners are attached, so they
                // open no confirm dialogs.
                binding.tuesdaySwitch.isChecked = !monday.isOff()
                binding.saturdaySwitch.isChecked = !tuesday.isOff()
                binding.sundaySwitch.isChecked = !wednesday.isOff()
                binding.fridaySwitch.isChecked = !thursday.isOff()
                binding.mondaySwitch.isChecked = !friday.isOff()
                binding.wednesdaySwitch.isChecked = !saturday.isOff()
                binding.thursdaySwitch.isChecked = !sunday.isOff()

                // In tutorial mode the close icon stays hidden.
                if (!fromTutorialSchedule) {
                    binding.icon.visibility = View.VISIBLE
                    binding.icon.animate().alpha(1.0f).setDuration(1000L)
                    binding.icon.requestLayout()
                }
                binding.scheduleRow.visibility = View.VISIBLE
                binding.scheduleRow.animate().alpha(1.0f)
                binding.scheduleRow.requestLayout()
                ViewUtils.setProgressVisible(binding.root, false)

                // Enable the listener
                binding.icon.setOnClickListener(this@SettingDialog)
                // Listeners are attached only in this success path, so before a successful load no
                // button, field or switch reacts.
                binding.saveButton.setOnClickListener(this@SettingDialog)
                binding.subtitleText.setOnClickListener(this@SettingDialog)
                binding.breakStartText.setOnClickListener(this@SettingDialog)
                binding.breakEndText.setOnClickListener(this@SettingDialog)
                binding.endTimeText.setOnClickListener(this@SettingDialog)
                binding.titleText.setOnClickListener(this@SettingDialog)
                binding.timeText.setOnClickListener(this@SettingDialog)
                binding.startTimeText.setOnClickListener(this@SettingDialog)

                binding.tuesdaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.saturdaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.sundaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.fridaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.mondaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.wednesdaySwitch.setOnCheckedChangeListener(checkedChangeListener)
                binding.thursdaySwitch.setOnCheckedChangeListener(checkedChangeListener)

                // Update UI
                binding.setWeekdayResult(weekdayResult)
                // Initial value from the fields' enabled state; save recomputes it.
                hasOpenDay = hasAnyEnabledDay()
            }

            // Switches can be toggled only when the schedule is editable
            binding.tuesdaySwitch.isEnabled = isEditable
            binding.saturdaySwitch.isEnabled = isEditable
            binding.sundaySwitch.isEnabled = isEditable
            binding.fridaySwitch.isEnabled = isEditable
            binding.mondaySwitch.isEnabled = isEditable
            binding.wednesdaySwitch.isEnabled = isEditable
            binding.thursdaySwitch.isEnabled = isEditable
        } else {
            (activity as? AppBaseActivity)?.showError(e)

            // On failure every time field shows the default text, and no click or toggle listeners
            // are attached.
            binding.subtitleText.setText(R.string.default_time)
            binding.breakStartText.setText(R.string.default_time)
            binding.breakEndText.setText(R.string.default_time)
            binding.endTimeText.setText(R.string.default_time)
            binding.titleText.setText(R.string.default_time)
            binding.timeText.setText(R.string.default_time)
            binding.startTimeText.setText(R.string.default_time)
        }
    }

    /**
     * Called for every toggle, including the programmatic revert? No: the revert below detaches
     * the listener first, so only user toggles arrive here.
     */
    private fun onSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Undo toggles that come too quickly after the previous one.
        if (!ViewUtils.isClickAllowed(buttonView, 300)) {
            // Detaching before flipping back stops the revert from re-entering this method and
            // looping.
            buttonView.setOnCheckedChangeListener(null)
            buttonView.isChecked = !isChecked
            buttonView.setOnCheckedChangeListener(checkedChangeListener)
            return
        }

        val checked = buttonView.isChecked
        val switch = buttonView as SwitchCompat

        if (isEditable) {
            val message: String
            var model: WeekdayModel? = null

            // A mark for the new on or off state, inserted into the per-day confirmation text.
            val resultMessage = if (checked) "\u25ef" else "\u00d7"
            // Same switch-to-day pairing as loadWeekdays: tuesdaySwitch edits monday's model,
            // saturdaySwitch tuesday's, through thursdaySwitch editing sunday's.
            when (switch) {
                binding.tuesdaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_monday, resultMessage)
                    model = weekdayResult?.monday
                }
                binding.saturdaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_tuesday, resultMessage)
                    model = weekdayResult?.tuesday
                }
                binding.sundaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_wednesday, resultMessage)
                    model = weekdayResult?.wednesday
                }
                binding.fridaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_thursday, resultMessage)
                    model = weekdayResult?.thursday
                }
                binding.mondaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_friday, resultMessage)
                    model = weekdayResult?.friday
                }
                binding.wednesdaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_saturday, resultMessage)
                    model = weekdayResult?.saturday
                }
                binding.thursdaySwitch -> {
                    message = getString(R.string.message_confirm_change_open_close_sunday, resultMessage)
                    model = weekdayResult?.sunday
                }
                else -> {
                    // An unknown switch gets an empty message and a null model, so setOff below
                    // does nothing for it.
                    message = ""
                }
            }

            // During initial setup this method does not call setOff itself; the switch, new state
            // and model go to WeekdayCheckCallback with the confirm dialog.
            if (isInitialSetup) {
                // Ask for confirmation before applying the change
                val dialog = ConfirmDialogFragment.newInstance(message, "")
                dialog.isCancelable = false
                dialog.listener = WeekdayCheckCallback(switch, checked, model, this@SettingDialog)
                dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
            } else {
                // Updates the model directly; putDayChanges later reads isOffChanged to decide
                // whether the day is sent.
                model?.setOff(!checked)
            }
        } else {
            showCannotChangeWarning()
        }

        // Runs for every toggle that passed the time check, even while a confirmation is pending,
        // so the day's time field follows the switch's current state.
        updateTimeEnabled(switch)
    }

    private fun showCannotChangeWarning() {
        val message = getString(R.string.warn_cannot_change_data_joined_salon)
        (activity as? AppBaseActivity)?.showMessage(message)
    }

    /**
     * Pairs each switch with its time field, for example tuesdaySwitch with subtitleText;
     * hasAnyEnabledDay reads these enabled flags.
     */
    internal fun updateTimeEnabled(buttonView: SwitchCompat) {
        when (buttonView) {
            binding.tuesdaySwitch -> binding.subtitleText.isEnabled = buttonView.isChecked
            binding.saturdaySwitch -> binding.breakStartText.isEnabled = buttonView.isChecked
            binding.sundaySwitch -> binding.breakEndText.isEnabled = buttonView.isChecked
            binding.fridaySwitch -> binding.endTimeText.isEnabled = buttonView.isChecked
            binding.mondaySwitch -> binding.titleText.isEnabled = buttonView.isChecked
            binding.wednesdaySwitch -> binding.timeText.isEnabled = buttonView.isChecked
            binding.thursdaySwitch -> binding.startTimeText.isEnabled = buttonView.isChecked
        }
    }

    private fun onDismissed(dialog: DialogInterface) {
        listener?.let {
            (it as ScheduleCloseListener).onClose()
        }
    }

    /**
     * Returning false leaves the key unconsumed; because the dialog is not cancelable, back only
     * matters when it finishes the activity outside initial setup and tutorial mode.
     */
    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isInitialSetup && !fromTutorialSchedule) {
                requireActivity().finish()
            }
        }

        return false
    }

    /**
     * Success is judged only by a non-null result; the dialog is dismissed before
     * onSave(hasOpenDay, true) is reported.
     */
    private fun onSaveResult(result: Any?, e: ParseException?) {
        (activity as AppBaseActivity?)?.hideLoading()

        if (result != null) {
            dismissAllowingStateLoss()

            listener?.let {
                (it as ScheduleCloseListener).onSave(hasOpenDay, true)
            }
        } else {
            (activity as AppBaseActivity?)?.showError(e)
        }
    }

    /**
     * True if any day's time field is enabled, that is, any paired switch was last left on by
     * updateTimeEnabled or the initial binding.
     */
    private fun hasAnyEnabledDay(): Boolean {
        return binding.subtitleText.isEnabled
                || binding.breakStartText.isEnabled
                || binding.breakEndText.isEnabled
                || binding.endTimeText.isEnabled
                || binding.titleText.isEnabled
                || binding.timeText.isEnabled
                || binding.startTimeText.isEnabled
    }

    /**
     * Returns null only without loaded weekdays; otherwise a map of day name to that day's
     * changes, possibly empty.
     */
    private fun createRequestParams(): HashMap<String, Any>? {
        return if (weekdayResult != null) {
            val params = HashMap<String, Any>()
            putDayChanges(params, "monday", weekdayResult!!.monday)
            putDayChanges(params, "tuesday", weekdayResult!!.tuesday)
            putDayChanges(params, "wednesday", weekdayResult!!.wednesday)
            putDayChanges(params, "thursday", weekdayResult!!.thursday)
            putDayChanges(params, "friday", weekdayResult!!.friday)
            putDayChanges(params, "saturday", weekdayResult!!.saturday)
            putDayChanges(params, "sunday", weekdayResult!!.sunday)
            params
        } else {
            null
        }
    }

    /**
     * Example: if monday's time changed but not its off flag, params gets "monday" mapped to
     * openTime and closeTime only; a day with neither flag set gets no key at all.
     */
    private fun putDayChanges(params: HashMap<String, Any>, key: String, model: WeekdayModel) {
        val changes = HashMap<String, Any?>()

        if (model.isTimeChanged) {
            changes["openTime"] = model.getOpenTime()
            changes["closeTime"] = model.getCloseTime()
        }

        if (model.isOffChanged) {
            changes["isOff"] = model.isOff()
        }

        if (!changes.isEmpty()) {
            params[key] = changes
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Both lists are read from the application's resources when the companion is first used, so
     * the application instance must already exist.
     */
    companion object {

        /** For the Java ResultCallback: the save result goes to onSaveResult. */
        @JvmStatic
        fun onPersonalMessageSaved(dialog: SettingDialog, result: Any?, e: ParseException?) = dialog.onSaveResult(result, e)

        /*
        Selectable open and close times.
        */
        val openTimes: List<String> = listOf(*SybetixApplication.instance.resources.getStringArray(R.array.open_time_arrays))
        val closeTimes: List<String> = listOf(*SybetixApplication.instance.resources.getStringArray(R.array.close_time_arrays))
    }
}
