package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The connectivity monitor: the observer tells its listeners when the network is lost. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiNetworkObserverTest {

    @Test
    public void lostNetworkReachesListenersAfterTheCurrentState() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ApiNetworkObserver observer = new ApiNetworkObserver(cm);
        List<NetworkState.State> seen = new ArrayList<>();

        observer.addListener(seen::add);
        assertEquals(1, seen.size());
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(observer.networkCallback));

        observer.networkCallback.onLost(cm.getActiveNetwork());
        ShadowLooper.idleMainLooper();
        assertEquals(2, seen.size());
        assertSame(NetworkState.State.Disconnected.INSTANCE, seen.get(1));
    }

    @Test
    public void secondListenerDoesNotRegisterTwice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ApiNetworkObserver observer = new ApiNetworkObserver(cm);
        observer.addListener(state -> { });
        observer.addListener(state -> { });
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
    }
}
