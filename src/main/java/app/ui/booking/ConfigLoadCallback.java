/*
 * Forwards the loaded config, or the error, to TransferHistoryFragment.onBankFeeLoaded, which does
 * all of the handling.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigLoadCallback implements ConfigCallback {
  public final TransferHistoryFragment fragment;

  public ConfigLoadCallback(TransferHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void done(ParseConfig c, ParseException e) {
    fragment.onBankFeeLoaded(c, e);
  }
}
