/*
 * Lists suggested ixtetia accounts in a RecyclerView on top of BaseListAdapter, which supplies
 * items, context, the shared click listener and load-more handling. Each bind resets a
 * FollowerViewHolder, refills it from the item, hides the follow control on the current user's own
 * row, and wires the follow button. A tap swaps the button for a progress bar and calls
 * CloudApi.followUser or CloudApi.unfollowUser, chosen by the item's current flag. The callbacks
 * restore the button; on success they flip the flag and rebind the row, and a successful follow
 * also notifies followListener.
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

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.util2.AppUtils;

public class SuggestFollowerAdapter2 extends BaseListAdapter<SearchIxtetiaItem> {

    public SuggestFollowerAdapter2(Context context, ArrayList<SearchIxtetiaItem> items, RecyclerView.LayoutManager layoutManager) {
        super(context, items, layoutManager, 1,
                ResourceLists.screenWidth);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        super.setLoadMoreEnabled(enable);
        // Removes the row just past the last item, at position items.size(); with ten items that
        // is position 10.
        if (!enable) notifyItemRemoved(this.items.size());
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Every holder gets the same shared itemClickListener.
        return new FollowerViewHolder(inflateItemView(R.layout.search_ixtetia_item, parent),
                itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder itemHolder, int position) {
        FollowerViewHolder followerViewHolder = (FollowerViewHolder) itemHolder;
        // Holders are recycled between items, so follow state and texts are cleared before being
        // refilled.
        followerViewHolder.followIcon.setSelected(false);
        followerViewHolder.followLabel.setText("");
        followerViewHolder.nameText.setText("");
        followerViewHolder.salonNameText.setText("");

        final SearchIxtetiaItem item = items.get(position);
        // The tag is the only per-row data that the shared itemClickListener can read from the
        // clicked view.
        followerViewHolder.root.setTag(item);

        AppUtils.loadImageWithPlaceholder(context, item.getAvatar(), followerViewHolder.avatar);
        followerViewHolder.nameText.setText(item.getUsername());
        followerViewHolder.salonNameText.setText(item.getSalonName());
        followerViewHolder.areaText.setText(item.getSalonArea());

        if (item.isFollowing()) {
            followerViewHolder.followIcon.setSelected(true);
            followerViewHolder.followLabel.setText(context.getString(R.string.common_following));
        } else {
            followerViewHolder.followIcon.setSelected(false);
            followerViewHolder.followLabel.setText(context.getString(R.string.common_follow));
        }

        followerViewHolder.root.setOnClickListener(itemClickListener);

        // premium badge
        if (item.isMark()) {
            followerViewHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            followerViewHolder.premiumBadge.setVisibility(View.GONE);
        }

        // The follow control is hidden only on the signed-in user's own row; with no user signed
        // in, every row shows it.
        if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), item.getObjectId())) {
            followerViewHolder.followContainer.setVisibility(View.GONE);
        } else {
            followerViewHolder.followContainer.setVisibility(View.VISIBLE);
        }

        followerViewHolder.followButton.setOnClickListener(v -> {
            // Without a network the tap does nothing and the button stays visible.
            if (!AppUtils.isNetworkAvailable(context))
                return;

            // early process
            followerViewHolder.followButton.setVisibility(View.INVISIBLE);
            followerViewHolder.progressBar.setVisibility(View.VISIBLE);

            // execute follow or unfollow
            if (item.isFollowing()) {
                CloudApi.unfollowUser(item.getObjectId(), (FunctionCallback<Object>) (object, e) -> {
                    onUnfollowDone(item, followerViewHolder, position, object, e);
                });
            } else {
                CloudApi.followUser(item.getObjectId(), (FunctionCallback<Object>) (object, e) -> {
                    onFollowDone(item, followerViewHolder, position, object, e);
                });
            }
        });
    }

    //FOLLOW IMPL
    public void onUnfollowDone(SearchIxtetiaItem info, FollowerViewHolder holder, int position, Object result, ParseException exception) {
        // Only on success is the flag flipped and the row rebound. The button comes back either
        // way.
        holder.followButton.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        if (exception == null) {
            info.setIsFollowing(false);
            notifyItemChanged(position);
        }
    }

    /**
     * Same as onUnfollowDone, but success sets the flag to true and also calls followListener,
     * which has no null check here, so it must be set before a follow can succeed.
     */
    public void onFollowDone(SearchIxtetiaItem info, FollowerViewHolder holder, int position, Object result, ParseException exception) {
        holder.followButton.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        if (exception == null) {
            info.setIsFollowing(true);
            // Rebinding the row at the position captured at bind time switches the icon and label
            // to the following state.
            notifyItemChanged(position);

            followListener.onFollowChanged();
        }
    }

    /**
     * Looks up the row's views by id in search_ixtetia_item. The root gets the shared click
     * listener here, and again on each bind.
     */
    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView nameText;
        public TextView salonNameText;
        public TextView areaText;
        public TextView followLabel;
        public LinearLayout root;
        public LinearLayout followButton;
        public ProgressBar progressBar;
        public ImageView followIcon;
        public FrameLayout followContainer;
        public ImageView premiumBadge;

        public FollowerViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);

            root = itemView.findViewById(R.id.ln_suggest_follower_root);
            avatar = itemView.findViewById(R.id.img_suggest_follower_avatar);
            nameText = itemView.findViewById(R.id.tv_suggest_follower_name);
            salonNameText = itemView.findViewById(R.id.tv_suggest_follower_salon_name);
            followLabel = itemView.findViewById(R.id.img_suggest_follower_follow_text);
            followButton = itemView.findViewById(R.id.ln_suggest_follower_follow);
            progressBar = itemView.findViewById(R.id.progress_bar_suggest_follower);
            followIcon = itemView.findViewById(R.id.img_suggest_follower_follow);
            followContainer = itemView.findViewById(R.id.fl_suggest_follower_follow);
            premiumBadge = itemView.findViewById(R.id.img_premium);
            areaText = itemView.findViewById(R.id.tv_area);

            root.setOnClickListener(clickListener);
        }
    }

    /**
     * Notified only after a successful follow, never after an unfollow.
     */
    public FollowChangedListener followListener;
}
