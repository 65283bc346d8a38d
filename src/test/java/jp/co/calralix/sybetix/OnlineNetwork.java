package jp.co.calralix.sybetix;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The tests' device is online, as a phone is: its active network reaches the internet (robolectric.properties). */
@Implements(ConnectivityManager.class)
public class OnlineNetwork extends ShadowConnectivityManager {
    @Implementation
    @Override
    protected NetworkCapabilities getNetworkCapabilities(Network network) {
        NetworkCapabilities capabilities = super.getNetworkCapabilities(network);
        return capabilities == null ? null : new NetworkCapabilities.Builder(capabilities)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
    }
}
