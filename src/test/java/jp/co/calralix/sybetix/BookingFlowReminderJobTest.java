package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import com.parse.ParseUser;

import app.booking.data.NotificationType;
import app.booking.data.PushNotificationManager;
import app.di.AppComponent;

import java.util.List;

import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p.a.b.a.viewmodel.work.BookingReminderViewModel;

/** A customer who leaves the booking calendar is reminded after 30 minutes and again after 1 hour. */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowReminderJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** Starts the next enqueued run of the reminder work, as the OS job service would (Robolectric runs no jobs). */
    private static void runNext() throws Exception {
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        WorkInfo next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            for (WorkInfo info : manager.getWorkInfosForUniqueWork("remind_booking_flow_worker").get()) {
                if (info.getState() == WorkInfo.State.ENQUEUED) next = info;
            }
        }
        WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .startWork(new StartStopToken(new WorkGenerationalId(next.getId().toString(), 0)));
        for (long end = System.currentTimeMillis() + 10000; !manager.getWorkInfoById(next.getId()).get().getState().isFinished()
                && System.currentTimeMillis() < end; ) JobKit.idle(100);
    }

    @Test
    public void leavingTheBookingFlowPostsBothReminders() throws Exception {
        JobKit.signUp("CUSTOMER");
        // What BookingCalendarFragment's process observer does when the app goes to the background.
        AppComponent.getInstance().bookingReminderViewModelFactory().create(BookingReminderViewModel.class).enableReminder();
        runNext();
        runNext();
        runNext();
        NotificationManager notifications = PushNotificationManager.getInstance(RuntimeEnvironment.getApplication()).notificationManager;
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        Intent first = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        Intent second = shadowOf(posted.get(1).contentIntent).getSavedIntent();
        assertEquals(ParsePushActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(List.of(first.getSerializableExtra("EXTRA_NOTIFICATION_TYPE"), second.getSerializableExtra("EXTRA_NOTIFICATION_TYPE"))
                .containsAll(List.of(NotificationType.RemindCustomerBookingFlow30Minutes, NotificationType.RemindCustomerBookingFlow1Hour)));
    }

    @Test
    public void comingBackToTheCalendarDropsPendingReminders() throws Exception {
        JobKit.signUp("CUSTOMER");
        BookingReminderViewModel reminders = AppComponent.getInstance().bookingReminderViewModelFactory().create(BookingReminderViewModel.class);
        reminders.enableReminder();
        runNext();
        // What the observer does when the app comes back while the calendar is shown.
        reminders.disableReminder();
        runNext();
        for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("remind_booking_flow_worker").get()) {
            assertTrue(info.getState().isFinished());
        }
        NotificationManager notifications = PushNotificationManager.getInstance(RuntimeEnvironment.getApplication()).notificationManager;
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
