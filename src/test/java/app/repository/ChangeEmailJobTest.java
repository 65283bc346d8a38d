package app.repository;

import static org.junit.Assert.assertEquals;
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

/** The change e-mail / phone screen: a new e-mail is saved; a new phone number is verified with its one-time code and stored. */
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

    @Test // The country list loads as on phone sign-up and the user's stored country (81) is chosen; a wrong code is refused, the right one stores the new number.
    public void newPhoneIsVerifiedUnderTheStoredCountry() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"phone\":\"09011112222\",\"phoneCountryCode\":\"81\"}");
        user.fetch();
        ChangePhoneEmailActivity screen = open(ChangePhoneEmailActivity.ScreenType.EDIT_PHONE);
        for (long end = System.currentTimeMillis() + 20000; (app.util2.AppPreferences.getCountryCode() == null
                || !"81".equals(app.util2.AppPreferences.getCountryCode().getPhoneCode())) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        FragmentEditPhoneEmailBinding form = shown(screen, EditPhoneEmailFragment.class).binding;
        String national = "090" + (10000000 + new java.util.Random().nextInt(89999999));
        // The number field shown is the one read; the e-mail field is gone, and the country picker is enabled by the number.
        assertEquals(android.view.View.VISIBLE, form.editEmail.getVisibility());
        assertEquals(android.view.View.GONE, form.editPhone.getVisibility());
        form.editEmail.setText(national);
        JobKit.idle(100);
        assertTrue(form.phoneLabel.isEnabled());
        form.saveButton.performClick();
        for (long end = System.currentTimeMillis() + 20000; (shown(screen, VerifyOtpBaseFragment.class) == null
                || !("+81" + national).equals(PhoneAuthProvider.getLastPhoneNumber())) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertEquals("+81" + national, PhoneAuthProvider.getLastPhoneNumber());
        VerifyOtpBaseFragment<?> otp = shown(screen, VerifyOtpBaseFragment.class);
        otp.getOtpInput().setText("000000".equals(PhoneAuthProvider.getLastSmsCode()) ? "111111" : "000000");
        for (long end = System.currentTimeMillis() + 5000; Boolean.TRUE.equals(otp.getViewModel().loading.getValue()) && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(!screen.isFinishing());
        assertEquals("09011112222", ParseUser.getQuery().get(user.getObjectId()).getString("phone"));
        otp.getOtpInput().setText(PhoneAuthProvider.getLastSmsCode());
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(screen.isFinishing());
        ParseUser stored = ParseUser.getQuery().get(user.getObjectId());
        assertEquals(national, stored.getString("phone"));
        assertEquals("81", stored.getString("phoneCountryCode"));
    }
}
