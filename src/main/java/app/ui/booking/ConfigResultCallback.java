/*
 * Passes a fetched ParseConfig and its error to WaitingDoneListFragment.onConfigLoaded, a static
 * method that takes the owning fragment as its first argument instead of being called on it.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigResultCallback implements ConfigCallback {
  public final WaitingDoneListFragment owner;

  public ConfigResultCallback(WaitingDoneListFragment waitingDoneListFragment) {
    this.owner = waitingDoneListFragment;
  }

  @Override public final void done(ParseConfig parseConfig, ParseException parseException) {
    WaitingDoneListFragment.onConfigLoaded(this.owner, parseConfig, parseException);
  }

}
