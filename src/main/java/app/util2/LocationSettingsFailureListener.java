/*
 * Handles a failed location-settings check. When resolution is possible, it launches the system
 * dialog from the exception's PendingIntent through the helper's Activity under request code 1001,
 * so the answer returns to that Activity's onActivityResult. When settings cannot be changed, it
 * shows a long toast instead.
 */
package app.util2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.common.internal.Preconditions;

public class LocationSettingsFailureListener implements OnFailureListener {
    public final LocationHelper helper;

    public LocationSettingsFailureListener(LocationHelper locationHelper) {
        this.helper = locationHelper;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The exception must be an ApiException; any other type throws ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();
        // RESOLUTION_REQUIRED starts the resolution path, SETTINGS_CHANGE_UNAVAILABLE only shows a
        // toast, and any other code is ignored.
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                Toast.makeText((Activity) this.helper.context, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            }
        } else {
            // A failed send is swallowed, so no dialog appears and no result is delivered.
            try {
                // Play services supplies a ResolvableApiException for RESOLUTION_REQUIRED, and
                // this cast relies on that.
                ApiException resolvableApiException = (ResolvableApiException) e;
                // The helper's context must be an Activity, because the dialog result is delivered
                // to it; any other context throws ClassCastException.
                Activity activity = (Activity) this.helper.context;
                Status status = resolvableApiException.getStatus();
                // Only start the resolution when the status carries one
                if (status.hasResolution()) {
                    PendingIntent pendingIntent = status.getResolution();
                    Preconditions.checkNotNull(pendingIntent);
                    // The Activity must match request code 1001 in onActivityResult; the null
                    // fill-in Intent and the zero flags send the IntentSender unchanged.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
