/*
 * Receives the result of a Parse save started from the customer page. On success it only reads
 * CustomerPageFragment.TAG into a local, and on failure it takes no action.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

public class ProfileSaveCallback implements SaveCallback {

    /**
     * The fragment argument is not kept.
     */
    public ProfileSaveCallback(CustomerPageFragment fragment) {
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            String tag = CustomerPageFragment.TAG;
        }
    }
}
