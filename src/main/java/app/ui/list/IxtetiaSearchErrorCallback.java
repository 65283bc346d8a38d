/*
 * Forwards the completion of a Parse cloud function call to
 * SuggestFollowerAdapter2.onUnfollowDone. It passes the result and exception, plus the item, row
 * holder and position captured when the call was made, so the adapter can update that row. Parse
 * passes a null exception on success.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;

public final class IxtetiaSearchErrorCallback implements FunctionCallback<Object> {
  public final SuggestFollowerAdapter2 owner;
  public final SearchIxtetiaItem item;
  public final SuggestFollowerAdapter2.FollowerViewHolder callback;
  public final int position;

  public IxtetiaSearchErrorCallback(
      SuggestFollowerAdapter2 owner, SearchIxtetiaItem item,
      SuggestFollowerAdapter2.FollowerViewHolder callback, int position) {
    this.owner = owner;
    this.item = item;
    this.callback = callback;
    this.position = position;
  }

  @Override
  public final void done(Object object, ParseException e) {
    owner.onUnfollowDone(item, callback, position, object, e);
  }
}
