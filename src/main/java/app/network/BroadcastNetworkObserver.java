/*
 * Observes connectivity by listening for the connectivity-change broadcast and deriving a
 * NetworkInfo-based state from it. onStart registers the receiver on the context and onStop
 * unregisters it. Each broadcast is reduced to one state and posted through the base class.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class BroadcastNetworkObserver extends NetworkObserver {
    public final ConnectivityReceiver receiver = new ConnectivityReceiver();
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public BroadcastNetworkObserver(Context context,
                                    ConnectivityManager cm) {
        super();
        this.context = context;
        this.connectivityManager = cm;
    }

    public State getState() {
        NetworkInfo it = connectivityManager.getActiveNetworkInfo();
        return it != null ? new State.Connected.ConnectedLegacy(it) : (State) State.Disconnected.INSTANCE;
    }

    public void onStart() {
        // The action string is the platform connectivity-change broadcast. onStop can unregister
        // only because the same receiver instance is registered here.
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void onStop() {
        context.unregisterReceiver(receiver);
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        public void onReceive(Context c, Intent intent) {
            // The chain below can yield a Connected state even when the chosen network is not
            // connected, so listeners must read its connected flag. Example: an active network
            // that is present but disconnected, with a connecting broadcast network, gives the
            // broadcast network. A null active network and a null broadcast network give
            // Disconnected.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            NetworkInfo eventNetwork = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            // Prefer a connected active network, then the broadcast's network if its state differs
            NetworkState.State newState = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                    ? new State.Connected.ConnectedLegacy(activeNetwork)
                    : (activeNetwork != null && eventNetwork != null && activeNetwork.isConnectedOrConnecting() !=
                       eventNetwork.isConnectedOrConnecting()) ? new State.Connected.ConnectedLegacy(
                            eventNetwork)
                            : activeNetwork != null
                              ? new State.Connected.ConnectedLegacy(activeNetwork)
                              : eventNetwork != null
                                ? new State.Connected.ConnectedLegacy(eventNetwork)
                                : (State) State.Disconnected.INSTANCE;
            BroadcastNetworkObserver.this.postState(newState);
        }
    }
}
