/*
 * Handles taps on the customer card of the undone-treatment screen. Each handler reads the
 * fragment's booking and its client at the moment of the tap, and does nothing when they are
 * missing. The handlers open the client's profile, ask the main activity to confirm a phone call,
 * or open a chat between the current user and the client.
 */
package app.booking.cancel;

import androidx.fragment.app.FragmentActivity;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.view.customview.ixtetia.CustomerInformationView;

import app.util.BindingAdapters;

import app.account.AppBaseActivity;
import app.booking.data.AccountType;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;

public final class CustomerInfoListener implements CustomerInformationView.ClickListener {
    /**
     * Kept as a reference rather than a copy of the booking, so a booking set later on the
     * fragment is still seen by the handlers.
     */
    public final TreatmentUndoneFragment fragment;

    public CustomerInfoListener(TreatmentUndoneFragment treatmentUndoneFragment) {
        this.fragment = treatmentUndoneFragment;
    }

    @Override
    public void onAvatarClick() {
        TopIxtetia topIxtetia = null;
        // The profile opens only when a booking exists and has a client; otherwise the tap is
        // ignored.
        if ((this.fragment.booking == null ? null : this.fragment.booking.getClient()) != null) {
            FragmentActivity activity = this.fragment.getActivity();
            BindingAdapters.openClientProfile(activity, this.fragment.booking != null ? this.fragment.booking.getClient() : topIxtetia);
        }
    }

    @Override
    public void onCallClick() {
        TopIxtetia client;
        String phone;
        BookingModel bookingModel = this.fragment.booking;
        // The chain stops at the first null, so a booking without a client or a client without a
        // phone shows no confirmation.
        if (bookingModel != null && (client = bookingModel.getClient()) != null && (phone = client.getPhone()) != null) {
            AppBaseActivity mainActivity = this.fragment.getMainActivity();
            // The main activity can be null once the fragment is detached, and then the call
            // prompt is skipped.
            if (mainActivity != null) {
                mainActivity.showCallConfirm(phone);
            }
        }
    }

    @Override
    public void onMessageClick() {
        TopIxtetia client;
        // Only a logged-in user with the Ixtetia role can message. The thread's participants are
        // the current user's and the client's object ids.
        if (this.fragment.booking != null && ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia && (client = this.fragment.booking.getClient()) != null) {
            BindingAdapters.openChat(this.fragment.getActivity(), null, CollectionsKt.listOf(new String[]{ParseUser.getCurrentUser().getObjectId(), client.getObjectId()}), null, client.getUsername());
        }
    }

    /**
     * Past reservations are not reachable from this screen, so the tap does nothing.
     */
    @Override
    public void onPastReservationsClick() {
    }
}
