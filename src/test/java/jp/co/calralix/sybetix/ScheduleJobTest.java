package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;
import app.dialog.PairNumberPickerDialog;
import app.ui.binding2.ScheduleUpdateBinding;
import app.ui.booking.ScheduleFragment;
import app.ui.booking.SettingDialog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.WeekdayResultParentModel;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the schedule screen's work-hours dialog (SettingDialog) the nailist sets Monday's opening time through its hour label and the picker (opening at the closing time is refused in the server's words), closes Mondays and saves by the Save word; the week reads back. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void closedMondayIsSaved() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", JobKit.signUp("IXTETIA").getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.NAIL_LIST_SCHEDULE, new Bundle())).setup().get();
        // The nailist taps the update menu once the screen holds her profile (a new one has no schedule yet).
        ScheduleFragment schedule = (ScheduleFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; schedule.hasSchedule && System.currentTimeMillis() < end; ) JobKit.idle(40);
        ScheduleUpdateBinding hours = null;
        SettingDialog dialog = null;
        View window = null;
        // Opening at the closing time (20:00) is refused in the server's words, shown once the dialog is closed; then
        // the dialog is opened again and 09:00 is picked.
        for (String opening : new String[]{"20:00", "09:00"}) {
            schedule.showSettingDialog();
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
                dialog = (SettingDialog) screen.getSupportFragmentManager().findFragmentByTag(SettingDialog.class.getSimpleName());
                hours = dialog == null || dialog.getView() == null ? null : DataBindingUtil.findBinding(dialog.requireView());
                // The rows show from the start; the dialog wires its controls once the weekdays have loaded.
                if (hours != null && hours.scheduleRow.getVisibility() == View.VISIBLE && hours.saveButton.hasOnClickListeners()) break;
            }
            JobKit.idle(100);
            // The drawn dialog shows each day's hours; the first label (Monday's) opens the time picker.
            window = JobKit.drawn(dialog.getDialog());
            JobKit.shownIn(window, "10:00 - 20:00").performClick();
            JobKit.idle(300);
            View picker = JobKit.drawn(((DialogFragment) dialog.getChildFragmentManager().findFragmentByTag(PairNumberPickerDialog.class.getSimpleName())).getDialog());
            ((NumberPicker) picker.findViewById(R.id.numberPickerLeft)).setValue(SettingDialog.Companion.getOpenTimes().indexOf(opening));
            JobKit.shownIn(picker, screen.getString(R.string.common_OK)).performClick();
            JobKit.idle(100);
            if (opening.equals("09:00")) break;
            JobKit.shownIn(JobKit.drawn(dialog.getDialog()), screen.getString(R.string.common_save)).performClick();
            JobKit.idle(500);
            JobKit.click(JobKit.shown(window, screen.getString(R.string.word_close)));
            String tag = app.dialog.MessageDialogFragment.class.getSimpleName();
            for (long end = System.currentTimeMillis() + 20000; screen.getSupportFragmentManager().findFragmentByTag(tag) == null && System.currentTimeMillis() < end; ) JobKit.idle(50);
            DialogFragment refused = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            JobKit.shownIn(JobKit.drawn(refused.getDialog()), "The hours of monday are invalid.");
            refused.dismiss();
            JobKit.idle(300);
        }
        JobKit.shownIn(JobKit.drawn(dialog.getDialog()), "09:00 - 20:00");
        // The dialog's tuesdaySwitch row is Monday's.
        assertTrue(hours.tuesdaySwitch.isChecked());
        hours.tuesdaySwitch.performClick();
        JobKit.shownIn(window, screen.getString(R.string.common_save)).performClick();

        WeekdayResultParentModel week = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(200)) {
            AtomicReference<WeekdayResultParentModel> got = new AtomicReference<>();
            AtomicReference<ParseException> err = new AtomicReference<>();
            CloudApi.getWeekdaysForProfile((r, e) -> { err.set(e); got.set(r); });
            week = JobKit.await(got, err);
            if (week.getWeekdays().getMonday().isOff()) break;
        }
        assertTrue(week.getWeekdays().getMonday().isOff());
        assertEquals(900, week.getWeekdays().getMonday().getOpenTime());
        assertEquals(2000, week.getWeekdays().getMonday().getCloseTime());
        assertFalse(week.getWeekdays().getTuesday().isOff());
    }
}
