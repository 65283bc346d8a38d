/*
 * Parse save callback that passes the save result, which is null on success or the exception on
 * failure, to the owning PhoneEditDialogFragment.
 */
package app.dialog;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveErrorCallback implements SaveCallback {

    public final PhoneEditDialogFragment owner;
	
	public SaveErrorCallback(PhoneEditDialogFragment owner) {
	
        super();
        this.owner = owner;
    }

    @Override
    public void done(final ParseException parseException) {

        owner.onSaveResult(parseException);
    }
}
