/*
 * Parse cloud-function callback that hands a follow call's result, together with the row's
 * wrapper, holder and position captured at construction, to FollowClickListener.onFollowDone.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.adapter.NotificationAdapter;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

public final class FollowCallback implements FunctionCallback<Object> {
    public final FollowClickListener listener;
    public final TimelineWrapper wrapper;
    public final NotificationAdapter.ViewHolder holder;
    public final int position;

    public FollowCallback(FollowClickListener listener, TimelineWrapper wrapper, NotificationAdapter.ViewHolder holder, int position) {
        this.listener = listener;
        this.wrapper = wrapper;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void done(Object object, ParseException e) {
        // Both success and failure are forwarded; onFollowDone checks e itself, and a null e
        // counts as success.
        listener.onFollowDone(this.wrapper, this.holder, this.position, object, e);
    }
}
