/*
 * Passes a cloud function's map result and error to the home fragment's onPostsLoaded, along with
 * the page number fixed at construction, so the fragment can tell which page the reply belongs to.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

import jp.co.calralix.sybetix.fragment.HomeFragment;

public final class HomeFunctionCallback implements FunctionCallback<HashMap<String, Object>> {

  public final HomeFragment fragment;
  public final int page;

  public HomeFunctionCallback(HomeFragment homeFragment, int page) {
    this.fragment = homeFragment;
    this.page = page;
  }

  public final void done(HashMap<String, Object> result, ParseException e) {
    this.fragment.onPostsLoaded(this.page, result, e);
  }
}
