package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.DeepLinkActivity;
import jp.co.calralix.sybetix.activity.FirebaseDynamicLinkActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.CustomerBookingHistoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Links open MainActivity: a deep link on the user its last path segment names, a tab link on its tab. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void userLinkOpensMainOnThatUser() throws Exception {
        JobKit.signUp("CUSTOMER");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/ixtetia/abc123XYZ"));
        link.setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get(), 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123XYZ", next.getStringExtra("extra_user_object_id"));
    }

    @Test
    public void bookingManagementLinkOpensReservationSubTab() throws Exception {
        JobKit.signUp("CUSTOMER");
        String url = "https://app.example/booking-management/confirmed";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), FirebaseDynamicLinkActivity.class);
        // The dynamic link's deep link, as Play services hands it to the app.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, url, 0, 0L, null, null), link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(FirebaseDynamicLinkActivity.class, link).setup().get(), 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        JobKit.idle(500);
        int tab = main.tabNames.indexOf(MainActivity.TAB_RESERVATION);
        assertEquals(tab, main.viewPager.getCurrentItem());
        assertEquals(1, ((CustomerBookingHistoryFragment) main.getTabFragment(tab)).mTabLayout.getSelectedTabPosition());
    }

    /** The same link reaching the open MainActivity after it was recreated (a rotation) still shows the sub tab it names. */
    @Test
    public void bookingManagementLinkOpensReservationSubTabAfterRecreate() throws Exception {
        JobKit.signUp("CUSTOMER");
        String url = "https://app.example/booking-management/confirmed";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), FirebaseDynamicLinkActivity.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, url, 0, 0L, null, null), link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Intent next = StartRunner.nextStarted(Robolectric.buildActivity(FirebaseDynamicLinkActivity.class, link).setup().get(), 10000);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        JobKit.idle(500);
        screen.recreate();
        JobKit.idle(500);
        screen.newIntent(next);
        JobKit.idle(500);
        MainActivity main = screen.get();
        int tab = main.tabNames.indexOf(MainActivity.TAB_RESERVATION);
        assertEquals(tab, main.viewPager.getCurrentItem());
        CustomerBookingHistoryFragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerBookingHistoryFragment && fragment.isVisible()) shown = (CustomerBookingHistoryFragment) fragment;
        }
        assertEquals(1, shown.mTabLayout.getSelectedTabPosition());
    }
}
