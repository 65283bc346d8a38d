/*
 * Forwards the completion of a Parse cloud function call to SearchPeopleAdapter.onFollowSuccess
 * with the item, holder and position captured at call time. The exception is passed too, so it
 * runs for failures as well as for success.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.SearchPeopleEntity;

public final class PeopleSearchResultCallback implements FunctionCallback<Object> {
  public final SearchPeopleAdapter host;
  public final SearchPeopleEntity item;
  public final SearchPeopleAdapter.SearchPeopleViewHolder callback;
  public final int position;

  public PeopleSearchResultCallback(SearchPeopleAdapter host, SearchPeopleEntity item,
                                    SearchPeopleAdapter.SearchPeopleViewHolder callback, int position) {
    this.host = host;
    this.item = item;
    this.callback = callback;
    this.position = position;
  }

  @Override
  public final void done(Object object, ParseException e) {
    host.onFollowSuccess(item, callback, position, object, e);
  }
}
