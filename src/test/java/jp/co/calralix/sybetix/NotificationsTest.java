package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification centre's booking tab list (CloudApi.getNotifications, CF getMyNotificationsV3). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void bookingTabListsTheUsersBookingNotification() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        String owner = JobKit.ptr("_User", user.getObjectId());
        JSONObject booking = JobKit.master("POST", "/classes/Timeline",
                "{\"owner\":" + owner + ",\"mentionType\":\"BOOKING\",\"status\":\"ACTIVE\",\"isRead\":false}");
        JobKit.master("POST", "/classes/Timeline",
                "{\"owner\":" + owner + ",\"mentionType\":\"FOLLOWING\",\"status\":\"ACTIVE\",\"isRead\":false}");
        AtomicReference<Object> done = new AtomicReference<>();
        CloudApi.getNotifications("BOOKING", 1, 20, (result, e) -> done.set(e != null ? e : result));
        Object answer = JobKit.await(done);
        assertTrue(String.valueOf(answer), answer instanceof List);
        List<TimelineWrapper> list = (List<TimelineWrapper>) answer;
        assertEquals(1, list.size());
        assertEquals(booking.getString("objectId"), list.get(0).getObjectId());
        assertEquals("BOOKING", list.get(0).mentionType);
    }
}
