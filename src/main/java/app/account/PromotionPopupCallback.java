package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.WaitingDoneListActivity;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

/**
 * Result of the after-charge promotion popup request of WaitingDoneListActivity: ends the loading
 * shown for the request and queues a fetched popup for display.
 */
public final class PromotionPopupCallback implements FunctionCallback<PromotionPopup> {
    public final WaitingDoneListActivity activity;

    public PromotionPopupCallback(WaitingDoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(PromotionPopup popup, ParseException e) {
        activity.hideLoading();
        SybetixApplication.pushPromotionPopup(popup, e);
    }
}
