/*
 * Passes a fetched ParseConfig and any ParseException straight to the owning
 * BookingPaymentFragment2's onConfigLoaded. The fragment therefore handles both a successful and a
 * failed fetch.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigLoadCallback2 implements ConfigCallback {
    public final BookingPaymentFragment2 owner;

    public ConfigLoadCallback2(BookingPaymentFragment2 bookingPaymentFragment2) {
        this.owner = bookingPaymentFragment2;
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        this.owner.onConfigLoaded(parseConfig, parseException);
    }
}
