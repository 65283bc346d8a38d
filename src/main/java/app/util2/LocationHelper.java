/*
 * Builds what a location-settings check needs: the system LocationManager, the Play services
 * SettingsClient, and a LocationSettingsRequest that wraps one high-accuracy LocationRequest. The
 * success and failure listeners take an instance of it. The failure path casts its context to
 * Activity, so resolving settings needs an Activity here.
 */
package app.util2;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

public class LocationHelper {
    public Context context;
    public LocationManager locationManager;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;

    public LocationSettingsRequest settingsRequest;

    public interface OnResultListener {
        void onResult(boolean success);
    }

    public LocationHelper(Context context) {
        this.context = context;
        // "location" is the value of Context.LOCATION_SERVICE.
        this.locationManager = (LocationManager) this.context.getSystemService("location");
        this.settingsClient = LocationServices.getSettingsClient(context);
        this.locationRequest = new LocationRequest();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Update interval of 10 s; the fastest interval follows it unless it was set explicitly
        LocationRequest request = this.locationRequest;
        request.setInterval(10000L);
        // Explicit fastest interval of 2 s
        request.setFastestInterval(2000L);
        // The request was assigned just above, so the list holds exactly that one request.
        ArrayList arrayList = new ArrayList();
        LocationRequest locationRequest2 = this.locationRequest;
        if (locationRequest2 != null) {
            arrayList.add(locationRequest2);
        }
        // LocationSettingsRequest is the type SettingsClient.checkLocationSettings accepts.
        this.settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
    }
}
