package app.ui.ixtetia;

import jp.co.calralix.sybetix.model.gson.SalonModel;

import k.n.a.c.k.b;

/**
 * Ties one salon to a marker click so the controller knows which salon was chosen.
 */
public final class SalonSelectListener implements b.b_2 {
    public final SalonSectionController controller;
    public final SalonModel salon;

    public SalonSelectListener(SalonSectionController salonSectionController, SalonModel salonModel) {
        this.controller = salonSectionController;
        this.salon = salonModel;
    }

    @Override
    public final boolean w(k.n.a.c.k.h.b marker) {
        SalonSectionController.onMarkerClick(this.controller, this.salon, marker);
        // Every click is reported as consumed after forwarding.
        return true;
    }
}
