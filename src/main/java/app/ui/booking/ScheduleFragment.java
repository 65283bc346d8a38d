/*
 * Shows and edits a one-month booking grid of half-hour rows by days, built from cloud data for
 * the logged-in user. loadSchedule queries the current user with the profile included and hands
 * the result to a UserFetchCallback. onProfileLoaded stores opening hours from the profile and
 * calls fetchScheduleByMonth, whose cloud call answers to a SettingsCallback. onScheduleLoaded
 * starts an ApplyScheduleTask, and applySchedule runs buildSchedule, which fills the
 * ScheduleAdapter's hour list, day list and cell grid. Slot-edit responses patch cells in place
 * and post a ReloadScheduleEventBus, while lock state from the view model decides whether the
 * adapter allows edits.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import app.schedule.holder.ScheduleAdapter;
import app.data.model.Resource;
import app.ui.binding2.ScheduleIxtetiaBinding;
import app.di.AppComponent;
import app.core.livedata.SingleEventLiveData;
import app.booking.data.AnalyticsEvent;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.SerializableRecord;
import app.event.ReloadScheduleEventBus;
import app.event.ReportEventBus;
import app.parse.model.Image;
import app.parse.model.Profile;
import app.booking.Booking;
import app.booking.DayEnd;
import app.booking.Option;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.DateHelper;
import app.util2.ViewUtils;
import app.ixtetia.booking.history.ScheduleViewModel;
import app.ixtetia.booking.history.ScheduleViewModelFactory;
import app.touch.scroll.panel.BookingScheduleType;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.activity.WebViewActivity;
import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.WeekdayResultModel;
import jp.sybetix.app.android.R;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeSet;
import com.parse.ParseCloud;

/**
 * Registered as the adapter's callback in onViewCreated, so cell actions in the grid are reported
 * to this fragment.
 */
public class ScheduleFragment extends BaseFragment
        implements ScheduleAdapter.ScheduleCallback {
    /**
     * Created directly through the factory in the constructor, not through a ViewModelProvider, so
     * each fragment instance builds its own view model.
     */
    public final ScheduleViewModel viewModel;
    /**
     * Set to true after SettingDialog is shown and reset by the dialog's onSave or onClose;
     * showSettingDialog checks it so a second dialog is not stacked on the first.
     */
    public boolean isDialogShowing = false;

    /**
     * minHour and maxHour are times packed as HHmm integers (930 is 09:30) that bound the grid
     * rows; a minHour of -1 means no slot has been seen yet while buildSchedule scans.
     */
    public int minHour = 0;
    public int maxHour = 0;
    /**
     * Opening and closing times read from the profile in onProfileLoaded, in the same HHmm integer
     * form as minHour and maxHour.
     */
    public int openTime = 0;
    public int closeTime = 0;
    /**
     * Read from the profile; false makes onProfileLoaded request the first-time setting dialog,
     * and the value is passed to the dialog as its initial-setup flag.
     */
    public boolean hasSchedule = true;

    public ScheduleIxtetiaBinding binding;
    public Calendar selectedCalendar;

    /**
     * Row labels for the grid as four-digit "HHmm" strings in half-hour steps; onSlotsUpdated
     * finds a slot's row by searching this list for its padded title.
     */
    public ArrayList<String> hourInfoList = new ArrayList<>();
    /**
     * Position of today within the day list of the month buildSchedule processed, or -1 when today
     * is not in the loaded data, in which case the refresh action reloads the current month
     * instead of scrolling.
     */
    public int todayIndex = -1;
    /**
     * Set by buildSchedule when a day matches selectedCalendar; buildSchedule does not clear it,
     * so it keeps its earlier value when no day matches.
     */
    public int selectedIndex = -1;


    /**
     * Created only once in onViewCreated behind a null check, so the same adapter and its grid
     * data survive a recreated view.
     */
    public ScheduleAdapter scheduleAdapter;

    /**
     * Static, so shared by all instances; holds the availability value reported by the setting
     * dialog's onSave.
     */
    public static boolean hasAvailableSlots = false;
    /**
     * Static; set from the server's "hasAvailableSlots" value when that is a Boolean, and
     * recomputed from today's column with hasOpenSlots after each slot edit.
     */
    public static boolean hasAvailableSlotsFlag = false;

    /**
     * Taken from the arguments; makes the setting dialog non-cancelable, and after the first save
     * in that state the tutorial's next step is started and this is cleared.
     */
    public boolean fromTutorial = false;

    /**
     * Static; set to true when the setting dialog is saved during the tutorial and to false for a
     * save outside it.
     */
    public static boolean tutorialPending = false;

    public boolean showSlots = true;

    /**
     * Static; holds the refreshOnSave value from the last save of the setting dialog.
     */
    public static boolean shouldRefreshOnSave = false;

    /**
     * The profile object included with the user query; openTime, closeTime and hasSchedule are
     * read from it.
     */
    public Profile profile;


    /**
     * Taken from the arguments; when true the setting dialog is opened from onCreate, and
     * handleBookingState attaches the slotSelection observer.
     */
    public boolean showPopUp;


    /**
     * Read from the "set_time_slot" preference, default true; it decides editability only for a
     * salon member whose schedule is not locked.
     */
    public boolean setTimeSlotEnabled = false;
    /**
     * Date string of the last day in the last non-empty month that buildSchedule processed.
     */
    public String lastDate;

    /**
     * hasJoinedSalon and lockSchedule come from the page model's user on each successful load;
     * pendingLockDialog is raised when the lock turns on while the fragment is not active and
     * visible.
     */
    public boolean hasJoinedSalon = false;
    public boolean lockSchedule = false;
    public boolean pendingLockDialog = false;


    /**
     * Raw cloud result; each entry is a map read by buildSchedule under the keys "month",
     * "schedule" and "availableBookingTimeFrom".
     */
    public ArrayList<HashMap<String, Object>> scheduleByMonths;

    /**
     * Read from the config key "tutorialUrl", entry "schedule"; it stays null until the config
     * load succeeds, and openHelp passes it on as it is.
     */
    public String tutorialUrl;
    /**
     * Single-event trigger for the setting dialog; onProfileLoaded posts 1 to it, and the observer
     * attached in handleBookingState ignores the value and opens the dialog.
     */
    public final SingleEventLiveData<Integer> slotSelection = new SingleEventLiveData<>();



    public ScheduleFragment() {

        // A new component is created for each fragment instance, so the repository comes from that
        // fresh component.
        AppComponent component = AppComponent.create();

        viewModel = new ScheduleViewModelFactory(
                component.tutorialRepository.get()).create(ScheduleViewModel.class);
    }

    /**
     * Returns true when the option is not enabled, which matches onSlotsUpdated, where enabled
     * maps to CLOSE and not enabled maps to OPEN.
     */
    public static Boolean isSlotOpen(final @NonNull Option option) {
        return !option.enabled;
    }

    /**
     * Same result as isSlotOpen: the negation of option.enabled.
     */
    public static Boolean isSlotNotClosed(final @NonNull Option option) {
        return !option.enabled;
    }

    /**
     * Same result as isSlotOpen: the negation of option.enabled.
     */
    public static Boolean isSlotAvailable(final @NonNull Option option) {
        return !option.enabled;
    }

    /**
     * The weekday model is not used; only the raw list reaches buildSchedule, which casts each
     * entry to a map.
     */
    public static void applySchedule(ScheduleFragment fragment, ArrayList list, WeekdayResultModel model) {
        fragment.buildSchedule(list);
    }

    /**
     * Valid only after onCreateView has inflated the binding; getScrollPanel and getMonthText have
     * the same requirement.
     */
    @NonNull
    public View getRootView() {
        return binding.getRoot();
    }

    @NonNull
    public MyScrollablePanel getScrollPanel() {
        return binding.panel;
    }

    @NonNull
    public TextView getMonthText() {
        return binding.footerText;
    }

    /**
     * Gate for postRefreshEvent; it returns true here, so every refresh request is posted.
     */
    public boolean shouldPostEvents() {
        return true;
    }

    /**
     * tutorialUrl may still be null if the config load has not finished or failed; it is passed
     * through unchanged.
     */
    public void openHelp() {
        WebViewActivity.start(getContext(),
                getResources().getString(R.string.title_help),
                tutorialUrl,
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a reload with the spinner; other results
        // are ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                loadSchedule(true);
            }
        }
    }

    /**
     * getProfile only decides whether the spinner is shown here and is handed to the callback,
     * which uses it to decide whether to hide the spinner; with no logged-in user no query runs.
     */
    public void loadSchedule(final boolean getProfile) {
        if (getProfile) {
            ViewUtils.showLoading(getRootView(), true);
        }

        if (ParseUser.getCurrentUser() != null) {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // include makes Parse return the pointed-to profile already fetched, so
            // onProfileLoaded can read its fields without another request.
            query.include("profile");
            query.whereEqualTo("objectId", ParseUser.getCurrentUser().getObjectId());
            query.getFirstInBackground(new UserFetchCallback(this, getProfile));
        }
    }

    /**
     * Expects at least four characters in HHmm form, such as "0930" giving "09:30"; a shorter
     * string makes substring throw.
     */
    public final String formatTime(String time) {
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * Compares a slot's start with the given reference time; callers pass the month's
     * available-booking start, not the clock. A null reference means no slot counts as past.
     */
    public final boolean isPastSlot(Calendar now, String date, String slot) {
        if (now == null) return false;

        // Turns "yyyy-MM-dd" plus slot "0930" into "yyyy/MM/dd 09:30", the form the parse pattern
        // below expects.
        String dateTime = date.replace("-", "/")
                + " "
                + formatTime(slot);
        Calendar slotDate = DateHelper.parseCalendar(dateTime, "yyyy/MM/dd HH:mm");
        return slotDate.before(now);
    }

    /**
     * load controls only the spinner: the onViewCreated observer passes true, and
     * refreshBookingState passes false so a background recheck shows no spinner.
     */
    public void handleBookingState(boolean load, Resource<IxtetiaPageModel> ixtetiaPageModelResource) {
        // 0: loading, 1: error, 2: success
        switch (ixtetiaPageModelResource.status.ordinal()) {
            case 0:
                if (load)
                    ViewUtils.showLoading(getRootView(), true);
                break;

            case 1:
                if (load)
                    ViewUtils.showLoading(getRootView(), false);
                showError(ixtetiaPageModelResource.exception);
                break;

            case 2:
                if (load) ViewUtils.showLoading(getRootView(), false);

                // requireNonNull throws if the page model carries no user, so a success result
                // must include one.
                hasJoinedSalon = Objects.requireNonNull(ixtetiaPageModelResource.data.getUser()).hasJoinedSalon();
                lockSchedule = ixtetiaPageModelResource.data.getUser().lockSchedule;

                // The last lock value stored in the view model; null means none has been stored
                // yet.
                Boolean hasSalonWithScheduleLockOnServer = viewModel.isScheduleLocked();

                // The warning shows only when a salon member's lock goes from not stored or false
                // to true. While the fragment is hidden, the stored value is left unchanged, so
                // the next successful load checks the change again.
                if (hasJoinedSalon && lockSchedule) {
                    if (hasSalonWithScheduleLockOnServer == null
                            || !hasSalonWithScheduleLockOnServer) {
                        // Lock state changed from false to true
                        if (isActiveAndVisible()) {
                            showMessageRes(R.string.warn_cannot_change_data_joined_salon);
                            viewModel.setScheduleLocked(lockSchedule);
                        } else {
                            pendingLockDialog = true;
                        }
                    }
                } else {
                    // In every other case the server value is stored, so a later switch back to
                    // locked produces the warning again.
                    viewModel.setScheduleLocked(lockSchedule);
                }


                // hasObservers keeps this to one observer per view, even though a success result
                // arrives on each load.
                if (showPopUp && !slotSelection.hasObservers()) {
                    slotSelection.observe(getViewLifecycleOwner(),
                            integer -> showSettingDialog());
                }

                break;
        }

    }

    /**
     * Hides the spinner in every case; a JSONException leaves tutorialUrl at its old value.
     */
    public void onTutorialConfigLoaded(ParseConfig config, ParseException e) {
        hideLoading();
        if (e == null) {
            JSONObject json = config.getJSONObject("tutorialUrl");
            try {
                tutorialUrl = json.getString("schedule");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            showError(e);
        }
    }

    /**
     * Method to update with schedule detail
     */
    public void onScheduleLoaded(HashMap<String, Object> result, ParseException e) {
        if (e == null) {
            // A result that arrives after the fragment has left its activity is dropped.
            if (getActivity() == null) {
                return;
            }

            // Process result
            scheduleByMonths = (ArrayList<HashMap<String, Object>>) result.get("scheduleByMonths");
            // Converting the map to JSON and back is how the loosely typed "weekdays" value
            // becomes a WeekdayResultModel.
            Gson gson = new Gson();
            WeekdayResultModel weekdays
                    = gson.fromJson(gson.toJson(result.get("weekdays")), WeekdayResultModel.class);

            // The grid is built by the task, so the flag below may be set before the grid updates.
            new ApplyScheduleTask(this, scheduleByMonths, weekdays).execute();

            Object hasAvailableSlots = result.get("hasAvailableSlots");
            // Only a Boolean from the server replaces the static flag; any other value keeps the
            // previous one. parseBoolean on toString gives back the same boolean.
            if (hasAvailableSlots instanceof Boolean) {
                hasAvailableSlotsFlag = Boolean.parseBoolean(hasAvailableSlots.toString());
            }

        } else {
            // Only the error path hides the spinner here.
            ViewUtils.showLoading(getRootView(), false);

            showError(e);

        }
    }

    @SuppressWarnings("ConstantConditions")
    public void onProfileLoaded(boolean getSchedule, ParseUser user, ParseException e) {
        if (getActivity() == null) {
            return;
        }

        if (e == null) {
            profile = (Profile) user.getParseObject("profile");
            openTime = profile.getInt("openTime");
            closeTime = profile.getInt("closeTime");
            // buildSchedule resets minHour itself, but it only ever raises maxHour, so clearing
            // maxHour to 0 here keeps a longer range from an earlier month out of the new grid.
            minHour = -1;
            maxHour = 0;

            hasSchedule = profile.getBoolean("hasSchedule");

            // The schedule is fetched after every successful profile load, whether or not the
            // first-time dialog is requested next.
            fetchScheduleByMonth(selectedCalendar);

            // canSetOpeningHour returns true here, so only a profile without a schedule requests
            // the dialog; the request reaches showSettingDialog through the observer attached in
            // handleBookingState.
            if (canSetOpeningHour() && !hasSchedule) {
                // Open SETTING_DIALOG if this is the first-time shift registration
                if (getSchedule) {
                    ViewUtils.showLoading(getRootView(), false);
                }
                slotSelection.setValue(1);
            }
        } else {
            // On error the spinner is hidden only if this load showed it, and no error message is
            // shown.
            if (getSchedule) {
                ViewUtils.showLoading(getRootView(), false);
            }
        }
    }

    /**
     * index is the day's position counted from 1, hence index - 1. Each option.title is a numeric
     * time such as "930", padded to "0930" to find its row, so every title must be one of the
     * hours in hourInfoList.
     */
    public void onSlotsUpdated(int index, ArrayList<Option> options, ParseException e) {
        hideLoading();

        if (e == null) {
            for (int i = 0; i < options.size(); i++) {
                Option option = options.get(i);

                String slot = String.format(Locale.getDefault(), "%04d",
                        Integer.parseInt(option.title));
                int slotIndex = scheduleAdapter.getHourInfoList().indexOf(slot);
                // Enabled means the slot is closed and not enabled means open, the same mapping
                // used by isSlotOpen.
                Booking.Status2 status2 = option.enabled
                        ? Booking.Status2.CLOSE : Booking.Status2.OPEN;
                scheduleAdapter.getOrdersList().get(index - 1).get(slotIndex).status = status2;
            }

            getScrollPanel().notifyDataChanged();

            // Availability is recomputed from today's column, so edits to other days only count if
            // they affect today.
            hasAvailableSlotsFlag = scheduleAdapter.hasOpenSlots(todayIndex);

            // notify report has update data schedule
            postRefreshEvent(false);
        }
    }

    /**
     * Mirror of onSlotsUpdated with the axes swapped: index is the slot row counted from 1, and
     * each option.subtitle names the day as "yyyy-MM-dd".
     */
    public void onSlotsUpdatedByDate(int index, ArrayList<Option> options, ParseException e) {
        hideLoading();

        if (e == null) {
            for (int i = 0; i < options.size(); i++) {
                Option option = options.get(i);
                int dayIndex = -1;
                // Linear search of the loaded days by formatted date; an option whose date is not
                // loaded is skipped.
                for (int j = 0; j < scheduleAdapter.getDateInfoList().size(); j++) {
                    DayEnd dayEnd = scheduleAdapter.getDateInfoList().get(j);
                    String date = DateHelper.formatCalendar(dayEnd.calendar,
                            "yyyy-MM-dd");
                    String affectedDate = option.subtitle;

                    if (date.equalsIgnoreCase(affectedDate)) {
                        dayIndex = j;
                        break;
                    }
                }
                if (dayIndex >= 0) {
                    Booking.Status2 status2 = option.enabled
                            ? Booking.Status2.CLOSE : Booking.Status2.OPEN;
                    scheduleAdapter.getOrdersList().get(dayIndex).get(index - 1).status = status2;
                }
            }

            getScrollPanel().notifyDataChanged();

            hasAvailableSlotsFlag = scheduleAdapter.hasOpenSlots(todayIndex);

            // notify report has update data schedule
            postRefreshEvent(false);
        }
    }

    /**
     * The adapter's saved-slot list is a queue of edit batches, and each response settles the
     * oldest one, so responses must come back in the order the edits were sent. The error is shown
     * before the cells are restored.
     */
    public void onSlotChangeCompleted(ArrayList<Option> options, ParseException e) {
        if (e == null) {
            postRefreshEvent(false);
        } else {
            showErrorOptional(e, true);
        }
        boolean saved = e == null;

        if (!scheduleAdapter.getSavedSlots().isEmpty()) {
            // Each change pairs the status recorded before the edit with its day and slot position
            // in the grid.
            ArrayList<Pair<Booking.Status2, Pair<Integer, Integer>>> changes
                    = scheduleAdapter.getSavedSlots().get(0);
            for (Pair<Booking.Status2, Pair<Integer, Integer>> change : changes) {
                Booking booking = scheduleAdapter.getOrdersList().get(change.getSecond().getFirst())
                        .get(change.getSecond().getSecond());
                Booking.Status2 status;
                if (saved) {
                    // saved: apply the toggled status
                    status = Booking.Status2.OPEN;
                    if (change.getFirst() == status) {
                        status = Booking.Status2.CLOSE;
                    }
                } else {
                    // failed: restore the recorded status
                    status = change.getFirst();
                }
                booking.status = status;
            }
            // The batch is removed whether the save succeeded or failed, so the next response
            // settles the next batch.
            scheduleAdapter.getSavedSlots().remove(0);
        }

        hasAvailableSlotsFlag = scheduleAdapter.hasOpenSlots(todayIndex);

        getScrollPanel().notifyDataChanged();
    }

    /**
     * Runs in two passes. The first pass finds the hour range, and the second turns each day into
     * a row of Booking cells matching hourInfoList. scheduleAdapter must already exist, and the
     * adapter's lists are replaced as a whole at the end.
     */
    public final void buildSchedule(ArrayList<HashMap<String, Object>> scheduleByMonths) {
        final Calendar today = Calendar.getInstance();

        String format = DateHelper.formatCalendar(today, "yyyy-MM-dd");

        todayIndex = -1;
        ArrayList<DayEnd> dayWeeks = new ArrayList<>();
        ArrayList<ArrayList<Booking>> orders = new ArrayList<>();

        // The shallow clone lets the range pass walk its own list; the maps inside are shared with
        // the original list.
        ArrayList<HashMap<String, Object>> schedules
                = (ArrayList<HashMap<String, Object>>) scheduleByMonths.clone();
        for (HashMap<String, Object> scheduleByMonth : schedules) {

            ArrayList<HashMap<String, Object>> schedule
                    = (ArrayList<HashMap<String, Object>>) scheduleByMonth.get("schedule");

            // Determine minHour and maxHour
            if (!schedule.isEmpty()) {
                // minHour is reset for each month and every branch below overwrites it, so when
                // several months are loaded the last one sets the range.
                minHour = -1;
                boolean hasSlotsList = false;
                for (HashMap<String, Object> dayMap : schedule) {
                    HashMap<String, Object> slots
                            = (HashMap<String, Object>) dayMap.get("slots");

                    if (slots != null && !slots.isEmpty()) {
                        for (String time : slots.keySet()) {

                            // Slot keys are unpadded numeric times such as "930", so comparing
                            // them as integers orders them by time.
                            if (minHour < 0 || Integer.parseInt(time) < minHour) {

                                minHour = Integer.parseInt(time);

                            }

                            if (Integer.parseInt(time) > maxHour) {

                                maxHour = Integer.parseInt(time);

                            }

                        }

                        hasSlotsList = true;

                    }

                }

                if (!hasSlotsList) {
                    // Update schedule that has no slot
                    minHour = openTime;
                    maxHour = closeTime;
                } else {


                    // Worked example: openTime 900, closeTime 1800, slot keys from 1000 to 1600.
                    // minHour drops to 900, and maxHour rises to 1800 - 70 = 1730, giving 18 rows
                    // from 0900 to 1730.
                    if (minHour > openTime) {
                        minHour = openTime;
                    }

                    if (maxHour < closeTime) {
                        // In HHmm form, subtracting 70 from a whole hour and 30 from a half hour
                        // both give the time 30 minutes earlier: 1800 becomes 1730, and 1830
                        // becomes 1800.
                        if (closeTime % 100 == 0) {
                            maxHour = closeTime - 70;
                        } else {
                            maxHour = closeTime - 30;
                        }
                    }
                }
            } else {
                // Update schedule that has no slot
                minHour = openTime;
                maxHour = closeTime;
            }
        }

        // Make time from min to max to hourInfoList
        hourInfoList = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        Calendar minHourCalendar = DateHelper.parseCalendar(
                DateHelper.formatCalendar(start,
                        "yyyy-MM-dd")
                        + " " + String.format("%04d", minHour),
                "yyyy-MM-dd HHmm");
        Calendar maxHourCalendar = DateHelper.parseCalendar(DateHelper.formatCalendar(start,
                "yyyy-MM-dd")
                + " " + String.format("%04d", maxHour), "yyyy-MM-dd HHmm");

        // Rows step in half hours from minHour; if minHour is not on a half-hour mark, every row
        // keeps the same offset. When minHour is not before maxHour, only the maxHour row is
        // produced.
        while (minHourCalendar.before(maxHourCalendar)) {
            hourInfoList.add(DateHelper.formatCalendar(minHourCalendar,
                    "HHmm"));

            minHourCalendar.add(Calendar.MINUTE, 30);
        }

        // maxHour is added after the loop because the loop stops before reaching it.
        hourInfoList.add(DateHelper.formatCalendar(maxHourCalendar, "HHmm"));

        scheduleAdapter.setHourInfoList(hourInfoList);

        // Create data displayed on a calendar
        for (HashMap<String, Object> scheduleByMonth : scheduleByMonths) {
            ArrayList<HashMap<String, Object>> schedule
                    = (ArrayList<HashMap<String, Object>>) scheduleByMonth.get("schedule");

            HashMap<String, Object> availableTimeFrom
                    = (HashMap<String, Object>) scheduleByMonth.get("availableBookingTimeFrom");

            // The slot value must be an Integer for %04d; for example, 900 becomes "0900" and then
            // "09:30"-style "09:00". Cells that start before this time are marked past.
            String availableBookingTimeFrom = ((String) availableTimeFrom.get("date")).replace("-", "/")
                    + " " + formatTime(String.format("%04d", availableTimeFrom.get("slot")));

            Calendar availableCalendar
                    = DateHelper.parseCalendar(availableBookingTimeFrom, "yyyy/MM/dd HH:mm");

            // if the month hasn't shift.
            if (schedule.isEmpty()) {
                String month = (String) scheduleByMonth.get("month");
                Calendar monthCalendar = DateHelper.parseCalendar(month, "yyyy-MM");
                Calendar check = DateHelper.parseCalendar(month, "yyyy-MM");
                check.set(Calendar.DATE, 1);

                while (check.get(Calendar.MONTH) == monthCalendar.get(Calendar.MONTH)) {

                    final DayEnd dayEnd = new DayEnd();

                    dayEnd.setEndOfDay((Calendar) check.clone());

                    dayWeeks.add(dayEnd);
                    check.add(Calendar.DATE, 1);

                    ArrayList<Booking> weekArrayList = new ArrayList<>();
                    for (String ignored : hourInfoList) {
                        final Booking bookingItem = new Booking();
                        bookingItem.status = Booking.Status2.PAST;
                        weekArrayList.add(bookingItem);
                    }

                    orders.add(weekArrayList);
                }

                continue;
            }

            // index counts days within this month only, so todayIndex and selectedIndex are
            // positions in the month just processed.
            int index = 0;
            for (HashMap<String, Object> currentDay : schedule) {

                if (schedule.indexOf(currentDay) == (schedule.size() - 1)) {
                    lastDate = ((String) currentDay.get("date"));
                }

                String dateString = (String) currentDay.get("date");
                Calendar calendar = DateHelper.parseCalendar(dateString, "yyyy-MM-dd");
                DayEnd dayEnd = new DayEnd();
                dayEnd.setEndOfDay(calendar);
                dayWeeks.add(dayEnd);
                if (dateString.equalsIgnoreCase(format)) {
                    todayIndex = index;
                }

                if (dateString.equalsIgnoreCase(
                        DateHelper.formatCalendar(selectedCalendar, "yyyy-MM-dd"))) {
                    selectedIndex = index;
                }

                index++;

                if (currentDay.get("slots") instanceof HashMap<?, ?>) {
                    HashMap<String, Object> slots = (HashMap<String, Object>) currentDay.get("slots");
                    // Only contains is used on this set; TreeSet tests membership with the
                    // comparator, not equals.
                    TreeSet<String> treeSet = new TreeSet<>(new NumericStringComparator(this));
                    treeSet.addAll(slots.keySet());

                    ArrayList<Booking> weekArrayList = new ArrayList<>();
                    for (String slot : hourInfoList) {

                        // Padded rows such as "0900" are turned back into the server's unpadded
                        // key "900" before lookup.
                        String key = String.valueOf(Integer.parseInt(slot));

                        // A row the server did not send is PAST before the month's
                        // available-booking time and CLOSE after it.
                        if (!treeSet.contains(key)) {
                            final Booking bookingItem = new Booking();
                            if (isPastSlot(availableCalendar, dateString, slot)) {
                                bookingItem.status = Booking.Status2.PAST;
                            } else {
                                bookingItem.status = Booking.Status2.CLOSE;
                            }
                            weekArrayList.add(bookingItem);
                        } else {
                            final Booking bookingItem = new Booking();
                            // A Boolean value true means CLOSE and false means OPEN, the same
                            // mapping as edits; a value of any other type leaves the cell with
                            // Booking's default status.
                            if ((slots.get(key)) instanceof Boolean) {
                                bookingItem.status = ((Boolean) (slots.get(key)))
                                        ? Booking.Status2.CLOSE
                                        : Booking.Status2.OPEN;
                                bookingItem.record = null;
                            } else if (slots.get(key) instanceof HashMap<?, ?>) {
                                HashMap<String, Object> reservation = (HashMap<String, Object>) slots.get(key);
                                // statusBooking is compared with the enum constant's name;
                                // anything else counts as confirmed, and each kind gets its past
                                // variant before the available-booking time.
                                boolean isRequested = TextUtils.equals((String) reservation.get("statusBooking"), Booking.Status2.REQUESTED.toString());
                                if (isRequested) {
                                    if (isPastSlot(availableCalendar, dateString, slot)) {
                                        bookingItem.status = Booking.Status2.REQUESTED_PAST;
                                    } else {
                                        bookingItem.status = Booking.Status2.REQUESTED;
                                    }
                                } else {
                                    // Determine if time slot is past
                                    if (isPastSlot(availableCalendar, dateString, slot)) {
                                        bookingItem.status = Booking.Status2.CONFIRMED_PAST;
                                    } else {
                                        bookingItem.status = Booking.Status2.CONFIRMED;
                                    }
                                }

                                // The record keeps the reservation's index, slot count, avatar
                                // when it is an Image, booking id and status for the adapter to
                                // display.
                                SerializableRecord item = new SerializableRecord();
                                item.first = (Integer) reservation.get("index");
                                item.second = (Integer) reservation.get("numberSlot");
                                String userId = (String) reservation.get("userId");
                                if (reservation.get("avatar") instanceof Image) {
                                    item.item = (Image) reservation.get("avatar");
                                }
                                item.label = (String) reservation.get("bookingId");
                                item.note = (String) reservation.get("status");

                                bookingItem.record = item;
                            }
                            weekArrayList.add(bookingItem);
                        }

                    }

                    orders.add(weekArrayList);

                }
            }
        }

        scheduleAdapter.setDateInfoList(dayWeeks);
        scheduleAdapter.setOrdersList(orders);
    }

    /**
     * Forwards displayMsg in the event; every call in this class passes false.
     */
    public final void postRefreshEvent(boolean displayMsg) {
        if (shouldPostEvents()) {
            EventBus.getDefault().post(new ReloadScheduleEventBus(displayMsg));
        }
    }

    /**
     * Requests a single "yyyy-MM" month added to the base parameters; the parameter shadows the
     * field of the same name.
     */
    public void fetchScheduleByMonth(Calendar selectedCalendar) {
        ArrayList<String> months = new ArrayList<>();
        months.add(DateHelper.formatCalendar(selectedCalendar, "yyyy-MM"));

        SettingsCallback callback = new SettingsCallback(this);
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("months", months);
        ParseCloud.callFunctionInBackground(ApiFunction.GetSchedule4IxtetiaV3.toString(), params, callback);
    }

    public final void updateMonthLabel(Calendar calendar) {
        // English locales show "yyyy-MM"; other locales use a pattern with literal year and month
        // characters.
        if (AppUtils.isEnglishLocale()) {
            getMonthText().setText(DateHelper.formatCalendar(calendar, "yyyy-MM"));
        } else {
            getMonthText().setText(DateHelper.formatCalendar(calendar, "yyyy\u5e74 MM\u6708"));
        }
    }

    /**
     * Also called from onCreate before any view exists, so it uses only the activity and fields,
     * never the binding.
     */
    public final void showSettingDialog() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (isDialogShowing) {
            return;
        }

        final boolean fromTutorial = this.fromTutorial;
        SettingDialog dialog = new SettingDialog();
        Bundle args = new Bundle();
        args.putBoolean("extra_from_tutorial_schedule", fromTutorial);

        dialog.setArguments(args);

        // Passes whether a schedule exists so the dialog can tell first-time setup apart, and
        // allows edits only when the user has not joined a salon.
        dialog.setInitialSetup(hasSchedule);
        dialog.setEditable(!hasJoinedSalon);

        dialog.setListener(new ScheduleCloseListener() {
            @Override
            public void onSave(boolean available, boolean refreshOnSave) {
                hasAvailableSlots = available;
                shouldRefreshOnSave = refreshOnSave;
                isDialogShowing = false;

                // Reloading without the spinner runs the profile and schedule chain again, so
                // minHour and maxHour are recomputed from the new opening hours.
                if (refreshOnSave) {
                    // Refresh -> load again to calculate min and max time
                    loadSchedule(false);

                    // notify report has update data schedule
                    postRefreshEvent(false);
                }

                // The first save during the tutorial clears fromTutorial, so later saves take the
                // branches below. It also marks the tutorial as pending, logs the signup event and
                // opens tutorial step 3.
                if (ScheduleFragment.this.fromTutorial) {
                    ParseQuery<ParseUser> query = ParseUser.getQuery();
                    query.include("profile");
                    ParseObject currentUser = ParseUser.getCurrentUser();
                    query.getInBackground(currentUser == null ? null : currentUser.getObjectId(),
                            (user, e) -> {
                            });
                    tutorialPending = true;
                    ScheduleFragment.this.fromTutorial = false;

                    AnalyticsTracker.getInstance(getContext())
                            .logEvent(AnalyticsEvent.IxtetiaSignupSetOpeningHour);

                    Bundle bundle1 = new Bundle();

                    TransparentActivity.start(getContext(),
                            TransparentActivity.ScreenType.TUTORIAL_SCHEDULE_STEP_3,
                            bundle1);

                } else if (refreshOnSave) {
                    tutorialPending = false;
                    MainActivity.checkBookingAvailability(getContext(), getRootView(), true);
                } else {
                    tutorialPending = false;
                }
            }

            @Override
            public void onClose() {
                isDialogShowing = false;
            }

        });

        // During the tutorial the dialog cannot be dismissed without saving.
        if (this.fromTutorial) {
            dialog.setCancelable(false);
        }

        getMainActivity().requireIxtetiaNotification();
        getMainActivity().showDialogFragment(dialog, SettingDialog.class.getSimpleName(), false);

        // Set after the dialog is handed to the activity; the listener above clears it.
        isDialogShowing = true;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setTimeSlotEnabled = AppPreferences.getBooleanOrDefault("set_time_slot", true);

        if (getArguments() != null) {
            fromTutorial = getArguments().getBoolean("extra_from_tutorial_schedule");
            showPopUp = getArguments().getBoolean("extra_show_pop_up_schedule_setting");
        }

        // With both flags set, hasSchedule is forced to false so the dialog opens in first-time
        // setup mode before the profile has loaded.
        if (showPopUp) {
            if (fromTutorial) {
                // Open SETTING_DIALOG automatically for setting openning time / showing calendar
                hasSchedule = false;
            }

            showSettingDialog();
        }

        // Loads the help URL; onTutorialConfigLoaded receives the result.
        ParseConfig.getInBackground(new ConfigResultCallback2(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ScheduleIxtetiaBinding.inflate(inflater, container, false);

        // Observers are attached here, so they are bound to this view's lifecycle and removed when
        // the view is destroyed.
        setupObservers();

        return binding.getRoot();
    }

    public void setupObservers() {
        binding.setItem(viewModel);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        // pageEvent steps selectedCalendar back one month. It re-enables backButton, and disables
        // closeButton once both month and year are at or before those of twelve months ago. When
        // offline, it only shows the network error and the month stays the same.
        viewModel.pageEvent.observeClicks(this.getViewLifecycleOwner(), integer -> {
            if (!AppUtils.isNetworkConnected(getMainActivity())) {
                getMainActivity().showNetworkError();
                return;
            }

            if (!binding.backButton.isEnabled()) {
                binding.backButton.setEnabled(true);
                binding.backButton.setBackgroundResource(R.drawable.bg_button_schedule_default);
            }
            selectedCalendar.add(Calendar.MONTH, -1);
            loadSchedule(true);

            Calendar check = Calendar.getInstance();
            check.add(Calendar.MONTH, -12);

            if (selectedCalendar.get(Calendar.MONTH) <= check.get(Calendar.MONTH) &&
                    selectedCalendar.get(Calendar.YEAR) <= check.get(Calendar.YEAR)) {
                binding.closeButton.setEnabled(false);
                binding.closeButton.setBackgroundResource(R.drawable.bg_button_schedule_disbale);
            }

            updateMonthLabel(selectedCalendar);
        });

        // errorEvent steps selectedCalendar forward one month. It re-enables closeButton, and
        // disables backButton when the month equals that of three months ahead and the year is at
        // or past it.
        viewModel.errorEvent.observeClicks(this.getViewLifecycleOwner(), integer -> {
            if (!AppUtils.isNetworkConnected(getMainActivity())) {
                getMainActivity().showNetworkError();
                return;
            }

            if (!binding.closeButton.isEnabled()) {
                binding.closeButton.setEnabled(true);
                binding.closeButton.setBackgroundResource(R.drawable.bg_button_schedule_default);
            }
            selectedCalendar.add(Calendar.MONTH, 1);
            loadSchedule(true);

            Calendar check = Calendar.getInstance();
            check.add(Calendar.MONTH, 3);

            if (selectedCalendar.get(Calendar.MONTH) == check.get(Calendar.MONTH)
                    && selectedCalendar.get(Calendar.YEAR) >= check.get(Calendar.YEAR)) {
                binding.backButton.setEnabled(false);
                binding.backButton.setBackgroundResource(R.drawable.bg_button_schedule_disbale);
            }

            updateMonthLabel(selectedCalendar);
        });


        // When today is in the loaded grid, it scrolls there; otherwise it resets to the current
        // month and reloads. Both navigation buttons are enabled again in either case.
        viewModel.refreshEvent.observeClicks(this.getViewLifecycleOwner(), integer -> {
            if (!AppUtils.isNetworkConnected(getMainActivity())) {
                getMainActivity().showNetworkError();
                return;
            }

            if (todayIndex >= 0) {
                getScrollPanel().scrollToDay(todayIndex);
            } else {
                selectedCalendar = Calendar.getInstance();
                updateMonthLabel(selectedCalendar);
                loadSchedule(true);
            }

            binding.backButton.setBackgroundResource(R.drawable.bg_button_schedule_default);
            binding.backButton.setEnabled(true);
            binding.closeButton.setBackgroundResource(R.drawable.bg_button_schedule_default);
            binding.closeButton.setEnabled(true);
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_schedule, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final @NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_item_help) {
            // isClickAllowed with 300 suppresses repeated taps on the same item; every path
            // returns the superclass result.
            if (!ViewUtils.isClickAllowed(item.getActionView(), 300)) {
                return super.onOptionsItemSelected(item);
            }
            openHelp();
        } else if (itemId == R.id.menu_item_update) {
            if (!ViewUtils.isClickAllowed(item.getActionView(), 300)) {
                return super.onOptionsItemSelected(item);
            }
            showSettingDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            Objects.requireNonNull(getMainActivity().getSupportActionBar()).setTitle(R.string.title_schedule);
        }
        // Expects arguments to be set. A given first date selects the day after it, so the loaded
        // month can be the next one when that date is a month's last day.
        String firstDate = getArguments().getString("EXTRA_DATE_FIRST_SCHEDULE");
        if (TextUtils.isEmpty(firstDate)) {
            selectedCalendar = Calendar.getInstance();
        } else {
            selectedCalendar = DateHelper.parseCalendar(firstDate, "yyyy-MM-dd");

            selectedCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        updateMonthLabel(selectedCalendar);

        // The guard runs before each cell edit: it copies the stored lock from the view model when
        // one exists, then decides.
        if (scheduleAdapter == null) {
            scheduleAdapter = new ScheduleAdapter(getMainActivity());
            scheduleAdapter.setPendingGuard(new ScheduleAdapter.PendingActionGuard() {
                @Override
                public boolean canEdit() {
                    Boolean flag = viewModel.isScheduleLocked();
                    if (flag != null) lockSchedule = flag;

                    boolean editable;
                    // A locked salon member is refused and the lock state is rechecked in the
                    // background; an unlocked member follows the preference; a user without a
                    // salon can edit unless locked.
                    if (hasJoinedSalon) {
                        if (lockSchedule) {
                            refreshBookingState();
                            editable = false;
                        } else {
                            editable = setTimeSlotEnabled;
                        }
                    } else {
                        editable = !lockSchedule;
                    }
                    return editable;
                }

                @Override
                public void onEditBlocked() {
                    if (hasJoinedSalon) {
                        showMessageRes(R.string.warn_cannot_change_data_joined_salon);
                    } else {
                        showMessageRes(R.string.warn_cannot_edit_schedule);
                    }
                }
            });
            scheduleAdapter.setCallback(this);
        }

        getScrollPanel().setScrollablePanelType(BookingScheduleType.SCHEDULE_TYPE);
        getScrollPanel().setupPanelAdapter(scheduleAdapter);
        loadSchedule(true);

        // This observer shows the spinner on each state change and stays for the view's whole
        // lifetime, alongside any refresh observer.
        viewModel.schedulePage().observe(getViewLifecycleOwner(), ixtetiaPageModelResource
                -> handleBookingState(true, ixtetiaPageModelResource));
    }

    /**
     * Holds the single background observer attached by refreshBookingState.
     */
    private Observer<Resource<IxtetiaPageModel>> refreshObserver;

    /**
     * Removing the previous observer first keeps only one refresh observer at a time, no matter
     * how often edits are refused.
     */
    public void refreshBookingState() {
        if (refreshObserver != null) {
            viewModel.schedulePage().removeObserver(refreshObserver);
        }
        refreshObserver = ixtetiaPageModelResource -> handleBookingState(false, ixtetiaPageModelResource);
        viewModel.schedulePage().observe(getViewLifecycleOwner(), refreshObserver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so events also arrive while the fragment is
        // stopped; the isRegistered check avoids registering twice on restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ReportEventBus event) {

        // Each report update rechecks booking availability with the current root view.
        MainActivity.checkBookingAvailability(getContext(), getRootView(), true);

    }

    /**
     * Returns true here, so onProfileLoaded requests the dialog whenever the profile has no
     * schedule.
     */
    public boolean canSetOpeningHour() {
        return true;
    }

}
