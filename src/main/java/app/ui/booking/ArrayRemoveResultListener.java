/*
 * Dialog listener tied to one row of the decline message list. On a positive confirm it copies the
 * fragment's messages, drops the one at the stored index, shows loading and saves the shorter list
 * through the cloud API. The saved result then goes back to the fragment. A skip or a negative
 * confirm does nothing.
 */
package app.ui.booking;

import android.os.Bundle;

import java.util.ArrayList;

import app.booking.data.CloudApi;
import app.dialog.LocationGuideListener;

/** Removes a decline message once the dialog is confirmed and saves the remaining list. */
public final class ArrayRemoveResultListener implements LocationGuideListener {
    /**
     * Position in the fragment's message list when the listener was made. remove(int) throws
     * IndexOutOfBoundsException if the list has since become shorter than that.
     */
    public final int index;
    public final DeclineMessageListFragment owner;

    public ArrayRemoveResultListener(DeclineMessageListFragment declineMessageListFragment, int i) {
        this.owner = declineMessageListFragment;
        this.index = i;
    }

    @Override
    public void onConfirm(String tag, boolean confirm, Bundle result) {
        if (confirm) {
            ArrayList newArrayList = new ArrayList();
            if (this.owner.getMessages() != null) {
                int i = this.index;
                DeclineMessageListFragment declineMessageListFragment = this.owner;
                // The removal works on this copy, so the fragment's own list stays as it was while
                // the save is pending.
                newArrayList.addAll(declineMessageListFragment.getMessages());
                // Remove the chosen message and save the remaining list
                newArrayList.remove(i);
                declineMessageListFragment.showLoading();
                // The callback passes the list that was sent, together with the saved flag and any
                // exception, so the fragment can take the new list or report the failure.
                CloudApi.setIxtetiaDenyReasons(newArrayList, (saved, exception) -> {
                    declineMessageListFragment.onMessagesSaved(newArrayList, saved, exception);
                });
            }
        }
    }

    @Override
    public void onSkip(String tag) {
    }
}
