package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Passes the cloud function result, cast to TopIxtetia, and any error to the customer page. A
 * result of another type throws ClassCastException.
 */
public final class ProfileLoadCallback implements FunctionCallback {
    public final CustomerPageFragment profilePage;

    public ProfileLoadCallback(CustomerPageFragment profilePage) {
        this.profilePage = profilePage;
    }

    @Override
    public final void done(Object item, ParseException error) {
        this.profilePage.onTopIxtetiaLoaded((TopIxtetia) item, error);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
