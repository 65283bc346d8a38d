/*
 * Parse config callback that passes the fetched config and any exception, together with the
 * InputPointFragment given at construction, to the static InputPointFragment.onPointConfigLoaded.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ParseConfigCallback2 implements ConfigCallback {
    public final InputPointFragment fragment;

    public ParseConfigCallback2(InputPointFragment inputPointFragment) {
        this.fragment = inputPointFragment;
    }

    @Override // com.parse.ConfigCallback
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        InputPointFragment.onPointConfigLoaded(this.fragment, parseConfig, parseException);
    }
}
