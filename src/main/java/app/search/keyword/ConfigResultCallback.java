/*
 * Parse config callback that copies the maximumHistorySearchIxtetia setting into the fragment's
 * getMaxHistorySize field.
 */
package app.search.keyword;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigResultCallback implements ConfigCallback {
    public final SearchIxtetiaByKeywordFragment fragment;

    public ConfigResultCallback(SearchIxtetiaByKeywordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        if (e == null) {
            int maxCount = config.getInt("maximumHistorySearchIxtetia");
            // A failed fetch or a value of zero or less, such as 0 or -1, leaves the fragment's
            // current value as it was.
            if (maxCount > 0) {
                this.fragment.getMaxHistorySize = maxCount;
            }
        }
    }
}
