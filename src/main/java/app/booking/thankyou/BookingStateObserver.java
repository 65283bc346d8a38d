/*
 * Routes each state of the share-template load to the thank-you fragment. Loading shows the dialog
 * and an error hides it and reports the exception. On success it stores the template as
 * shareMessage and starts the share URL step.
 */
package app.booking.thankyou;

import androidx.lifecycle.Observer;

import app.data.model.Resource;

public final class BookingStateObserver<T> implements Observer<T> {
    public final ThankYouBookingFragment fragment;

    public BookingStateObserver(ThankYouBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            // loading
            ThankYouBookingFragment.showLoading(fragment);
        } else if (ordinal == 1) {
            // error
            ThankYouBookingFragment.hideLoading(fragment);
            fragment.showError(resource.exception);
        } else if (ordinal == 2) {
            // success: the template's loading dialog goes before loadShareUrl shows its own
            ThankYouBookingFragment.hideLoading(fragment);
            // The template still holds its placeholders here. loadShareUrl ends in
            // buildShareMessage, which fills them in.
            fragment.shareMessage = (String) resource.data;
            fragment.loadShareUrl();
        }
    }
}
