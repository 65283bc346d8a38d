/*
 * Lists ParseUser rows for tagging, showing the avatar, the username and, when the user's profile
 * is loaded, the salon name. A row is drawn selected when its user's object id matches any user in
 * selectedUsers, which callers must set before the first bind.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import app.booking.data.ResourceLists;
import app.parse.model.Profile;
import app.util2.AppUtils;

public class TagPeopleAdapter extends BaseListAdapter<ParseUser> {
    /**
     * Must be non-null before binding, since bindItem iterates it and a null list throws
     * NullPointerException; it is read on every bind and never changed here.
     */
    public ArrayList<ParseUser> selectedUsers;

    public TagPeopleAdapter(Context context, ArrayList<ParseUser> items, RecyclerView.LayoutManager manager) {
        super(context, items, manager, 1, ResourceLists.screenWidth);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View itemView = inflateItemView(R.layout.tag_people_item, parent);
        return new TagPeopleViewHolder(itemView, itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        final TagPeopleViewHolder vh = (TagPeopleViewHolder) viewHolder;
        vh.salonNameText.setText("");
        final ParseUser item = items.get(position);
        vh.rootLayout.setTag(item);
        // Cancels any load still running for this recycled view and clears its image, so the
        // previous user's avatar neither lingers nor arrives after the new load starts.
        Glide.with(context).clear(vh.avatar);
        vh.avatar.setImageBitmap(null);
        AppUtils.loadUserAvatarOrDefault(context, item, vh.avatar, null);
        vh.nameText.setText(item.getString("username"));
        Profile profile = (Profile) item.get("profile");
        // The salon name is shown only when a profile pointer exists and its data has been
        // fetched; an unfetched pointer hides the line.
        if(profile != null && profile.isDataAvailable()){
            vh.salonNameText.setVisibility(View.VISIBLE);
            vh.salonNameText.setText(profile.getString("salonName"));
        }else{
            vh.salonNameText.setVisibility(View.GONE);
        }
        // Reset first, because a recycled row may still be selected from another user.
        vh.rootLayout.setSelected(false);
        // There is no break, so duplicates in selectedUsers only set selected again;
        // TextUtils.equals also matches two null object ids.
        for (ParseUser item2 : selectedUsers){
            if(TextUtils.equals(item2.getObjectId(), item.getObjectId())){
                vh.rootLayout.setSelected(true);
            }
        }
    }

    public class TagPeopleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public CircleImageView avatar;
        public TextView nameText;
        public TextView salonNameText;

        public TagPeopleViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.ln_suggest_follower_root);
            avatar = (CircleImageView) itemView.findViewById(R.id.img_suggest_follower_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_suggest_follower_name);
            salonNameText = (TextView) itemView.findViewById(R.id.tv_suggest_follower_salon_name);
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
