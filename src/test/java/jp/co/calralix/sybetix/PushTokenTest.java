package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.tasks.Tasks;
import com.parse.ParseUser;

import java.util.UUID;

import jp.co.calralix.sybetix.SybetixApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FCM token is registered with the back end (CF postFCMToken) as the app sends it. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void registerFirebaseTokenPostsTokenForAppInstance() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        String instanceId = "inst-" + UUID.randomUUID();
        String token = "fcm-" + UUID.randomUUID();
        SybetixApplication.Companion.registerFirebaseToken(token, Tasks.forResult(instanceId));
        JSONObject row = null;
        long end = System.currentTimeMillis() + 20000;
        while (row == null && System.currentTimeMillis() < end) {
            JobKit.idle(200);
            row = JobKit.firstRow("FcmToken", "{\"appInstanceId\":\"" + instanceId + "\"}");
        }
        assertNotNull(row);
        assertEquals(token, row.getString("fcmToken"));
        assertEquals(user.getObjectId(), row.getJSONObject("user").getString("objectId"));
    }
}
