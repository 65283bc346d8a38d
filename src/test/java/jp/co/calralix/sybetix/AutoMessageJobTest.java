package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.autoMessage.confirmation.AutoMessageFragment;
import app.autoMessage.confirmation.InputAutoMessageFragment;
import app.ui.binding2.FragmentAutoMessageReservationConfirmationBinding;
import app.ui.binding2.FragmentInputAutoMessageBinding;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.AutoMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On CustomActivity(AUTO_MESSAGE) a nailist taking direct bookings turns the auto message on, types it and sends it; it is saved enabled. */
@RunWith(RobolectricTestRunner.class)
public class AutoMessageJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void typedAutoMessageIsSaved() throws Exception {
        JobKit.signUp("IXTETIA");
        // Direct booking on, as SettingSoldaDexFragment leaves it: the auto message needs it.
        HashMap<String, Object> soldaDex = new HashMap<>();
        soldaDex.put("isSoldaDex", true);
        ParseCloud.callFunction("updateStatusSoldaDexForIxtetia", soldaDex);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.AUTO_MESSAGE, new Bundle())).setup().get();
        AutoMessageFragment setting = (AutoMessageFragment) screen.currentFragment;
        // The saved setting (off) loads first and sets the switch.
        for (long end = System.currentTimeMillis() + 20000; setting.getAutoMessageViewModel().autoMessageData.getValue() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        JobKit.idle(200);
        ((FragmentAutoMessageReservationConfirmationBinding) setting.binding).switchToggle.performClick();
        InputAutoMessageFragment input = null;
        for (long end = System.currentTimeMillis() + 20000; input == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            input = (InputAutoMessageFragment) screen.getSupportFragmentManager().findFragmentByTag(InputAutoMessageFragment.class.getSimpleName());
        }
        JobKit.idle(200);
        FragmentInputAutoMessageBinding sheet = input.getBinding();
        sheet.messageEdit.setText("Thanks for booking!");
        JobKit.idle(200);
        assertEquals("981/1000", sheet.counter.getText().toString());
        assertTrue(sheet.textView.isEnabled());
        sheet.textView.performClick();

        AutoMessage read = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(200)) {
            AtomicReference<AutoMessage> got = new AtomicReference<>();
            AtomicReference<ParseException> err = new AtomicReference<>();
            ApiFactory.getInstance().createReviewApi().getIxtetiaMessageBooked().runCallback((AutoMessage r, ParseException e) -> { err.set(e); got.set(r); });
            read = JobKit.await(got, err);
            if (read != null && "Thanks for booking!".equals(read.getMessage())) break;
        }
        assertEquals("Thanks for booking!", read.getMessage());
        assertTrue(read.isAutoMessageEnabled());
    }
}
