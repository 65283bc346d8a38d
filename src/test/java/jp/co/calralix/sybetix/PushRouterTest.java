package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.parse.ParseUser;

import app.booking.data.NotificationType;
import app.booking.data.PushNotification;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a rank-reward push with the app closed opens MainActivity with the new rank. */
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
}
