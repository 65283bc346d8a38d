package jp.co.calralix.sybetix.fragment;

import com.parse.ParseUser;

import java.util.ArrayList;

import app.util.BindingAdapters;
import app.util2.AppUtils;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Taps on the ixtetia info block of the review screen, reading fragment.booking at tap time: the
 * avatar opens the ixtetia's profile, the icons call or message the ixtetia. The salon address
 * has no action here.
 */
public class PostReviewIxtetiaListener implements IxtetiaInformationView.IxtetiaClickListener {
    public final PostReviewFragment fragment;

    public PostReviewIxtetiaListener(PostReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvatarClick() {
        BookingModel booking = fragment.booking;
        if (booking == null) {
            return;
        }
        TopIxtetia ixtetia = booking.getIxtetia();
        if (ixtetia != null && ixtetia.isActiveUser()) {
            BindingAdapters.openIxtetiaProfile(fragment.getActivity(), ixtetia, null);
        }
    }

    @Override
    public void onCallClick() {
        if (fragment.booking != null && fragment.booking.getIxtetia() != null && ParseUser.getCurrentUser() != null) {
            AppUtils.dialPhone(fragment.booking.getIxtetia().getPhone());
        }
    }

    @Override
    public void onSendMessageClick() {
        if (fragment.booking != null && fragment.booking.getIxtetia() != null && ParseUser.getCurrentUser() != null) {
            ArrayList<String> users = new ArrayList<>();
            // Chat members are the current user, then the ixtetia.
            users.add(ParseUser.getCurrentUser().getObjectId());
            users.add(fragment.booking.getIxtetia().getObjectId());
            BindingAdapters.openChat(fragment.getActivity(), null, users, null, fragment.booking.getIxtetia().getUsername());
        }
    }

    @Override
    public void onSalonTap() {
    }
}
