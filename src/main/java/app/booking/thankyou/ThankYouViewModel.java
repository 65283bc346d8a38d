/*
 * Holds the repository and two click sources that the fragment observes for navigate and share
 * taps. It also maps a page load result to its salon name.
 */
package app.booking.thankyou;

import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.repository.HomeRepository;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.SalonModel;

public final class ThankYouViewModel extends ViewModel {
    public HomeRepository repository;
    public final ClickEventSource navigateEvents;
    public final ClickEventSource shareEvents;

    public ThankYouViewModel(HomeRepository repository) {
        this.repository = repository;
        navigateEvents = new ClickEventSource();
        shareEvents = new ClickEventSource();
    }

    /**
     * Returns null when the result has no page data or the page has no salon, so callers get null
     * rather than an exception in those cases.
     */
    public static String toSalonName(Resource resource) {
        IxtetiaPageModel page = (IxtetiaPageModel) resource.data;
        String salonName = null;
        if (page != null) {
            SalonModel salon = page.getSalon();
            if (salon != null) {
                salonName = salon.getSalonName();
            }
        }
        return salonName;
    }
}
