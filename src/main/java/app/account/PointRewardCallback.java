package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.PointRewardModel;

/**
 * AppBaseActivity's callback for the point-reward check for customers.
 */
public final class PointRewardCallback implements FunctionCallback<PointRewardModel> {

    public final AppBaseActivity activity;

    public PointRewardCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(PointRewardModel result, ParseException e) {
        activity.onPointRewardFetched(result, e);
    }
}
