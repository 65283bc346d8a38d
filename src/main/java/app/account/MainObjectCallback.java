/*
 * Completes a Parse object fetch by passing the object and any ParseException to MainActivity's
 * onTutorialProcessFetched on the activity given at construction.
 */
package app.account;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import jp.co.calralix.sybetix.activity.MainActivity;

public final class MainObjectCallback implements GetCallback<ParseObject> {

    public final MainActivity activity;

    public MainObjectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        activity.onTutorialProcessFetched(parseObject, e);
    }

}
