/*
 * Binds TopIxtetia rows in the suggest_follower_item layout and runs follow and unfollow requests
 * from each row. A tap on an active user's follow button hides the button behind a progress bar
 * and calls CloudApi with an IxtetiaFollowCallback or IxtetiaUnfollowCallback. That callback
 * carries the item, holder and bind-time position back to onFollowSuccess or onUnfollowSuccess,
 * which restore the button, update the following flag on success and rebind the row.
 * onFollowedEvent and onUnfollowedEvent apply follow changes that arrive as events, matching rows
 * by object id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.event.AmountEventBus;
import app.event.PhoneEventBus;
import app.util2.AppUtils;

/**
 * Ixtetia rows on the same layout as people search. Adds handling for anonymous and inactive users
 * and for follow changes reported by events.
 */
public class IxtetiaAdapter2 extends BaseListAdapter<TopIxtetia> {
    /**
     * Optional. It is called only after a follow succeeds, never after an unfollow or an event,
     * and is skipped while null.
     */
    public FollowChangedListener listener;

    public IxtetiaAdapter2(Context context, ArrayList<TopIxtetia> items, RecyclerView.LayoutManager manager) {
        super(context, items, manager, 1, ResourceLists.screenWidth);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View itemView = inflateItemView(R.layout.suggest_follower_item, parent);
        return new IxtetiaViewHolder(itemView, itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        final IxtetiaViewHolder vh = (IxtetiaViewHolder) viewHolder;
        // Every field is cleared first because holders are recycled, and a row must not keep text
        // from the item it showed before.
        vh.followIcon.setSelected(false);
        vh.followText.setText("");
        vh.followCountText.setText("");
        vh.nameText.setText("");
        vh.salonNameText.setText("");
        final TopIxtetia item = items.get(position);
        vh.rootLayout.setTag(item);
        AppUtils.loadIxtetiaAvatar(context, item, vh.avatar);
        vh.salonNameText.setText(item.getSalonName());
        // The name block's params are cast to RelativeLayout.LayoutParams, so the block must sit
        // directly in a RelativeLayout.
        RelativeLayout.LayoutParams  params = (RelativeLayout.LayoutParams) vh.nameLayout.getLayoutParams();
        if(item.isAnonymousUser()){
            vh.nameText.setText(R.string.label_anomyous_user);
            vh.followCountText.setText("");
            vh.followCountText.setVisibility(View.GONE);
            vh.salonNameText.setVisibility(View.GONE);
            // With the counts and salon name gone, the name is centred vertically in the row.
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }else {
            vh.nameText.setText(item.getUsername());
            // The more-than-one resource is used only when the count is above 1, so 0 and 1 both
            // take the singular one; a count of 3 gives the more string formatted with 3.
            String followString = context.getString(item.getFollowerCount() > 1 ? R.string.following_more_number : R.string.following_number, item.getFollowerCount());
            String followString2 = context.getString(item.getFolloweeCount() > 1 ? R.string.follower_more_number : R.string.follower_number, item.getFolloweeCount());
            vh.followCountText.setText(followString + " " + followString2);
            vh.followCountText.setVisibility(View.VISIBLE);
            vh.salonNameText.setVisibility(View.VISIBLE);
            // Removes a centring rule that a recycled anonymous row may have left.
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params again is what makes the added or removed rule take effect.
        vh.nameLayout.setLayoutParams(params);
        if(item.isFollowing()){
            vh.followIcon.setSelected(true);
            vh.followText.setText(context.getString(R.string.common_following));
        }else{
            vh.followIcon.setSelected(false);
            vh.followText.setText(context.getString(R.string.common_follow));
        }
        // On the user's own row the signed-in object id matches the item, so no follow control is
        // shown; with nobody signed in, this branch is skipped.
        if(ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), item.getObjectId())){
            vh.followContainer.setVisibility(View.GONE);
        }else if(item.isAnonymousUser()){
            vh.followContainer.setVisibility(View.GONE);
        }else {
            // Inactive users keep a visible button, but it only shows a toast and sends no
            // request.
            if(item.isInActiveUser()) {
                vh.followContainer.setVisibility(View.VISIBLE);
                vh.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, R.string.this_user_has_been_deactive, Toast.LENGTH_SHORT).show();
                    }
                });
            }else {
                vh.followContainer.setVisibility(View.VISIBLE);
                vh.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline taps do nothing and leave the button as it is.
                        if (!AppUtils.isNetworkAvailable(context)) {
                            return;
                        }
                        // The button stays hidden and the spinner shown until a callback runs;
                        // both completion methods restore them.
                        vh.followButton.setVisibility(View.INVISIBLE);
                        vh.progressBar.setVisibility(View.VISIBLE);
                        // The flag is read at tap time, so a row updated by an event sends the
                        // matching request.
                        if (item.isFollowing()) {
                            CloudApi.unfollowUser(item.getObjectId(), new IxtetiaUnfollowCallback(IxtetiaAdapter2.this, item, vh, position));
                        } else {
                            CloudApi.followUser(item.getObjectId(), new IxtetiaFollowCallback(IxtetiaAdapter2.this, item, vh, position));
                        }
                    }
                });
            }
        }
        // Replaces the click listener the holder set in its constructor; inactive users open
        // nothing and only see a toast.
        if(item.isInActiveUser()){
            vh.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, context.getString(R.string.this_user_has_been_deactive), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            vh.rootLayout.setOnClickListener(itemClickListener);
        }
        if(AppUtils.isMarkedIxtetia(item)){
            vh.premiumIcon.setVisibility(View.VISIBLE);
        }else{
            vh.premiumIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The state changes only if e is null. The row is then rebound at its bind-time position.
     * Otherwise the button comes back and the error message is shown.
     */
    public void onUnfollowSuccess(final TopIxtetia item, IxtetiaViewHolder vh, int  position, Object obj, ParseException e) {
        vh.followButton.setVisibility(View.VISIBLE);
        vh.progressBar.setVisibility(View.INVISIBLE);
        if (e == null) {
            item.setIsFollowing(false);
            notifyItemChanged(position);
        } else {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as onUnfollowSuccess, but on success it sets the flag true and then notifies
     * listener; on failure it shows the exception message.
     */
    public void onFollowSuccess(final TopIxtetia item, IxtetiaViewHolder vh, int  position, Object obj, ParseException e) {
        vh.followButton.setVisibility(View.VISIBLE);
        vh.progressBar.setVisibility(View.INVISIBLE);
        if (e == null) {
            item.setIsFollowing(true);
            notifyItemChanged(position);
            if(listener != null){
                listener.onFollowChanged();
            }
        } else {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the first row whose object id equals eventBus.name, marks it followed, stores
     * eventBus.amount as its followee count and rebinds only that row; with no match nothing
     * changes. For example, an event naming the item at index 4 with amount 12 rebinds index 4
     * with 12 stored.
     */
    public void onFollowedEvent(AmountEventBus eventBus){
        for(int i = 0; i < items.size(); i ++){
            TopIxtetia item = items.get(i);
            // TextUtils.equals treats two nulls as equal, so a null name matches the first item
            // with a null object id.
            if(TextUtils.equals(eventBus.name, item.getObjectId())){
                items.get(i).setIsFollowing(true);
                items.get(i).setFolloweeCount(eventBus.amount);
                notifyItemChanged(i);
                // Stops at the first match; later rows with the same id stay as they were.
                break;
            }
        }
    }

    /**
     * Unfollow counterpart of onFollowedEvent: it clears the flag and takes the followee count
     * from eventBus.count rather than amount.
     */
    public void onUnfollowedEvent(PhoneEventBus eventBus){
        for(int i = 0; i < items.size(); i ++){
            TopIxtetia item = items.get(i);
            if(TextUtils.equals(eventBus.name, item.getObjectId())){
                items.get(i).setIsFollowing(false);
                items.get(i).setFolloweeCount(eventBus.count);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Views are looked up once here
     * and reused on every bind.
     */
    public class IxtetiaViewHolder extends RecyclerView.ViewHolder {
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
        public View nameLayout;

        public IxtetiaViewHolder(View itemView, View.OnClickListener clickListener) {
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
            nameLayout = itemView.findViewById(R.id.ln_suggest_follower_name);
            // Default row click; bindItem replaces it on every bind with either this listener or
            // the inactive-user toast.
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
