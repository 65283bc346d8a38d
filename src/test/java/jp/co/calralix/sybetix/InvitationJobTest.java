package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding2.AddInvitationCodeBinding;
import p.invitation.code.InvitationCodeFragment;

/** A nailist enters another user's invitation code on CustomActivity(ADD_INVITATION_CODE); the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void enteredInvitationCodeIsSaved() throws Exception {
        ParseUser inviter = JobKit.signUp("CUSTOMER");
        String code = JobKit.master("GET", "/users/" + inviter.getObjectId(), null).getString("invitationCode");
        ParseUser.logOut();
        ParseUser nailist = JobKit.signUp("IXTETIA");

        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.ADD_INVITATION_CODE, new Bundle())).setup().get();
        AddInvitationCodeBinding binding = (AddInvitationCodeBinding) ((InvitationCodeFragment) screen.currentFragment).binding;
        binding.codeInput.setText(" " + code + " ");
        binding.hintText.performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);

        assertTrue(screen.isFinishing());
        assertEquals(code, JobKit.master("GET", "/users/" + nailist.getObjectId(), null).optString("inputInvitationCode"));
    }
}
