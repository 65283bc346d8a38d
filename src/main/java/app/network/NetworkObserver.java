/*
 * Keeps a shared listener set and starts the subclass's platform observation when the first
 * listener arrives. States posted from any thread are relayed to every listener on the main
 * looper.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base class for basic network observer implementation
 */
public abstract class NetworkObserver implements NetworkState {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<NetworkState.Listener> listeners = new LinkedHashSet<>();
    public boolean connected;

    @Override
    public void addListener(NetworkState.Listener listener) {
        this.listeners.add(listener);
        // The new listener gets the current state at once, on the caller's thread. Adding a
        // listener that is already present calls it again, though the set keeps a single entry.
        listener.onStateChanged(getState());
        if (!this.connected && !this.listeners.isEmpty()) {
            onStart();
            this.connected = true;
        } else if (this.connected && this.listeners.isEmpty()) {
            onStop();
            this.connected = false;
        }
    }

    public abstract void onStart();

    public abstract void onStop();

    public final void postState(NetworkState.State state) {
        handler.post(() -> {
            Set<NetworkState.Listener> set = this.listeners;
            for (Listener listener : set) {
                listener.onStateChanged(state);
            }
        });
    }
}
