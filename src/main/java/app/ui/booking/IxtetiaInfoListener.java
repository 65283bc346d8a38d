package app.ui.booking;

import app.util2.DesignRepository;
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
 * Handles taps on the ixtetia block of the booking detail screen.
 */
public class IxtetiaInfoListener implements IxtetiaInformationView.IxtetiaClickListener {

    public final BookingDetailFragment2 fragment;

    public IxtetiaInfoListener(BookingDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvatarClick() {
        // The ixtetia page opens only for bookings with a salon location and an active ixtetia.
        if (!BookingModelKt.hasSalonLocation(fragment.booking)) return;
        BookingModel booking = fragment.booking;

        if (booking != null) {
            TopIxtetia ixtetia = booking.getIxtetia();
            if (ixtetia != null) {
                if (ixtetia.isActiveUser()) {
                    BindingAdapters.openIxtetiaPage(fragment.getActivity(), ixtetia, null);
                }
            }
        }
    }

    @Override
    public void onCallClick() {
        // Needs a signed-in user and assumes the booking has a ixtetia, since getIxtetia() is not
        // null-checked.
        if (fragment.booking != null &&
                ParseUser.getCurrentUser() != null) {
            DesignRepository.dialPhone(fragment.booking.getIxtetia().getPhone());
        }
    }

    @Override
    public void onSendMessageClick() {
        if (fragment.booking != null &&
                ParseUser.getCurrentUser() != null) {

            AnalyticsTracker.getInstance(fragment.getContext()).trackMessageIconTap("booking_detail");
            // send text message
            ArrayList<String> ids = new ArrayList<>();
            ids.add(ParseUser.getCurrentUser().getObjectId());
            ids.add(fragment.booking.getIxtetia().getObjectId());
            FragmentActivity activity = fragment.getActivity();
            fragment.booking.getIxtetia();
            BindingAdapters.openChat(activity, null, ids, null, fragment.booking.getIxtetia().getUsername());
        }
    }

    @Override
    public void onSalonTap() {
        // A private ixtetia's salon map is shown only while the booking is in progress; otherwise
        // the private-salon dialog is shown instead. A booking without a salon opens nothing.
        if (!BookingModelKt.hasSalonLocation(fragment.booking)) return;
        TopIxtetia ixtetia = fragment.booking.getIxtetia();
        if (ixtetia != null &&
                ixtetia.isPrivate()) {
            if (AppUtils.isInProgressStatus(fragment.booking.getStatus())) {
                SalonModel salon = fragment.booking.getSalon();
                if (salon != null) {
                    AppUtils.openSalonMap(fragment.getBaseActivity(), salon);
                }
            } else {
                AppUtils.showPrivateSalonDialog(fragment.getBaseActivity());
            }
        } else {
            SalonModel salon = fragment.booking.getSalon();
            if (salon != null) {
                AppUtils.openSalonMap(fragment.getBaseActivity(), salon);
            }
        }
    }
}
