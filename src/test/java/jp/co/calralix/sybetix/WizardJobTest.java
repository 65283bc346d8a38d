package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseUser;

import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;
import app.ui.binding2.IxtetiaInsertUserNameBinding;
import app.ui.ixtetia.username.InsertUserNameFragment;

import java.util.UUID;

import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new nailist fills the wizard's name and user-name steps; the server keeps the basic profile. */
@RunWith(RobolectricTestRunner.class)
public class WizardJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Fragment page(FragmentActivity wizard, String tag) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            Fragment f = wizard.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isResumed()) return f;
        }
        return null;
    }

    @Test
    public void nameStepsSaveTheBasicProfile() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        FragmentActivity wizard = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class).setup().get();

        FragmentIxtetiaInsertNameBinding name = (FragmentIxtetiaInsertNameBinding) ((IxtetiaInsertNameFragment) page(wizard, "f0")).binding;
        name.firstNameInput.setText("Hanako Wizard");
        name.lastNameInput.setText("はなこ");
        JobKit.idle(200);
        assertTrue(name.saveButton.isEnabled());
        name.saveButton.performClick();

        IxtetiaInsertUserNameBinding userName = (IxtetiaInsertUserNameBinding) ((InsertUserNameFragment) page(wizard, "f1")).binding;
        String handle = "wiz_" + UUID.randomUUID().toString().substring(0, 8);
        userName.userNameInput.setText(handle);
        JobKit.idle(200);
        userName.saveButton.performClick();
        JSONObject row = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            row = JobKit.master("GET", "/users/" + nailist.getObjectId(), null);
            if (handle.equals(row.optString("username"))) break;
        }
        assertEquals(handle, row.optString("username"));
        assertEquals("Hanako Wizard", row.optString("fullName"));
        assertEquals("はなこ", row.optString("phonetic"));
    }
}
