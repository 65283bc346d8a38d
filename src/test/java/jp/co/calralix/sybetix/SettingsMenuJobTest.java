package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/** The my-page tab's menu opens the settings screen, which shows the delete-account entry by AppSettings, free of its loading, and opens the configured terms page, contact and the first delete-account step. */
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
        // The my-page tab's settings control opens the menu sheet; its "other" row opens the settings screen.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), jp.co.calralix.sybetix.activity.MainActivity.class)
                .putExtra("extra_main_tab_name", jp.co.calralix.sybetix.activity.MainActivity.TAB_PROFILE);
        androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(jp.co.calralix.sybetix.activity.MainActivity.class, tab).setup().get();
        app.customer.page.CustomerPageNewFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; JobKit.idle(100))
            for (androidx.fragment.app.Fragment host : main.getSupportFragmentManager().getFragments())
                for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments())
                    if (f instanceof app.customer.page.CustomerPageNewFragment) page = (app.customer.page.CustomerPageNewFragment) f;
        page.binding.badgeFive.performClick();
        JobKit.idle(300);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) page.getChildFragmentManager().findFragmentByTag("CustomerMenuBottomSheetDialogFragment");
        androidx.recyclerview.widget.RecyclerView rows = sheet.requireDialog().findViewById(app.databinding.ViewIds.rvSettings);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.OTHER, intent.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; settings.config == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNotNull(settings.config);
        // The loading shown while the config loads is closed once it has come.
        assertFalse(activity.loadingDialog.isShowing());
        OtherBinding binding = (OtherBinding) settings.binding;
        assertEquals(View.VISIBLE, binding.tvUnSubscribed.getVisibility());
        binding.labelText.performClick();
        JobKit.idle(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CustomActivity.ScreenType.WEBVIEW, next.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertEquals(settings.config.getString("termsOfServiceUrl"), next.getStringExtra("extra_url"));
        // Contact opens the contact screen.
        binding.subtitleText.performClick();
        JobKit.idle(200);
        Intent contact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.CONTACT_US, contact.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertTrue(Robolectric.buildActivity(CustomActivity.class, contact).setup().get().currentFragment instanceof app.ui.contact.ContactUsFragment2);
        // Delete account is checked with the server, its loading closed, and the first step opens.
        binding.tvUnSubscribed.performClick();
        Intent delete = null;
        for (long end = System.currentTimeMillis() + 20000; delete == null && System.currentTimeMillis() < end; JobKit.idle(100))
            delete = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.UN_SUBSCRIBED_DETAIL_STEP01, delete.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        assertFalse(activity.loadingDialog.isShowing());
    }
}
