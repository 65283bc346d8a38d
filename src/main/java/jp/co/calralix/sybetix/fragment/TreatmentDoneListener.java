package jp.co.calralix.sybetix.fragment;

import jp.co.calralix.sybetix.adapter.IxtetiaBookingAdapter;

/**
 * Booking action listener of IxtetiaTreamentDoneFragment. IxtetiaBookingAdapter's avatar and
 * message clicks reach the fragment (its activity and context) through it.
 */
public final class TreatmentDoneListener implements IxtetiaBookingAdapter.OnBookingActionListener {
    public final IxtetiaTreamentDoneFragment fragment;

    public TreatmentDoneListener(IxtetiaTreamentDoneFragment fragment) {
        this.fragment = fragment;
    }
}
