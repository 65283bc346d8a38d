package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.dialog.MessageDialogFragment;
import app.model.salon.SalonInvitationFragment;
import app.ui.binding2.WaitSalonInvitationBinding;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no salon invitation waiting, the wait screen says so and opens no answer screen. */
@RunWith(RobolectricTestRunner.class)
public class SalonInvitationNoneRuleTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void noInvitationIsSaid() throws Exception {
        JobKit.signUp("IXTETIA");
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_from_tutorial", true);
        CustomActivity wait = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.WAIT_SALON_INVITATION, extras)).setup().get();
        ((WaitSalonInvitationBinding) ((SalonInvitationFragment) wait.currentFragment).binding).titleText.performClick();
        Fragment message = null;
        for (long end = System.currentTimeMillis() + 20000; message == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            message = wait.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        }
        assertEquals("No invitation from a salon has arrived yet.", String.valueOf(message.requireArguments().getCharSequence("key_message")));
        assertNull(shadowOf(wait).getNextStartedActivity());
    }
}
