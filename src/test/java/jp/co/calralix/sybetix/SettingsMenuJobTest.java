package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.parse.ParseUser;

import app.settings.SettingsFragment;
import app.ui.binding2.OtherBinding;

import jp.co.calralix.sybetix.activity.CustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings menu shows the delete-account entry by AppSettings and opens the configured terms page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void termsEntryOpensConfiguredPage() throws Exception {
        JobKit.signUp("CUSTOMER");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.OTHER);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; settings.config == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(settings.config);
        OtherBinding binding = (OtherBinding) settings.binding;
        assertEquals(View.VISIBLE, binding.tvUnSubscribed.getVisibility());
        binding.labelText.performClick();
        JobKit.idle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CustomActivity.ScreenType.WEBVIEW, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertEquals(settings.config.getString("termsOfServiceUrl"), next.getStringExtra("extra_url"));
    }
}
