/*
 * Reports a passed location-settings check by calling onResult(true) on the stored listener; the
 * response itself is never read.
 */
package app.util2;

import android.annotation.SuppressLint;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener {
    public final LocationHelper.OnResultListener listener;

    /**
     * The helper argument is not stored; only the result listener is kept.
     */
    public LocationSuccessListener(LocationHelper helper, LocationHelper.OnResultListener onResultListener) {
        this.listener = onResultListener;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        LocationHelper.OnResultListener onResultListener = this.listener;
        // A null listener turns success into a no-op.
        if (onResultListener != null) {
            onResultListener.onResult(true);
        }
    }
}
