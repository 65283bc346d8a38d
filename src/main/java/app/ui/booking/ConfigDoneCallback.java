/*
 * Hands a fetched ParseConfig, or the fetch error, to the owning SearchHashtagFragment's
 * onConfigLoaded; both arguments pass through unchanged, so the fragment handles the null cases.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigDoneCallback implements ConfigCallback {
  public final SearchHashtagFragment owner;

  @Override public final void done(ParseConfig parseConfig, ParseException parseException) {
    this.owner.onConfigLoaded(parseConfig, parseException);
  }

  public ConfigDoneCallback(SearchHashtagFragment searchHashtagFragment) {
    this.owner = searchHashtagFragment;
  }

}
