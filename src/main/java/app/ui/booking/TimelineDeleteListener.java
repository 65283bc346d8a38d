/*
 * Confirm listener for deleting a notification from NotificationFragment2. An accepted confirm
 * sets the notification's status to "DELETED" through CloudApi. On success the wrapper is removed
 * from the host's list and adapter, and the no-data layout is shown once the list is empty.
 * Skipping does nothing.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.View;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import app.dialog.LocationGuideListener;
import app.booking.data.CloudApi;

public class TimelineDeleteListener implements LocationGuideListener {
    public final TimelineWrapper wrapper;
    public final NotificationFragment2 host;

    public TimelineDeleteListener(NotificationFragment2 host, TimelineWrapper wrapper) {
        this.host = host;
        this.wrapper = wrapper;
    }

    @Override
    public void onConfirm(String tag, boolean accepted, Bundle args) {
        if (accepted) {
            host.dismissKeyboard();
            CloudApi.updateNotificationStatus(wrapper.getObjectId(), "DELETED",
                    new FunctionCallback<Object>() {
                @Override
                public void done(Object object, ParseException e) {
                    // The loading indicator is hidden on success and on failure.
                    host.hideLoading();
                    if (e == null) {
                        // The position is read before removal, because notifyItemRemoved needs the
                        // index the item had in the list.
                        int position = host.items.indexOf(wrapper);
                        host.items.remove(wrapper);
                        host.adapter.notifyItemRemoved(position);
                        // Once the last notification is gone, the no-data layout is shown.
                        if (host.items != null && host.items.isEmpty()) {
                            host.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        host.showError(e);
                    }
                }
            });
        }
    }

    @Override
    public void onSkip(String tag) {

    }
}
