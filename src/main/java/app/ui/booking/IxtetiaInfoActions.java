/*
 * Reacts to taps on a booking's ixtetia block by opening the profile, dialing, opening a chat or
 * showing the salon. Each action is gated on the loaded booking, the logged-in user, or the salon
 * location and status.
 */
package app.ui.booking;

import app.util2.DesignRepository;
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
 * Handles taps on the ixtetia info block of BookingInfoFragment, reading fragment.bookingDetail at
 * tap time.
 */
public class IxtetiaInfoActions implements IxtetiaInformationView.IxtetiaClickListener {
    public final BookingInfoFragment fragment;

    public IxtetiaInfoActions(BookingInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the profile only when the booking has a salon location and its ixtetia is an active
     * user.
     */
    @Override
    public void onAvatarClick() {
        if (!BookingModelKt.hasSalonLocation(fragment.bookingDetail)) {
            return;
        }
        BookingModel booking = fragment.bookingDetail;
        if (booking == null) {
            return;
        }
        TopIxtetia ixtetia = booking.getIxtetia();
        if (ixtetia != null && ixtetia.isActiveUser()) {
            BindingAdapters.openIxtetiaProfile(fragment.getActivity(), ixtetia, null);
        }

    }

    /**
     * Needs a loaded booking and a logged-in user; the number comes from the booking's ixtetia.
     */
    @Override
    public void onCallClick() {
        if (fragment.bookingDetail != null && ParseUser.getCurrentUser() != null) {
            DesignRepository.dialPhone(fragment.bookingDetail.getIxtetia().getPhone());
        }
    }

    /**
     * Records the tap as "booking_detail" before opening the chat, and passes the ixtetia's
     * username along with the two member ids.
     */
    @Override
    public void onSendMessageClick() {
        if (fragment.bookingDetail != null && ParseUser.getCurrentUser() != null) {
            AnalyticsTracker.getInstance(fragment.getContext()).trackMessageIconTap("booking_detail");
            ArrayList<String> arrayList = new ArrayList<>();
            // Chat members are the current user, then the ixtetia.
            arrayList.add(ParseUser.getCurrentUser().getObjectId());
            arrayList.add(fragment.bookingDetail.getIxtetia().getObjectId());

            BindingAdapters.openChat(fragment.getActivity(), null, arrayList, null, fragment.bookingDetail.getIxtetia().getUsername());
        }
    }

    /**
     * For a private ixtetia the salon map opens only while the booking status is in progress, and
     * the private-salon dialog shows otherwise. For any other ixtetia the map opens whenever a
     * salon is set.
     */
    @Override
    public void onSalonTap() {
        if (!BookingModelKt.hasSalonLocation(fragment.bookingDetail)) {
            return;
        }
        TopIxtetia ixtetia = fragment.bookingDetail.getIxtetia();
        if (ixtetia != null && ixtetia.isPrivate()) {
            if (AppUtils.isInProgressStatus(fragment.bookingDetail.getStatus())) {
                SalonModel salonModel = fragment.bookingDetail.getSalon();
                if (salonModel != null) {
                    AppUtils.openSalonMap(fragment.getMainActivity(), salonModel);
                }
            } else {
                AppUtils.showPrivateSalonDialog(fragment.getMainActivity());
            }
        } else {
            SalonModel salonModel = fragment.bookingDetail.getSalon();
            if (salonModel != null) {
                AppUtils.openSalonMap(fragment.getMainActivity(), salonModel);
            }
        }
    }
}
