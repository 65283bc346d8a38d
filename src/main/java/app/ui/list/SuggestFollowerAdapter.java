/*
 * Binds TopIxtetia suggestions into rows with avatar, name, salon, follow counts, a follow toggle
 * and a premium badge, on top of BaseListAdapter's item and loader rows. bindItem resets each
 * recycled row, fills it from the item at that position and wires two clicks: the follow button
 * calls CloudApi to follow or unfollow, and the row itself goes to itemClickListener. When a
 * follow call succeeds, the item's following flag is updated and notifyItemChanged rebinds the
 * row, which redraws the button from the new state; a successful follow also calls followListener.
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

import app.booking.data.CloudApi;
import app.booking.data.ResourceLists;
import app.util2.AppUtils;

import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

/**
 * Lists TopIxtetia rows with a follow toggle. The header and loader rows span one column.
 */
public class SuggestFollowerAdapter extends BaseListAdapter<TopIxtetia> {


    //Use for call listener
    public FollowChangedListener followListener;

    public SuggestFollowerAdapter(Context context, ArrayList<TopIxtetia> dataList, RecyclerView.LayoutManager layoutManager){
        // Passes spanSize 1 and ResourceLists.screenWidth as pageSize; the base constructor also
        // turns load-more on.
        super(context, dataList, layoutManager, 1, ResourceLists.screenWidth);
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // itemClickListener is read now and handed to the holder; bindItem sets the row click
        // again on each bind.
        View view = inflateItemView(R.layout.suggest_follower_item, parent);
        return new SuggestFollowerHolder(view, itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final SuggestFollowerHolder suggestHolder = (SuggestFollowerHolder) holder;

        // Holders are recycled, so the follow state and texts are cleared before the new item is
        // applied.
        suggestHolder.followIcon.setSelected(false);
        suggestHolder.followText.setText("");

        suggestHolder.followCountText.setText("");
        suggestHolder.nameText.setText("");
        suggestHolder.salonText.setText("");

        // position is used directly as an index into items, the same value the follow callbacks
        // later pass to notifyItemChanged.
        TopIxtetia ixtetia = items.get(position);
        suggestHolder.root.setTag(ixtetia);

        AppUtils.loadIxtetiaAvatar(context, ixtetia, suggestHolder.avatar);

        // The same LayoutParams object is changed in both branches and applied back below, so the
        // vertical centring added for an anonymous row has to be removed for any other row bound
        // to this holder.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) suggestHolder.nameRow.getLayoutParams();
        if(ixtetia.isAnonymousUser()) {
            suggestHolder.nameText.setText(R.string.label_anomyous_user);
            suggestHolder.salonText.setVisibility(View.GONE);
            suggestHolder.followCountText.setVisibility(View.GONE);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        else {
            suggestHolder.nameText.setText(ixtetia.getUsername());
            suggestHolder.salonText.setVisibility(View.VISIBLE);
            suggestHolder.salonText.setText(ixtetia.getSalonName());

            suggestHolder.followCountText.setVisibility(View.VISIBLE);

            // A count above 1 selects the plural string, so 0 and 1 use the singular form; e.g. a
            // follower count of 3 picks following_more_number formatted with 3. The following text
            // is built from getFollowerCount and the follower text from getFolloweeCount.
            String followingS = context.getString(ixtetia.getFollowerCount()>1?
                    R.string.following_more_number :
                    R.string.following_number, ixtetia.getFollowerCount());

            String followerS = context.getString(ixtetia.getFolloweeCount()>1?
                    R.string.follower_more_number :
                    R.string.follower_number, ixtetia.getFolloweeCount());
            String details = followingS + " " + followerS;
            suggestHolder.followCountText.setText(details);

            params2.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params back makes the changed centring rule take effect.
        suggestHolder.nameRow.setLayoutParams(params2);

        // Adjust follow status
        if (ixtetia.isFollowing()) {
            suggestHolder.followIcon.setSelected(true);
            suggestHolder.followText.setText(context.getString(R.string.common_following));
        } else {
            suggestHolder.followIcon.setSelected(false);
            suggestHolder.followText.setText(context.getString(R.string.common_follow));
        }

        // The follow control is hidden on the signed-in user's own row and on anonymous rows; with
        // no signed-in user, only the anonymous check applies.
        if((ParseUser.getCurrentUser()!=null &&
                TextUtils.equals(ParseUser.getCurrentUser().getObjectId(),ixtetia.getObjectId()))
                || ixtetia.isAnonymousUser()) {
            suggestHolder.followContainer.setVisibility(View.GONE);
        }
        // for deactive ixtetia
        else if (ixtetia.isInActiveUser()){
            // Inactive rows keep the control visible, but a tap only shows a toast.
            suggestHolder.followContainer.setVisibility(View.VISIBLE);
            suggestHolder.followButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    Toast.makeText(context, R.string.this_user_has_been_deactive, Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            suggestHolder.followContainer.setVisibility(View.VISIBLE);
            suggestHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without network the tap does nothing and the button stays visible.
                    if(!AppUtils.isNetworkAvailable(context)) return;

                    // INVISIBLE rather than GONE keeps the button's space while the progress bar
                    // is shown.
                    suggestHolder.followButton.setVisibility(View.INVISIBLE);
                    suggestHolder.progressBar.setVisibility(View.VISIBLE);

                    // The follow or unfollow direction is read from the ixtetia when tapped, not
                    // when bound.
                    if (ixtetia.isFollowing()) {
                        CloudApi.unfollowUser(ixtetia.getObjectId(), new com.parse.FunctionCallback<Object>() {
                            @Override
                            public void done(Object object, ParseException e) {
                                // Both callbacks restore the button before checking e, so a failed
                                // call leaves the old follow state shown.
                                suggestHolder.followButton.setVisibility(View.VISIBLE);
                                suggestHolder.progressBar.setVisibility(View.INVISIBLE);
                                if (e == null) {
                                    ixtetia.setIsFollowing(false);
                                    // Rebinding the row redraws the icon and text from the updated
                                    // flag.
                                    notifyItemChanged(position);
                                }
                            }
                        });

                    } else {

                        CloudApi.followUser(ixtetia.getObjectId(), new com.parse.FunctionCallback<Object>() {
                            @Override
                            public void done(Object object, ParseException e) {
                                suggestHolder.followButton.setVisibility(View.VISIBLE);
                                suggestHolder.progressBar.setVisibility(View.INVISIBLE);
                                if (e == null) {
                                    ixtetia.setIsFollowing(true);
                                    notifyItemChanged(position);
                                    // Called without a null check, so followListener has to be set
                                    // before any follow can complete; unfollows do not call it.
                                    followListener.onFollowChanged();
                                }
                            }
                        });
                    }
                }
            });
        }

        // Anonymous rows are not clickable and inactive rows show a toast. Other rows use
        // itemClickListener, which reads the ixtetia tag set above.
        if (ixtetia.isAnonymousUser()) {
            // Each bind sets the row click afresh, because earlier binds of this holder may have
            // left null or the toast listener on it.
            suggestHolder.root.setOnClickListener(null);
        }
        else if (ixtetia.isInActiveUser()) {
            suggestHolder.root.setOnClickListener(view -> Toast.makeText(context, context.getString(R.string.this_user_has_been_deactive), Toast.LENGTH_SHORT).show());
        }
        else {
            suggestHolder.root.setOnClickListener(itemClickListener);
        }

        // Badge visibility is set both ways so a recycled holder does not keep the previous row's
        // badge.
        if (AppUtils.isMarkedIxtetia(ixtetia)) {
            suggestHolder.premiumBadge.setVisibility(View.VISIBLE);
        }
        else {
            suggestHolder.premiumBadge.setVisibility(View.GONE);
        }
    }


    /** Receives a follow call's result for one row (TopIxtetiaCallback forwards it). */
    public interface FollowResultHandler {
        void onFollowResult(TopIxtetia topIxtetia, SuggestFollowerHolder item, int position, Object result, com.parse.ParseException e);
    }

    /**
     * Inner holder that looks up its row views once; it is not static, so each instance refers to
     * its adapter.
     */
    public class SuggestFollowerHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;

        public CircleImageView avatar;
        public ImageView premiumBadge;
        public TextView nameText;
        public TextView salonText;
        public TextView followCountText;
        public TextView followText;


        public LinearLayout followButton;
        public ProgressBar progressBar;
        public ImageView followIcon;
        public FrameLayout followContainer;

        public View nameRow;

        public SuggestFollowerHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            root            = itemView.findViewById(R.id.ln_suggest_follower_root);
            avatar          = itemView.findViewById(R.id.img_suggest_follower_avatar);
            nameText        = itemView.findViewById(R.id.tv_suggest_follower_name);
            salonText       = itemView.findViewById(R.id.tv_suggest_follower_salon_name);
            followCountText = itemView.findViewById(R.id.tv_suggest_follower_follow_number);
            followText      = itemView.findViewById(R.id.img_suggest_follower_follow_text);

            followButton    = itemView.findViewById(R.id.ln_suggest_follower_follow);
            progressBar     = itemView.findViewById(R.id.progress_bar_suggest_follower);
            followIcon      = itemView.findViewById(R.id.img_suggest_follower_follow);

            followContainer = itemView.findViewById(R.id.fl_suggest_follower_follow);
            premiumBadge = itemView.findViewById(R.id.img_premium);

            nameRow = itemView.findViewById(R.id.ln_suggest_follower_name);

            // Until the first bind, this is the listener given at creation, which may be null.
            root.setOnClickListener(clickListener);
        }
    }
}
