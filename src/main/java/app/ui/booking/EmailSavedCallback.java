/*
 * Ends the email edit flow after the current user is re-fetched. Loading is hidden in both cases;
 * success then closes the activity with RESULT_OK, and failure shows the error.
 */
package app.ui.booking;

import android.app.Activity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public class EmailSavedCallback implements GetCallback<ParseObject> {
    public final EditEmailCallback owner;

    public EmailSavedCallback(EditEmailCallback owner) {
        this.owner = owner;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        owner.fragment.hideLoading();
        if (e == null) {
            // setResult comes before finish, so the caller receives RESULT_OK.
            owner.fragment.getActivity().setResult(Activity.RESULT_OK);
            owner.fragment.getActivity().finish();
        } else {
            owner.fragment.showError(e);
        }
    }
}
