/*
 * Adapts Parse's SaveCallback by passing the save exception, which is null on success, to the
 * fragment's onPhotoUploaded.
 */
package app.bank.info;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class SaveCallbackAdapter implements SaveCallback {
    public final CompanyBankInfoFragment fragment;

    public SaveCallbackAdapter(CompanyBankInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseException ex) {
        this.fragment.onPhotoUploaded(ex);
    }
}
