package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.CloudApi;
import app.databinding.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.AddDeclineMessageActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On AddDeclineMessageActivity the nailist types a decline message and saves; it heads the list DeclineMessageListFragment loads. */
@RunWith(RobolectricTestRunner.class)
public class DeclineMessageJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void savedDeclineMessageIsListedFirst() throws Exception {
        JobKit.signUp("IXTETIA");
        // As DeclineMessageListFragment opens it, with the messages it holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeclineMessageActivity.class)
                .putStringArrayListExtra(AddDeclineMessageActivity.EXTRA_ARRAY_MESSAGES, new ArrayList<>(Arrays.asList("Closed that day")));
        AddDeclineMessageActivity screen = Robolectric.buildActivity(AddDeclineMessageActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(ViewIds.messageEdt)).setText("Fully booked");
        shadowOf(screen).clickMenuItem(R.id.menu_item_save);
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());

        AtomicReference<ArrayList<String>> loaded = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        CloudApi.getIxtetiaDenyReasons((ArrayList<String> messages, ParseException e) -> { err.set(e); loaded.set(messages); });
        assertEquals(Arrays.asList("Fully booked", "Closed that day"), JobKit.await(loaded, err));
    }
}
