package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;
import app.ui.binding2.IxtetiaInsertUserNameBinding;
import app.ui.ixtetia.username.InsertUserNameFragment;

import java.util.HashMap;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new nailist is sent from the start (SplashActivity, MainActivity) to the initial-settings wizard and fills its
 * name and user-name steps; the server keeps the basic profile.
 */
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
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", nailist.getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        Intent main = StartRunner.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = StartRunner.nextStarted(home, 20000);
        while (next != null && !IxtetiaUpdateInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = StartRunner.nextStarted(home, 5000);
        }
        FragmentActivity wizard = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class, next).setup().get();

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
