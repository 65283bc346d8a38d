/*
 * Handles the taps on the customer information view in BookingInfoFragment2: message, avatar, call
 * and past reservations. Each action except past reservations needs the owner's booking, and most
 * need its client too. Otherwise the tap does nothing.
 */
package app.ui.booking;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;

import app.util.BindingAdapters;

import app.booking.data.AccountType;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;

/**
 * Callback for customer info actions in BookingInfoFragment2.
 */
public class CustomerInfoActionListener implements CustomerInformationView.ClickListener {
    public final BookingInfoFragment2 owner;

    public CustomerInfoActionListener(BookingInfoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onMessageClick() {
        // Messaging needs a booking and a Ixtetia current user. The chat members are the current
        // user, then the client. Nothing opens when the client is null.
        if (owner.booking != null) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null && AppUtils.getUserRole(currentUser) == AccountType.Ixtetia) {
                // Track the event
                AnalyticsTracker.getInstance(owner.getContext()).trackMessageIconTap("booking_detail");
                TopIxtetia client = owner.booking.getClient();
                if (client != null) {
                    // Open message screen
                    ArrayList<String> members = new ArrayList<>();
                    members.add(currentUser.getObjectId());
                    members.add(client.getObjectId());
                    BindingAdapters.openChatRoom(owner.getActivity(), null, members, null,
                        client.getUsername()
                    );
                }
            }
        }
    }

    @Override
    public void onAvatarClick() {
        // Opens the client's profile only when both the booking and its client exist.
        if (owner.booking != null && owner.booking.getClient() != null) {
            BindingAdapters.openIxtetiaProfile(owner.getActivity(), owner.booking.getClient());
        }
    }

    @Override
    public void onCallClick() {
        if (owner.booking != null && owner.booking.getClient() != null) {
            // The client's phone number goes to the main activity's call confirmation rather than
            // being dialed here.
            String number = owner.booking.getClient().getPhone();
            owner.getMainActivity().showCallConfirm(number);
        }
    }

    @Override
    public void onPastReservationsClick() {
        // Has no booking check of its own and leaves it to the fragment's static helper.
        BookingInfoFragment2.openCustomerProfileOf(owner);
    }
}
