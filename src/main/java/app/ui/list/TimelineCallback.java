/*
 * Forwards a Parse cloud-function result to FollowClickListener.onUnfollowDone along with the
 * timeline entry, notification view holder and position captured when the request was made. The
 * result is an untyped Object, and the error is null on success.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.adapter.NotificationAdapter;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

/**
 * Passes the cloud function result on to the timeline listener
 */
public final class TimelineCallback implements FunctionCallback<Object> {
    public final FollowClickListener adapter;
    public final TimelineWrapper timeline;
    public final NotificationAdapter.ViewHolder viewHolder;
    /**
     * This position is the one at request time; if the list changes before the response arrives,
     * it may no longer point to this timeline entry.
     */
    public final int position;

    public TimelineCallback(FollowClickListener adapter, TimelineWrapper timeline, NotificationAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.timeline = timeline;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // The captured values, result and error are passed on unchanged, so handling success and
        // failure is left to the listener.
        adapter.onUnfollowDone(timeline, viewHolder, position, result, e);
    }
}
