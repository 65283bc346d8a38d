/*
 * A stateless SaveCallback shared through INSTANCE, which the private constructor makes the only
 * instance. Each finished save passes its possible ParseException to
 * MemberRegisterFragment.ignoreParseError.
 */
package app.ui.booking;

import com.parse.ParseException;
import com.parse.SaveCallback;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public final class SaveDoneCallback implements SaveCallback {
    public static final SaveDoneCallback INSTANCE = new SaveDoneCallback();

    private SaveDoneCallback() {
    }

    @Override
    public final void done(ParseException parseException) {
        MemberRegisterFragment.ignoreParseError(parseException);
    }
}
