/*
 * Stores each emitted salon name on the fragment so a later buildShareMessage call can put it into
 * the share text; no view changes.
 */
package app.booking.thankyou;

import androidx.lifecycle.Observer;

public final class SalonNameObserver<T> implements Observer<T> {
    public final ThankYouBookingFragment fragment;

    public SalonNameObserver(ThankYouBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        String salonName = (String) t;
        fragment.salonName = salonName;
    }
}
