/*
 * Captures the adapter, person, row holder and position at request time. When the Parse cloud call
 * finishes, SearchPeopleAdapter.onUnfollowSuccess receives them together with the raw result and
 * any exception.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.SearchPeopleEntity;

public final class SearchFollowCallback implements FunctionCallback<Object> {
    public final SearchPeopleAdapter listener;
    public final SearchPeopleEntity person;
    public final SearchPeopleAdapter.SearchPeopleViewHolder holder;
    public final int position;

    public SearchFollowCallback(final SearchPeopleAdapter listener, final SearchPeopleEntity person, final SearchPeopleAdapter.SearchPeopleViewHolder holder, final int position) {
        this.listener = listener;
        this.person = person;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void done(Object result, final ParseException e) {
        // Runs on both outcomes; the adapter method tells success from failure by e.
        this.listener.onUnfollowSuccess(this.person, this.holder, this.position, result, e);
    }
}
