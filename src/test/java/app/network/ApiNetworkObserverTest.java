package app.network;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.parse.ParseUser;

import app.dialog.IxtetiaSettingDialog;
import app.ui.binding2.IxtetiaMyPageBinding;
import app.ui.booking.Host;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The connectivity monitor: a screen opened while the network is lost says "No internet connection" until the network returns. */
@RunWith(RobolectricTestRunner.class)
public class ApiNetworkObserverTest {
    /** Earlier tests' screens stay registered on the app's event bus (no test destroys its activities): this test's network changes reach only its own screens. */
    @Before
    public void ownEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The system's report to the callback that the app registered: the network reaches the internet, or is lost. */
    private static void network(boolean up) {
        ConnectivityManager cm = SybetixApplication.getInstance().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities online = new NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        for (ConnectivityManager.NetworkCallback app : shadowOf(cm).getNetworkCallbacks()) {
            if (up) app.onCapabilitiesChanged(network, online);
            else app.onLost(network);
        }
        JobKit.idle(1000);
    }

    @Test
    public void screenOpenedOfflineSaysSoUntilTheNetworkReturns() throws Exception {
        JobKit.signUpNailist();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int myPage = main.tabNames.indexOf(MainActivity.TAB_PROFILE);
        main.tabLayout.getTabAt(myPage).select();
        Host host = (Host) main.getTabFragment(myPage);
        for (long end = System.currentTimeMillis() + 20000; host.binding == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(500);
        assertThrows(AssertionError.class, () -> JobKit.shownIn(main.getWindow().getDecorView(), "No internet connection"));
        JobKit.click(((IxtetiaMyPageBinding) host.binding).ivSetting);
        JobKit.idle(500);
        View sheet = ((IxtetiaSettingDialog) host.getChildFragmentManager().findFragmentByTag("IxtetiaSettingDialog")).requireDialog().getWindow().getDecorView();

        network(false);
        JobKit.click(JobKit.shown(sheet, main.getString(R.string.other)));
        CustomActivity other = Robolectric.buildActivity(CustomActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        JobKit.idle(1000);
        View window = other.getWindow().getDecorView();
        JobKit.shownIn(window, "No internet connection");

        network(true);
        assertThrows(AssertionError.class, () -> JobKit.shownIn(window, "No internet connection"));
    }
}
