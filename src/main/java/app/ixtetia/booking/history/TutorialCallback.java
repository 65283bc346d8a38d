/*
 * Adapts a Parse get result into TutorialRepository.markTutorialShown. The fetched object is cast
 * to ParseUser, so this callback suits only fetches that return a user. The single instance holds
 * no state.
 */
package app.ixtetia.booking.history;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public final class TutorialCallback implements GetCallback<ParseObject> {

    public static final TutorialCallback INSTANCE = new TutorialCallback();

    private TutorialCallback() { }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {
        TutorialRepository.markTutorialShown((ParseUser)parseObject, parseException);
    }
}
