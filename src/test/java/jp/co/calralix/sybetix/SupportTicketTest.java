package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.parse.ParseUser;

import app.repository.BooleanResultRepository;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact inquiry is sent as InquirySubmitObserver sends it (SupportApi.saveSupportTicket). */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void inquiryBecomesSupportTicket() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        String question = "test inquiry " + UUID.randomUUID();
        AtomicReference<Object> done = new AtomicReference<>();
        new BooleanResultRepository().api
                .saveSupportTicket(question, user.getEmail(), "09012345678", "robolectric", Collections.singletonList("APP"))
                .runCallback((result, e) -> done.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(done));
        JSONObject row = JobKit.firstRow("SupportTicket", "{\"question\":\"" + question + "\"}");
        assertNotNull(row);
        assertEquals(user.getObjectId(), row.getJSONObject("user").getString("objectId"));
        assertEquals("APP", row.getJSONArray("types").getString(0));
    }
}
