package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.dialog.RejoinDialog;

import java.time.Instant;

import jp.co.calralix.sybetix.activity.TransferHistoryActivityKt;
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A nailist back after 40 days gets the rejoin pop-up on the first screen, and the open is
 * checked in; a screen whose call meets a revoked session logs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionChecksJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void nailistAwayFortyDaysGetsRejoinPopup() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        String away = Instant.now().minusSeconds(40L * 86400).toString();
        JobKit.master("PUT", "/classes/_User/" + user.getObjectId(), "{\"tutorialProcess\":\"FINISHED\",\"skipVerifyPhone\":true,"
                + "\"lastCheckinTime\":{\"__type\":\"Date\",\"iso\":\"" + away + "\"}}");
        user.fetch();
        TransferHistoryActivityKt screen = Robolectric.buildActivity(TransferHistoryActivityKt.class).setup().get();
        Fragment popup = null;
        for (long end = System.currentTimeMillis() + 20000; popup == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            popup = screen.getSupportFragmentManager().findFragmentByTag(RejoinDialog.class.getSimpleName());
        }
        assertNotNull(popup);
        JSONObject row = JobKit.master("GET", "/classes/_User/" + user.getObjectId(), null);
        assertEquals(true, row.getBoolean("rejoinRequired"));
        assertTrue(row.getJSONObject("lastCheckinTime").getString("iso").compareTo(away) > 0);
    }

    @Test
    public void revokedSessionLogsOutToLogin() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        JSONObject session = JobKit.firstRow("_Session", "{\"sessionToken\":\"" + user.getSessionToken() + "\"}");
        JobKit.master("DELETE", "/classes/_Session/" + session.getString("objectId"), null);
        TransferHistoryActivityKt screen = Robolectric.buildActivity(TransferHistoryActivityKt.class).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ParseUser.getCurrentUser());
    }
}
