/*
 * Static no-op versions of three LocationListenerCompat callbacks, each taking the listener as an
 * explicit first argument.
 */
package app.location;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

public final class LocationListenerDefaults {
    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, String provider) {
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, String provider) {
    }

    /**
     * status and extras are ignored, as are all the other arguments.
     */
    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, String provider, int status, Bundle extras) {
    }
}
