package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The decline messages that AddDeclineMessageActivity saves are the list DeclineMessageListFragment loads. */
@RunWith(RobolectricTestRunner.class)
public class DeclineMessageJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void savedDeclineMessagesLoad() throws Exception {
        JobKit.signUp("IXTETIA");
        AtomicReference<Boolean> saved = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.setIxtetiaDenyReasons(new ArrayList<>(Arrays.asList("Fully booked", "Closed that day")),
                (Boolean ok, ParseException e) -> { err.set(e); saved.set(ok); });
        assertTrue(JobKit.await(saved, err));

        AtomicReference<ArrayList<String>> loaded = new AtomicReference<>();
        CloudApi.getIxtetiaDenyReasons((ArrayList<String> messages, ParseException e) -> { err.set(e); loaded.set(messages); });
        assertEquals(Arrays.asList("Fully booked", "Closed that day"), JobKit.await(loaded, err));
    }
}
