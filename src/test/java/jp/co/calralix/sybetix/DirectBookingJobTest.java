package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.repository.ApiRepository;
import app.soldadex.coroutines.SettingSoldaDexFragment;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On CustomActivity(SETTING_DIRECT_BOOKING) the nailist turns direct booking on, then off (confirmed), by the controls' words; the status reads back. */
@RunWith(RobolectricTestRunner.class)
public class DirectBookingJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Boolean awaitStatus(Boolean expected) {
        Boolean got = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !expected.equals(got); JobKit.idle(200)) {
            AtomicReference<Boolean> status = new AtomicReference<>();
            AtomicReference<ParseException> err = new AtomicReference<>();
            new ApiRepository().getApi().getSoldaDexStatus().runCallback((Boolean r, ParseException e) -> { err.set(e); status.set(r); });
            got = JobKit.await(status, err);
        }
        return got;
    }

    @Test
    public void directBookingSwitchesOnAndOff() throws Exception {
        JobKit.signUp("IXTETIA");
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.SETTING_DIRECT_BOOKING, new Bundle())).setup().get();
        SettingSoldaDexFragment setting = (SettingSoldaDexFragment) screen.currentFragment;
        // The page stays invisible until its status has loaded.
        for (long end = System.currentTimeMillis() + 20000; !setting.requireView().isShown() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        // Its controls say what they turn on and off.
        JobKit.shown(screen, "Enable direct booking").performClick();
        assertEquals(Boolean.TRUE, awaitStatus(Boolean.TRUE));

        JobKit.idle(400);
        JobKit.shown(screen, "Disable direct booking").performClick();
        DialogFragment confirm = null;
        for (long end = System.currentTimeMillis() + 20000; confirm == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            for (Fragment f : setting.getChildFragmentManager().getFragments()) if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Boolean.FALSE, awaitStatus(Boolean.FALSE));
    }
}
