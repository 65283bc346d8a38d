/*
 * Hands a loaded ParseConfig and any error straight to BookingPaymentFragment.onConfigLoaded.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigListener implements ConfigCallback {
    public final BookingPaymentFragment host;

    public ConfigListener(BookingPaymentFragment host) {
        this.host = host;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        this.host.onConfigLoaded(config, e);
    }

}
