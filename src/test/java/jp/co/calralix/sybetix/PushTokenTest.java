package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.parse.ParseUser;

import java.net.URLEncoder;
import java.util.UUID;

import jp.co.calralix.sybetix.service.FirebaseMessagePushService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new FCM token reaches the app's token registration: the Parse installation holds it for GCM pushes. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static JSONObject installationWith(String token) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(200)) {
            JSONArray rows = JobKit.master("GET", "/installations?where=" + URLEncoder.encode("{\"deviceToken\":\"" + token + "\"}", "UTF-8"), null)
                    .getJSONArray("results");
            if (rows.length() > 0) return rows.getJSONObject(0);
        }
        return null;
    }

    @Test
    public void newTokensAreRegisteredOnTheInstallation() throws Exception {
        JobKit.signUp("CUSTOMER");
        FirebaseMessagePushService service = Robolectric.buildService(FirebaseMessagePushService.class).create().get();
        String first = "fcm-" + UUID.randomUUID();
        service.onNewToken(first);
        JSONObject installation = installationWith(first);
        assertNotNull(installation);
        assertEquals("gcm", installation.getString("pushType"));
        String second = "fcm-" + UUID.randomUUID();
        service.onNewToken(second); // FCM rotated the token
        JSONObject rotated = installationWith(second);
        assertNotNull(rotated);
        assertEquals(installation.getString("objectId"), rotated.getString("objectId"));
    }
}
