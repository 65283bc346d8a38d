package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import com.parse.ParseUser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.co.calralix.sybetix.parsepush.ParsePushReceiver;

import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * A nailist in the tutorial who checked out today leaves the app; the 30-minute and 21:00
 * reminders are set, each with its own text, and coming back cancels them.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialReminderJobTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        TimeZone.setDefault(zone);
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** Runs the reminder work the app queued to its end, started as the OS job service would (Robolectric runs no jobs). */
    private static void runReminderWork() throws Exception {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            List<WorkInfo> work = manager.getWorkInfosForUniqueWork("remind_push_notification_ixtetia_tutorial_worker").get();
            if (!work.isEmpty() && work.stream().allMatch(info -> info.getState().isFinished())) return;
            for (WorkInfo info : work) manager.startWork(new StartStopToken(new WorkGenerationalId(info.getId().toString(), 0)));
        }
    }

    @Test
    public void leavingSetsBothRemindersAndComingBackCancelsThem() throws Exception {
        // A zone where it is now about 12:00, so both reminders fall later today; the framework's clock
        // (DateUtils.isToday reads it) set to the real time.
        long now = System.currentTimeMillis();
        ZoneOffset noon = ZoneOffset.ofHours(12 - (int) (now / 3600000 % 24));
        TimeZone.setDefault(TimeZone.getTimeZone(noon));
        SystemClock.setCurrentTimeMillis(now);
        ParseUser user = JobKit.signUp("IXTETIA");
        user.put("lastCheckoutTime", new Date(now));
        user.save();
        ActivityController<TransferHistoryActivityKt> screen = Robolectric.buildActivity(TransferHistoryActivityKt.class).setup();
        runReminderWork(); // the cancelling run the resume queued, so it cannot land after the scheduling one
        screen.pause().stop();
        runReminderWork();
        // WorkManager is a process singleton: its workers get the Application of the test that first made it.
        AlarmManager alarms = (AlarmManager) WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        long nine = LocalDate.now(noon).atTime(LocalTime.of(21, 0)).toInstant(noon).toEpochMilli();
        assertTrue(scheduled.stream().anyMatch(alarm -> alarm.getTriggerAtMs() == nine));
        Context app = RuntimeEnvironment.getApplication();
        for (ScheduledAlarm alarm : scheduled) {
            Intent push = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(ParsePushReceiver.class.getName(), push.getComponent().getClassName());
            // Each alarm carries its own text: the 21:00 one the evening reminder, the other the 30-minute one.
            String text = app.getString(alarm.getTriggerAtMs() == nine ? R.string.txt_remind_ixtetia_tutorial_first_day_9_pm
                    : R.string.txt_remind_ixtetia_tutorial_first_day_30_minutes);
            assertEquals(text, new org.json.JSONObject(push.getStringExtra("com.parse.Data")).getString("alert"));
        }
        // Coming back to the app queues the cancelling run, which takes both alarms down.
        screen.start().resume();
        runReminderWork();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
