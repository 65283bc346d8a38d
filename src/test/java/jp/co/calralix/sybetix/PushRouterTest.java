package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseUser;

import app.booking.data.NotificationType;
import app.booking.data.PushNotification;
import app.booking.data.PushNotificationManager;
import app.dialog.CurrentPointDialog;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.co.calralix.sybetix.service.FirebaseMessagePushService;
import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a rank-reward push with the app closed opens MainActivity with the new rank; a point push tapped in the open app shows its points. */
@RunWith(RobolectricTestRunner.class)
public class PushRouterTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void rankRewardTapOpensMainWithRank() throws Exception {
        JobKit.signUp("CUSTOMER");
        PushNotification wrapper = new PushNotification();
        wrapper.rankName = "GOLD";
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ParsePushActivity.class)
                .putExtra("EXTRA_NOTIFICATION_TYPE", NotificationType.BookingPointRankReward)
                .putExtra("EXTRA_NOTIFICATION_WRAPPER", wrapper);
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(ParsePushActivity.class, tap).setup().get(), 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GOLD", next.getStringExtra("extra_ranking"));
    }

    @Test
    public void pointPushTappedInTheOpenAppShowsItsPoints() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        JobKit.idle(1000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Robolectric.buildService(FirebaseMessagePushService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parse@fcm.googleapis.com").addData("push_id", "point")
                .addData("data", "{\"alert\":\"300 points added\",\"timeline\":{\"receiverId\":\"" + user.getObjectId() + "\",\"mentionType\":\"LINKTO\",\"alertType\":\"POINT\"}"
                        + ",\"linkTo\":{\"type\":\"APP_SCREEN\",\"location\":\"BOOKING_POINT_ADDED\"},\"params\":{\"point\":300}}").build());
        JobKit.idle(300);
        Notification shown = null;
        for (Notification n : shadowOf(PushNotificationManager.getInstance(context).notificationManager).getAllNotifications()) {
            if ("300 points added".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) shown = n;
        }
        // The tap starts the notification's activities, ParsePushActivity first.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntents()[0];
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(ParsePushActivity.class, tap).setup().get(), 10000);
        assertEquals(TransparentActivity.class.getName(), next.getComponent().getClassName());
        TransparentActivity popup = Robolectric.buildActivity(TransparentActivity.class, next).setup().get();
        JobKit.idle(500);
        CurrentPointDialog dialog = (CurrentPointDialog) popup.getSupportFragmentManager().findFragmentByTag(CurrentPointDialog.class.getSimpleName());
        assertNotNull("no point popup", dialog);
        JobKit.shownIn(dialog.requireDialog().getWindow().getDecorView(), popup.getString(R.string.earned_point_value, "300"));
    }
}
