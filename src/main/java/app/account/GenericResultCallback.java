package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * AppBaseActivity's callback for the card-error count that decides which card-error banner shows.
 */
public final class GenericResultCallback implements FunctionCallback<Object> {

    public final AppBaseActivity activity;

    public GenericResultCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(Object result, ParseException e) {
        activity.onCardErrorLayoutsFetched(result, e);
    }
}
