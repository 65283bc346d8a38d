/*
 * Turns a confirmed choice in the notification action dialog into a server call that marks the
 * notification as deleted; the result goes to a DeleteCallback, which reads this listener's
 * fragment and wrapper.
 */
package app.ui.booking;

import android.os.Bundle;

import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import app.dialog.LocationGuideListener;
import app.booking.data.CloudApi;

public class BookingDeleteListener implements LocationGuideListener {
    public final TimelineWrapper wrapper;
    public final NotificationFragment fragment;

    public BookingDeleteListener(NotificationFragment fragment, TimelineWrapper wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public void onConfirm(String dialogTag, boolean isChecked, Bundle extras) {
        // Nothing happens unless isChecked is true, so an unconfirmed choice leaves the
        // notification in place.
        if (isChecked) {
            fragment.dismissKeyboard();
            CloudApi.updateNotificationStatus(wrapper.getObjectId(), "DELETED", new DeleteCallback(this));
        }
    }

    @Override
    public void onSkip(String dialogTag) {

    }
}
