/*
 * Reacts to the settings load started in EditLocationFragment.onBindingCreated by switching on the
 * status ordinal. Ordinal 0 shows loading, 1 hides it and shows the exception, 2 applies the
 * loaded flag, and any other ordinal is ignored. On 2 the Boolean data becomes isExistingSalon and
 * decides whether the screen is read-only.
 */
package app.ui.editlocation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseGeoPoint;

import jp.sybetix.app.android.R;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MarkerOptions;

import app.data.model.Resource;
import app.ui.binding2.FragmentEditLocationBinding;

/**
 * The fragment whose fields this observer reads and writes, including binding, map and location.
 */
public final class LocationStateObserver<T> implements Observer<T> {
    public final EditLocationFragment owner;

    public LocationStateObserver(EditLocationFragment editLocationFragment) {
        this.owner = editLocationFragment;
    }

    @Override
    public final void onChanged(T t) {
        int visibility;
        Resource resource = (Resource) t;
        switch (resource.status.ordinal()) {
            case 0:
                EditLocationFragment.showLoading(this.owner);
                return;
            case 1:
                EditLocationFragment.hideLoading(this.owner);
                this.owner.showError(resource.exception);
                return;
            case 2:
                EditLocationFragment.hideLoading(this.owner);
                // The data must be a non-null Boolean here, since it is unboxed into the flag.
                this.owner.isExistingSalon = (Boolean) resource.data;
                if (this.owner.isExistingSalon) {
                    // For example, true hides imageView2 and imageView3, disables all map gestures
                    // and drops a pin at location; false shows both buttons and enables gestures.
                    visibility = View.INVISIBLE;
                } else {
                    visibility = View.VISIBLE;
                }
                ((FragmentEditLocationBinding) this.owner.binding).imageView2.setVisibility(visibility);
                ((FragmentEditLocationBinding) this.owner.binding).imageView3.setVisibility(visibility);
                GoogleMap map = this.owner.map;
                // If the map is not ready yet, the map settings and marker steps are skipped here;
                // onMapReady applies them once the map arrives.
                UiSettings uiSettings = map == null ? null : map.getUiSettings();
                if (uiSettings != null) {
                    // Gestures are set both ways, so a false result leaves them explicitly
                    // enabled.
                    uiSettings.setAllGesturesEnabled(!this.owner.isExistingSalon);
                }
                if (this.owner.isExistingSalon) {
                    GoogleMap markerMap = this.owner.map;
                    if (markerMap != null) {
                        ParseGeoPoint location = this.owner.location;
                        // No pin is placed when the fragment received no starting point.
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_google_pin));
                            markerMap.addMarker(markerOptions);
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
