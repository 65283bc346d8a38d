package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.PhoneAuthProvider;
import com.parse.ParseUser;

import app.auth.verifyotp.VerifyOtpBaseFragment;
import app.changephone.ui.EditPhoneEmailFragment;
import app.ui.binding2.FragmentEditPhoneEmailBinding;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The change e-mail / phone screen: a new e-mail is saved; a new phone number gets its one-time code. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static ChangePhoneEmailActivity open(ChangePhoneEmailActivity.ScreenType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneEmailActivity.class).putExtra("EXTRA_SCREEN_TYPE", type);
        return Robolectric.buildActivity(ChangePhoneEmailActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T shown(ChangePhoneEmailActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void changesTheSignedInUsersEmail() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        ChangePhoneEmailActivity screen = open(ChangePhoneEmailActivity.ScreenType.EDIT_EMAIL);
        FragmentEditPhoneEmailBinding form = shown(screen, EditPhoneEmailFragment.class).binding;
        String newEmail = "new" + user.getEmail();
        form.editPhone.setText(newEmail);
        form.saveButton.performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(screen.isFinishing());
        assertEquals(newEmail, ParseUser.getQuery().get(user.getObjectId()).getEmail());
    }

    @Test
    public void newPhoneGetsItsCodeWithoutACountryList() throws Exception {
        JobKit.signUp("CUSTOMER");
        String before = PhoneAuthProvider.getLastSmsCode();
        ChangePhoneEmailActivity screen = open(ChangePhoneEmailActivity.ScreenType.EDIT_PHONE);
        FragmentEditPhoneEmailBinding form = shown(screen, EditPhoneEmailFragment.class).binding;
        form.editEmail.setText("819012345678");
        form.saveButton.performClick();
        for (long end = System.currentTimeMillis() + 20000; (shown(screen, VerifyOtpBaseFragment.class) == null
                || PhoneAuthProvider.getLastSmsCode() == null || PhoneAuthProvider.getLastSmsCode().equals(before))
                && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(shown(screen, VerifyOtpBaseFragment.class));
        assertNotNull(PhoneAuthProvider.getLastSmsCode());
        assertNotEquals(before, PhoneAuthProvider.getLastSmsCode());
    }
}
