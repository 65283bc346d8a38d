/*
 * Stores a Boolean function result as the fragment's isFollowing and redraws its follow button.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

public class CustomerCountCallback implements FunctionCallback<Boolean> {

    public final CustomerPageFragment fragment;

    public CustomerCountCallback(CustomerPageFragment customerPageFragment) {
        fragment = customerPageFragment;
    }

    @Override
    public void done(Boolean operation, ParseException error) {

        // A fragment that is no longer attached to an activity is left alone.
        if (fragment.getActivity() == null) {
            return;
        }

        // On error the previous follow state and button stay unchanged.
        if (error == null) {
            fragment.isFollowing = operation;
            fragment.updateFollowButton();
        }
    }
}
