package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.parse.ParseUser;

import app.dialog.MessageDialogFragment;
import app.ui.binding2.AddInvitationCodeBinding;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p.invitation.code.InvitationCodeFragment;

/** An invitation code that the server does not verify is refused with a warning, the screen stays open and nothing is saved. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeRuleTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, CustomActivity.createScreenIntent(
                RuntimeEnvironment.getApplication(), CustomActivity.ScreenType.ADD_INVITATION_CODE, new Bundle())).setup().get();
        AddInvitationCodeBinding binding = (AddInvitationCodeBinding) ((InvitationCodeFragment) screen.currentFragment).binding;
        binding.codeInput.setText("ZZZZZZZZ");
        binding.hintText.performClick();
        Fragment warning = null;
        for (long end = System.currentTimeMillis() + 20000; warning == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            warning = screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        }
        assertEquals(screen.getString(R.string.warn_invitation_code_invalid), String.valueOf(warning.requireArguments().getCharSequence("key_message")));
        assertFalse(screen.isFinishing());
        assertFalse(JobKit.master("GET", "/users/" + nailist.getObjectId(), null).has("inputInvitationCode"));
    }
}
