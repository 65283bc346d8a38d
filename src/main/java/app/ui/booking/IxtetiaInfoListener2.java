package app.ui.booking;

import androidx.fragment.app.FragmentActivity;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.BookingModelKt;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.util.BindingAdapters;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

/**
 * Click handler for the ixtetia info view. Every action reads the fragment's booking at click
 * time, not at construction.
 */
public class IxtetiaInfoListener2 implements IxtetiaInformationView.IxtetiaClickListener {
    public final BookingPaymentFragment fragment;

    public IxtetiaInfoListener2(BookingPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvatarClick() {
        // The avatar opens the profile only when the booking has a salon location, a ixtetia is
        // present and that user is active.
        if (!BookingModelKt.hasSalonLocation(fragment.booking)) {
            return;
        }
        BookingModel booking = fragment.booking;
        if (booking != null) {
            TopIxtetia ixtetia = booking.getIxtetia();
            if (ixtetia != null && ixtetia.isActiveUser()) {
                BindingAdapters.openIxtetiaProfile(fragment.getActivity(), ixtetia, null);
            }
        }
    }

    @Override
    public void onSendMessageClick() {
        // Chat needs both a booking and a signed-in user. The participants are the current user,
        // then the ixtetia, so getIxtetia must be non-null here.
        if (fragment.booking != null && ParseUser.getCurrentUser() != null) {
            AnalyticsTracker.getInstance(fragment.getContext()).trackMessageIconTap("booking_detail");
            ArrayList<String> users = new ArrayList<>();
            users.add(ParseUser.getCurrentUser().getObjectId());
            users.add(fragment.booking.getIxtetia().getObjectId());
            FragmentActivity activity = fragment.getActivity();
            fragment.booking.getIxtetia();
            BindingAdapters.openChat(activity, null, users, null, fragment.booking.getIxtetia().getUsername());
        }
    }

    /**
     * Call taps are ignored.
     */
    @Override
    public void onCallClick() {
    }

    @Override
    public void onSalonTap() {
        if (BookingModelKt.hasSalonLocation(fragment.booking)) {
            TopIxtetia ixtetia = fragment.booking.getIxtetia();
            // For a private ixtetia, the salon map opens only while the booking is in progress;
            // otherwise the private salon dialog appears. Other nailists go straight to the map
            // when a salon exists.
            if (ixtetia != null && ixtetia.isPrivate()) {
                if (AppUtils.isInProgressStatus(fragment.booking.getStatus())) {
                    SalonModel salonModel = fragment.booking.getSalon();
                    if (salonModel != null) {
                        AppUtils.openSalonMap(fragment.getMainActivity(), salonModel);
                    }
                } else {
                    AppUtils.showPrivateSalonDialog(fragment.getMainActivity());
                }
            }
            else {
                SalonModel salonModel = fragment.booking.getSalon();
                if (salonModel != null) {
                    AppUtils.openSalonMap(fragment.getMainActivity(), salonModel);
                }
            }
        }
    }
}
