/*
 * Passes the result of a user save back to CustomerPageFragment, together with the Image captured
 * when the save was started, so onUserUpdateResult can match the outcome to that image.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

import app.parse.model.Image;

/**
 * Callback for user save in CustomerPageFragment.
 */
public final class CustomerPageSaveCallback implements SaveCallback {
    public final CustomerPageFragment fragment;
    public final Image bookingData;

    public CustomerPageSaveCallback(CustomerPageFragment fragment, Image bookingData) {
        this.fragment = fragment;
        this.bookingData = bookingData;
    }

    @Override
    public final void done(ParseException e) {
        fragment.onUserUpdateResult(bookingData, e);
    }

}
