package app.location;

import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

/**
 * Empty defaults: provider and status changes are ignored. No argument is read.
 */
public final class LocationListenerDefaults {
    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, String str) {
    }

    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, String str, int i, Bundle bundle) {
    }
}
