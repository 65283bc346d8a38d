/*
 * Forwards a ParseConfig fetch result and its exception to the static
 * LinkDetailFragment.onConfigFetched, passing the fragment instance this callback was constructed
 * with.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class HomeConfigCallback implements ConfigCallback {
    public final LinkDetailFragment owner;

    public HomeConfigCallback(LinkDetailFragment linkDetailFragment) {
        this.owner = linkDetailFragment;
    }

    @Override
    public final void done(ParseConfig parseConfig, ParseException parseException) {
        LinkDetailFragment.onConfigFetched(this.owner, parseConfig, parseException);
    }
}
