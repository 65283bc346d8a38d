/*
 * Binds SearchPeopleEntity results in the suggest_follower_item layout and runs follow and
 * unfollow requests from each row. A tap on the follow button of any row except the signed-in
 * user's own hides the button behind a progress bar. It then calls CloudApi with
 * SearchFollowCallback for an unfollow or PeopleSearchResultCallback for a follow, passing the
 * item, holder and bind-time position. The completion methods onFollowSuccess and
 * onUnfollowSuccess restore the button and, when no exception came back, flip the following flag
 * and rebind the row.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.SearchPeopleEntity;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.util2.AppUtils;

public class SearchPeopleAdapter extends BaseListAdapter<SearchPeopleEntity> {
    //  Constructors.
    public SearchPeopleAdapter(Context context, ArrayList<SearchPeopleEntity> items, RecyclerView.LayoutManager manager) {
        super(context, items, manager, 1, ResourceLists.screenWidth);
    }

    // BaseListAdapter.
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View itemView = inflateItemView(R.layout.suggest_follower_item, parent);
        return new SearchPeopleViewHolder(itemView, itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        final SearchPeopleViewHolder vh = (SearchPeopleViewHolder) viewHolder;
        // Cleared first because holders are recycled between rows.
        vh.followIcon.setSelected(false);
        vh.followText.setText("");
        vh.followCountText.setText("");
        vh.nameText.setText("");
        vh.salonNameText.setText("");
        final SearchPeopleEntity item = items.get(position);
        vh.rootLayout.setTag(item);
        AppUtils.loadImageOrDefault(context, item.getAvatar(), vh.avatar);
        vh.nameText.setText(item.getName());
        vh.salonNameText.setText(item.getSalonName());
        // The more-than-one resource is picked only for counts above 1; 0 and 1 use the singular
        // one, so a follower count of 1 gives the singular following string.
        String followString = context.getString(item.getFollowerCount() > 1 ? R.string.following_more_number : R.string.following_number, item.getFollowerCount());
        String followString2 = context.getString(item.getFolloweeCount() > 1 ? R.string.follower_more_number : R.string.follower_number, item.getFolloweeCount());
        vh.followCountText.setText(followString + " " + followString2);
        if(item.isFollowing()){
            vh.followIcon.setSelected(true);
            vh.followText.setText(context.getString(R.string.common_following));
        }else{
            vh.followIcon.setSelected(false);
            vh.followText.setText(context.getString(R.string.common_follow));
        }
        // When a signed-in user's object id matches the row, the follow control is hidden; with
        // nobody signed in, every row shows it.
        if(ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), item.getObjectId())){
            vh.followContainer.setVisibility(View.GONE);
        }else {
            vh.followContainer.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this row's item, holder and position.
            vh.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline taps return with the button untouched.
                    if(!AppUtils.isNetworkAvailable(context)){
                        return;
                    }
                    // Hidden here; the completion methods below are what show it again.
                    vh.followButton.setVisibility(View.INVISIBLE);
                    vh.progressBar.setVisibility(View.VISIBLE);
                    // The following flag read at tap time picks the request: rows already followed
                    // unfollow, and the others follow.
                    if (item.isFollowing()) {
                        CloudApi.unfollowUser(item.getObjectId(), new SearchFollowCallback(SearchPeopleAdapter.this, item, vh, position));
                    } else {
                        CloudApi.followUser(item.getObjectId(), new PeopleSearchResultCallback(SearchPeopleAdapter.this, item, vh, position));
                    }
                }
            });
        }
        // Set again on each bind; every row opens through itemClickListener, with no inactive-user
        // case.
        vh.rootLayout.setOnClickListener(itemClickListener);
        // The premium icon shows only when both isNaillist and isMark hold; if either is false, it
        // is hidden.
        if(item.isNaillist() && item.isMark()){
            vh.premiumIcon.setVisibility(View.VISIBLE);
        }else{
            vh.premiumIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the unfollow call completes. The flag changes only if e is null; notifyItemChanged
     * then rebinds the row at the position captured at bind time, so the label and icon follow the
     * new flag. On an error the button comes back.
     */
    public void onUnfollowSuccess(final SearchPeopleEntity item, SearchPeopleViewHolder vh, int  position, Object obj, ParseException e) {
        vh.followButton.setVisibility(View.VISIBLE);
        vh.progressBar.setVisibility(View.INVISIBLE);
        if (e == null) {
            item.setIsFollowing(false);
            notifyItemChanged(position);
        }
    }

    /**
     * On success it sets the flag true and rebinds; on an exception it only restores the button
     * and spinner, with no message.
     */
    public void onFollowSuccess(final SearchPeopleEntity item, SearchPeopleViewHolder vh, int  position, Object obj, ParseException e) {
        vh.followButton.setVisibility(View.VISIBLE);
        vh.progressBar.setVisibility(View.INVISIBLE);
        if (e == null) {
            item.setIsFollowing(true);
            notifyItemChanged(position);
        }
    }

    /**
     * Inner class that keeps a reference to its adapter; it looks up each row view once so
     * bindItem can reuse them.
     */
    public class SearchPeopleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public CircleImageView avatar;
        public TextView nameText;
        public TextView salonNameText;
        public TextView followCountText;
        public TextView followText;
        public LinearLayout followButton;
        public ProgressBar progressBar;
        public ImageView followIcon;
        public FrameLayout followContainer;
        public ImageView premiumIcon;

        public SearchPeopleViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ln_suggest_follower_root);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_suggest_follower_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_suggest_follower_name);
            salonNameText = (TextView) itemView.findViewById(R.id.tv_suggest_follower_salon_name);
            followCountText = (TextView) itemView.findViewById(R.id.tv_suggest_follower_follow_number);
            followText = (TextView) itemView.findViewById(R.id.img_suggest_follower_follow_text);
            followButton = (LinearLayout) itemView.findViewById(R.id.ln_suggest_follower_follow);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_suggest_follower);
            followIcon = (ImageView) itemView.findViewById(R.id.img_suggest_follower_follow);
            followContainer = (FrameLayout) itemView.findViewById(R.id.fl_suggest_follower_follow);
            premiumIcon = (ImageView) itemView.findViewById(R.id.img_premium);
            // Default click; bindItem sets the same listener again on every bind.
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
