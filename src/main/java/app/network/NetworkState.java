/*
 * Defines the contract for observing connectivity: listeners registered through addListener
 * receive State values. A State is either Disconnected, one shared instance, or a Connected
 * variant that wraps platform data. Connected carries a connected flag computed once in its
 * constructor from the wrapped object. Both Connected variants compare and hash only by that
 * wrapped object.
 */
package app.network;

import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface NetworkState {
    /**
     * Holds the Companion singleton; the Companion type declares no members beyond that instance.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Registers subscriber for getting state updates.
     * Listeners are stored as strong references.
     */
    void addListener(Listener listener);

    State getState();

    interface Listener {

        void onStateChanged(State state);
    }

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    abstract class State {
        /**
         * The marker parameter is ignored, and callers pass null.
         */
        public State(DefaultConstructorMarker marker) { }

        public abstract static class Connected extends State {
            /**
             * Fixed at construction from the wrapped object.
             */
            public final boolean connected;

            public Connected(boolean connected, DefaultConstructorMarker marker) {
                super(null);
                this.connected = connected;
            }

            @RequiresApi(api = 21)
            public static final class ConnectedCapabilities extends
                    NetworkState.State.Connected {
                public final NetworkCapabilities capabilities;

                public ConnectedCapabilities(NetworkCapabilities capabilities) {
                    // Connected is true only when the capabilities report capability 12. A null
                    // argument throws here before the field is set.
                    super(capabilities.hasCapability(12), null);
                    this.capabilities = capabilities;
                }

                public boolean equals(Object other) {
                    if (this != other) {
                        if (!(other instanceof NetworkState.State.Connected.ConnectedCapabilities)) {
                            return false;
                        }
                        // Two states are equal when they are the same object, or the same class
                        // with equal capabilities under a null-tolerant comparison. The connected
                        // flag is not compared because it is derived from the capabilities.
                        if (!Intrinsics.areEqual(this.capabilities, ((NetworkState.State.Connected.ConnectedCapabilities)other).capabilities)) {
                            return false;
                        }
                    }
                    return true;
                }

                public int hashCode() {
                    return this.capabilities.hashCode();
                }

                public String toString() {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Connected(capabilities=");
                    sb.append(this.capabilities);
                    sb.append(')');
                    return sb.toString();
                }
            }

            public static final class ConnectedLegacy extends
                    NetworkState.State.Connected {
                public final NetworkInfo networkInfo;

                public ConnectedLegacy(NetworkInfo networkInfo) {
                    // Connected mirrors isConnectedOrConnecting, so a network that is still
                    // connecting already counts as connected.
                    super(networkInfo.isConnectedOrConnecting(), null);
                    this.networkInfo = networkInfo;
                }

                /**
                 * Same rule as ConnectedCapabilities: two legacy states are equal when their
                 * NetworkInfo objects are equal.
                 */
                public boolean equals(Object other) {
                    if (this != other) {
                        if (!(other instanceof NetworkState.State.Connected.ConnectedLegacy)) {
                            return false;
                        }
                        if (!Intrinsics.areEqual(this.networkInfo, ((NetworkState.State.Connected.ConnectedLegacy)other).networkInfo)) {
                            return false;
                        }
                    }
                    return true;
                }

                public int hashCode() {
                    return this.networkInfo.hashCode();
                }

                public String toString() {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("ConnectedLegacy(networkInfo=");
                    sb.append(this.networkInfo);
                    sb.append(')');
                    return sb.toString();
                }
            }
        }

        /**
         * Has no equals override, so it matches only by identity. Callers use INSTANCE, which is
         * what makes that comparison hold.
         */
        public static final class Disconnected extends NetworkState.State {
            public static final Disconnected INSTANCE;

            public Disconnected() {
                super(null);
            }

            static {
                // Created once when the class is initialised and shared by every observer.
                INSTANCE = new Disconnected();
            }
        }
    }
}
