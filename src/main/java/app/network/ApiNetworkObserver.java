/*
 * Tracks the default network through ConnectivityManager callbacks and turns each capabilities
 * change or loss into a NetworkState.State, which the base class hands to listeners on the main
 * thread. onStart registers the single callback object and onStop unregisters that same object, so
 * the two calls must be paired.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public final class ApiNetworkObserver extends NetworkObserver {
    public final NetworkCallbackImpl networkCallback = new NetworkCallbackImpl();
    public final ConnectivityManager connectivityManager;

    public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public void onCapabilitiesChanged(Network network,
                                          NetworkCapabilities capabilities) {
            ApiNetworkObserver.this.postState(new State.Connected.ConnectedCapabilities(capabilities));
        }

        @Override
        public void onLost(Network network) {
            ApiNetworkObserver.this.postState((State) State.Disconnected.INSTANCE);
        }
    }

    public State getState() {
        // Reads the capabilities of whichever network is active now; a null result is reported as
        // Disconnected rather than as a Connected state.
        NetworkCapabilities it = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return it != null ? new State.Connected.ConnectedCapabilities(it)
                : State.Disconnected.INSTANCE;
    }

    public void onStart() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void onStop() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    public ApiNetworkObserver(ConnectivityManager cm) {
        super();
        this.connectivityManager = cm;

    }
}
