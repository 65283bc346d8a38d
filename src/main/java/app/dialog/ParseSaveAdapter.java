/*
 * Adapts a Parse save callback by handing the save error, or null on success, to
 * FillUserInfoDialogFragment.onSaveResult.
 */
package app.dialog;

import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ParseSaveAdapter implements SaveCallback {

    public final FillUserInfoDialogFragment fragment;

    public ParseSaveAdapter(FillUserInfoDialogFragment fillUserInfoDialogFragment) {
        this.fragment = fillUserInfoDialogFragment;
    }

    @Override
    public final void done(ParseException parseException) {
        this.fragment.onSaveResult(parseException);
    }
}
