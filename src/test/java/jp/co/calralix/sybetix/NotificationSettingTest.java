package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification switch is saved and read back as NotificationSettingFragment does (CloudApi). */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void turningLikePushOffIsKept() throws Exception {
        JobKit.signUp("CUSTOMER");
        AtomicReference<Object> saved = new AtomicReference<>();
        CloudApi.saveUserSetting("denyPushLike", true, (result, e) -> saved.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(saved));
        AtomicReference<Object> read = new AtomicReference<>();
        CloudApi.getUserSetting((result, e) -> read.set(e != null ? e : result));
        Object answer = JobKit.await(read);
        assertEquals(String.valueOf(answer), ConfigOptions.class, answer.getClass());
        assertEquals(Boolean.TRUE, ((ConfigOptions) answer).getDenyPushLike());
    }
}
