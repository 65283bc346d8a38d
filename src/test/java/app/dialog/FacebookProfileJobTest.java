package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.parse.ParseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.LoginActivity;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The booking log-in's Facebook button starts Facebook's log-in; after a first Facebook log-in the screen asks
 * for avatar, username, e-mail and invitation code, and saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookProfileJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void completesTheNewFacebookAccount() throws Exception {
        ParseUser inviter = JobKit.signUp("CUSTOMER");
        String code = JobKit.firstRow("_User", "{\"objectId\":\"" + inviter.getObjectId() + "\"}").getString("invitationCode");
        ParseUser.logOut();
        String fbId = "fb" + UUID.randomUUID().toString().substring(0, 8);
        JobKit.master("POST", "/classes/FacebookTestLogin", "{\"fbId\":\"" + fbId + "\",\"accessToken\":\"token-" + fbId + "\"}");

        // The log-in screen opened from a booking: its Facebook button starts Facebook's log-in.
        Intent fromBooking = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("extra_is_call_from_booking", true);
        LoginActivity bookingLogin = Robolectric.buildActivity(LoginActivity.class, fromBooking).setup().get();
        bookingLogin.findViewById(R.id.ln_login_fb).performClick();
        Intent facebook = shadowOf(bookingLogin).getNextStartedActivity();
        assertTrue(String.valueOf(facebook), facebook != null && facebook.getComponent().getClassName().startsWith("com.facebook."));

        // Any AppBaseActivity that opened the log-in screen for result 200 (EmailPromptListener.onLogin).
        Intent screen = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_INVITATION_CODE);
        CustomActivity host = Robolectric.buildActivity(CustomActivity.class, screen).setup().get();
        // What ParseFacebookUtils does with Facebook's answer; the log-in screen then returns EXTRA_IS_FILL_USER.
        Map<String, String> authData = new HashMap<>();
        authData.put("id", fbId);
        authData.put("access_token", "token-" + fbId);
        authData.put("expiration_date", "2099-01-01T00:00:00.000Z");
        bolts.Task<ParseUser> login = ParseUser.logInWithInBackground("facebook", authData);
        login.waitForCompletion();
        ParseUser user = login.getResult();
        host.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("EXTRA_IS_FILL_USER", true));
        JobKit.idle(500);
        FillInfoFbUserDialog dialog = (FillInfoFbUserDialog) host.getSupportFragmentManager().findFragmentByTag(FillInfoFbUserDialog.class.getSimpleName());

        // The Facebook picture, as AvatarImageTarget hands it over once Glide has loaded Graph me's picture URL.
        FillInfoFbUserDialog.uploadAvatar(dialog, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200 && dialog.avatar == null; i++) JobKit.idle(50);
        String name = "fb_" + fbId;
        dialog.usernameField.setText(name);
        dialog.emailField.setText(name + "@example.com");
        dialog.invitationField.setText(code);
        dialog.contentView.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 300 && dialog.isAdded(); i++) JobKit.idle(50);

        assertTrue(!dialog.isAdded());
        JSONObject row = JobKit.firstRow("_User", "{\"objectId\":\"" + user.getObjectId() + "\"}");
        assertEquals(name, row.getString("username"));
        assertEquals("ACTIVE", row.getString("status"));
        assertEquals(code, row.getString("inputInvitationCode"));
        assertTrue(row.has("avatar"));
    }
}
