package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.calralix.sybetix.service.FirebaseMessagePushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parse pushes that arrive through FCM reach ParsePushReceiver and are shown as system notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void fcmMessagesAreNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseMessagePushService service = Robolectric.buildService(FirebaseMessagePushService.class).create().get();
        for (String alert : List.of("spring campaign", "summer campaign")) {
            // As Parse Push sends through FCM: the payload under "data".
            service.onMessageReceived(new RemoteMessage.Builder("parse@fcm.googleapis.com").addData("push_id", alert)
                    .addData("data", "{\"alert\":\"" + alert + "\",\"url\":\"https://app.example/campaign\"}").build());
            JobKit.idle(300);
        }
        Set<String> shown = new HashSet<>();
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertEquals(Set.of("spring campaign", "summer campaign"), shown);
    }

    @Test
    public void linkToPushesAreNotifiedWithTheirAlert() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseMessagePushService service = Robolectric.buildService(FirebaseMessagePushService.class).create().get();
        // a post link, and a reminder whose link is a web page (a link without a screen location)
        service.onMessageReceived(new RemoteMessage.Builder("parse@fcm.googleapis.com").addData("push_id", "post")
                .addData("data", "{\"alert\":\"a new design\",\"category\":\"POST_LINKTO\",\"linkTo\":{\"type\":\"APP_SCREEN\",\"location\":\"POST\"}}").build());
        JobKit.idle(300);
        service.onMessageReceived(new RemoteMessage.Builder("parse@fcm.googleapis.com").addData("push_id", "schedule")
                .addData("data", "{\"alert\":\"set your schedule\",\"pushType\":\"REMIND_SETTING_SCHEDULE\",\"linkTo\":{\"type\":\"URL\"}}").build());
        JobKit.idle(300);
        Set<String> shown = new HashSet<>();
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shown.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertEquals(Set.of("a new design", "set your schedule"), shown);
    }
}
