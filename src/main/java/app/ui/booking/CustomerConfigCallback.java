/*
 * Hands a loaded Parse config, or the error that replaced it, straight to the customer page
 * fragment's onConfigLoaded; the callback holds no other state.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;

public final class CustomerConfigCallback implements ConfigCallback {
    public final CustomerPageFragment fragment;

    public CustomerConfigCallback(CustomerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseConfig config, ParseException exception) {
        this.fragment.onConfigLoaded(config, exception);
    }
}
