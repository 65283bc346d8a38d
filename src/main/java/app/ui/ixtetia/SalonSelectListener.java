/*
 * Map marker click listener bound to one salon; each click is forwarded to
 * SalonSectionController.Companion.onMarkerClick with the stored controller and salon.
 */
package app.ui.ixtetia;

import jp.co.calralix.sybetix.model.gson.SalonModel;

import com.google.android.gms.maps.GoogleMap;

public final class SalonSelectListener implements GoogleMap.OnMarkerClickListener {
    public final SalonSectionController controller;
    public final SalonModel salon;

    public SalonSelectListener(SalonSectionController salonSectionController, SalonModel salonModel) {
        this.controller = salonSectionController;
        this.salon = salonModel;
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        SalonSectionController.Companion.onMarkerClick(this.controller, this.salon, marker);
        // Returning true marks the click as consumed, so GoogleMap skips its default camera move
        // and info window.
        return true;
    }
}
