/*
 * Reads the reward check result for ThanksYouFragment. A "warning" entry flags a bank warning on
 * the main activity and posts a FlagEventBus event. Otherwise the count and expiry decide whether
 * the fragment finishes with a result or opens the history tab. When an error is returned, nothing
 * happens.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Date;
import java.util.HashMap;

import jp.co.calralix.sybetix.fragment.ThanksYouFragment;

import org.greenrobot.eventbus.EventBus;

import app.event.FlagEventBus;

public class RewardCheckCallback implements FunctionCallback<HashMap<String, Object>> {
    public final ThanksYouFragment fragment;


    public RewardCheckCallback(ThanksYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(HashMap<String, Object> data, ParseException e) {
        if (e == null) {
            //has warning flag
            if (data.get("warning") != null) {
                fragment.getMainActivity().hasBankWarning = true;
                EventBus.getDefault().post(new FlagEventBus(false));
            }
            // Both entries must exist with the right types. A missing or mistyped count or
            // expiredDate goes to the history tab.
            if (data.get("count") != null && data.get("count") instanceof Integer && data.get("expiredDate") != null && data.get("expiredDate") instanceof Date) {
                int count = (int) data.get("count");
                // For example, count 2 finishes the fragment with a result, while count 0 opens
                // the history tab.
                if (count > 0) {
                    ThanksYouFragment.finishWithResult(fragment);
                } else {
                    ThanksYouFragment.launchHistoryTab(fragment);
                }

            } else {
                ThanksYouFragment.launchHistoryTab(fragment);
            }
        }
    }
}
