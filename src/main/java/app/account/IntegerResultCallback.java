/*
 * Forwards the Integer result of a Parse cloud function, with any ParseException, to the
 * activity's onReviewCountFetched handler.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class IntegerResultCallback implements FunctionCallback<Integer>{

    public final AppBaseActivity activity;

    public IntegerResultCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Integer result, ParseException e) {
        activity.onReviewCountFetched((Integer) result, e);
    }

}
