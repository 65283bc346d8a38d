/*
 * Forwards a fetched user, cast to ParseUser, to ScheduleFragment.onProfileLoaded along with the
 * forceRefresh flag chosen when the fetch was started.
 */
package app.ui.booking;

import support.callbacks.GetCallbackDefaults;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

public final class UserFetchCallback implements GetCallback {
  public final ScheduleFragment fragment;
  /**
   * Fixed at construction, so each fetch carries its own refresh mode back to the fragment.
   */
  public final boolean forceRefresh;

  public UserFetchCallback(ScheduleFragment fragment, boolean forceRefresh) {
    this.fragment = fragment;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public final void done(ParseObject user, ParseException e) {
    fragment.onProfileLoaded(forceRefresh, (ParseUser) user, e);
  }

  @Override
  public void done(Object result, Throwable throwable) {
    GetCallbackDefaults.$default$done(this, result, throwable);
  }
}
