package app.ui.booking;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.model.gson.BookingModelKt;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.util.BindingAdapters;

import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

/**
 * Handles taps on the ixtetia card on the booking payment screen. Every action reads owner.booking
 * at the moment of the tap.
 */
public class IxtetiaInfoActionListener implements IxtetiaInformationView.IxtetiaClickListener {

    public final BookingPaymentFragment2 owner;

    public IxtetiaInfoActionListener(BookingPaymentFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAvatarClick() {
        // The avatar opens the ixtetia detail only if the booking has a salon location and the
        // ixtetia is an active user.
        if (!BookingModelKt.hasSalonLocation(owner.booking)) return;
        if (owner.booking != null) {
            TopIxtetia ixtetia = owner.booking.getIxtetia();
            if (ixtetia != null && ixtetia.isActiveUser()) {
                BindingAdapters.openIxtetiaDetail(owner.getActivity(), ixtetia, null);
            }
        }
    }

    @Override
    public void onCallClick() {

    }

    @Override
    public void onSendMessageClick() {
        // Needs a logged-in user. The chat room is opened with two participants, the current user
        // and the booking's ixtetia.
        if (owner.booking != null && ParseUser.getCurrentUser() != null) {
            AnalyticsTracker.getInstance(owner.getContext()).trackMessageIconTap("booking_detail");
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(ParseUser.getCurrentUser().getObjectId());
            userIds.add(owner.booking.getIxtetia().getObjectId());
            BindingAdapters.openChatRoom(owner.getActivity(), null, userIds, null, owner.booking.getIxtetia().getUsername());
        }
    }

    @Override
    public void onSalonTap() {
        if (!BookingModelKt.hasSalonLocation(owner.booking)) return;
        // For a private ixtetia, the salon map opens only while the booking is in progress.
        // Otherwise a dialog is shown instead of the location.
        if (owner.booking.getIxtetia() != null && owner.booking.getIxtetia().isPrivate()) {
            if (AppUtils.isInProgressStatus(owner.booking.getStatus())) {
                SalonModel salon = owner.booking.getSalon();
                if (salon != null) {
                    AppUtils.openSalonMap(owner.getMainActivity(), salon);
                }
            } else {
                AppUtils.showPrivateSalonDialog(owner.getMainActivity());
            }
        } else {
            // For a ixtetia who is not private, the map opens whenever the booking has a salon.
            SalonModel salon = owner.booking.getSalon();
            if (salon != null) {
                AppUtils.openSalonMap(owner.getMainActivity(), salon);
            }
        }
    }
}
