/*
 * Click handler for a follow control in a NotificationAdapter row: it hides the control, shows the
 * row's progress bar and asks CloudApi to follow or unfollow the user. The direction comes from
 * the wrapper's isFollowing state at click time. A follow goes through FollowCallback back into
 * onFollowDone, which restores the control and, on success, updates the wrapper, refreshes the row
 * and notifies the adapter's followChangedListener.
 */
package app.ui.list;

import android.view.View;

import com.parse.ParseException;

import jp.co.calralix.sybetix.adapter.NotificationAdapter;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.co.calralix.sybetix.model.gson.UserWrapper;

import app.booking.data.CloudApi;
import app.util2.AppUtils;

public class FollowClickListener implements View.OnClickListener {
    public final TimelineWrapper wrapper;
    public final NotificationAdapter.ViewHolder holder;
    public final UserWrapper user;
    public final int position;
    public final NotificationAdapter adapter;

    public FollowClickListener(NotificationAdapter adapter, NotificationAdapter.ViewHolder holder, TimelineWrapper wrapper, UserWrapper user, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.wrapper = wrapper;
        this.user = user;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        // With no network the click is ignored and the control stays as it is.
        if (!AppUtils.isNetworkAvailable(this.adapter.context)) return;
        this.holder.lnFollow.setVisibility(View.GONE);
        this.holder.progressBar.setVisibility(View.VISIBLE);

        if (this.wrapper.isFollowing()) {
            // The user id comes from user while the follow state comes from wrapper, so both have
            // to describe the same person.
            CloudApi.unfollowUser(this.user.getObjectId(), new TimelineCallback(this, wrapper, this.holder, this.position));

        } else {

            CloudApi.followUser(this.user.getObjectId(), new FollowCallback(this, this.wrapper, this.holder, this.position));
        }

    }

    public void onUnfollowDone(TimelineWrapper wrapper, NotificationAdapter.ViewHolder holder, int position, Object object, ParseException e) {

        // Visibility is restored before the error check, so a failed call shows the control again
        // with the old state.
        holder.lnFollow.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        if (e == null) {
            wrapper.setIsFollowing(false);
            this.adapter.notifyItemChanged(position);
        }
    }

    public void onFollowDone(TimelineWrapper wrapper, NotificationAdapter.ViewHolder holder, int position, Object object, ParseException e) {

        holder.lnFollow.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        if (e == null) {
            wrapper.setIsFollowing(true);
            this.adapter.notifyItemChanged(position);
            // Only the follow path notifies followChangedListener.
            this.adapter.followChangedListener.onFollowChanged();
        }
    }
}
