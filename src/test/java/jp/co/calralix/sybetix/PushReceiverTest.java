package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.parse.ParseUser;

import java.util.List;

import jp.co.calralix.sybetix.parsepush.ParsePushReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Parse push with a link url is shown as a system notification carrying its alert. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void urlPushIsNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.parse.push.intent.RECEIVE");
        push.putExtra("com.parse.Data", "{\"alert\":\"test campaign\",\"url\":\"https://app.example/campaign\"}");
        new ParsePushReceiver().onReceive(context, push);
        JobKit.idle(500);
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("test campaign", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
