/*
 * Immutable wrapper around one non-null NetworkSnackbar.ConnectionStatus, with equality, hash and
 * text form all taken from that status.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import app.util2.NetworkSnackbar;

public final class NetworkChangeEventBus
{
    public final NetworkSnackbar.ConnectionStatus status;

    /**
     * A null status is rejected with an exception, so hashCode below never sees null.
     */
    public NetworkChangeEventBus(NetworkSnackbar.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "status");
        this.status = connectionStatus;
    }

    /**
     * Statuses are compared with ==, by reference, not with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkChangeEventBus)) {
            return false;
        }
        return this.status == ((NetworkChangeEventBus) obj).status;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("NetworkChangeEventBus(status=").append(this.status).append(')').toString();
    }
}
