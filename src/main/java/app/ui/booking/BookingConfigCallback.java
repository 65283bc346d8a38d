/*
 * Forwards the result of a Parse config fetch to the static Host.onConfigLoaded, along with the
 * Host this callback was built for. The config and the exception are passed together.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class BookingConfigCallback implements ConfigCallback {
    public final Host owner;

    public BookingConfigCallback(Host booking2) {
        this.owner = booking2;
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        Host.onConfigLoaded(this.owner, parseConfig, parseException);
    }
}
